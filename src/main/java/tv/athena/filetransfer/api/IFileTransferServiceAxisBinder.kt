/*
 * Builds a new FileTransferService whenever Axis asks for an IFileTransferService, found by its
 * $$AxisBinder name.
 */
package tv.athena.filetransfer.api

import app.filetransfer.service.FileTransferService
import tv.athena.core.axis.AxisProvider

class `IFileTransferService$$AxisBinder` : AxisProvider<IFileTransferService> {
    override fun buildAxisPoint(clazz: Class<IFileTransferService>): IFileTransferService {
        return FileTransferService()
    }
}

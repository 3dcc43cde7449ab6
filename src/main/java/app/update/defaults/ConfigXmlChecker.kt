package app.update.defaults

import app.update.util.FileHelper
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IConfigXmlChecker

/**
 * Passes on an answer that carries an update with somewhere to download it from; anything else
 * counts as no update. When the update offers a diff patch, the installed package is kept first as
 * the patch's source.
 */
class ConfigXmlChecker : IConfigXmlChecker {
    override fun checkConfigPathXml(updateEntity: UpdateEntity?, listener: IConfigXmlChecker.Listener) {
        if (updateEntity != null && updateEntity.ver.isNotEmpty() && !updateEntity.getCdnApkUrl(0).isNullOrEmpty()) {
            if (!updateEntity.getSourceVerMd5().isNullOrEmpty()) runCatching { FileHelper.keepSourceApk(updateEntity) }
            listener.onSuccess(updateEntity)
        } else {
            listener.onError()
        }
    }
}

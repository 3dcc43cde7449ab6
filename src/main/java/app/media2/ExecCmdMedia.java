/*
 * Media task that sets execute-command id 6 at construction and ignores any listener passed to
 * setMediaListener.
 */
package app.media2;

import com.zalsaza.api.process.IMediaListener;
import com.zalsaza.mediarecord.MediaBase;

public class ExecCmdMedia extends MediaBase {

    public ExecCmdMedia() {
        super();
        setExcuteCmdId(6);
    }

    @Override
    public void setMediaListener(IMediaListener listener) {

    }
}

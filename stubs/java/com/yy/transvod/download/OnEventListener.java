// Stand-in for the transvod SDK's OnEventListener (com.yy.transvod.download): receives download events per url.
package com.yy.transvod.download;

import com.yy.transvod.download.downloadevent.DownloadManagerEventBase;

public interface OnEventListener {
    void handleEvent(String url, DownloadManagerEventBase event);
}

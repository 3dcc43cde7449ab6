// Stand-in for the transvod SDK's IDownloadManager (com.yy.transvod.download): the downloader's configuration.
package com.yy.transvod.download;

import android.content.Context;

public interface IDownloadManager {
    class DownloadManagerConfigure {
        public final String appId;
        public final String cacheRoot;
        public final String dataDir;
        public final String cacheDir;
        public final Context context;
        public final CronetConfig cronetConfig;

        public DownloadManagerConfigure(String appId, String cacheRoot, String dataDir, String cacheDir,
                                        Context context, Object executor, CronetConfig cronetConfig) {
            this.appId = appId;
            this.cacheRoot = cacheRoot;
            this.dataDir = dataDir;
            this.cacheDir = cacheDir;
            this.context = context;
            this.cronetConfig = cronetConfig;
        }
    }
}

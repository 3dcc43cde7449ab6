// Stand-in for the transvod SDK's CronetConfig (com.yy.transvod.download): the QUIC key given to the downloader (unused here).
package com.yy.transvod.download;

public class CronetConfig {
    public final String key;

    public CronetConfig(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key == null ? "" : key;
    }
}

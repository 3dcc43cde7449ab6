package com.duowan.appupdatelib.bean;

import com.duowan.appupdatelib.listener.INetWorkService;

import java.util.List;

/**
 * One update answer of the check: the target version, its package (md5, size, download URLs) and
 * how it is offered (force, silent download). Filled from the answer's JSON by UpdateParser.
 */
public class UpdateEntity {
    private String ver = "";
    private String des = "";
    private int ruleId;
    private int upgradetype;
    private boolean isForce;
    private boolean silentDownload;
    private String md5 = "";
    private long size;
    private String cdnApkUrl = "";
    private List<String> cdnList;
    private String sourceVerMd5 = "";
    private String diffPatchMd5;
    private String diffPatchUrl;
    private String targetApkFileName;
    private transient INetWorkService networkService;

    public String getVer() { return ver; }

    public String getDes() { return des; }

    public int getRuleId() { return ruleId; }

    public int getUpgradetype() { return upgradetype; }

    public void setUpgradetype(int upgradetype) { this.upgradetype = upgradetype; }

    public boolean getIsForce() { return isForce; }

    public boolean isSilentDownload() { return silentDownload; }

    public String getMd5() { return md5; }

    public long getSize() { return size; }

    public List<String> getCdnList() { return cdnList; }

    public String getSourceVerMd5() { return sourceVerMd5; }

    public String getDiffPatchMd5() { return diffPatchMd5; }

    public String getCdnApkUrl() { return cdnApkUrl; }

    /** The diff patch's URL while a patch update is under way (type 1); else the index-th CDN URL (wrapping around the list), else the main URL. */
    public String getCdnApkUrl(int index) {
        if (upgradetype == 1 && diffPatchUrl != null && !diffPatchUrl.isEmpty()) return diffPatchUrl;
        if (cdnList == null || cdnList.isEmpty()) return cdnApkUrl;
        return cdnList.get(Math.abs(index) % cdnList.size());
    }

    public String getTargetApkFileName() {
        return targetApkFileName != null && !targetApkFileName.isEmpty() ? targetApkFileName : "update-" + ver + ".apk";
    }

    /** The diff patch while a patch update is under way (type 1), else the package. */
    public String getDownloadFileName() { return upgradetype == 1 ? getDiffPatchFileName() : getTargetApkFileName(); }

    /** The installed package kept for a patch update, named after its md5. */
    public String getSourceApkFileName() { return "source-" + sourceVerMd5 + ".apk"; }

    public String getDiffPatchFileName() { return "patch-" + ver + ".patch"; }

    public INetWorkService getNetworkService() { return networkService; }

    public void setNetworkService(INetWorkService networkService) { this.networkService = networkService; }

    @Override
    public String toString() {
        return "UpdateEntity{ver=" + ver + ", ruleId=" + ruleId + ", upgradetype=" + upgradetype + ", isForce=" + isForce
                + ", silentDownload=" + silentDownload + ", md5=" + md5 + ", size=" + size + ", cdnApkUrl=" + cdnApkUrl + "}";
    }
}

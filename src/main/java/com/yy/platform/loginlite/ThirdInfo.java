package com.yy.platform.loginlite;

/** The user a third-party login answer carries (the answer's data JSON). */
public class ThirdInfo {
    public long mUid;
    public String mCredit = "";
    public long mTS;
    public boolean mIsNewUser;
    public String mChannel = "";
    public String mOpenId = "";
    public String mBizParam = "";
    public String mExt = "";
    public String mThirdInfo = "";
}

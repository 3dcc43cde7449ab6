/*
 * User data from a login answer, where strings default to empty and numbers to zero.
 */
package com.yy.platform.loginlite;

/** The user a login answer carries. */
public class YYInfo {
    public long mUid;
    public String mCredit = "";
    public long mTS;
    public boolean mIsNewUser;
    public String mUrl = "";
    public String mMobileMask = "";
    public String mRegRegion = "";
    public String extjsstr = "";
}

package com.yy.platform.loginlite;

/** A second verification step the server asks for: the dynamic verification data to show. */
public class NextVerify {
    public String mDynVer = "";
}

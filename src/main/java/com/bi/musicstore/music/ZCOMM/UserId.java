package com.bi.musicstore.music.ZCOMM;

/**
 * Who asks: app id, uid, device id (hdid), app version and country.
 */
public class UserId {
    public int iAppId;
    public long lUid;
    public String sGuid = "";
    public String sVersion = "";
    public String sCountry = "";
}

// Stand-in for the service channel SDK's server address setting
// (com.yy.platform.baseservice.profile.ChannelProfile), which can't be had here.
package com.yy.platform.baseservice.profile;

public abstract class ChannelProfile {
    public abstract String ipAddress();

    public abstract int ipPort();
}

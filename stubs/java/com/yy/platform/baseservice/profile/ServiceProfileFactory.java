// Stand-in for the service channel SDK's settings source
// (com.yy.platform.baseservice.profile.ServiceProfileFactory), which can't be had here.
package com.yy.platform.baseservice.profile;

public interface ServiceProfileFactory {
    /** Null when no server address is set. */
    ChannelProfile channelProfile();

    LogProfile logProfile();
}

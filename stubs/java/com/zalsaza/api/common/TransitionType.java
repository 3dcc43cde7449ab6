// Stand-in for the media SDK's TransitionType (com.zalsaza.api.common): the kind of transition between two clips.
// The app only stores it (media.config.TransitionConfig); no constant is named by its code.
package com.zalsaza.api.common;

public enum TransitionType {
}

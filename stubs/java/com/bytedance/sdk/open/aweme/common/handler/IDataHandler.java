// Stand-in for the DouYin open SDK (com.bytedance.sdk.open.aweme.common.handler.IDataHandler): turns the extras of
// an incoming intent of one type into a request or answer for the IApiEventHandler.
package com.bytedance.sdk.open.aweme.common.handler;

import android.os.Bundle;

public interface IDataHandler {
    /** Returns true when it handled the bundle. */
    boolean handle(int type, Bundle bundle, IApiEventHandler eventHandler);
}

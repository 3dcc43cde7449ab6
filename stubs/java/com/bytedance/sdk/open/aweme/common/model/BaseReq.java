// Stand-in for the DouYin open SDK (com.bytedance.sdk.open.aweme.common.model.BaseReq): a request passed between
// an app and the DouYin app as Bundle extras.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseReq {
    public static final String KEY_TYPE = "_bytedance_params_type";
    public static final String KEY_FROM_ENTRY = "_bytedance_params_from_entry";
    public static final String KEY_CALLER_PACKAGE = "_bytedance_params_type_caller_package";

    /** Entry activity (class name) the answer should go to. */
    public String fromEntry;
    public String callerPackage;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putString(KEY_FROM_ENTRY, fromEntry);
        bundle.putString(KEY_CALLER_PACKAGE, callerPackage);
    }

    public void fromBundle(Bundle bundle) {
        fromEntry = bundle.getString(KEY_FROM_ENTRY);
        callerPackage = bundle.getString(KEY_CALLER_PACKAGE);
    }
}

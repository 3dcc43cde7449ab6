/*
 * Moves micro-app info through a Bundle as a Gson JSON string under its own key; toBundle skips a
 * null bundle, and fromBundle returns null for a null bundle, an empty value or bad JSON.
 */
package open.api.payload;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class MicroAppInfo {
    public MicroAppInfo() {

    }

    public void toBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // No fields are declared in this class, so for it the stored string is {}.
        Gson gson = new Gson();
        bundle.putString("_aweme_open_sdk_params_micro_app_info", gson.toJson(this));
    }

    static public MicroAppInfo fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        String json = bundle.getString("_aweme_open_sdk_params_micro_app_info");
        try {
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                return gson.fromJson(json, MicroAppInfo.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }
}

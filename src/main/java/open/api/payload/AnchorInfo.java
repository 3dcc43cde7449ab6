/*
 * Moves anchor data through a Bundle: toBundle writes this object as a Gson JSON string under a
 * fixed key, and fromBundle parses that string back.
 */
package open.api.payload;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

public class AnchorInfo {

    @SerializedName("anchor_business_type")
    public int businessType;

    public int getBusinessType() {
        return businessType;
    }

    public void toBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // For example, businessType 3 is stored as {"anchor_business_type":3}.
        Gson gson = new Gson();
        bundle.putString("_aweme_open_sdk_params_anchor_info", gson.toJson(this));
    }

    /**
     * Returns null for a null bundle, a missing or empty value, or malformed JSON, whose stack
     * trace is printed.
     */
    static public AnchorInfo fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        final String json = bundle.getString("_aweme_open_sdk_params_anchor_info");
        try {
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                return gson.fromJson(json, AnchorInfo.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }
}

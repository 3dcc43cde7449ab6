// Stand-in for the maker's third-party SDK's unbind helper (UnbindLogin), which revokes a
// provider's authorisation through that provider's SDK; no provider SDK is in this app, so there is
// nothing to revoke and the call only logs.
package tv.athena.thirdparty.impl.unbind;

import android.util.Log;

import tv.athena.platform.components.AeFragmentActivity;
import tv.athena.thirdparty.api.ThirdPartyProduct;

public class UnbindLogin {
    private final ThirdPartyProduct product;

    public UnbindLogin(ThirdPartyProduct product, String appId, String deviceId, String otpTicket, String region, String clientSys) {
        this.product = product;
    }

    public void unBindProduct(AeFragmentActivity activity) {
        Log.i("UnbindLogin", "unbind " + product + ": no provider SDK to revoke");
    }
}

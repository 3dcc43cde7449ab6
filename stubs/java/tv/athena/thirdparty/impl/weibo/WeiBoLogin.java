// Stand-in for the third-party login provider WeiBoLogin of the maker's third-party SDK, whose provider
// SDK is not in this app: a login through it ends at once as failed (provider not installed).
package tv.athena.thirdparty.impl.weibo;

import android.content.Intent;

import o.a.thirdparty.ThirdPartyLogin;
import tv.athena.platform.components.AeFragmentActivity;
import tv.athena.thirdparty.api.IThirdPartyListener;
import tv.athena.thirdparty.api.ThirdPartyFailResult;
import tv.athena.thirdparty.api.ThirdPartyProduct;

public class WeiBoLogin extends ThirdPartyLogin {
    public WeiBoLogin(ThirdPartyProduct product) {
        super(product);
    }

    @Override
    public void startLogin(AeFragmentActivity activity, IThirdPartyListener listener) {
        listener.onTPLFailed(getProduct(), new ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH,
                ThirdPartyFailResult.Code.ARCH_UNINSTALL, "WeiBoLogin: provider SDK not in this app"),
                new UnsupportedOperationException("WeiBoLogin provider SDK not in this app"));
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void logout() {
    }

    @Override
    public void release() {
    }
}

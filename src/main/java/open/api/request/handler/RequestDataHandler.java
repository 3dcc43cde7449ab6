/*
 * Turns a returned Bundle into a typed auth model and passes it to the listener: type 1 becomes an
 * AuthReq for onReq, and type 2 an AuthResp for onResp. Returns true only when the model was built
 * and passed checkArgs.
 */
package open.api.request.handler;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;

import open.api.request.model.ApiModels;

/**
 * 从抖音开放平台应用回到第三方应用，通过IDataHandler处理抖音平台的回调
 */
public class RequestDataHandler implements IDataHandler {
    @Override
    public boolean handle(int type, Bundle bundle, IApiEventHandler eventListener) {
        if (bundle == null || eventListener == null) {
            return false;
        }

        if (type == 1) {
            ApiModels.AuthReq authReq = new ApiModels.AuthReq(bundle);
            if (authReq.checkArgs()) {
                // Spaces are removed from each scope list; for example, "user_info, video.list"
                // becomes "user_info,video.list".
                if (authReq.scope != null)
                    authReq.scope = authReq.scope.replace(" ", "");
                if (authReq.optionalScope1 != null)
                    authReq.optionalScope1 = authReq.optionalScope1.replace(" ", "");
                if (authReq.optionalScope0 != null)
                    authReq.optionalScope0 = authReq.optionalScope0.replace(" ", "");

                eventListener.onReq(authReq);
                return true;
            }
        } else if (type == 2) {
            ApiModels.AuthResp authResp = new ApiModels.AuthResp(bundle);
            if (authResp.checkArgs()) {

                eventListener.onResp(authResp);
                return true;
            }
        }

        // Unknown types and failed checks fall through to false.
        return false;
    }
}

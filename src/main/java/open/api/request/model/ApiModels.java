/*
 * Defines the authorization request and response models and how each maps to a Bundle. Each
 * fromBundle lets the base class read its part, then reads the same keys its toBundle writes, so a
 * model written to a Bundle and read back keeps its values. getType returns 1 for requests and 2
 * for responses, the type numbers RequestDataHandler dispatches on.
 */
package open.api.request.model;

import android.os.Bundle;

import open.api.common.model.BaseRequest;
import open.api.common.model.BaseResponse;

/**
 * <p>
 * 开放平台SDK对外接口模型定义。
 *
 */
public class ApiModels {

    // 请求
    public static class AuthReq extends BaseRequest {
        public String scope;

        public String state;

        public String clientKey;

        public String redirectUri;

        /**
         * Extra scope lists; RequestDataHandler strips their spaces along with those in scope.
         */
        public String optionalScope1;
        public String optionalScope0;

        public AuthReq() {
        }

        /**
         * The bundle must be non-null, since getString is called on it directly.
         */
        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);

            state = bundle.getString("_bytedance_params_state");
            clientKey = bundle.getString("_bytedance_params_client_key");
            redirectUri = bundle.getString("_bytedance_params_redirect_uri");
            scope = bundle.getString("_bytedance_params_scope");
            optionalScope0 = bundle.getString("_bytedance_params_optional_scope0");
            optionalScope1 = bundle.getString("_bytedance_params_optional_scope1");
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);

            bundle.putString("_bytedance_params_state", state);
            // OpenApiClient writes its own client key under this same key afterwards, replacing
            // this value.
            bundle.putString("_bytedance_params_client_key", clientKey);
            bundle.putString("_bytedance_params_redirect_uri", redirectUri);
            bundle.putString("_bytedance_params_scope", scope);
            bundle.putString("_bytedance_params_optional_scope0", optionalScope0);
            bundle.putString("_bytedance_params_optional_scope1", optionalScope1);
        }

        @Override
        public int getType() {
            // Matches type 1 in RequestDataHandler, which rebuilds an AuthReq for that type.
            return 1;
        }

        public String getClientKey() {
            return clientKey;
        }

        /**
         * Fills every field from data at once through fromBundle, so data must not be null.
         */
        public AuthReq(Bundle data) {
            fromBundle(data);
        }
    }

    // 响应
    public static class AuthResp extends BaseResponse {
        public String state;
        public String authCode;
        public String grantedPermission;

        public AuthResp() {
        }

        @Override
        public int getType() {
            // Matches type 2 in RequestDataHandler, which rebuilds an AuthResp for that type.
            return 2;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);

            authCode = bundle.getString("_bytedance_params_authcode");
            state = bundle.getString("_bytedance_params_state");
            grantedPermission = bundle.getString("_bytedance_params_granted_permission");
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);

            bundle.putString("_bytedance_params_authcode", authCode);
            bundle.putString("_bytedance_params_state", state);
            bundle.putString("_bytedance_params_granted_permission", grantedPermission);
        }

        /**
         * Fills every field from data through fromBundle, so data must not be null.
         */
        public AuthResp(Bundle data) {
            fromBundle(data);
        }
    }
}

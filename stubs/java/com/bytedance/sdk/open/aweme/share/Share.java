// Stand-in for the DouYin open SDK (com.bytedance.sdk.open.aweme.share.Share): the share request (type 3) and its
// answer (type 4).
package com.bytedance.sdk.open.aweme.share;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public final class Share {
    public static final int TYPE_REQUEST = 3;
    public static final int TYPE_RESPONSE = 4;
    static final String KEY_STATE = "_bytedance_params_state";
    static final String KEY_SUB_ERROR_CODE = "_aweme_params_share_sub_error_code";

    private Share() {
    }

    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        /** Echoed back in the answer, so it can be matched to this request. */
        public String mState;

        public Request() {
        }

        @Override
        public int getType() {
            return TYPE_REQUEST;
        }

        @Override
        public boolean checkArgs() {
            return mMediaContent != null && mMediaContent.checkArgs();
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_STATE, mState);
            if (mMediaContent != null) {
                mMediaContent.toBundle(bundle);
            }
        }

        /**
         * Unlike the real SDK's Share.Request, which restores its media content from the Bundle,
         * this reads no media back, so a request rebuilt from a Bundle keeps mMediaContent null
         * and fails checkArgs.
         */
        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            mState = bundle.getString(KEY_STATE);
        }
    }

    public static class Response extends BaseResp {
        public String state;
        public int subErrorCode;

        public Response() {
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return TYPE_RESPONSE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_STATE, state);
            bundle.putInt(KEY_SUB_ERROR_CODE, subErrorCode);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            state = bundle.getString(KEY_STATE);
            subErrorCode = bundle.getInt(KEY_SUB_ERROR_CODE);
        }
    }
}

package open.api.common.model;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Base of the open platform's answers (ApiModels.AuthResp): the SDK's answer with its Bundle form.
 */
public abstract class BaseResponse extends BaseResp {
}

package open.api.common.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;

/**
 * Base of the open platform's requests (ApiModels.AuthReq): the SDK's request with its Bundle form.
 */
public abstract class BaseRequest extends BaseReq {
}

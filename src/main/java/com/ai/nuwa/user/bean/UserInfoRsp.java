/*
 * Response whose data is a user profile.
 */
package com.ai.nuwa.user.bean;

import com.ai.nuwa.common.api.bean.BasicRestResponse;
import com.ai.nuwa.user.api.UserInfo;

public class UserInfoRsp extends BasicRestResponse {

    public UserInfo data;
}

/*
 * Interface for displayable items: each supplies an image, icon, action link, category, badge
 * number and keywords, and the constants name content types and the badge values subscript() can
 * return. MaterialItem implements it by handing back its own JSON fields.
 */
package com.ai.nuwa.common.api.bean;

import java.util.List;

public interface IData {

    String TYPE_NORMAL = "normal";

    /**
     * 图片
     */
    String TYPE_PIC = "pic";

    /**
     * 位置
     */
    String TYPE_POSITION = "position";

    /**
     * 视频
     */
    String TYPE_VIDEO = "video";

    String TYPE_GIF = "gif";

    String TYPE_EMOJI = "emoji";

    String TYPE_LOCAL_SDK_VIDEO = "local_sdk_video";

    String TYPE_CUSTOM = "custom";

    String TYPE_AD = "ad";

    String TYPE_EXTERNAL_AD = "external_ad";

    /**
     * 新增标签
     */
    int SUBSCRIPT_NEW = 1;

    /**
     * 热门标签
     */
    int SUBSCRIPT_HOT = 2;

    String imgUrl();

    String imgDesc();

    String iconUrl();

    int iconType();

    String actionUrl();

    String cateType();

    /**
     * MaterialItem returns 0 here when its badge text is missing or not a number, so 0 matches
     * neither SUBSCRIPT_NEW nor SUBSCRIPT_HOT.
     */
    int subscript();

    List<String> keywords();

}

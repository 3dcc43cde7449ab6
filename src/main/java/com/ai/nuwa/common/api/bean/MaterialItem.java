/*
 * Template material record parsed from JSON by Gson, carrying display data, pricing, lock and
 * goods details, form fields, toasts and the list of InputBean slots. It implements IData by
 * handing back its own fields, with iconUrl and iconType fixed at null and 0 and the badge parsed
 * from text. Helper methods derive values from raw fields: preview URLs split from a
 * pipe-separated string, an id taken from biId or from the materialId query parameter of
 * actionUrl, watermark ids built by suffixing, and a statistic code mapped from sourceFrom.
 */
package com.ai.nuwa.common.api.bean;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class MaterialItem implements Serializable, IData {

    /**
     * multiItemType takes one of these; the constructor sets MULTI_ITEM_TYPE_MATERIAL.
     */
    public static final int MULTI_ITEM_TYPE_MATERIAL = 1;
    public static final int MULTI_ITEM_TYPE_GP_AD = 2;

    public static final int AD_JUMP = 1;
    public static final int AD_DOWNLOAD = 2;

    public static final int EXTERNAL_AD_JUMP = 1;
    public static final int EXTERNAL_AD_DOWNLOAD = 2;

    public static final int EXTERNAL_AD_GDT = 2;
    public static final int EXTERNAL_AD_TT = 4;

    public static final String TODAY_PREFIX_WATCH_AD_LOCK = "today_watch_ad_lock_";
    public static final String PREFIX_WATCH_AD_LOCK = "watch_ad_lock_";

    public static final String FESTIVAL_BI_ID = "MEMBER";

    /**
     * MEMBER_GIFTS repeats the value of FESTIVAL_BI_ID and ToastItem.GIFT_BAG_BI_ID, so all three
     * compare equal.
     */
    public static final String MEMBER_GIFTS = "MEMBER";
    public static final String MEMBER_ONE_MONTHS = "MEMBER_ONE_MONTHS";
    public static final String MEMBER_ONE_YEAR = "MEMBER_ONE_YEAR";
    public static final String MEMBER_THREE_MONTHS = "MEMBER_THREE_MONTHS";

    @SerializedName("id")
    public int id;
    @SerializedName("server")
    public String server;
    @SerializedName("input_list")
    public List<InputBean> inputList;
    @SerializedName("video_input")
    public VideoInputBean videoInput;
    @SerializedName("video_output")
    public VideoOutputBean videoOutput;

    @SerializedName("draftid")
    public String draftid = null;
    /**
     * progress and selected carry no SerializedName; they start at 0 and false, and Gson fills
     * them only from keys spelled exactly like the field names.
     */
    public int progress = 0;

    public boolean selected = false;

    public List<String> keywords;
    @SerializedName("price")
    public String price;
    @SerializedName("uid")
    public String uid;
    public int watermark;
    public String provider;
    public  int sourceFrom;
    @SerializedName("action")
    public int action;
    public String strategy;
    public String dispatchId;
    /** 动作url*/
    @SerializedName("action_url")
    public String actionUrl;
    /** 角标 1,新 2,热门*/
    public String subscrip;
    @SerializedName("bi_id")
    public String biId;
    @SerializedName("bi_name")
    public String biName;
    public float score;
    @SerializedName("bi_cate_type")
    public String biCateType;
    public long hashTag;
    /** 显示 图片*/
    @SerializedName("bi_img")
    public String biImg;
    @SerializedName("bi_required")
    public int biRequired;
    @SerializedName("bi_required_ext")
    public MaterialLockRequiredInfo biRequiredExt;

    @SerializedName("bi_goods_ext")
    public GoodsExt biGoodsExt;
    @SerializedName("bi_form")
    public List<MaterialFormItem> biForm;
    @SerializedName("barinfo")
    public MaterialBarInfo barinfo;

    /**
     * Set by the no-argument constructor, which Gson uses, so parsed items also start as
     * MULTI_ITEM_TYPE_MATERIAL.
     */
    public int multiItemType;
    public MaterialItem() {
        multiItemType = MULTI_ITEM_TYPE_MATERIAL;
    }


    @Override
    public String imgUrl() {
        return biImg;
    }

    @Override
    public String imgDesc() {
        return biName;
    }

    @Override
    public String iconUrl() {
        return null;
    }

    @Override
    public int iconType() {
        return 0;
    }

    @Override
    public String actionUrl() {
        return actionUrl;
    }

    @Override
    public String cateType() {
        return biCateType;
    }

    /**
     * Integer.valueOf throws on null or non-numeric text, which is caught to return 0: "2" gives 2
     * (SUBSCRIPT_HOT), while null, an empty string or " 1" give 0.
     */
    @Override
    public int subscript() {
        int sub = 0;
        try {
            sub = Integer.valueOf(subscrip);
        } catch (Exception ignore) {

        }

        return sub;
    }

    @Override
    public List<String> keywords() {
        return keywords;
    }

    @SerializedName("show_toast")
    public int showToast;
    @SerializedName("show_pro_button")
    public int showProButton;

    @SerializedName("toast")
    public List<ToastItem> toast;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("bi_preview_img")
    public String biPreviewImg;

    @SerializedName("bi_preview_video")
    public String biPreviewVideo;

    @SerializedName("bi_submit_name")
    public String biSubmitName;

    @SerializedName("display_price")
    public String displayPrice;


    @SerializedName("show_close_btn")
    public int showCloseBtn;

    @SerializedName("bi_video_resource")
    public String biVideoResource;

    @SerializedName("type")
    public String type;

    @SerializedName("bi_video_libraryFont")
    public String biVideoLibraryFont;

    @SerializedName("video_source")
    public String videoSource;

    /**
     * Takes the first pipe-separated preview image, e.g. a.jpg|b.jpg gives a.jpg, and returns an
     * empty string rather than null when there is none.
     */
    public String getPreviewImgUrl() {
        String[] urls = getPreViewImgUrls();
        return urls != null && urls.length != 0 ? urls[0] : "";
    }

    public String getPreviewVideo() {
        return biPreviewVideo;
    }

    public void setInputList(List<InputBean> inputList) {
        this.inputList = inputList;
    }

    public List<InputBean> getInputList() {
        return inputList;
    }

    /**
     * Returns true at the first input whose type equals TYPE_CAMERA exactly; a null or empty list
     * gives false.
     */
    public boolean containCameraType() {
        if (inputList == null || inputList.isEmpty()) {
            return false;
        }

        for (InputBean inputBean : inputList) {
            if (InputBean.TYPE_CAMERA.equals(inputBean.type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pipe is escaped because split takes a regex. Returns null for a null or empty value;
     * trailing empty pieces are dropped, so a.jpg| gives one URL.
     */
    public String[] getPreViewImgUrls() {
        if (TextUtils.isEmpty(biPreviewImg)) {
            return null;
        }
        return biPreviewImg.split("\\|");
    }

    public String getBiIdOrMateriaId() {
        if (TextUtils.isEmpty(biId) && actionUrl != null) {
            Uri uri = Uri.parse(actionUrl);
            String paramStr = uri.getQuery();
            if (paramStr != null) {
                String[] param = paramStr.split("&");
                if (param != null && param.length > 0) {
                    for (String item : param) {
                        String[] pars = item.split("=");
                        if (pars != null && pars.length == 2) {
                            if (pars[0].equals("materialId")) {
                                return pars[1];
                            }
                        }
                    }
                }
            }
        }
        return biId;
    }

    public MaterialBarInfo barInfo() {
        return barinfo;
    }

    public void setVideoInput(VideoInputBean videoInput) {
        this.videoInput = videoInput;
    }

    public void setVideoOutput(VideoOutputBean videoOutput) {
        this.videoOutput = videoOutput;
    }

    public VideoInputBean getVideoInput() {
        return videoInput;
    }

    public VideoOutputBean getVideoOutput() {
        return videoOutput;
    }

    /**
     * String concatenation turns a null biId into null_WATERMASK; getWaterPayName follows the same
     * rule with biName.
     */
    public String getWaterPayBiId() {
        return biId + "_WATERMASK";
    }

    public String getWaterPayName() {
        return biName + "_WATERMASK";
    }

    /**
     * Maps sourceFrom 23 to "1" and 999 to "2"; every other value, including the default 0, gives
     * an empty string.
     */
    public String getSourceFromStatistic() {
        if (sourceFrom == 23) {
            return "1";
        } else if (sourceFrom == 999) {
            return "2";
        }
        return "";
    }


    public String getVideoSource() {
        return videoSource;
    }
}

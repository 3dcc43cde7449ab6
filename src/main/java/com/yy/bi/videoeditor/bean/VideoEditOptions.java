/*
 * Carries the options for opening the editor on one material: identifiers, resource, font and
 * output paths, UI flags, input and output beans, and the service classes used for stats, event
 * reporting and toasts. setInputBeanList rewrites the raw inputs, folding grouped image and video
 * inputs into one multi-select entry per group, and containCameraType then scans the stored
 * result. The path helpers join a base directory and a relative path, with the one-argument form
 * resolving against inputResourcePath and getFontPath against fontResourcePath.
 */
package com.yy.bi.videoeditor.bean;

import android.content.Context;
import android.view.View;

import c.k.b.util.StringUtil;

import com.ai.nuwa.common.api.bean.InputBean;
import com.ai.nuwa.common.api.bean.InputMultiBean;
import com.ai.nuwa.common.api.bean.VideoInputBean;
import com.ai.nuwa.common.api.bean.VideoOutputBean;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.report.IVEReportEventSrv;
import com.yy.bi.videoeditor.report.IVEStatSrv;
import com.yy.bi.videoeditor.report.IVEToastSrv;
import com.yy.mobile.config.BasicConfig;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoEditOptions implements Serializable {
    public String materialId = ""; // 素材ID
    public String materialName = ""; // 素材名字
    public String materialUrl; //素材编辑的资源包链接信息

    public String inputResourcePath;
    public String fontResourcePath; //素材对应的字体路径根目录
    public String outputVideoPath;
    public Boolean isAutoPlay = false;//是否需要自动播放
    public Boolean disableControlButtons = false;//控制按钮是否禁用

    public boolean isLowerEffect = false;
    public boolean isShowWaterMaterBtn = false;//是否显示水印按钮

    public VideoInputBean videoInputBean;
    public VideoOutputBean videoOutputBean;
    public String dispatchId;
    public String strategy;
    public String playid;
    public float score;
    public int mFromFlag;
    public int mListPosi;//位置
    public String coverUrl;
    public List<InputBean> inputBeanList;

    public String inputWaterPath;//水印素材二级目录的名字
    //统计
    public Class<? extends IVEStatSrv> statSrvClass;
    //埋点弹窗
    public Class<? extends IVEReportEventSrv> reportEventClass;
    //提示框
    public Class<? extends IVEToastSrv> toastSrvClass;

    /**
     * Transient, so the listener is not serialized and is null after the options are deserialized.
     */
    public transient View.OnClickListener watermarkBtnListener;
    /**
     * 输入中是否包含照相机拍摄类型
     */
    public boolean containCameraType() {
        // A null or empty list means no camera input; otherwise the method returns true as soon as
        // any entry has type "camera".
        if (inputBeanList == null || inputBeanList.isEmpty()) {
            return false;
        }
        for (InputBean bean : inputBeanList) {
            if ("camera".equals(bean.type)) {
                return true;
            }
        }
        return false;
    }

    public String getFontPath(String fontName) {
        // E.g. fontName "title" with fontResourcePath "/fonts" gives "/fonts/title.ttf"; the
        // result is null when fontResourcePath is null.
        return getResAbsolutePath(fontResourcePath, fontName + ".ttf");
    }

    /**
     * 获取资源的绝对路径
     *
     * @param referPath 相对路径
     * @return 绝对路径
     * @see VideoEditOptions#getResAbsolutePath(String, String)
     */
    @Nullable
    public String getResAbsolutePath(String referPath) {
        return getResAbsolutePath(inputResourcePath, referPath);
    }

    /**
     * Image or video inputs with a non-blank group are merged, and every other input is kept in
     * order. The first input of a group creates a multi_image or multi_video entry at that
     * position, and later inputs of the same group are appended to its multiPath, with
     * minPathCount set to the new path count. E.g. inputs [text, image g1, image g1] become [text,
     * multi_image g1 with two paths].
     */
    public void setInputBeanList(List<InputBean> inputBeanList) {
        List<InputBean> result = new ArrayList<>();
        for (InputBean bean : inputBeanList) {
            if (("image".equals(bean.type) || "video".equals(bean.type)) && !StringUtil.isBlank(bean.group)) {
                boolean hasAdd = false;
                for (InputBean inputBean : result) {
                    if (!StringUtil.isBlank(inputBean.group) && inputBean.group.equals(bean.group)) {
                        inputBean.multiPath.add(new InputMultiBean(bean.path, bean.width, bean.height, bean.autoScaleFit,
                                bean.mask, bean.maxLength, bean.aspectRatioType));
                        inputBean.minPathCount = inputBean.multiPath.size();
                        hasAdd = true;
                    }
                }
                if (!hasAdd) {
                    InputBean inputBean = new InputBean();
                    // Titles and tips come from app string resources, so this needs the app
                    // context held by BasicConfig.
                    Context context = BasicConfig.getInstance().getAppContext();
                    inputBean.type = bean.type.equals("image") ? "multi_image" : "multi_video";
                    inputBean.title = bean.type.equals("image") ?
                            context.getString(R.string.material_select_multi_photo_title) :
                            context.getString(R.string.select_multi_video_tips);
                    inputBean.tips = context.getString(R.string.material_select_multi_photo_tips);
                    // Taken from the incoming list size plus the current result size, so each
                    // group entry created here gets its own id above the input count.
                    inputBean.id = String.valueOf(inputBeanList.size() + result.size() + 1);
                    inputBean.group = bean.group;
                    inputBean.multiPath = new ArrayList<>();
                    inputBean.multiPath.add(new InputMultiBean(bean.path, bean.width, bean.height, bean.autoScaleFit,
                            bean.mask, bean.maxLength, bean.aspectRatioType));
                    result.add(inputBean);
                }
            } else {
                result.add(bean);
            }
        }
        // Runs after all merging, so a placeholder in tips receives the final path count of each
        // entry; a formatting error leaves tips unchanged.
        for (InputBean bean : result) {
            if (bean.getMultiPath().size() > 0) {
                try {
                    bean.tips = String.format(bean.tips, bean.getMultiPath().size());
                } catch (Exception ignore) {
                }
            }
        }
        // The field gets the rebuilt list, not the argument.
        this.inputBeanList = result;
    }

    @Override
    public String toString() {
        // Lists only the identity and path fields plus isAutoPlay; the other options are left out.
        return "VideoEditOptions{" +
                "materialId=" + materialId +
                ", materialName='" + materialName +
                ", materialUrl=" + materialUrl +
                ", inputResourcePath='" + inputResourcePath +
                ", fontResourcePath='" + fontResourcePath +
                ", outputVideoPath=" + outputVideoPath +
                ", isAutoPlay=" + isAutoPlay +
                '}';
    }

    /**
     * 获取文件或文件夹在APP中的全路径。
     *
     * @param baseDir  父路径（一般为文件夹）
     * @param filePath 子路径（一般为文件路径）
     * @return 完整路径，任一参数为 null 时返回 null
     */
    @Nullable
    public static String getResAbsolutePath(String baseDir, String filePath) {
        // Avoids a doubled or missing slash at the join: "/a/" with "/b" drops the base's trailing
        // slash to give "/a/b", and "/a" with "b" inserts one to give "/a/b".
        if (baseDir != null && filePath != null) {
            if (baseDir.endsWith("/") && filePath.startsWith("/")) {
                int last = baseDir.lastIndexOf("/");
                return baseDir.substring(0, last) + filePath;
            } else if (baseDir.endsWith("/") || filePath.startsWith("/")) {
                return baseDir + filePath;
            } else {
                return baseDir + "/" + filePath;
            }
        } else {
            return null;
        }
    }
}

/*
 * Loads a material's effect settings by reading effectconfig.conf from the given directory and
 * parsing it as JSON into this bean, returning a new bean with default null and zero fields when
 * parsing yields null.
 */
package com.yy.bi.videoeditor.bean;

import c.k.b.util.FileUtil2;
import app.support.util.JsonUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class EffectConfigBean implements Serializable {
    public List<Integer> effectTypeList;
    public List<String> effectList;
    public int supportSeeking;
    public int voiceChangeMode;

    /**
     * 素材目录，用来获取配置文件地址
     */
    public static EffectConfigBean beanWithDirectory(String materialDirectory) {
        EffectConfigBean conf = JsonUtils.fromJson(
                FileUtil2.readFileToString(
                        materialDirectory + File.separator + "effectconfig.conf"
                ),
                EffectConfigBean.class
        );
        return conf == null ? new EffectConfigBean() : conf;
    }
}

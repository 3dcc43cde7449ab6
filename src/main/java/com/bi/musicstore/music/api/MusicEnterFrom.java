/*
 * Annotation kept only in source, so it has no runtime effect; its constants are plain strings
 * naming where the user entered the music page.
 */
package com.bi.musicstore.music.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：进入音乐页的来源
 * <p>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MusicEnterFrom {

    String MUSIC_FROM_TEMPLATE = "music_from_template";
    String MUSIC_FROM_TEMPLATE_MAKER = "music_from_template_maker";
    String MUSIC_FROM_RECORD = "music_from_record";
    String MUSIC_FROM_MAIN = "music_from_main";
    String MUSIC_FROM_PUSH = "music_from_push";
    String MUSIC_FROM_FLOW_IMAGE = "music_from_flow_image";
    String MUSIC_FROM_EDIT = "music_from_edit";
    String EDIT_MUSIC_FROM_EDIT = "edit_music_from_edit";

}

/*
 * Debug-only fragment whose four radio button pairs mirror static playback flags: player FFmpeg
 * decoding, hardware decoding, merged video and software export decoding. The static setters
 * change these flags from the template config, the app config or caller values, then call
 * refreshRadioButtons, which writes the flags to the buttons of the live instance if one exists.
 * instance is set in onViewCreated after the buttons are bound and cleared in onDestroy, so flags
 * changed while no view exists are applied on the next onResume. The three setters and onResume do
 * nothing unless the build is debuggable.
 */
package app.videoedit.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.videoedit.preview.util.ConfigParser;

import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditBean;
import com.yy.mobile.config.BasicConfig;

import org.json.JSONObject;

import tv.athena.config.manager.AppConfig;

/** 视频预览调试设置 Fragment（仅 debug 包生效）。*/
public class VeDebugFragment extends VeBaseFragment {
    /**
     * Points at the fragment whose view is live; it is null before onViewCreated and after
     * onDestroy.
     */
    public static VeDebugFragment instance = null;
    /**
     * Every flag starts as true until a loader overwrites it.
     */
    public static boolean playerFfmpegDec = true;
    public static boolean hwDecodeEnabled = true;
    public static boolean mergedVideo = true;
    public static boolean swExportDecoder = true;

    public RadioButton playerFfmpegOnButton;
    public RadioButton playerFfmpegOffButton;
    public RadioButton hwDecodeOnButton;
    public RadioButton hwDecodeOffButton;
    public RadioButton mergedOnButton;
    public RadioButton mergedOffButton;
    public RadioButton swExportOnButton;
    public RadioButton swExportOffButton;

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ve_video_preview_debug_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if(! BasicConfig.getInstance().isDebuggable()) {
          return;
        }
        refreshRadioButtons();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playerFfmpegOnButton = view.findViewById(R.id.txt1_rb1);
        playerFfmpegOffButton = view.findViewById(R.id.txt1_rb2);
        hwDecodeOnButton = view.findViewById(R.id.txt2_rb1);
        hwDecodeOffButton = view.findViewById(R.id.txt2_rb2);
        mergedOnButton = view.findViewById(R.id.txt3_rb1);
        mergedOffButton = view.findViewById(R.id.txt3_rb2);
        swExportOnButton = view.findViewById(R.id.txt4_rb1);
        swExportOffButton = view.findViewById(R.id.txt4_rb2);
        // Published only after all buttons are bound, so static refreshes can reach them.
        instance = this;

        View rootView = view.findViewById(R.id.root_view);
        rootView.setVisibility(View.VISIBLE);
    }

    public static void refreshRadioButtons() {
        // Each pair is set to complementary values, so one button of a pair shows on and the other
        // off; any exception is printed and ignored.
        try {
            if (instance != null) {
                instance.playerFfmpegOnButton.setChecked(playerFfmpegDec);
                instance.playerFfmpegOffButton.setChecked(!playerFfmpegDec);
                instance.hwDecodeOnButton.setChecked(hwDecodeEnabled);
                instance.hwDecodeOffButton.setChecked(!hwDecodeEnabled);
                instance.mergedOnButton.setChecked(mergedVideo);
                instance.mergedOffButton.setChecked(!mergedVideo);
                instance.swExportOnButton.setChecked(swExportDecoder);
                instance.swExportOffButton.setChecked(!swExportDecoder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * load video play info debug flag from config, then refresh the button
     */
    public static void loadDebugSettings(String configFile) {
        if(! BasicConfig.getInstance().isDebuggable()) {
            return;
        }

        try {
            // true only when the template's video type is MERGED_VIDEO.
            VeDebugFragment.mergedVideo = ConfigParser.readVideoType(configFile) == VideoEditBean.VideoType.MERGED_VIDEO;

            // An empty setting makes the JSONObject constructor throw, so the catch skips every
            // later read and the refresh.
            String config = AppConfig.INSTANCE.getString("template_basevideoview_hard_decode_setting", "");
            JSONObject conf = new JSONObject(config);
            if (conf.has("player-ffmpeg-dec")) {
                // A value of 1 turns FFmpeg decoding off; any other value, such as 0 or 2, turns
                // it on.
                VeDebugFragment.playerFfmpegDec = conf.getInt("player-ffmpeg-dec") != 1;
            }

            config = AppConfig.INSTANCE.getString("media_recorder_settings", "");
            JSONObject jsonObject = new JSONObject(config);
            if (jsonObject.has("export_swdecoder")) {
                // Software export is false only when export_swdecoder is 1 and ffmpeg-export is 0;
                // when export_swdecoder is 1 and ffmpeg-export is absent, getInt throws and the
                // refresh is skipped.
                VeDebugFragment.swExportDecoder = jsonObject.getInt("export_swdecoder") != 1 || jsonObject.getInt("ffmpeg-export") != 0;
            }

            refreshRadioButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLowerEffectSetting(boolean lowerEffect) {
        if(! BasicConfig.getInstance().isDebuggable()) {
            return;
        }
        try {
            // Lower effect mode shows hardware decoding as off.
            VeDebugFragment.hwDecodeEnabled = ! lowerEffect;
            refreshRadioButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSwExportDecoder(boolean swdecoder) {
        if(! BasicConfig.getInstance().isDebuggable()) {
            return;
        }
        try {
            VeDebugFragment.swExportDecoder = swdecoder;
            refreshRadioButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

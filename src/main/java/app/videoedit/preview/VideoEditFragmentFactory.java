/*
 * Checks video edit options and their resource directories before building the edit fragment.
 * createFragment runs validateOptions first, so null fields are caught before validateResources
 * uses the paths, and then passes the options to VideoEditFragment.newInstance. Each failure
 * throws a VideoEditException carrying a localized user message and a developer detail. Resource
 * errors share one message string and add a suffix from (1) to (5), so the failing check can be
 * told apart.
 */
package app.videoedit.preview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ai.nuwa.common.api.bean.VideoInputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.VideoEditFragment;
import com.yy.bi.videoeditor.bean.VideoEditOptions;

import java.io.File;

public class VideoEditFragmentFactory {

    /**
     * Requires inputResourcePath to be an existing, non-empty directory and fontResourcePath to be
     * an existing directory; options and inputResourcePath must already be non-null, which
     * validateOptions ensures.
     */
    public static void validateResources(Context context, VideoEditOptions options) throws VideoEditException{
        File f = new File(options.inputResourcePath);
        if (!f.exists()){
            throw new VideoEditException(context.getString(R.string.video_ex_file_error) + "(1)", "inputResourcePath:"+options.inputResourcePath+" is not exist.");
        }

        if (!f.isDirectory()){
            throw new VideoEditException(context.getString(R.string.video_ex_file_error) + "(2)","requires directory, but it's file." + options.inputResourcePath);
        }

        String [] files = f.list();
        // File.list returns null on an I/O error, and both that and a zero-length listing are
        // reported as code (3).
        if (files == null || files.length <= 0){
            throw new VideoEditException(context.getString(R.string.video_ex_file_error) + "(3)", "inputResourcePath:"+options.inputResourcePath+" has no file.");
        }

        // A null font path is reported with code (4), the same code as a path that does not exist.
        f = options.fontResourcePath == null ? null : new File(options.fontResourcePath);
        if (f == null || !f.exists()){
            throw new VideoEditException(context.getString(R.string.video_ex_file_error) + "(4)","fontResourcePath:"+options.fontResourcePath+" is not exist.");
        }
        if (!f.isDirectory()){
            throw new VideoEditException(context.getString(R.string.video_ex_file_error) + "(5)", "requires directory, but it's file." + options.fontResourcePath);
        }
    }

    /**
     * Fields are checked in a fixed order and the first failure throws with its own message
     * resource. Both paths must be non-empty, inputBeanList may be empty but not null, and at
     * least one of videoEffect or multiVideoEffect must be set.
     */
    public static void validateOptions(Context context, VideoEditOptions options) throws VideoEditException {
        if (options == null){
            throw new VideoEditException(context.getString(R.string.video_ex_params_error1),"VideoEditOptions can not be null!");
        }

        if (options.inputResourcePath == null || options.inputResourcePath.length() <= 0){
            throw new VideoEditException(context.getString(R.string.video_ex_params_error2),"VideoEditOptions.inputResourcePath can not be null!");
        }

        if (options.outputVideoPath == null || options.outputVideoPath.length() <= 0){
            throw new VideoEditException(context.getString(R.string.video_ex_params_error3),"VideoEditOptions.outputVideoPath can not be null!");
        }

        if (options.inputBeanList == null){
            throw new VideoEditException(context.getString(R.string.video_ex_params_error4),"VideoEditOptions.inputListBean can not be null!");
        }

        VideoInputBean videoInputBean = options.videoInputBean;
        if (videoInputBean == null){
            throw new VideoEditException(context.getString(R.string.video_ex_params_error5),"VideoEditOptions.videoInputBean can not be null!");
        }

        if (videoInputBean.videoPath == null){
            throw new VideoEditException(context.getString(R.string.video_ex_params_error6),"VideoEditOptions.videoInputBean.videoPath can not be null!");
        }

        if (videoInputBean.videoEffect == null && videoInputBean.multiVideoEffect == null) {
            throw new VideoEditException(context.getString(R.string.video_ex_params_error7), "VideoEditOptions.videoInputBean.videoEffect can not be null!");
        }

        if (options.videoOutputBean == null){
            throw new VideoEditException(context.getString(R.string.video_ex_params_error8),"VideoEditOptions.videoOutputBean can not be null!");
        }
    }

    /**
     * The order matters: validateResources would throw NullPointerException on null options or a
     * null input path if it ran first.
     */
    public static Fragment createFragment(Context context, @NonNull VideoEditOptions options) throws VideoEditException {
        validateOptions(context, options);
        validateResources(context, options);
        return VideoEditFragment.newInstance(options);
    }
}

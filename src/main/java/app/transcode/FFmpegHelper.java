/*
 * Builds ffmpeg command lines for grabbing a thumbnail, clipping, turning an image into a video,
 * and converting a video to GIF. Each builder stores its command in lastCommand, logs it, and
 * submits the inherited executeCmd to a single-thread executor created on first use, so queued
 * commands run one at a time in the order they were submitted. release shuts that executor down
 * before the base class releases. The two static helpers instead run executeCmd on the caller's
 * thread and return its result.
 */
package app.transcode;

import c.k.b.util.LogUtil;

import com.zalsaza.mediarecord.MediaBase;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegHelper extends MediaBase {

    /**
     * Created by whichever command method runs first and shared by all later ones.
     */
    public ExecutorService executor;
    public String lastCommand;

    /**
     * Runs executeCmd on the calling thread; runCommandSync below has the same body.
     */
    public static boolean runCommand(FFmpegHelper helper, String cmd) {
        return helper.executeCmd(cmd);
    }

    public static boolean runCommandSync(FFmpegHelper helper, String cmd) {
        return helper.executeCmd(cmd);

    }

    @Override
    public void release() {
        if (executor != null) {
            // shutdownNow interrupts the running command and discards queued ones.
            executor.shutdownNow();
        }
        super.release();
    }

    /**
     * 转出指定时间点的图片
     *
     * @param videoPath 视频文件路径
     * @param time      截取的时间点（秒）
     * @param outPath   输出的路径位置
     */
    public void extractThumbnail(String videoPath, int time, String outPath) {
        // time is a whole number of seconds, so 5 gives "-ss 5".
        final String command = String.format(Locale.US,
                "ffmpeg -i %s -ss %d -vframes 1 %s", videoPath, time, outPath);
        lastCommand = command;
        LogUtil.info("VeFFMpegHelper", "getThumbnailImage : " + command);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        // The boolean from executeCmd is discarded; outcomes reach callers only through the base
        // class.
        executor.submit(() -> {
            executeCmd(command);
        });
    }


    /**
     * 剪辑视频
     *
     * @param videoPath  视频文件路径
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param outputPath 输出的路径位置
     */
    public void clipVideo(String videoPath, int startTime, int endTime, String outputPath) {
        // Both times are in milliseconds: start 1500 and end 4000 give "-ss 1.5 -t 2.5", and -c
        // copy copies the streams without re-encoding.
        String ss = String.valueOf((float) startTime / 1000);
        String t = String.valueOf((float) (endTime - startTime) / 1000);

        final String command = String.format(Locale.US,
                "ffmpeg -i %s -ss %s -t %s -c copy %s", videoPath, ss, t, outputPath);
        lastCommand = command;
        LogUtil.info("VeFFMpegHelper", "clip video duraiton : " + command);

        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.submit(() -> {
            executeCmd(command);
        });
    }

    public void imageToVideo(String imagePath, int width, int height, int duration, String outputPath) {
        // 3000 ms becomes "3.0"; -loop 1 repeats the single image, -t stops output after that
        // time, and -y overwrites an existing file.
        String durationInSec = String.valueOf((float) duration / 1000);

        final String command = String.format(Locale.US,
                "ffmpeg -loop 1 -i \"%s\" -r 1 -pix_fmt yuv420p -vcodec libx264 -vf 'scale=%d:%d' -t %s -y \"%s\""
                , imagePath, width, height, durationInSec, outputPath);

        lastCommand = command;
        LogUtil.info("VeFFMpegHelper", "imageToVideo: " + command);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.submit(() -> {
            executeCmd(command);
        });
    }


    public void videoToGif(String videoPath, String outPutPath) {
        // ffmpeg picks the output format from the extension of outPutPath.
        String command = String.format(Locale.US, "ffmpeg -i \"%s\" \"%s\"", videoPath, outPutPath);
        lastCommand = command;
        LogUtil.info("VeFFMpegHelper", "videoToGif: " + command);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.submit(() -> {
            executeCmd(command);
        });
    }

    /**
     * Returns the most recently built command, which may still be waiting in the executor queue.
     */
    public String getLastCommand() {
        return lastCommand;
    }
}

/*
 * A processing step for music inputs. It copies the converted audio over the input's resource
 * path, refreshes the lyric subtitle file when the clear control is visible, and, if the input
 * asks for it, splits the selected audio by rhythm and writes the segment times as JSON. A failed
 * copy reports to listener.onError and stops the chain. Lyric write failures are only logged. With
 * segmentation on, the chain continues only from the analyzer's success callback.
 */
package app.videoedit.input;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import c.k.b.util.LogUtil;
import c.k.b.util.FileUtil2;
import app.transcode.FileUtils2;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.dralavo.mediaprocessing.bean.MusicBean;
import com.yy.app.audioanalyzer.AudioAnalyzer;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.OnHandleListener;
import com.yy.bi.videoeditor.util.OrangeFilterUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.athena.klog.api.KLog;

public class InputMusicHandler extends EditHandler<InputMusicComponent> {

  private static final String TAG = "InputMusicHandler";
  public String resDir;
  public Context appContext;

  public InputMusicHandler(Context context, String resDir) {
    this.appContext = context.getApplicationContext();
    this.resDir = resDir;
  }

  @Override public void process(@NonNull final InputMusicComponent component, OnHandleListener listener) {
    InputBean inputBean = component.getInputBean();
    String convertedPath = component.getConvertedPath();
    String lyricPath = component.getCachedLyricPath();

    // Without a converted file there is nothing to install, so this step is skipped.
    if (convertedPath == null) {
      forwardToNext(component, listener);
      return;
    }
    LogUtil.e(TAG, "inputPath=" + convertedPath);

    File target = new File(VideoEditOptions.getResAbsolutePath(resDir, inputBean.path));

    if (component.isClearVisible()) {
      if (!TextUtils.isEmpty(lyricPath)) {
        try {
          MusicBean musicBean = component.getMusic();
          File target2 = new File(inputBean.getMusicLyric(resDir));
          File src = new File(lyricPath);
          // Opening this stream creates or truncates the lyric file, so the choice below in
          // practice turns on whether the cached lyric source still exists.
          FileOutputStream os = new FileOutputStream(target2);
          try {
          if (src.exists() && target2.exists()) {
            int start = 0;
            if (musicBean != null) {
              // Subtitles are offset by the music's clip start so they line up with the trimmed
              // audio; with no music bean, they start at 0.
              start = musicBean.clipStartTime;
            }
            String json = OrangeFilterUtil.buildSubtitleJson(src.getPath(), start, inputBean.autoWrapLength);
            os.write(json.getBytes());
          } else {
            os.write("[]".getBytes());
          }
          os.flush();
          } finally {
            FileUtil2.closeQuietly(os);
          }
        } catch (IOException e) {
          KLog.e(TAG, "copy lyric fail", e);
        }
      } else {
        // With no cached lyric, an existing lyric file is emptied to "[]". A missing one is not
        // created.
        File target2 = new File(inputBean.getMusicLyric(resDir));
        if (target2.exists()) {
          try (FileOutputStream os = new FileOutputStream(target2)) {
            os.write("[]".getBytes());
            os.flush();
          } catch (IOException e) {
            KLog.e(TAG, "copy lyric fail", e);
          }
        }
      }
    }

    FileInputStream fis = null;
    FileOutputStream fos = null;
    // The old target is deleted before the copy so no stale audio is left behind if the copy
    // fails.
    FileUtil2.deleteFile(target);
    try {
      fos = new FileOutputStream(target);
      fis = new FileInputStream(convertedPath);
      FileUtils2.copyStream(fis, fos);
    } catch (FileNotFoundException e) {
      // The suffix tells failures apart: (1) a file could not be opened, (2) a read/write error,
      // (3) anything else.
      listener.onError(component, new VideoEditException(appContext.getString(R.string.video_ex_copy_music_error) + "(1)", e));
      return;
    } catch (IOException e) {
      listener.onError(component, new VideoEditException(appContext.getString(R.string.video_ex_copy_music_error) + "(2)", e));
      return;
    } catch (Exception e) {
      listener.onError(component, new VideoEditException(appContext.getString(R.string.video_ex_copy_music_error) + "(3)", e));
      return;
    } finally {
      FileUtil2.closeQuietly(fos);
      FileUtil2.closeQuietly(fis);
    }

    // 按节奏切分音乐，并把分段结果写入文件
    if (inputBean.autoSegmenting) {
      final String segmentPath = inputBean.getMusicSegmentFilePath(resDir);
      // Rhythm analysis reads the selected source path, not the converted copy.
      String path = component.getSelectedPath();
      AudioAnalyzer.Companion.divideAudioByRhythm(path, new AudioAnalyzer.DivideAudioByRhythmListener() {
        @Override public void onFailed(@NotNull String failResult) {
          KLog.e(TAG, "divideAudioByRhythm fail " + failResult);
          listener.onError(component, new VideoEditException(failResult, new Exception(failResult)));
        }

        @Override public void onSuccess(@NotNull ArrayList<Float> segments) {
          JSONObject jsonObject = new JSONObject();
          try {
            // The segment times are written as {"segments":[...]}. A JSONException is only
            // printed, and then the chain does not continue.
            jsonObject.put("segments", new JSONArray(segments));
            writeJson(jsonObject, segmentPath);
            forwardToNext(component, listener);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      forwardToNext(component, listener);
    }
  }

  public final void writeJson(JSONObject object, String musicSegmentFilePath) {
    // Any existing file is overwritten. IO errors are printed but not reported, so the caller
    // still forwards.
    File target = new File(musicSegmentFilePath);
    try (BufferedWriter writer = new BufferedWriter(new FileWriter(target))) {
      writer.write(object.toString());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}

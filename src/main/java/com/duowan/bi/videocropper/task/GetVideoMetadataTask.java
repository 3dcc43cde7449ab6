/*
 * Reads the width, height, rotation, duration and bitrate of a video file in the background. It
 * delivers either a VideoInfo or the exception to the listener on the UI thread. doInBackground
 * opens the path given as the first parameter, hands its file descriptor to a
 * MediaMetadataRetriever and parses the five metadata strings. In every case it then releases the
 * retriever and closes the stream. Failures are stored in MetadataResult instead of being thrown,
 * so onPostExecute chooses between the error and the result.
 */
package com.duowan.bi.videocropper.task;

import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import c.k.b.util.FileUtil2;
import common.video.cropper.util.meta.VideoInfo;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

public class GetVideoMetadataTask extends AsyncTask<String, Integer, GetVideoMetadataTask.MetadataResult> {

    public OnTaskResultListener listener;

    public GetVideoMetadataTask(@NonNull OnTaskResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {

    }

    @Override
    public final MetadataResult doInBackground(String... params) {
        MetadataResult result = new MetadataResult();
        FileInputStream inputStream = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            // Only the first parameter is read; with none, the index error is caught and reported
            // like any other failure.
            String videoFilePath = params[0];
            final File videoFile = new File(videoFilePath);
            inputStream = new FileInputStream(videoFile.getAbsolutePath());
            FileDescriptor fd = inputStream.getFD();
            retriever.setDataSource(fd);
            // A key the file lacks yields null, and parsing null throws, so the whole result
            // becomes an error rather than a partial VideoInfo.
            float width = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            float height = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // The duration is in milliseconds, as the retriever reports it.
            long bitrate = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            result.info = new VideoInfo(width, height, rotation, duration, bitrate);
        } catch (Exception e) {
            e.printStackTrace();
            result.error = e;
        } finally {
            // Failures while releasing are swallowed so they cannot replace the result already
            // built.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            if (inputStream != null) {
                FileUtil2.closeQuietly(inputStream);
            }
        }
        return result;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {

    }

    @Override
    public final void onPostExecute(MetadataResult result) {
        if (this.listener != null) {
            if (result.error != null) {
                listener.onPostError(result.error);
            } else {
                listener.onPostResult(result.info);
            }
        }
    }

    /**
     * Exactly one field is set: info when every step succeeded, error otherwise.
     */
    public static class MetadataResult {
        public VideoInfo info;
        public Exception error;
    }

    public interface OnTaskResultListener {
        void onPostResult(VideoInfo result);
        void onPostError(Exception e);
    }
}

// Stand-in for the athena feedback SDK's send task (tv.athena.feedback.hide.logflush.LogFlushTask):
// the SDK's own upload host isn't available, so the task gathers the app's log files (files/logs)
// and the feedback's screenshots and POSTs them with the feedback as JSON to <host>/feedback, host
// being the app's API host setting (system property nuwa.api.host, else http://app.example).
// a() starts it, c() is its id, f() its log tag; the listener hears onComplete / onFailure.
package tv.athena.feedback.hide.logflush;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tv.athena.feedback.api.FeedbackData;
import tv.athena.feedback.api.FeedbackData.FeedbackStatusListener.FailReason;

public class LogFlushTask {
    private static final AtomicInteger ids = new AtomicInteger();
    private static final long LOG_BUDGET = 3L * 1024 * 1024;

    /** Where the app's log files are looked for; set by whoever knows the app's files dir. */
    public static volatile File logDir;

    private final FeedbackData data;
    private final int id = ids.incrementAndGet();

    public LogFlushTask(FeedbackData data) {
        this.data = data;
    }

    public int c() { return id; }

    public String f() { return "LogFlushTask"; }

    public void a() {
        new Thread(this::run, "feedback-" + id).start();
    }

    private void run() {
        JSONArray files = new JSONArray();
        try {
            for (File log : logFiles()) files.put(file(log));
            for (String path : data.imagePathList) files.put(file(new File(path)));
        } catch (Exception e) {
            Log.e(f(), "collect files", e);
            done(FailReason.CollectLogFail);
            return;
        }
        try {
            JSONObject body = new JSONObject()
                    .put("appId", data.appId).put("uid", data.uid).put("content", data.content)
                    .put("type", data.contentType).put("contact", data.contactInfo)
                    .put("guid", data.guid).put("channel", data.marketChannel).put("files", files);
            String host = System.getProperty("nuwa.api.host", "http://app.example");
            HttpURLConnection c = (HttpURLConnection) new URL(host + "/feedback").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (data.uid > 0) c.setRequestProperty("dw-uid", String.valueOf(data.uid));
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            String answer = new String(read(status < 400 ? c.getInputStream() : c.getErrorStream()), StandardCharsets.UTF_8);
            c.disconnect();
            boolean ok = status == 200 && new JSONObject(answer).optInt("code", -1) == 0;
            Log.i(f(), "task " + id + " upload status=" + status + " " + answer);
            done(ok ? null : FailReason.UploadFail);
        } catch (Exception e) {
            Log.e(f(), "upload", e);
            done(FailReason.UploadFail);
        }
    }

    /** Newest log files first, as many as fit the budget. */
    private List<File> logFiles() {
        List<File> picked = new ArrayList<>();
        File dir = logDir;
        File[] all = dir == null ? null : dir.listFiles(File::isFile);
        if (all == null) return picked;
        Arrays.sort(all, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        long rest = LOG_BUDGET;
        for (File f : all) {
            if (f.length() <= rest) {
                rest -= f.length();
                picked.add(f);
            }
        }
        return picked;
    }

    private static JSONObject file(File f) throws Exception {
        try (InputStream in = new FileInputStream(f)) {
            return new JSONObject().put("name", f.getName()).put("data", Base64.encodeToString(read(in), Base64.NO_WRAP));
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) return out.toByteArray();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void done(FailReason failure) {
        FeedbackData.FeedbackStatusListener l = data.feedbackStatusListener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure == null) l.onComplete(); else l.onFailure(failure);
        });
    }
}

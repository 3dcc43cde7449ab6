// Stand-in for the media SDK's ffmpeg command runner (com.zalsaza.mediarecord.MediaBase); no ffmpeg here.
// executeCmd reads the command's inputs (-i) and its output (last word) and writes the output itself: an image input
// with a "scale" filter is scaled with android.graphics (factors from "iw*X:ih*Y"); any other command copies its
// first input, or joins all inputs in order (concat) into the output. Reports progress, then end or error.
package com.zalsaza.mediarecord;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalsaza.api.process.IMediaListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaBase {
    private static final Pattern SCALE = Pattern.compile("scale\\s*=\\s*iw\\s*\\*\\s*([0-9.]+)\\s*:\\s*ih\\s*\\*\\s*([0-9.]+)");
    private volatile IMediaListener listener;
    private volatile boolean cancelled;
    private int cmdId;

    public void setExcuteCmdId(int id) {
        cmdId = id;
    }

    public void setMediaListener(IMediaListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        cancelled = true;
        listener = null;
    }

    public boolean executeCmd(String command) {
        cancelled = false;
        List<String> words = split(command);
        List<File> inputs = new ArrayList<>();
        for (int i = 0; i + 1 < words.size(); i++) {
            if (words.get(i).equals("-i")) {
                inputs.add(new File(words.get(i + 1)));
            }
        }
        if (inputs.isEmpty() || words.size() < 2) {
            return fail(-1, "no input in command");
        }
        File output = new File(words.get(words.size() - 1));
        for (File in : inputs) {
            if (!in.isFile()) {
                return fail(-2, "input not found: " + in);
            }
        }
        try {
            if (output.getParentFile() != null) {
                output.getParentFile().mkdirs();
            }
            Matcher scale = SCALE.matcher(command);
            Bitmap bitmap = scale.find() ? BitmapFactory.decodeFile(inputs.get(0).getAbsolutePath()) : null;
            if (bitmap != null) {
                int w = Math.max(1, Math.round(bitmap.getWidth() * Float.parseFloat(scale.group(1))));
                int h = Math.max(1, Math.round(bitmap.getHeight() * Float.parseFloat(scale.group(2))));
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
                try (OutputStream out = new FileOutputStream(output)) {
                    scaled.compress(output.getName().toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
                }
                progress(1f);
            } else {
                List<File> parts = command.contains("concat") ? inputs : inputs.subList(0, 1);
                long total = 0, done = 0;
                for (File f : parts) {
                    total += f.length();
                }
                byte[] buf = new byte[64 * 1024];
                try (OutputStream out = new FileOutputStream(output)) {
                    for (File f : parts) {
                        try (InputStream in = new FileInputStream(f)) {
                            int n;
                            while ((n = in.read(buf)) > 0) {
                                if (cancelled) {
                                    output.delete();
                                    return fail(-3, "cancelled");
                                }
                                out.write(buf, 0, n);
                                done += n;
                                progress(total > 0 ? done * 1f / total : 1f);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            output.delete();
            return fail(-4, String.valueOf(e));
        }
        IMediaListener l = listener;
        if (l != null) {
            l.onEnd();
        }
        return true;
    }

    private void progress(float p) {
        IMediaListener l = listener;
        if (l != null) {
            l.onProgress(Math.min(1f, p));
        }
    }

    private boolean fail(int code, String msg) {
        IMediaListener l = listener;
        if (l != null) {
            l.onError(code, msg);
        }
        return false;
    }

    private static List<String> split(String command) {
        List<String> words = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false, any = false;
        for (char c : command.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (any) {
                    words.add(cur.toString());
                    cur.setLength(0);
                    any = false;
                }
            } else {
                cur.append(c);
                any = true;
            }
        }
        if (any) {
            words.add(cur.toString());
        }
        return words;
    }
}

package lib.app.watermark;

import android.content.Context;

import app.media.filter.session.VideoFilterWrapper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds the app's watermark to a video's filter session: one effect that shows the mark and the
 * user's nickname for the whole video. ExportVideoHandler removes the effects again by their ids.
 */
public class WatermarkManager {
    private static final WatermarkManager INSTANCE = new WatermarkManager();

    public static WatermarkManager getInstance() {
        return INSTANCE;
    }

    /** Returns the ids of the added effects; empty when the effect file cannot be written. */
    public List<Integer> addWatermarkEffects(VideoFilterWrapper session, Context context, String nickname, int durationMs) {
        List<Integer> ids = new ArrayList<>();
        File dir = new File(context.getCacheDir(), "watermark");
        File effect = new File(dir, "watermark.ofeffect");
        try {
            dir.mkdirs();
            JSONObject json = new JSONObject().put("watermark", new JSONObject()
                    .put("text", nickname).put("start", 0).put("end", durationMs));
            try (FileOutputStream out = new FileOutputStream(effect)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            return ids;
        }
        ids.add(session.addEffect(effect.getAbsolutePath(), 1f));
        return ids;
    }
}

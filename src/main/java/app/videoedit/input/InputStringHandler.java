/*
 * Handler step that writes the user's text into a JSON resource file. It reads the current text,
 * wraps it by the same rules as the component's wrapText, and replaces the configured keys in the
 * file under baseDir. It then writes the file back and forwards to the next step. A read or
 * replace failure goes to onError, and the chain stops there.
 */
package app.videoedit.input;

import android.content.Context;

import androidx.annotation.NonNull;

import app.media.TextWrapper;
import app.transcode.FileUtils2;
import app.transcode.JsonWordReplacer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import c.k.b.util.LogUtil;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.OnHandleListener;

import java.util.List;

/**
 * 文字替换
 */
public class InputStringHandler extends EditHandler<InputStringComponent> {

    public Context appContext;
    public String baseDir;

    public InputStringHandler(Context ctx, String baseDir) {
        this.appContext = ctx.getApplicationContext();
        this.baseDir = baseDir;
    }

    @Override
    public void process(@NonNull InputStringComponent comp, OnHandleListener l) {
        InputBean inputBean = comp.getInputBean();
        String userInput = comp.getCurrentText();
        String filePath = VideoEditOptions.getResAbsolutePath(baseDir, inputBean.path);

        // With no text, the step changes nothing and hands over to the next one.
        if (userInput == null) {
            LogUtil.logMessage("VideoEditorAPI", "InputStringHandler 用户没输入内容");
            forwardToNext(comp, l);
            return;
        }

        // Same wrap rule as InputStringComponent.wrapText, so the file receives the text as the
        // user sees it.
        if (inputBean.multiline == 1 && inputBean.autoWrapLength > 0 && userInput.length() > inputBean.autoWrapLength) {
            userInput = TextWrapper.Companion.wrap(userInput, inputBean.autoWrapLength);
        }

        // 文字替换的情况
        if (inputBean.keys != null && inputBean.keys.size() > 0) {
            String content = FileUtils2.readFile(filePath);
            // An unreadable file ends the chain with onError and no call to forwardToNext.
            if (content == null) {
                VideoEditException ex = new VideoEditException(
                        String.format(appContext.getString(R.string.video_ex_read_file_error), filePath),
                        "InputStringHandler Can not read file." + filePath);
                l.onError(comp, ex);
                return;
            }

            try {
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // The key list is converted to JSON text and parsed back, so that JsonWordReplacer
                // receives it as a JsonArray.
                JsonArray keys = parser.parse(gson.toJson(inputBean.keys, List.class)).getAsJsonArray();
                JsonElement root = parser.parse(content);

                // The replacement changes root in place, and the whole tree then overwrites the
                // file it was read from.
                JsonWordReplacer.replace(userInput, root, keys);
                FileUtils2.writeFile(filePath, gson.toJson(root));

            } catch (Exception e) {
                // Any parse, replace or write failure is reported, and the chain stops.
                l.onError(comp, new VideoEditException(appContext.getString(R.string.video_ex_replace_word_fail), e));
                return;
            }
        }

        forwardToNext(comp, l);
    }
}

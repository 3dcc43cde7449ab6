/*
 * A form row that shows a lyric input's title and first line and opens a lyric editor screen when
 * tapped. The lyric list is read lazily from a JSON file at the input key joined with input.path,
 * then cached in lyricList. The editor's result arrives through onActivityResult, replaces the
 * cache and marks handling complete. createView must run before initWithContext and bindData,
 * which both use the views it sets.
 */
package app.videoedit.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.support.util.JsonUtils;
import video.lyric.LrcLine;

import com.ai.nuwa.common.api.bean.InputBean;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.component.InputLyricActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import tv.athena.klog.api.KLog;

public class InputLyricComponent extends BaseEditComponent {

    public View rootView;
    public TextView titleView;
    public TextView valueView;
    /**
     * Cached lines: null means not loaded yet or the load failed, so loadLyricList tries reading
     * the file again on its next call.
     */
    public List<LrcLine> lyricList = null;

    public InputLyricComponent(@NonNull Context context,
                               @NonNull ViewGroup container,
                               int reqNo) {
        super(context, container, reqNo);
    }

    @Override
    public void createView(@NonNull Context context, @NonNull ViewGroup parentView) {
        rootView = LayoutInflater.from(context).inflate(R.layout.ve_input_lyric, parentView, false);

        titleView = rootView.findViewById(R.id.title_tv);
        valueView = rootView.findViewById(R.id.value_et);
    }

    @Override
    public View getView() {
        return rootView;
    }

    public List<LrcLine> loadLyricList() {
        if (lyricList == null) {
            // The path is a plain concatenation of the input key and input.path.
            String path = getInputKey() + getInputBean().path;
            try (FileInputStream inputStream = new FileInputStream(path);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                StringBuilder builder = new StringBuilder();
                String line;
                // readLine strips line terminators, so the file is joined into one string with no
                // separators, which JSON parsing tolerates.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                String json = builder.toString();
                lyricList = JsonUtils.fromJson(json, new TypeToken<List<LrcLine>>() {
                }.getType());
            } catch (FileNotFoundException e) {
                // A missing or unreadable file is only logged and leaves lyricList null.
                KLog.e("InputLyricStringComponent", "getLyricList fail", e);
            } catch (IOException e) {
                KLog.e("InputLyricStringComponent", "getLyricList fail(1)", e);
            }
        }
        return lyricList;
    }

    public final void launchLyricEditor() {
        // The editor does not open when no lyrics can be loaded; the second loadLyricList call
        // below returns the cached list.
        if (loadLyricList() == null) {
            return;
        }

        InputLyricActivity.startForResult(
                getFragment(),
                getInputBean(),
                loadLyricList(),
                getFirstRequestCode(),
                sourceName,
                sourceLabel,
                getInputKey()
        );
    }

    @Override
    public void initWithContext(@NonNull Context context) {

        // Tapping either the title or the value opens the editor.
        valueView.setOnClickListener((view) -> launchLyricEditor());

        titleView.setOnClickListener((view) -> launchLyricEditor());


    }

    public String getInputText() {
        return "";
    }

    @Override
    public void bindData(@NonNull InputBean input) {
        titleView.setText(input.title);
        valueView.setHint(input.tips);

        loadLyricList();
        // Only the first line's text is shown; an empty or missing list leaves the value view
        // showing its hint.
        if (lyricList != null && lyricList.size() > 0) {
            valueView.setText(lyricList.get(0).text);
        }
    }

    public final void applyLyricList(List<LrcLine> lrcLines) {
        // A null result clears the shown text but keeps the cached list and does not call
        // completeHandling.
        if (lrcLines == null) {
            valueView.setText("");
            return;
        }

        lyricList = lrcLines;

        if (lyricList.size() > 0) {
            valueView.setText(lyricList.get(0).text);
        }
        // Handling is marked complete even when the new list is empty.
        completeHandling();
    }

    @Override
    public boolean validate(boolean error) {
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Both request codes are claimed by this component, but only the first one with RESULT_OK
        // applies a result; a cancelled editor returns true and changes nothing.
        if (requestCode == getFirstRequestCode() || requestCode == getSecondRequestCode()) {

            if (requestCode == getFirstRequestCode() && resultCode == Activity.RESULT_OK) {

                List<LrcLine> lrcLines = InputLyricActivity.getContentFromIntent(data);
                applyLyricList(lrcLines);
            }
            return true;

        } else {

            return false;
        }

    }
}

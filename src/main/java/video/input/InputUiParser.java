/*
 * Turns a list of InputBean descriptions into edit components. parseInputs walks the inputs in
 * order and asks createComponent for a view component paired with a handler that matches the
 * bean's type. It then gives that component the shared resource path, listener, bean, fragment,
 * extras and media picker. Types that match no branch are logged and skipped, so the returned list
 * can be shorter than the input. Every component uses the fragment and context passed to the
 * constructor.
 */
package video.input;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.log.Logger;

import app.videoedit.input.BaseEditComponent;
import app.videoedit.input.CameraInputHandler;
import app.videoedit.input.CopyResourceTask;
import app.videoedit.input.DropdownInputField;
import app.videoedit.input.ImageInputComponent;
import app.videoedit.input.ImageInputHandler;
import app.videoedit.input.InputCameraHandler;
import app.videoedit.input.InputImageComponent;
import app.videoedit.input.InputLyricComponent;
import app.videoedit.input.InputLyricStringHandler;
import app.videoedit.input.InputMediaHandler;
import app.videoedit.input.InputMusicComponent;
import app.videoedit.input.InputMusicHandler;
import app.videoedit.input.InputMultiImageHandler;
import app.videoedit.input.InputMultiVideoHandler;
import app.videoedit.input.InputSmartVideoHandler;
import app.videoedit.input.InputStringComponent;
import app.videoedit.input.InputStringHandler;
import app.videoedit.input.InputTtsHandler;
import app.videoedit.input.MediaInputField;
import app.videoedit.input.MultiCameraInput;
import app.videoedit.input.RecordCameraComponent;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.IMediaPicker;
import com.yy.bi.videoeditor.component.InputMultiImageComponent;
import com.yy.bi.videoeditor.component.InputMultiVideoComponent;
import com.yy.bi.videoeditor.component.InputSmartVideoComponent;
import com.yy.bi.videoeditor.component.OnHandleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InputUiParser {
    public Fragment fragment;
    public Context context;

    public InputUiParser(Fragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public List<BaseEditComponent> parseInputs(
            @NonNull List<InputBean> inputs,
            @NonNull ViewGroup parentView,
            @NonNull IMediaPicker mediaPicker,
            @NonNull String resourcePath,
            @NonNull OnHandleListener onHandleListener,
            Map<String, Object> extras) {
        List<BaseEditComponent> components = new ArrayList<>();

        for (int i = 0; i < inputs.size(); i++) {

            // 区分控件类型
            InputBean input = inputs.get(i);
            // Passes the loop index i, not the result size, so a component keeps its position in
            // the input list. For inputs [string, unknown, image], two components are built, with
            // indices 0 and 2.
            BaseEditComponent component = createComponent(
                    input.type,
                    parentView,
                    resourcePath,
                    i);
            if (component == null) {
                Logger.info("InputUIParser", "parse input == null");
                continue;
            }

            // UI数据
            component.setInputKey(resourcePath);
            component.setListener(onHandleListener);
            component.setInputBean(input);
            component.setFragment(fragment);
            component.setExtras(extras);
            component.setMediaPicker(mediaPicker);

            components.add(component);
        }
        return components;
    }

    /**
     * Compares type case-insensitively against fixed names, so "Image" and "IMAGE" both take the
     * image branch. A null type matches nothing, because equalsIgnoreCase returns false for null,
     * and falls through to the error branch.
     */
    public final BaseEditComponent createComponent(
            String type,
            @NonNull ViewGroup parentView,
            @NonNull String inputResourcePath,
            int inputIndex
    ) {

        Logger.info("InputUIParser", "createInputComponentByType type=%s, inputResourcePath=%s", type, inputResourcePath);

        BaseEditComponent component;
        if ("string".equalsIgnoreCase(type)) {
            component = new InputStringComponent(context, parentView, inputIndex);
            // String inputs get a two-link chain: the TTS handler is attached as the string
            // handler's next link, and only the head of the chain is set on the component.
            InputStringHandler inputStringHandler = new InputStringHandler(context, inputResourcePath);
            InputTtsHandler inputTtsHandler = new InputTtsHandler(context, inputResourcePath);
            inputStringHandler.setNext(inputTtsHandler);
            component.setHandler(inputStringHandler);

        } else if ("lyric".equalsIgnoreCase(type)) {
            component = new InputLyricComponent(context, parentView, inputIndex);
            component.setHandler(new InputLyricStringHandler(context, inputResourcePath));

        } else if ("image".equalsIgnoreCase(type)) {
            component = new ImageInputComponent(context, parentView, inputIndex);
            component.setHandler(new ImageInputHandler(context, inputResourcePath));

        } else if ("segmentimage".equalsIgnoreCase(type) ||
                "headsegmentimage".equalsIgnoreCase(type)) {
            // Both segmentation types share this branch. They reuse ImageInputHandler but turn on
            // setSkipMask, unlike the plain image branch, which uses the default.
            component = new InputImageComponent(context, parentView, inputIndex);
            ImageInputHandler imageInputHandler = new ImageInputHandler(context, inputResourcePath);
            imageInputHandler.setSkipMask(true);
            component.setHandler(imageInputHandler);
        } else if ("multi_image".equalsIgnoreCase(type)) {
            component = new InputMultiImageComponent(context, parentView, inputIndex);
            component.setHandler(new InputMultiImageHandler(context, inputResourcePath));

        } else if ("effect".equalsIgnoreCase(type)) {
            component = new DropdownInputField(context, parentView, inputIndex);
            component.setHandler(new CopyResourceTask(context, inputResourcePath));

        } else if ("video".equalsIgnoreCase(type)) {
            component = new MediaInputField(context, parentView, inputIndex);
            component.setHandler(new InputMediaHandler(context, inputResourcePath));

        } else if ("multi_video".equalsIgnoreCase(type)) {
            component = new InputMultiVideoComponent(context, parentView, inputIndex);
            component.setHandler(new InputMultiVideoHandler(context, inputResourcePath));

        } else if ("music".equalsIgnoreCase(type)) {
            component = new InputMusicComponent(context, parentView, inputIndex);
            component.setHandler(new InputMusicHandler(context, inputResourcePath));

        } else if ("camera".equalsIgnoreCase(type)) {
            component = new RecordCameraComponent(context, parentView, inputIndex);
            component.setHandler(new InputCameraHandler(context, inputResourcePath));

        } else if ("open_camera".equalsIgnoreCase(type)) {
            component = new MultiCameraInput(context, parentView, inputIndex);
            component.setHandler(new CameraInputHandler(context, inputResourcePath));

        } else if ("smart_video".equalsIgnoreCase(type)) {
            component = new InputSmartVideoComponent(context, parentView, inputIndex);
            component.setHandler(new InputSmartVideoHandler(context, inputResourcePath));

        } else {
            Logger.error("InputUIParser", "createInputComponentByType: 不支持的类型" + type);
            // Returning null is how parseInputs knows to skip this input, so unsupported types
            // never throw.
            component = null;
        }

        return component;
    }
}

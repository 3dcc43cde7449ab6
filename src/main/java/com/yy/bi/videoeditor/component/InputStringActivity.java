/*
 * Edits one text value for a template input and hands it back to the calling fragment. A caller
 * launches the screen with start, passing the InputBean and the current text as extras. onCreate
 * builds the views, then initData reads the extras and uses the bean to set the length limit,
 * counter, line mode, hint and random-text button. The user can leave only through ok, which
 * returns RESULT_OK with the text under "CONTENT" for getContentFromIntent to read, or through
 * cancel, which returns RESULT_CANCELED; the back key is swallowed. The random button replaces the
 * text with a line picked from a resource file, and asks first when the field is not empty.
 */
package com.yy.bi.videoeditor.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import c.k.b.util.StringUtil;
import c.k.b.util.LogUtil;
import app.videoedit.input.InputConfirmListener;
import app.transcode.InputFilterHelper;

import com.ai.nuwa.common.api.bean.InputBean;
import com.bi.baseui.dialog.ConfirmDialog;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InputStringActivity extends FragmentActivity
{
    /**
     * Shows "current/max" characters. It is visible only when the bean's maxLength is above zero,
     * and the text watcher updates it only while it is visible.
     */
    public TextView lengthLimitTv;
    public EditText valueEditText;
    public ImageView okBtn;
    public ImageView cancelBtn;
    public TextView randomBtn;
    public InputBean inputBean;
    /**
     * Filled from the intent extras in initData. The random-text file name is resolved against
     * resourcePath.
     */
    public String resourcePath;
    public String content;

    /**
     * The extra keys here must match those read in initData; templateId travels as "MATERIAL_ID".
     * The result comes back to the fragment's onActivityResult under requestCode.
     */
    public static void start(Fragment fragment, @NonNull InputBean inputBean, String inputContent,
                             int requestCode, String templateId, String materialName, String resPath)
    {
        Context ctx = fragment.getContext();
        Intent intent = new Intent(ctx, InputStringActivity.class);
        intent.putExtra("INPUT_BEAN", inputBean);
        intent.putExtra("CONTENT", inputContent);
        intent.putExtra("MATERIAL_ID", templateId);
        intent.putExtra("MATERIAL_NAME", materialName);
        intent.putExtra("RESOURCE_PATH", resPath);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the text written by submitResult. Returns null for a null intent and for the empty
     * intent sent by cancel.
     */
    public static String getContentFromIntent(Intent data)
    {
        return data != null ? data.getStringExtra("CONTENT") : null;
    }

    public static void hideSoftInput(Activity activity)
    {
        // Hiding needs the focused view's window token, so with no focus or no token there is
        // nothing to hide and the method returns.
        if(activity == null)
            return;
        if(activity.getCurrentFocus() == null || activity.getCurrentFocus().getWindowToken() == null)
            return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Returning true without passing the back key on keeps the activity open, so the screen
        // can be left only through ok or cancel, and each of these sets a result.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {

            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * True when either the first dropdown entry or the bean itself names a non-blank random-text
     * file. fillRandomText makes the same two checks in the same order to choose the file.
     */
    public final boolean hasRandomText()
    {
        boolean hasRandomText = false;
        if (inputBean != null)
        {
            if ((inputBean.dropdown != null && inputBean.dropdown.size() > 0 && !StringUtil.isBlank(inputBean.dropdown.get(0).randomTextFromFile))
                    || (!StringUtil.isBlank(inputBean.randomTextFromFile)))
            {
                hasRandomText = true;
            }
        }

        return hasRandomText;
    }

    public final void confirm()
    {
        // The keyboard is hidden before submitResult finishes the activity, while this activity
        // still has a focused window.
        hideSoftInput(this);
        submitResult();
    }

    /**
     * Must run after initViews, because every widget it configures is looked up there. With a null
     * bean it stops after reading the extras, and the views keep their layout defaults.
     */
    public final void initData()
    {
        String materialID = getIntent().getStringExtra("MATERIAL_ID");
        String materialName = getIntent().getStringExtra("MATERIAL_NAME");
        resourcePath = getIntent().getStringExtra("RESOURCE_PATH");
        inputBean = (InputBean) getIntent().getSerializableExtra("INPUT_BEAN");
        content = getIntent().getStringExtra("CONTENT");
        if(inputBean == null)
        {
            return;
        }

        // A positive maxLength caps input with a LengthFilter and shows the counter. Zero or less
        // clears all filters and hides the counter.
        if(inputBean.maxLength > 0)
        {
            valueEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputBean.maxLength)});
            lengthLimitTv.setVisibility(View.VISIBLE);
        }
        else
        {
            valueEditText.setFilters(new InputFilter[]{});
            lengthLimitTv.setVisibility(View.GONE);
        }

        if (hasRandomText())
        {
            randomBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            randomBtn.setVisibility(View.GONE);
        }

        // setText fires the watcher attached in initViews. The counter is already visible or gone
        // by this point, so the watcher updates it only when a limit exists.
        valueEditText.setText(content);
        valueEditText.setHint(inputBean.tips);
        // A multiline value of 1 lets the field grow to 99 lines. Any other value gives one line
        // with a Done action key.
        if (inputBean.multiline == 1)
        {
            valueEditText.setLines(99);
            valueEditText.setMaxLines(99);
        }
        else
        {
            valueEditText.setMaxLines(1);
            valueEditText.setSingleLine(true);
            valueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        InputFilterHelper.applyInputType(valueEditText, inputBean);

        // Also sets the counter directly. For example, prefilled "abc" with maxLength 20 shows
        // "3/20". The text is formatted even when the counter is hidden.
        lengthLimitTv.setText(String.format(Locale.getDefault(),"%d/%d", valueEditText.getText().length(), inputBean.maxLength));
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Places the cursor after the prefilled text.
                valueEditText.setSelection(valueEditText.getText().length());
            }
        });
    }

    public final void initViews()
    {
        ViewGroup view = findViewById(R.id.root_view);

        valueEditText = findViewById(R.id.value_et);
        lengthLimitTv = findViewById(R.id.length_limit_tv);
        okBtn = findViewById(R.id.ok_btn);
        randomBtn = findViewById(R.id.random_btn);
        cancelBtn = findViewById(R.id.cancel_btn);

        // textWatcher is a field initialised when the object is constructed, so it is non-null
        // here even though it is declared further down.
        valueEditText.addTextChangedListener(textWatcher);

        okBtn.setOnClickListener(v ->
                                 {
                                     confirm();
                                 });

        cancelBtn.setOnClickListener(v ->
                                     {
                                         hideSoftInput(this);
                                         cancel();
                                     });

        randomBtn.setOnClickListener(v ->
                                     {
                                         // Non-empty text would be overwritten, so the user is
                                         // asked first and the confirm handling is left to
                                         // InputConfirmListener. An empty field is filled straight
                                         // away.
                                         if (valueEditText.getText().toString().length() > 0)
                                         {
                                             ConfirmDialog confirmDialog = new ConfirmDialog.Builder()
                                                     .title(getString(R.string.template_random_text_tips))
                                                     .cancelText(getString(R.string.cancel))
                                                     .confirmText(getString(R.string.confirm))
                                                     .canceledOnTouchOutside(false)
                                                     .confirmListener(new InputConfirmListener(InputStringActivity.this))
                                                     .showFullScreen(true)
                                                     .build();

                                             confirmDialog.show(this);
                                         }
                                         else
                                         {
                                             fillRandomText();
                                         }
                                     });
    }

    /**
     * Resolves the random-text file against resourcePath, preferring the first dropdown entry's
     * file over the bean's own. It then reads the file's non-empty lines and sets one of them,
     * chosen at random, as the field's text.
     */
    public final void fillRandomText()
    {
        try
        {

            String pathName = null;
            if (inputBean.dropdown != null && !inputBean.dropdown.isEmpty()
                    && !StringUtil.isBlank(inputBean.dropdown.get(0).randomTextFromFile))
            {
                pathName = VideoEditOptions.getResAbsolutePath(resourcePath, inputBean.dropdown.get(0).randomTextFromFile);
            }
            else if (!StringUtil.isBlank(inputBean.randomTextFromFile))
            {
                pathName = VideoEditOptions.getResAbsolutePath(resourcePath, inputBean.randomTextFromFile);
            }
            else
            {
                // With no file configured, the field is left unchanged.
                return;
            }

            InputStreamReader read = null;
            BufferedReader bufferedReader = null;
            List<String> dynamicTextBeanList = new ArrayList<>();

            try
            {
                File file = new File(pathName);
                // A missing path or a directory is skipped, which leaves the list empty.
                if (file.isFile() && file.exists())
                {
                    read = new InputStreamReader(new FileInputStream(file));
                    bufferedReader = new BufferedReader(read);

                    String lineTxt;
                    int index = 0;
                    while ((lineTxt = bufferedReader.readLine()) != null)
                    {
                        String tempStr;
                        if (!"".equals(lineTxt))
                        {
                            // Only the part before the first '+' is kept; for example, the line
                            // "Hello+1" yields "Hello".
                            tempStr = (lineTxt.split("\\+"))[0];
                            dynamicTextBeanList.add(index, tempStr);
                            index++;
                        }

                    }

                    read.close();
                    bufferedReader.close();
                }
            }
            catch (Exception e)
            {
                // Read errors are only printed, and any lines collected before the error are still
                // used below.
                e.printStackTrace();
            }

            // Math.random() returns a value in [0,1), so the truncated product is an index from 0
            // to size-1; for example, 0.7 with three lines gives index 2. An empty list makes get
            // throw; the outer catch logs this and the text stays as it was.
            String randomText = dynamicTextBeanList.get((int) (Math.random() * (dynamicTextBeanList.size()))).toString();
            valueEditText.setText(randomText);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.error("InputStringComponent", "resetBeanNameWithFile fail", e);
        }

    }

    /**
     * The result intent carries no extras, so getContentFromIntent yields null for it.
     */
    public void cancel()
    {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Whatever is in the field is returned, including an empty string.
     */
    public void submitResult()
    {
        Intent result = new Intent();
        result.putExtra("CONTENT", valueEditText.getText().toString());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Orientation is left unspecified on API 26 only; every other API level is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.ve_input_string_activity);
        // initViews must run before initData, which uses the widgets that initViews finds.
        initViews();
        initData();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }


    public TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // The counter only means something when there is a positive limit, which is also the
            // only case in which initData makes it visible.
            if (lengthLimitTv.getVisibility() == View.VISIBLE && inputBean != null)
            {
                lengthLimitTv.setText(String.format(Locale.getDefault(), "%d/%d",
                        valueEditText.getText().length(), inputBean.maxLength));
            }
        }
    };
}

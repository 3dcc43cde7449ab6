/*
 * Lets the user edit lyric lines, one RecyclerView row per LrcLine, and returns the edited list to
 * the caller. startForResult packs an InputBean, the LrcLine list and material and resource
 * identifiers into the Intent, and readIntentExtras unpacks them in onCreate before the list is
 * shown. Touching a row makes it the active row: its counter, clear button and EditText are stored
 * in fields, and a shared TextWatcher copies each edit into lyricItems at the row's position tag.
 * The random button reads candidate lines from a resource file and spreads one of them over the
 * rows. Confirming returns the list under the same CONTENT key, which getContentFromIntent reads
 * back.
 */
package com.yy.bi.videoeditor.component;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.k.b.util.StringUtil;
import com.gyf.barlibrary.ImmersionBar;
import video.lyric.LrcLine;

import com.ai.nuwa.common.api.bean.InputBean;
import com.bi.baseui.dialog.ConfirmDialog;
import com.bi.utils.HiicatReporter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.util.SoftKeyboardStateHelper;
import c.k.b.util.Prefs;
import tv.athena.util.RuntimeInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import tv.athena.klog.api.KLog;

public class InputLyricActivity extends FragmentActivity {
  /**
   * Intent extra keys shared by startForResult, readIntentExtras, submitResult and
   * getContentFromIntent; CONTENT carries the LrcLine list in both directions.
   */
  private static final String RESOURCE_PATH = "RESOURCE_PATH";
  private static final String MATERIAL_ID = "MATERIAL_ID";
  private static final String MATERIAL_NAME = "MATERIAL_NAME";
  private static final String INPUT_BEAN = "INPUT_BEAN";
  private static final String CONTENT = "CONTENT";
  public ViewGroup rootView;
  public RecyclerView textList;
  public LyricAdapter adapter;
  /**
   * lengthView, clearView and editText all belong to the single active row; touchListener sets
   * them together and releaseInputViews nulls them together, so a null editText means no row is
   * being edited.
   */
  public TextView lengthView;
  public View clearView;
  public EditText editText;
  public InputBean inputBean;
  /**
   * Replaced wholesale by the caller's list in readIntentExtras; edits are written into these
   * LrcLine objects in place, and this list is what submitResult returns.
   */
  public List<LrcLine> lyricItems = new ArrayList<>();
  public String materialId;
  public String materialName;
  public String resourcePath;
  public SoftKeyboardStateHelper keyboardHelper;
  public TextView randomBtn;

  /**
   * The index is the row position that onBindViewHolder stored as the EditText tag; the bounds
   * check keeps a stale tag from indexing past the list, and the field is still cleared either
   * way.
   */
  public View.OnClickListener clearClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (editText != null) {
        int index = (int) editText.getTag();
        if (index < lyricItems.size()) {
          lyricItems.get(index).text = "";

        }
        editText.setText("");
        refreshLengthView();
      }
    }
  };

  /**
   * Every Back key event, down and up, is consumed, so hardware Back never closes the screen; the
   * user leaves only through the left (cancel) or right (submit) button.
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      return true;
    } else {
      return super.dispatchKeyEvent(event);
    }
  }

  /**
   * Attached only to the active row's EditText, so a single watcher serves all rows; the model
   * must stay current because onBindViewHolder refills a recycled row from lyricItems.
   */
  public TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      KLog.i("InputLyricActivity", "beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      KLog.i("InputLyricActivity", "onTextChanged");
    }

    @Override
    public void afterTextChanged(Editable s) {

      if (editText != null) {
        int index = (int) editText.getTag();
        if (index < lyricItems.size()) {
          lyricItems.get(index).text = s.toString();

          KLog.i("InputLyricActivity", "change " + index + "->" + s.toString());
          refreshLengthView();
        }
      }
    }
  };

  public Handler mainHandler = new Handler(Looper.getMainLooper());
  public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (v instanceof EditText) {
        if (hasFocus) {
          final EditText editText = (EditText) v;
          // The cursor move is posted 10 ms later so it runs after the current focus and touch
          // dispatch finish, leaving the caret at the end of the existing text.
          mainHandler.postDelayed(() -> {
                int beginIndex = editText.getText().length();
                editText.setSelection(beginIndex);
              },
              10);
        }
      }
    }
  };

  /**
   * On ACTION_UP in an EditText other than the active one, the old row is released and this row's
   * views become active; they are found through v's parent, so they must be siblings in the row
   * layout. Returning false lets the EditText still handle the touch itself.
   */
  public View.OnTouchListener touchListener = new View.OnTouchListener() {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (editText == v) {
        return false;
      }
      if (event.getAction() == MotionEvent.ACTION_UP) {
        releaseInputViews();

        View parent = (View) v.getParent();
        lengthView = parent.findViewById(R.id.value_et_length);
        if (lengthView != null) {
          lengthView.setVisibility(View.VISIBLE);
        }
        clearView = parent.findViewById(R.id.value_et_clear);
        if (clearView != null) {
          clearView.setVisibility(View.VISIBLE);
        }
        editText = parent.findViewById(R.id.value_et);
        editText.addTextChangedListener(textWatcher);
        refreshLengthView();
      }
      return false;
    }
  };

  public SoftKeyboardStateHelper.SoftKeyboardStateListener keyboardListener =
      new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        }

        @Override
        public void onSoftKeyboardClosed() {
          // Closing the keyboard ends editing: the counter and clear button of the active row are
          // hidden.
          releaseInputViews();
        }
      };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Orientation is left unspecified on API 26 exactly and locked to portrait on every other
    // level.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.ve_input_lyric_activity);
    // Order matters: readIntentExtras calls findViewById after setContentView, and
    // initRecyclerView comes after it because view holders read inputBean and the adapter counts
    // lyricItems.
    initStatusBar();
    initViews();
    readIntentExtras();
    initRecyclerView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (keyboardHelper != null) {
      keyboardHelper.removeListener(keyboardListener);
    }
  }

  /**
   * The keyboard helper exists only between onResume and onPause, so keyboard callbacks arrive
   * only while the screen is resumed; it is rebuilt on rootView each time.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (keyboardHelper != null) {
      keyboardHelper.removeListener(keyboardListener);
      keyboardHelper = null;
    }
    releaseInputViews();
    hideSoftKeyboard(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (keyboardHelper == null) {
      keyboardHelper = new SoftKeyboardStateHelper(rootView);
      keyboardHelper.addListener(keyboardListener);
    }
  }

  public final boolean hasRandomText() {
    return inputBean != null && !StringUtil.isBlank(inputBean.randomTextFromFile);
  }

  /**
   * finish() only schedules closing, so the report carrying materialId and materialName still runs
   * after it.
   */
  public final void submitResult() {

    hideSoftKeyboard(this);

    Intent intent = new Intent();

    intent.putParcelableArrayListExtra(CONTENT, (ArrayList<? extends Parcelable>) lyricItems);
    setResult(Activity.RESULT_OK, intent);
    finish();

    //打点
    HashMap<String, String> map = new HashMap<>();
    map.put("remark1", materialId);
    map.put("remark2", materialName);
    HiicatReporter.INSTANCE.reportEvent(HiicatReporter.Hiicat_EventType.TEMPLATE_CHANGED_TEXT, map);
  }

  /**
   * Does nothing for any view that is already null; detaching the watcher stops later text changes
   * on that EditText from being written into lyricItems.
   */
  public final void releaseInputViews() {
    if (lengthView != null) {
      lengthView.setVisibility(View.GONE);
      lengthView.setText("");
      lengthView = null;
    }
    if (clearView != null) {
      clearView.setVisibility(View.GONE);
      clearView = null;
    }
    if (editText != null) {
      if (editText.isFocusable()) {
        editText.clearFocus();
      }
      editText.removeTextChangedListener(textWatcher);
      editText = null;
    }
  }

  public final void readIntentExtras() {
    materialId = getIntent().getStringExtra(MATERIAL_ID);
    materialName = getIntent().getStringExtra(MATERIAL_NAME);
    resourcePath = getIntent().getStringExtra(RESOURCE_PATH);
    inputBean = (InputBean)getIntent().getSerializableExtra(INPUT_BEAN);
    lyricItems = getIntent().getParcelableArrayListExtra(CONTENT);
    // Visibility of the random button container is set only when the bean has a non-blank path;
    // otherwise the layout's own visibility stays.
    if (inputBean != null && !StringUtil.isBlank(inputBean.path)) {
      if (hasRandomText()){
        findViewById(R.id.random_btn_container).setVisibility(View.VISIBLE);
      }else {
        findViewById(R.id.random_btn_container).setVisibility(View.GONE);
      }
    }
  }

  public final void initRecyclerView() {

    adapter = new LyricAdapter();

    LinearLayoutManager layoutManager = new LinearLayoutManager(RuntimeInfo.getAppContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    textList.setLayoutManager(layoutManager);
    textList.setAdapter(adapter);
  }

  public final void initViews() {
    rootView = findViewById(R.id.root_view);
    textList = rootView.findViewById(R.id.text_list);
    TextView titleView = rootView.findViewById(R.id.title);

    rootView.findViewById(R.id.left).setOnClickListener(v -> {
      hideSoftKeyboard(this);
      setResult(Activity.RESULT_CANCELED, new Intent());
      finish();
    });
    rootView.findViewById(R.id.right).setOnClickListener(v -> submitResult());

    randomBtn = findViewById(R.id.random_btn);
    randomBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // allBlank stays true when every line is empty, and also when the list has no lines.
        boolean allBlank = true;
        Iterator<LrcLine> iter = lyricItems.iterator();
        while (iter.hasNext()) {
          LrcLine lyricItem = iter.next();
          if (lyricItem.text.length() > 0) {
            allBlank = false;
            break;
          }
        }

        // The first-time flag is cleared on the first press even when no dialog is shown, so
        // confirmation can appear at most once, and only if that press found existing text.
        boolean needConfirm = Prefs.getBooleanByKey("sp_first_random_lyric", true);
        if (needConfirm) {
          Prefs.putBooleanByKey("sp_first_random_lyric", false);
        }

        if (!allBlank && needConfirm) {
          new ConfirmDialog.Builder()
              .title(getString(R.string.template_random_text_tips))
              .cancelText(getString(R.string.cancel))
              .confirmText(getString(R.string.confirm))
              .canceledOnTouchOutside(false)
              .confirmListener(() -> loadRandomLyric())
              .showFullScreen(true)
              .build()
              .show(InputLyricActivity.this);
        } else {
          loadRandomLyric();
        }
      }
    });
  }

  /**
   * Each non-empty line of the resolved file yields one candidate, namely the part before the
   * first '+', e.g. "hello world+x" gives "hello world". With 4 candidates, Math.random()*4
   * truncates to an index from 0 to 3. If the file is missing or has no non-empty lines, get
   * throws, the outer catch logs it, and the lyrics stay unchanged.
   */
  public final void loadRandomLyric() {
    try {
      String randomTextFile = VideoEditOptions.getResAbsolutePath(resourcePath,
          inputBean.randomTextFromFile);
      List<String> candidates = new ArrayList<>();
      try {
        File file = new File(randomTextFile);
        if (file.isFile() && file.exists()) {
          InputStreamReader read = new InputStreamReader(
              new FileInputStream(file));
          BufferedReader bufferedReader = new BufferedReader(read);
          String lineTxt = null; int count=0;
          while ((lineTxt = bufferedReader.readLine()) != null) {
            if (!("".equals(lineTxt))) {
              // keep only the text before the first '+'
              candidates.add(count, lineTxt.split("\\+")[0]);
              count++;
            }
          }
          read.close();
          bufferedReader.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      Object item = (candidates.get((int) (Math.random() * candidates.size())));
      setLyricText(item.toString());
    } catch (Exception e) {
      e.printStackTrace();
      KLog.e("InputStringComponent", "resetBeanNameWithFile fail", e);
    }
  }

  public void initStatusBar() {
    ImmersionBar.with(this)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true, 0.3f)
        .fitsSystemWindows(true)
        .keyboardEnable(true)
        .init();
  }

  /**
   * Binds one row per element of lyricItems, numbering row titles from 1.
   */
  public class LyricAdapter extends RecyclerView.Adapter<MultiTextViewHolder> {

    @NonNull
    @Override
    public MultiTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(InputLyricActivity.this)
          .inflate(R.layout.ve_simple_lyric_text_item, parent, false);
      return new MultiTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiTextViewHolder holder, int position) {
      // The tag is set before setText, so if the shared watcher is attached to this recycled
      // EditText, afterTextChanged writes to the row's new position.
      holder. mEditText.setTag(position);
      holder. mTitle.setText(String.format(Locale.US, getResources().getString(R.string.template_lyric_tips), position+1));

      LrcLine item = lyricItems.get(position);
      holder.mEditText.setText(item.text);

      Log.d("zhangsan_lyric", "position:" + position + "  txt:" + holder.mEditText.getText().toString());
    }

    @Override
    public int getItemCount() {
      return lyricItems.size();
    }
  }

  /**
   * Every row's EditText gets its hint and, when autoWrapLength is positive, a length limit from
   * inputBean, so inputBean must be set before rows are created; all rows share the activity's
   * touch, focus and clear listeners.
   */
  public class MultiTextViewHolder extends BaseViewHolder {

    public TextView mTitle;
    public EditText mEditText;
    public ImageView mClear;

    public MultiTextViewHolder(View itemView) {
      super(itemView);
      mTitle = itemView.findViewById(R.id.title);
      mClear = itemView.findViewById(R.id.value_et_clear);
      mEditText = itemView.findViewById(R.id.value_et);
      mEditText.setHint(inputBean.tips);
      if (inputBean.autoWrapLength > 0) {
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputBean.autoWrapLength)});
      }
      mEditText.setOnTouchListener(touchListener);
      mEditText.setOnFocusChangeListener(focusChangeListener);
      mClear.setOnClickListener(clearClickListener);
    }
  }

  /**
   * Shows typed length over the limit, e.g. 7 characters with autoWrapLength 20 gives "7/20", and
   * only while the active row's counter is visible.
   */
  public final void refreshLengthView() {
    if (lengthView != null && editText != null && lengthView.getVisibility() == View.VISIBLE) {
      if (inputBean != null) {
        lengthView.setText(String.format(Locale.US, "%d/%d", editText.getText().length(), inputBean.autoWrapLength));
      }
    }
  }

  public final void setLyricText(String text) {

    Iterator<LrcLine> iter = lyricItems.iterator();
    while (iter.hasNext()) {
      LrcLine lyricItem = iter.next();
      lyricItem.text = "";
    }

    if (inputBean.autoWrapLength <= 0 || text.length() <= inputBean.autoWrapLength) {
      if(lyricItems.size() > 0) {
        lyricItems.get(0).text = text;
      }
      adapter.notifyDataSetChanged();
      return;
    }

    // Longer text is cut into blocks at ' ' or ','. Example with limit 5 and text "ab cd ef gh":
    // the space at position 5 is within 2 of the limit, giving "ab cd "; the next space at
    // position 3 gives "ef "; the leftover "gh" fills the third line.
    String strblock = "";
    int totalTextPos = 0, position = 0;
    for (int j = 0; j < text.length(); j++) {
      char ch = text.charAt(j);
      // A newline only restarts the count; it stays inside the current block and does not start a
      // new row.
      if (ch == '\n') {
        // reset block position
        position = 0;
      }
      strblock += ch;
      if (ch == ' ' || ch == ',') {
        // break the line at a space or comma close to or past autoWrapLength
        int distance = Math.abs(position-inputBean.autoWrapLength);
        // A break happens when the separator is within 2 of the limit or past it; the separator
        // stays at the end of its block.
        if (distance < 3 || position > inputBean.autoWrapLength)
        {
          if(lyricItems.size() > totalTextPos) {
            lyricItems.get(totalTextPos).text = strblock;
          }
          totalTextPos++;
          strblock = "";
          position = 0;
        }
      }
      position++;
    }
    // Blocks beyond the number of rows are dropped, including this leftover.
    if(strblock.length() > 0 && lyricItems.size() > totalTextPos) {
      lyricItems.get(totalTextPos).text = strblock;
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Acts only when some view has focus and holds a window token; otherwise nothing happens.
   */
  public static void hideSoftKeyboard(Activity activity) {
    if (activity != null && activity.getCurrentFocus() != null
        && activity.getCurrentFocus().getWindowToken() != null) {
      ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
  }

  /**
   * lyricItems must actually be an ArrayList because it is cast for the Intent; read the result
   * back with getContentFromIntent.
   */
  public static void startForResult(Fragment fragment, @NonNull InputBean inputBean, List<LrcLine> lyricItems, int requestCode,
      String materialId, String materialName, String resourcePath) {
    Intent intent = new Intent(fragment.getContext(), InputLyricActivity.class);
    intent.putExtra(INPUT_BEAN, inputBean);
    intent.putParcelableArrayListExtra(CONTENT, (ArrayList<? extends Parcelable>) lyricItems);
    intent.putExtra(MATERIAL_ID, materialId);
    intent.putExtra(MATERIAL_NAME, materialName);
    intent.putExtra(RESOURCE_PATH, resourcePath);

    fragment.startActivityForResult(intent, requestCode);
  }

  public static List getContentFromIntent(Intent intent) {
    // Returns null for a null Intent.
    return intent != null ? intent.getParcelableArrayListExtra(CONTENT) : null;
  }
}

/*
 * Text input row made of a title and a value view. A tap opens a date picker, a time picker or a
 * text-entry activity, depending on the bean's stringType. Every result goes through applyValue,
 * which updates the view, selectedValue and the bean's selectData, and then runs the handler chain
 * through completeHandling. bindData fills in the title, the hint and the initial value, and picks
 * a random line from a resource file when the bean names one.
 */
package app.videoedit.input;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import statistic.wellato.StatisticManager;
import app.media.TextWrapper;
import c.k.b.util.StringUtil;
import c.k.b.util.LogUtil;

import com.ai.nuwa.common.api.bean.InputBean;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.InputStringActivity;
import com.yy.bi.videoeditor.report.VESrvMgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import tv.athena.klog.api.KLog;

public class InputStringComponent extends BaseEditComponent<String> {

    /**
     * These view fields have no initializer because createView assigns them from inside the super
     * constructor. An initializer would run afterwards and overwrite them with null.
     */
    public TextView valueView;
    public TextView titleView;
    public View rootView;

    // date
    public int year = -1;
    /**
     * -1 marks "not picked yet". The pickers then start from the current calendar; after a pick
     * they reopen at the last chosen value.
     */
    public int month = -1;
    public int day = -1;

    // time
    public int hour = -1;
    public int minute = -1;

    // 输入的值
    public String selectedValue = null;

    public InputStringComponent(@NonNull Context context, @NonNull ViewGroup parent, int curId) {
        super(context, parent, curId);
    }

    @Override
    public void createView(@NonNull Context context, @NonNull ViewGroup parent) {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.ve_input_string, parent, false);
        titleView = rootView.findViewById(R.id.title_tv);
        valueView = rootView.findViewById(R.id.value_et);
    }

    @Override
    public void initWithContext(@NonNull Context context) {
        // One listener serves both the value and the title, so tapping either opens the picker and
        // logs the same statistic event.
        View.OnClickListener l = v -> {
            openPicker();
            StatisticManager.INSTANCE.onEvent("50000", "0001");
        };
        valueView.setOnClickListener(l);
        titleView.setOnClickListener(l);
    }

    /**
     * 如果从资源文件中加载随机文字，就重置bean的名字.
     */
    public final void resetBeanNameFromFile(InputBean bean) {
        try {
            String randomTextPath;
            // The first dropdown entry's file takes priority over the bean-level one. Both are
            // resolved relative to the input key's resource directory.
            if (bean.dropdown != null && !bean.dropdown.isEmpty() && !StringUtil.isBlank(bean.dropdown.get(0).randomTextFromFile)) {
                randomTextPath = VideoEditOptions.getResAbsolutePath(getInputKey(), bean.dropdown.get(0).randomTextFromFile);
            } else if (!StringUtil.isBlank(bean.randomTextFromFile)) {
                randomTextPath = VideoEditOptions.getResAbsolutePath(getInputKey(), bean.randomTextFromFile);
            } else {
                return;
            }
            List<String> strings = new ArrayList<>();
            try {
                File file = new File(randomTextPath);
                //判断文件是否存在
                if (file.isFile() && file.exists()) {
                    InputStreamReader read = new InputStreamReader(new FileInputStream(file));
                    BufferedReader bufferedReader = new BufferedReader(read);
                    String lineTxt;
                    int index = 0;
                    while ((lineTxt = bufferedReader.readLine()) != null) {
                        if (!"".equals(lineTxt)) {
                            // Blank lines are skipped, and only the text before the first literal
                            // '+' is kept. For example, "Hello+world" is stored as "Hello".
                            strings.add(index, lineTxt.split("\\+")[0]);
                            index++;
                        }
                    }
                    read.close();
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Math.random is in [0,1), so with 4 lines the position is 0 to 3. If the file is
            // missing or has no usable lines, strings.get throws, the outer catch logs it, and the
            // name stays as it was.
            int position = (int) (Math.random() * strings.size());
            // The picked line is wrapped by the bean's rules and becomes the first dropdown
            // entry's name, which bindData then reads.
            bean.dropdown.get(0).name = wrapText(bean, strings.get(position));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("InputStringComponent", "resetBeanNameWithFile fail", e);
        }
    }

    @Override
    public void bindData(@NonNull InputBean inputBean) {
        titleView.setText(inputBean.title);
        valueView.setHint(inputBean.tips);

        if ((inputBean.dropdown != null && !inputBean.dropdown.isEmpty() && !StringUtil.isBlank(inputBean.dropdown.get(0).randomTextFromFile)) || !StringUtil.isBlank(inputBean.randomTextFromFile)) {
            resetBeanNameFromFile(inputBean);
        }
        try {
            // A random value is applied as a real selection, so it also runs the chain. A fixed
            // name is only displayed and does not set selectedValue. A missing dropdown lands in
            // the catch and is only logged.
            if (hasRandomSource(inputBean)) {
                applyValue(inputBean.dropdown.get(0).name);
            } else {
                valueView.setText(inputBean.dropdown.get(0).name);
            }
        } catch (Exception e) {
            KLog.d("InputStringComponent", e.toString());
        }
        Serializable selectData = inputBean.selectData;
        // A String already stored in selectData overrides the value chosen above, so a previous
        // input is restored.
        if (selectData instanceof String) {
            applyValue((String) selectData);
        }
    }

    /**
     * 自动换行
     */
    public final String wrapText(InputBean bean, String text) {
        // Wrapping happens only for multiline beans with a positive limit. For example, a limit of
        // 10 leaves a 10-character text unchanged but passes a 25-character text to TextWrapper.
        if (bean.multiline == 1 && bean.autoWrapLength > 0 && text.length() > bean.autoWrapLength) {
            text = TextWrapper.Companion.wrap(text, bean.autoWrapLength);
        }
        return text;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes are claimed so that no other component consumes them, but only the first code
        // with RESULT_OK applies content. Cancelled results and the second code are swallowed
        // without change.
        if (requestCode == getFirstRequestCode() || requestCode == getSecondRequestCode()) {
            if (requestCode == getFirstRequestCode() && resultCode == Activity.RESULT_OK) {
                String content = InputStringActivity.getContentFromIntent(data);
                applyValue(content);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean validate(boolean canWarn) {
        String text = getCurrentText();
        // Empty text passes only when the bean sets ignoreValid. Otherwise it fails, and the
        // bean's tips are shown as an error toast only when canWarn is true.
        if (text == null || text.length() <= 0) {
            if (getInputBean().ignoreValid) {
                return true;
            }

            InputBean inputBean = getInputBean();
            if (inputBean != null && canWarn) {
                VESrvMgr.getInstance().getToastSrv().error(getContext2(), getInputBean().tips);
            }
            return false;
        }

        return true;
    }

    public final void openInputActivity(String content) {
        // The first request code is passed so that onActivityResult recognises the returned text.
        InputStringActivity.start(getFragment(), getInputBean(), content, getFirstRequestCode(),
                sourceName, sourceLabel, getInputKey());
    }

    public final void openPicker() {
        InputBean inputBean = getInputBean();

        // Matching ignores case, so "DATE" also opens the date picker. Any other value, including
        // null, opens the text-entry activity.
        if ("date".equalsIgnoreCase(inputBean.stringType)) {
            showDatePicker();
        } else if ("time".equalsIgnoreCase(inputBean.stringType)) {
            showTimePicker();
        } else {
            openInputActivity(getCurrentText());
        }
    }

    public String getCurrentText() {
        // A non-empty selectedValue wins. Otherwise this returns whatever the view shows, such as
        // a fixed name displayed by bindData.
        if (selectedValue != null && selectedValue.length() > 0) {
            return selectedValue;
        }

        return valueView.getText().toString();
    }

    public final void applyValue(String v) {
        // View, field and bean are all updated before the chain runs, because the handlers read
        // the text back through getCurrentText and the bean.
        valueView.setText(v);
        selectedValue = v;
        setSelectData(v);

        // 激活下一个
        completeHandling();
    }

    public final boolean hasRandomSource(InputBean inputBean) {
        return (inputBean.dropdown != null && !inputBean.dropdown.isEmpty() && !StringUtil.isBlank(inputBean.dropdown.get(0).randomTextFromFile)) || !StringUtil.isBlank(inputBean.randomTextFromFile);
    }

    // ========  date start =====

    public final void showDatePicker() {
        FragmentActivity act = getFragment().getActivity();
        if (act == null)
            return;

        if (year < 0) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
        }

        // The lambda parameters hide the fields, hence the explicit this. The month arrives
        // zero-based, so index 0 is written as 01, and %02d pads day 7 to 07.
        DatePickerDialog dlg = new DatePickerDialog(act, R.style.VEDatePickerDialogStyle, (view, year, month, dayOfMonth) -> {
            this.year = year;
            this.month = month;
            this.day = dayOfMonth;
            String time = String.format(Locale.getDefault(), "%02d-%02d-%02d", year, month + 1, dayOfMonth);
            applyValue(time);
        }, year, month, day);
        dlg.show();
    }

    // ======= date end ====


    // ====== time start =======
    public final void showTimePicker() {
        FragmentActivity act = getFragment().getActivity();
        if (act == null)
            return;

        if (hour < 0) {
            Calendar cal = Calendar.getInstance();
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
        }

        // The final true selects 24-hour mode. Hour 9 and minute 5 are formatted as "09:05".
        TimePickerDialog dlg = new TimePickerDialog(act, R.style.VEDatePickerDialogStyle, (view, hour, minute) -> {
            this.hour = hour;
            this.minute = minute;
            String time = String.format(Locale.getDefault(), "%02d:%02d", this.hour, this.minute);
            applyValue(time);
        }, hour, minute, true);
        dlg.show();
    }
    // ===== time end ====
}

/*
 * Maps an InputBean's stringType to a regular expression and attaches it to an EditText as a
 * PatternInputFilter placed after the field's current filters; a null or unrecognised type leaves
 * the field unchanged.
 */
package app.transcode;

import android.text.InputFilter;
import android.widget.EditText;

import app.animdialog.PatternInputFilter;

import com.ai.nuwa.common.api.bean.InputBean;

import java.util.regex.Pattern;

public class InputFilterHelper {

    public static void applyInputType(EditText et, InputBean data) {
        Pattern pattern = null;
        if ("number".equalsIgnoreCase(data.stringType)) {
            pattern = Pattern.compile("[0-9]*");
        } else if ("english".equalsIgnoreCase(data.stringType)) {
            pattern = Pattern.compile("[a-zA-Z]*");
        } else if ("chinese".equalsIgnoreCase(data.stringType)) {
            pattern = Pattern.compile("[\\u4E00-\\u9FA5]*");
        } else if (data.stringType != null && data.stringType.toLowerCase().startsWith("regular")) {
            try {
                // Everything after the eight-character prefix "regular(" is compiled as the
                // pattern; a type shorter than that prefix, or text that doesn't compile, lands in
                // the catch and leaves pattern null, so no filter is added.
                pattern = Pattern.compile(data.stringType.substring("regular(".length()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (pattern != null) {
            // 在已有的InputFilter之后追加正则过滤
            InputFilter[] filters = new InputFilter[et.getFilters().length + 1];
            for (int i = 0; i < filters.length - 1; i++) {
                filters[i] = et.getFilters()[i];
            }
            filters[filters.length - 1] = new PatternInputFilter(pattern);
            et.setFilters(filters);
        }
    }
}

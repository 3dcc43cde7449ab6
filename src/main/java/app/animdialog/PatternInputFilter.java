/*
 * Accepts an edit only when the text it would produce fully matches the pattern, or is a prefix
 * that could still match; any other edit is dropped.
 */
package app.animdialog;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternInputFilter implements InputFilter {

    public Pattern pattern;

    /**
     * A null pattern leaves the field null, and filter() then has no pattern to match against, so
     * callers pass a non-null one.
     */
    public PatternInputFilter(Pattern pattern) {
        if (null != pattern) {
            this.pattern = pattern;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // 拼出输入后的完整文本，再检查是否（部分）匹配
        String resultingTxt = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length()).toString();

        Matcher matcher = pattern.matcher(resultingTxt);
        // hitEnd is true when matching ran into the end of the input, so for a pattern such as
        // \d+\.\d{2} the partial "12." passes; returning null keeps the edit and "" rejects it.
        if (matcher.matches() || matcher.hitEnd()) {
            return null;
        } else {
            return "";
        }
    }
}

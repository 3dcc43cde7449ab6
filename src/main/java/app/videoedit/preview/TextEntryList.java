/*
 * Keeps an ordered list of timed text entries. addEntry appends one entry with its text and range,
 * without any range or duplicate check, and clear empties the list.
 */
package app.videoedit.preview;

import java.util.ArrayList;
import java.util.List;

public class TextEntryList {
    public static class TextEntry {
        public int  start = 0;
        /**
         * An entry built directly, not through addEntry, spans 0 to 9999.
         */
        public int  end = 9999;
        public String text = "";
    }

    public TextEntryList () {
    }

    public List<TextEntry> entries = new ArrayList<>();
    public void addEntry(String text, int in, int out) {
        TextEntry entry = new TextEntry();
        entry.start = in; entry.end = out; entry.text = text;
        entries.add(entry);
    }

    public void clear() {
        entries.clear();
    }
}

/*
 * Runs as a task that writes json to the file at filterGroup's path, replacing any earlier
 * content; set both public fields before run().
 */
package app.filter.session;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.log.Logger;
import c.k.b.util.FileUtil2;

/**
 * Writes the json string of a filter group to the group's file path.
 */
public class FilterGroupJsonWriter implements Runnable {
    public FilterGroup filterGroup;
    public String json;

    @Override
    public void run() {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filterGroup.filePath.get());
            // getBytes() uses the platform default charset.
            fileOutputStream.write(json.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            Logger.error(this, "[exception] filter group write json:" + e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            Logger.error(this, "[exception] filter group write json:" + e.toString());
            e.printStackTrace();
        } finally {
            // Covers the case where write or flush threw before the close above.
            FileUtil2.closeQuietly(fileOutputStream);
        }
        // This logs even when the write failed, since both exceptions are caught above.
        Logger.info(this, "filter group write json end: " + filterGroup.filePath.get());
    }
}

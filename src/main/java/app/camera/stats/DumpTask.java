/*
 * Writes every bucket of a CameraStats to one file at path, in bucket order, through each bucket's
 * dumpToStream. Both fields must be set before run. Open and write errors are printed rather than
 * thrown, and the stream is closed again quietly in the finally block.
 */
package app.camera.stats;

import app.log.Logger;
import c.k.b.util.FileUtil2;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DumpTask implements Runnable {
    public CameraStats stats;
    public String path;

    @Override
    public void run() {
        Logger.info(this, "[camera] dumpToFile begin");
        FileUtil2.prepareFile(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            for (int i = 0; i < CameraStats.getBuckets(stats).length; i++) {
                CameraStats.getBuckets(stats)[i].dumpToStream(fos);
            }
            fos.close();
            Logger.info(this, "[camera] dumpToFile end");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtil2.closeQuietly(fos);
        }
    }
}

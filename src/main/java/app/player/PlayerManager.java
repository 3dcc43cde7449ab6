package app.player;

import java.io.File;

import com.dralavo.commonutil.system.RuntimeContext;

/**
 * Holds the folder where players and the video preparer keep their cached media.
 */
public class PlayerManager {
    public static volatile PlayerManager instance = new PlayerManager();

    public File getCacheDir() {
        if (RuntimeContext.getContext() == null) {
            return null;
        }
        File dir = new File(RuntimeContext.getContext().getCacheDir(), "player");
        dir.mkdirs();
        return dir;
    }
}

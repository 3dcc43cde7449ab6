package app.play.list;

import com.google.gson.Gson;

import java.util.List;

/**
 * The play list the effect engine plays (its videos with their timing), as JSON.
 */
public class PlayListSerializer {
    public String serialize(List<?> playList) {
        return new Gson().toJson(playList);
    }
}

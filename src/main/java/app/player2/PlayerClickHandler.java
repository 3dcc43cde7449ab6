/*
 * Maps view clicks to playback actions on top of PlayerPerformer: the start button toggles between
 * pausing and playing the current url, and the error view replays it.
 */
package app.player2;

import android.content.Context;
import android.view.View;

import com.dralavo.yyvodplayer.IViewAction;
import com.dralavo.yyvodplayer.config.IPlayerExtConfig;
import com.yy.transvod.yyplayer.YYPlayerProtocol;

public class PlayerClickHandler extends PlayerPerformer implements IViewAction {

    public PlayerClickHandler(Context context, YYPlayerProtocol.PlayerConfig playerConfig, IPlayerExtConfig extConfig) {
        super(context, playerConfig, extConfig);
    }

    @Override
    public void onThumbClick(View view) {
    }

    @Override
    public void onStartClick(View view) {
        // isPlaying dereferences player, so createPlayer must have run before a click arrives.
        if (isPlaying()) {
            pausePlayback();
        }else {
            // With the unchanged currentUrl, playUrl resumes with play(), or reloads and reports
            // onErrorRetry if errorState is set.
            playUrl(currentUrl, urlOption);
        }
    }

    @Override
    public void onErrorViewClick(View view) {
        // handleError has set errorState, so playUrl with the unchanged currentUrl reloads it
        // rather than only resuming.
        playUrl(currentUrl, urlOption);
    }
}

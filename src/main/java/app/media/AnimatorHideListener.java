/*
 * Animator listener that, once its animation ends, cancels and forgets a set of companion
 * ObjectAnimators and then hides a view; both public fields must be set before that happens.
 */
package app.media;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;

public final class AnimatorHideListener implements Animator.AnimatorListener {
    public List animators;
    public View view;

    public AnimatorHideListener() {
    }

    public void onAnimationEnd(Animator animation) {
        // Each element is cast to ObjectAnimator, so the list may hold only those.
        for (int i = 0; i < animators.size(); i++) {
            ((ObjectAnimator) animators.get(i)).cancel();
        }
        animators.clear();
        view.setVisibility(View.GONE);
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}

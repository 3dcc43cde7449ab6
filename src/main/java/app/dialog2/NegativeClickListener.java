/*
 * On a view click, dismisses the CommonDialog first, then passes button code 0 to its click
 * listener if one is set.
 */
package app.dialog2;

import android.view.View;

public class NegativeClickListener implements View.OnClickListener {
    public CommonDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(dialog.dialog, 0);
        }
    }
}

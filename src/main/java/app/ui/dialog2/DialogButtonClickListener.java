/*
 * On click, runs the item's callback if one is set, then dismisses the popup. Both item and popup
 * must be assigned beforehand.
 */
package app.ui.dialog2;

import android.view.View;

import com.bi.baseui.widget.ButtonItem;
import com.bi.baseui.widget.CommonPopupDialog;

public class DialogButtonClickListener implements View.OnClickListener {

    public CommonPopupDialog popup;
    public ButtonItem item;

    @Override
    public void onClick(View v) {
        if (item.clickListener != null) {
            item.clickListener.onClick();
        }
        popup.dismiss();
    }
}

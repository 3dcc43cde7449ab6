/*
 * On click, runs the item's callback only when both item and its callback are set, then dismisses
 * the popup. popup must be assigned before any click.
 */
package app.ui.dialog2;

import android.view.View;

import com.bi.baseui.widget.ButtonItem;
import com.bi.baseui.widget.CommonPopupDialog;

public class ButtonItemClickListener implements View.OnClickListener {

    public CommonPopupDialog popup;
    public ButtonItem item;

    @Override
    public void onClick(View v) {
        if (item != null && item.clickListener != null) {
            item.clickListener.onClick();
        }
        popup.dismiss();
    }
}

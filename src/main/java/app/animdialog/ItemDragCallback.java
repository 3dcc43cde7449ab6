/*
 * Lets the user reorder a RecyclerView's items by long-pressing and dragging them horizontally,
 * and passes each step of the drag to the adapter. When a drag starts, ItemTouchHelper calls
 * onSelectedChanged, which notifies the adapter and scales the item from 1 to 1.2 over 100 ms.
 * Each swap with a neighbour goes through onMove. When the drag ends, clearView restores full
 * opacity, scales the item back to 1 and reports its final position. Swiping is turned off, so
 * onSwiped is never reached.
 */
package app.animdialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.bi.videoeditor.widget.ItemTouchHelperAdapter;

public class ItemDragCallback extends ItemTouchHelper.Callback {
    /**
     * Receives onItemSelected, then zero or more onItemMove calls, then onItemMoveEnded, for each
     * drag.
     */
    public final ItemTouchHelperAdapter adapter;

    public ItemDragCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Forces full opacity on release, whatever the item's alpha was during the drag.
        viewHolder.itemView.setAlpha(1.0f);

        // Starts from the fixed 1.2 that onSelectedChanged scales up to, so the shrink continues
        // from where the enlarge ended.
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.2f, 1f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.2f, 1f);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.setDuration(100);//设置动画时间
        scaleDown.playTogether(scaleXDown, scaleYDown);
        scaleDown.start();

        // The position reported is where the item sits after all onMove swaps.
        adapter.onItemMoveEnded(viewHolder.getAdapterPosition(), viewHolder.itemView);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The drag flags allow only LEFT and RIGHT, so drags follow a horizontal list, and a swipe
        // flag of 0 allows no swipes.
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true accepts the move, so ItemTouchHelper goes on calling onMove as the item
        // passes further neighbours; dragging from 2 past 3 reports (2, 3).
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null viewHolder with the IDLE state, so the guard keeps the
        // adapter call and the animation to real drag starts.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemSelected(viewHolder.getAdapterPosition(), viewHolder.itemView);
            //使用属性动画放大条目
            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.2f);
            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.2f);
            AnimatorSet scaleUp = new AnimatorSet();
            scaleUp.setDuration(100);//设置动画时间
            scaleUp.playTogether(scaleXUp, scaleYUp);
            scaleUp.start();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}

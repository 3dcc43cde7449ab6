/*
 * Adapter for music rows with confirm and trim actions, built on the base adapter's bind. After
 * super draws the shared views, a full bind wires the action and shoot clicks to the listener,
 * passing the item bound at that time. On a full bind or a selection change, the bottom and shoot
 * views show only on the selected row.
 */
package app.music.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bi.musicstore.R
import com.bi.musicstore.music.ui.OnClickMusicActionListener

class MusicActionAdapter : BaseMusicAdapter<MusicActionViewHolder, OnClickMusicActionListener>() {

    override fun onBindViewHolder(holder: MusicActionViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val data = getItem(position)
        if (data == null) return
        if (payloads.isEmpty()) {
            holder.actionView.setOnClickListener {
                getListener()?.onConfirmClick(data)
            }
            holder.shootView.setOnClickListener {
                getListener()?.onTrimClick(data)
            }
        }
        if (payloads.isEmpty() || payloads.contains("payload_selected")) {
            holder.bottomView.visibility = if (isSelected(position)) View.VISIBLE else View.GONE
            // The shoot view copies the bottom view's visibility, so the two always appear or hide
            // together.
            holder.shootView.visibility = holder.bottomView.visibility
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicActionViewHolder {
        return MusicActionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_music_item_v2, parent, false)
        )
    }

}

/*
 * Adapter for upload rows, built on the base adapter. On a full bind it sets the time, name and
 * lyric views again and wires the upload button to the listener's onUploadClick, passing the item
 * bound at that time.
 */
package app.music.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bi.musicstore.R
import com.bi.musicstore.music.ui.OnClickMusicListener
import app.strings.StringUtil as StringUtils

class UploadMusicAdapter : BaseMusicAdapter<UploadViewHolder, OnClickMusicListener>() {

    override fun onBindViewHolder(holder: UploadViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val data = getItem(position)
        // With partial payloads, only super's cover or selection refresh applies.
        if (data == null || !payloads.isEmpty()) return
        holder.timeView.text = data.getDurationFormat()
        holder.nameView.text = data.name
        if (StringUtils.isEmpty(data.lyricUrl)) {
            holder.lyricView.visibility = View.GONE
        } else {
            holder.lyricView.visibility = View.VISIBLE
        }
        holder.uploadButton.setOnClickListener {
            getListener()?.onUploadClick(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadViewHolder {
        return UploadViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_music_item_upload, parent, false)
        )
    }

}

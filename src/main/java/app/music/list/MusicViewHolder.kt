/*
 * Base row holder that looks up the cover, lyric, name and time views once, so every bind reuses
 * them. Every layout inflated for a subclass must contain these four ids. The class is open so
 * subclasses can add their own views.
 */
package app.music.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bi.musicstore.R
import com.bi.musicstore.music.ui.MusicConverContainerLayout

open class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val coverContainer: MusicConverContainerLayout = itemView.findViewById(R.id.music_cover_container)

    val lyricView: TextView = itemView.findViewById(R.id.music_lyric)

    val nameView: TextView = itemView.findViewById(R.id.music_name)

    val timeView: TextView = itemView.findViewById(R.id.music_time)

}

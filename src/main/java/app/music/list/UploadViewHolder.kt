package app.music.list

import android.view.View
import android.widget.TextView

import b.i.r.k_2

import com.bi.musicstore.R

class UploadViewHolder(itemView: View) : MusicViewHolder(itemView) {

    val uploadButton: TextView = itemView.findViewById(R.id.upload_btn)

    init {
        // Runs once when the holder is created, not on each bind.
        k_2.a(uploadButton, 10, 15, 2, 2)
    }
}

/*
 * Row holder that adds an upload button whose text auto-sizes uniformly from 10 to 15 sp in steps
 * of 2.
 */
package app.music.list

import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.bi.musicstore.R

class UploadViewHolder(itemView: View) : MusicViewHolder(itemView) {

    val uploadButton: TextView = itemView.findViewById(R.id.upload_btn)

    init {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(uploadButton, 10, 15, 2, 2)
    }
}

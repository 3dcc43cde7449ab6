/*
 * Row holder for the action list. It adds the bottom, action and shoot views and hides the collect
 * view once at construction; nothing here shows it again.
 */
package app.music.list

import android.view.View

import com.bi.musicstore.R

class MusicActionViewHolder(itemView: View) : MusicViewHolder(itemView) {

    val bottomView: View = itemView.findViewById(R.id.musicBottom)
    val actionView: View = itemView.findViewById(R.id.musicAction)
    val shootView: View = itemView.findViewById(R.id.musicShoot)
    private val collectView: View = itemView.findViewById(R.id.collect)

    init {
        collectView.visibility = View.GONE
    }
}

/*
 * Base RecyclerView adapter that keeps a list of MusicStoreInfoData, one selected position and one
 * item marked as playing, and refreshes rows through partial payloads. setMusicList replaces the
 * data. selectItem and playItem update the selected or playing state and notify only the affected
 * rows, with "payload_selected" or "payload_play". onBindViewHolder does a full bind when the
 * payload list is empty and otherwise redraws only the cover or the selected flag, so subclasses
 * call super first and then bind their own views. Row clicks go to the listener given to
 * setListener.
 */
package app.music.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import androidx.annotation.CallSuper

import com.bi.musicstore.music.api.IMusicStoreClient
import com.bi.musicstore.music.api.IMusicStoreCore
import com.bi.musicstore.music.api.MusicStoreInfoData
import com.bi.musicstore.music.ui.OnClickPlayListener
import app.strings.StringUtil as StringUtils

import app.axis.AxisServices

import tv.athena.klog.api.KLog

abstract class BaseMusicAdapter<VH : MusicViewHolder, L : OnClickPlayListener> : RecyclerView.Adapter<VH>() {

    /**
     * item base listener
     */
    private var listener: L? = null

    /**
     * bgm list
     */
    private var musicList = mutableListOf<MusicStoreInfoData>()

    /**
     * selected position
     */
    private var selectedPosition = -1

    /**
     * current play state
     */
    private var currentPlay: MusicState? = null

    /**
     * Looks up id -1 to drop the selection, which refreshes the previously selected row, then
     * stops playback.
     */
    fun clearSelection() {
        selectItem(-1)
        stopPlaying()
    }

    /**
     * Checks only the upper bound; a position at or past the end gives null.
     */
    fun getItem(position: Int): MusicStoreInfoData? =
        if (position < itemCount) musicList[position] else null

    override fun getItemCount(): Int = musicList.size

    /**
     * Uses the item's own id as the row id, and NO_ID for a position past the end.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.id ?: RecyclerView.NO_ID
    }

    fun setListener(listener: L) {
        this.listener = listener
    }

    fun getListener(): L? = listener

    /**
     * Linear scan that returns the first index whose id matches, or -1 for a null or unknown id.
     */
    fun indexOfId(id: Long?): Int {
        if (id == null) return -1
        musicList.forEachIndexed { index, musicStoreInfoData ->
            if (musicStoreInfoData.id == id) return index
        }
        return -1
    }

    /**
     * Skips the reload when the new list equals the current one element by element. A null list
     * resets to an empty one. The list is copied, so later changes to the caller's list don't
     * reach the adapter, and every row is redrawn.
     */
    fun setMusicList(list: List<MusicStoreInfoData>?) {
        if (list != null && list == musicList) return
        musicList = list?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    fun stopPlaying() {
        // Marks the current item STOP through playItem, which keeps it in currentPlay with the new
        // state and redraws its cover.
        currentPlay?.also {
            playItem(it.musicId, IMusicStoreClient.PlayState.STOP)
        }
        // stop the player even when no item is marked as playing
        AxisServices.getService(IMusicStoreCore::class.java)?.stopMusic()
    }

    fun isSelected(position: Int): Boolean = position == selectedPosition

    fun findItemById(id: Long?): MusicStoreInfoData? =
        if (id != null && id > 0) musicList.first { it.id == id } else null

    /**
     * Both the old and the new row get a "payload_selected" refresh, so only their selected flag
     * is rebound; for example, selecting the id at index 3 while index 1 was selected refreshes
     * rows 1 and 3.
     */
    fun selectItem(id: Long) {
        val lastPosition = selectedPosition
        selectedPosition = indexOfId(id)
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition, "payload_selected")
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition, "payload_selected")
        }
    }

    /**
     * Replaces the playing state with this id and state, always with download state FINISH, and
     * redraws the new row's cover. When the id changes, the previously playing row is redrawn too;
     * its id no longer matches currentPlay, so it falls back to NORMAL.
     */
    fun playItem(id: Long, playState: IMusicStoreClient.PlayState) {
        val lastItem = currentPlay
        currentPlay = MusicState(id, playState, IMusicStoreClient.DownLoadState.FINISH)
        val position = indexOfId(currentPlay!!.musicId)
        if (position != -1) {
            notifyItemChanged(position, "payload_play")
        }
        if (lastItem == null || lastItem.musicId != id) {
            val last = indexOfId(lastItem?.musicId)
            if (last != -1) {
                notifyItemChanged(last, "payload_play")
            }
            KLog.i("BaseMusicAdapter", "playItem but old id not equals new id")
        }
    }

    /**
     * An empty payload list makes the three-argument overload redraw everything.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // A position past the end binds nothing.
        val musicInfo = getItem(position) ?: return
        if (payloads.isEmpty()) {
            holder.apply {
                timeView.text = musicInfo.getDurationFormat()
                nameView.text = musicInfo.name
                if (StringUtils.isEmpty(musicInfo.lyricUrl)) {
                    lyricView.visibility = View.GONE
                } else {
                    lyricView.visibility = View.VISIBLE
                }

                // The state passed to onTogglePlay is read when the row is clicked, not when it is
                // bound: the playing state if this item is the one in currentPlay, otherwise
                // NORMAL.
                itemView.setOnClickListener {
                    listener?.onTogglePlay(
                        musicInfo.id,
                        if ((currentPlay != null && musicInfo.id == currentPlay!!.musicId)) {
                            currentPlay!!.playState
                        } else {
                            IMusicStoreClient.PlayState.NORMAL
                        }
                    )
                }
            }
        }

        // Redraws the cover on a full bind or a play change, using the item's prepareState and the
        // same playing-or-NORMAL rule as the click handler.
        if (payloads.isEmpty() || payloads.contains("payload_play")) {
            holder.coverContainer.updateMusicState(
                musicInfo.imgUrl, musicInfo.prepareState,
                if ((currentPlay != null && musicInfo.id == currentPlay!!.musicId)) {
                    currentPlay!!.playState
                } else {
                    IMusicStoreClient.PlayState.NORMAL
                }
            )
        }

        if (payloads.isEmpty() || payloads.contains("payload_selected")) {
            holder.itemView.isSelected = position == selectedPosition
        }
    }

}

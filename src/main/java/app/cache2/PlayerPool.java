/*
 * Keeps one process-wide pool of YYPlayerProtocol players that it hands out and takes back.
 * getPlayer either polls an idle player or creates one with the application context, then
 * increments that player's counter in refCounts. returnPlayer stops playback and passes the player
 * to recyclePlayer, which decrements the counter and then either queues the player for reuse or
 * releases it. The idle queue and the counter map are shared state of the single instance that
 * getInstance returns.
 */
package app.cache2;

import android.content.Context;

import app.factory.PlayerFactory;

import com.yy.transvod.yyplayer.YYPlayerProtocol;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import tv.athena.klog.api.KLog;

/**
 * 这是player管理类
 */
public class PlayerPool {
    public static String TAG = "SmallVideoPlayerManager";
    /**
     * Double-checked locking: volatile makes the instance built inside the synchronized block
     * visible to threads that read it without the lock.
     */
    public static volatile PlayerPool instance = null;

    /**
     * 空闲可复用的播放器队列
     */
    public ConcurrentLinkedQueue<YYPlayerProtocol> idlePlayers = null;

    /**
     * 以播放器 UID 为键的引用计数
     */
    public HashMap<Integer, AtomicInteger> refCounts = new HashMap<Integer, AtomicInteger>();

    public static PlayerPool getInstance() {
        if (instance == null) {
            synchronized (PlayerPool.class) {
                if (instance == null) {
                    instance = new PlayerPool();
                }
            }
        }
        return instance;
    }

    public PlayerPool() {
        idlePlayers = new ConcurrentLinkedQueue<YYPlayerProtocol>();
        new PlayerFactory();
    }

    public final void increaseRef(YYPlayerProtocol player) {
        if (player == null) {
            return;
        }
        // Counters are keyed by player UID, so a player handed out twice without being returned in
        // between counts 2.
        AtomicInteger count = refCounts.get(player.getPlayerUID());
        if (count != null) {
            int ref = count.incrementAndGet();
            KLog.i(TAG, "increaseRef ref=%d", ref);
        } else {
            // The first acquisition of a UID starts its counter at 1 instead of incrementing.
            AtomicInteger counter = new AtomicInteger(1);
            refCounts.put(player.getPlayerUID(), counter);
            KLog.i(TAG, "increaseRef ref=1");
        }
    }


    /**
     * 归还yyplayer
     */
    public void returnPlayer(YYPlayerProtocol player) {
        if (player == null) {
            return;
        }
        KLog.i(TAG, "returnPlayer mPlayerId=%d", player.getPlayerUID());
        // Playback is stopped before the player can go back to the idle queue, so a later
        // getPlayer caller receives a stopped player.
        player.stopPlay();
        this.recyclePlayer(player, false);
    }

    /**
     * 获取yyplayer
     */
    public YYPlayerProtocol getPlayer(Context context, YYPlayerProtocol.PlayerConfig config) {
        YYPlayerProtocol player;
        // A new player is created only when no idle one is waiting; otherwise the oldest queued
        // player is reused.
        if (this.idlePlayers.size() <= 0) {
            player = YYPlayerProtocol.Factory.createYYPlayer(context.getApplicationContext(),
                    null,
                    config);
            KLog.i(TAG, "getPlayer createYYPlayer mPlayerId=" + player.getPlayerUID());
        } else {
            player = this.idlePlayers.poll();
            KLog.i(TAG, "getPlayer reuse mPlayerId=" + player.getPlayerUID());
        }

        // Both paths count the hand-out, so each getPlayer is matched by one decrement in
        // recyclePlayer.
        this.increaseRef(player);
        return player;
    }

    /**
     * 空闲队列不超过一个时放回复用，否则在引用归零时释放
     */
    public final void recyclePlayer(YYPlayerProtocol player, boolean forceRelease) {
        if (player == null) {
            return;
        }
        KLog.i(TAG, "recyclePlayer begin mPlayerId=" + player.getPlayerUID());
        int count = this.decreaseRef(player);
        // With forceRelease false and at most one idle player queued, the player is offered back
        // whatever its count. Example: with two idle players queued, a returned player whose count
        // drops to 0 is released, but one whose count is still 1 is neither released nor queued.
        if (forceRelease || this.idlePlayers.size() > 1) {
            if (count == 0) {
                KLog.i(TAG, "recyclePlayer releasePlayer mPlayerId=" + player.getPlayerUID());
                player.releasePlayer();
            } else {
                KLog.i(TAG, "recyclePlayer not releasePlayer mPlayerId=" + player.getPlayerUID());
            }
            return;
        }
        KLog.i(TAG, "recyclePlayer offer mPlayerId=" + player.getPlayerUID());
        this.idlePlayers.offer(player);
    }

    public final int decreaseRef(YYPlayerProtocol player) {
        // An unknown UID returns 0 without adding an entry, so recyclePlayer treats such a player
        // as having no holders.
        AtomicInteger count = refCounts.get(player.getPlayerUID());
        if (count == null) {
            KLog.i(TAG, "decreaseRef ref=0");
            return 0;
        }

        int ret = count.decrementAndGet();
        KLog.i(TAG, "decreaseRef ret=%d", ret);
        return ret;
    }
}

/*
 * Times each connect attempt per Call and writes one debug line with host, resolved address,
 * elapsed milliseconds and result. connectStart stores the start time and target address.
 * secureConnectStart, connectEnd and connectFailed each remove that entry and log it. Because the
 * entry is removed, only the first of those three to arrive after a start produces a line, and the
 * later ones find nothing. The map is synchronized because callbacks for different calls can run
 * on different threads.
 */
package app.http.monitor;

import android.os.SystemClock;
import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.yy.mobile.util.log.MLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Collections;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

@Deprecated
public class ConnectEventMonitor extends EventListener {

    /**
     * Holds one entry per Call. A second connectStart for the same call before an end event
     * overwrites the earlier time. An entry stays in the map if no end event follows.
     */
    public Map<Call, Pair<Long, InetSocketAddress>> connectStarts = Collections.synchronizedMap(new ArrayMap());

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        connectStarts.put(call, new Pair<Long, InetSocketAddress>(SystemClock.elapsedRealtime(), inetSocketAddress));
    }


    /**
     * For a TLS connection this consumes the entry before the handshake, so the logged span covers
     * only the TCP connect and the later connectEnd logs nothing.
     */
    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        logConnectTime(call, true);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        logConnectTime(call, false);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException exception) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, exception);
        logConnectTime(call, true);
    }

    /**
     * Elapsed time is the difference on the elapsedRealtime clock. A start at 10000 ms and a log
     * at 10250 ms prints Speed 250. The Result column is !failed.
     */
    public final void logConnectTime(Call call, boolean failed) {
        try {
            Pair<Long, InetSocketAddress> pairs = connectStarts.remove(call);
            // A missing entry means no matching connectStart was recorded or another event already
            // logged it.
            if (pairs == null || pairs.first == null || pairs.second == null) {
                return;
            }
            long elapsedTime = SystemClock.elapsedRealtime() - pairs.first;
            String resolved = pairs.second.getAddress().getHostAddress();
            String host = call.request().url().host();
            MLog.debug("ConnectEventMointor", "Connect Host %s(%s) Speed: %s Result: %s", host, resolved, elapsedTime, !failed);
        } catch (Throwable e) {
            MLog.error("ConnectEventMointor", "Connect Host Failed", e);
        }
    }
}

/*
 * Times each connect attempt per Call on the uptime clock and writes a debug line with host,
 * resolved address, elapsed milliseconds and the exception, if any. connectStart records the start
 * time. connectEnd passes a null exception and connectFailed passes its IOException, and both go
 * through logConnectResult, which removes the entry and maps the exception to a string code
 * through resolveErrorCode.
 */
package app.http.monitor;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.http.UrlUtils;
import app.media.NetworkUtilsKt;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

import org.apache.http.conn.ConnectTimeoutException;

import tv.athena.klog.api.KLog;
import tv.athena.util.NetworkUtils;

/**
 * 记录连接耗时
 *
 */
@Deprecated
public class MetricsConnectEventListener extends EventListener {

    /**
     * Holds one start time per Call, and a repeated connectStart overwrites it. The map is
     * synchronized because events for different calls may arrive on different threads.
     */
    public Map<Call, Long> startTimes = Collections.synchronizedMap(new androidx.collection.ArrayMap<Call, Long>());

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        startTimes.put(call, SystemClock.uptimeMillis());
    }


    /**
     * Only the base class is called here, so TLS setup falls inside the measured span and ends at
     * connectEnd.
     */
    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        logConnectResult(call, protocol, inetSocketAddress, null);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        logConnectResult(call, protocol, inetSocketAddress, ioe);
    }

    /**
     * Removing the entry means each start is logged at most once. A start at 5000 ms ending at
     * 5120 ms prints Speed 120. With no recorded start it returns silently, and any throwable is
     * caught and logged as an error.
     */
    public final void logConnectResult(Call call, Protocol protocol, InetSocketAddress inetSocketAddress, IOException exception) {
        try {
            Long startTime = startTimes.remove(call);
            if (startTime == null) {
                return;
            }
            long elapsedTime = SystemClock.uptimeMillis() - startTime;
            String resolved = inetSocketAddress.getAddress().getHostAddress();
            String host = call.request().url().host();
            String errorCode = resolveErrorCode(exception, call);
            String path = call.request().url().toString();
            String sanitized = UrlUtils.INSTANCE.stripQuery(path);
            KLog.d("MetricsConnectEventListener", "Connect Host:%s address:%s Speed: %s Result: %s", host, resolved, elapsedTime, exception);
        } catch (Throwable e) {
            KLog.e("MetricsConnectEventListener", "Connect Host Failed", e);
        }
    }

    /**
     * Order decides the code. A null exception is "0" even for a cancelled call. Cancellation
     * ("-6") wins over every exception type. Then the instanceof checks run top to bottom, so a
     * java.net.ConnectException, being a SocketException, maps to "-10". Network availability is
     * checked only for UnknownHostException ("-9" offline, "7" online) and for any other
     * IOException ("-8" offline, "-2" online).
     */
    @SuppressLint("MissingPermission")
    public final String resolveErrorCode(IOException e, Call call) {
        if (e == null) {
            return "0";
        }
        if (call.isCanceled()) {
            return "-6";
        }
        if (e instanceof ConnectTimeoutException) {
            return "-1";
        } else if (e instanceof SocketTimeoutException) {
            return "-3";
        } else if (e instanceof SSLException) {
            return "-4";
        } else if (e instanceof SocketException) {
            return "-10";
        } else if (e instanceof UnknownHostException) {
            if (!NetworkUtilsKt.isNetworkAvailable(NetworkUtils.INSTANCE)) {
                return "-9";
            }
            return "7";
        } else if (!NetworkUtilsKt.isNetworkAvailable(NetworkUtils.INSTANCE)) {
            return "-8";
        } else {
            return "-2";
        }
    }
}

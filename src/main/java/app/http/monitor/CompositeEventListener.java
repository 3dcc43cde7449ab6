/*
 * Fans every OkHttp call event out to each listener in the public listeners array, one after
 * another in array order, so several independent observers can watch one call through a single
 * registered EventListener. It also implements HttpMetricsListener: disableMetrics and report go
 * only to array elements that implement that interface too, and the other elements are skipped.
 * The array is the only state and is read on every callback, so it must be assigned before the
 * first event arrives. An exception thrown by one listener leaves the loop, so the listeners after
 * it miss that event.
 */
package app.http.monitor;

import android.os.SystemClock;

import com.bi.basesdk.http.event.HttpMetricsListener;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Handshake;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * 组合listener，事件分发
 *
 */
public final class CompositeEventListener extends EventListener implements HttpMetricsListener {

    /**
     * Array order is dispatch order for every event. Iterating a null array throws
     * NullPointerException, so this must be set before the owning client makes calls.
     */
    public EventListener[] listeners;

    /**
     * Every event override below follows the same pattern: the arguments go unchanged to each
     * listener, and nothing is filtered, copied or caught.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        for (EventListener listener : listeners) {
            listener.dnsStart(call, domainName);
        }
    }

    @Override
    public void callStart(Call call) {
        for (EventListener listener : listeners) {
            listener.callStart(call);
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        for (EventListener listener : listeners) {
            listener.requestBodyStart(call);
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        for (EventListener listener : listeners) {
            listener.requestHeadersStart(call);
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        for (EventListener listener : listeners) {
            listener.responseBodyStart(call);
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        for (EventListener listener : listeners) {
            listener.responseHeadersStart(call);
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        for (EventListener listener : listeners) {
            listener.secureConnectStart(call);
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        for (EventListener listener : listeners) {
            listener.responseBodyEnd(call, byteCount);
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        for (EventListener listener : listeners) {
            listener.secureConnectEnd(call, handshake);
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        for (EventListener listener : listeners) {
            listener.connectEnd(call, inetSocketAddress, proxy, protocol);
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        for (EventListener listener : listeners) {
            listener.dnsEnd(call, domainName, inetAddressList);
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        for (EventListener listener : listeners) {
            listener.requestHeadersEnd(call, request);
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        for (EventListener listener : listeners) {
            listener.requestBodyEnd(call, byteCount);
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response okhttpResponse) {
        for (EventListener listener : listeners) {
            listener.responseHeadersEnd(call, okhttpResponse);
        }
    }

    @Override
    public void callEnd(Call call) {
        for (EventListener listener : listeners) {
            listener.callEnd(call);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        for (EventListener listener : listeners) {
            listener.callFailed(call, ioe);
        }
    }

    /**
     * The IOException goes to every listener as the same instance.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        for (EventListener listener : listeners) {
            listener.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        for (EventListener listener : listeners) {
            listener.connectStart(call, inetSocketAddress, proxy);
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        for (EventListener listener : listeners) {
            listener.connectionAcquired(call, connection);
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        for (EventListener listener : listeners) {
            listener.connectionReleased(call, connection);
        }
    }

    /**
     * Returns the first positive value from a metrics-capable listener, asked in array order, and
     * skips any that return zero or less. For example, with [A returns 0, B returns 42, C returns
     * 7] the result is 42 and C is never called.
     */
    @Override
    public long disableMetrics(@NotNull Call call) {
        for (EventListener listener : listeners) {
            if (listener instanceof HttpMetricsListener) {
                long res = ((HttpMetricsListener) listener).disableMetrics(call);
                if (res > 0) {
                    return res;
                }
            }
        }
        // This is the fallback when no listener implements the interface, none returns a positive
        // value, or the array is empty. It is uptime in milliseconds, which excludes deep sleep.
        return SystemClock.uptimeMillis();
    }

    /**
     * Unlike disableMetrics, this never stops early: the holder goes to every metrics-capable
     * listener.
     */
    @Override
    public void report(@NotNull ListenerHolder holder) {
        for (EventListener listener : listeners) {
            if (listener instanceof HttpMetricsListener) {
                ((HttpMetricsListener) listener).report(holder);
            }
        }
    }
}

package app.http.monitor;

import android.os.SystemClock;

import com.bi.basesdk.http.event.HttpMetricsListener;

import j.b0;
import j.d0;
import j.u;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import l.e.a.c_2;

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
     * Every event is forwarded to these listeners in array order. The array must be set before the
     * first event. An empty array drops every event.
     */
    public EventListener[] listeners;

    @Override
    public void dnsStart(Call call, String domainName) {
        // There is no try/catch, so an exception from one listener stops the listeners after it
        // from seeing the event. The same holds in every method below.
        for (EventListener listener : listeners) {
            listener.dnsStart(call, domainName);
        }
    }

    @Override
    public void b(Call call) {
        for (EventListener listener : listeners) {
            listener.b(call);
        }
    }

    @Override
    public void c(Call call) {
        for (EventListener listener : listeners) {
            listener.c(call);
        }
    }

    @Override
    public void d(Call call) {
        for (EventListener listener : listeners) {
            listener.d(call);
        }
    }

    @Override
    public void e(Call call) {
        for (EventListener listener : listeners) {
            listener.e(call);
        }
    }

    @Override
    public void f(Call call) {
        for (EventListener listener : listeners) {
            listener.f(call);
        }
    }

    @Override
    public void g(Call call) {
        for (EventListener listener : listeners) {
            listener.g(call);
        }
    }

    @Override
    public void b(Call call, long byteCount) {
        for (EventListener listener : listeners) {
            listener.b(call, byteCount);
        }
    }

    @Override
    public void a(Call call, u handshake) {
        for (EventListener listener : listeners) {
            listener.a(call, handshake);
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
    public void a(Call call, b0 request) {
        for (EventListener listener : listeners) {
            listener.a(call, request);
        }
    }

    @Override
    public void a(Call call, long byteCount) {
        for (EventListener listener : listeners) {
            listener.a(call, byteCount);
        }
    }

    @Override
    public void a(Call call, d0 okhttpResponse) {
        for (EventListener listener : listeners) {
            listener.a(call, okhttpResponse);
        }
    }

    @Override
    public void a(Call call) {
        for (EventListener listener : listeners) {
            listener.a(call);
        }
    }

    @Override
    public void a(Call call, IOException ioe) {
        for (EventListener listener : listeners) {
            listener.a(call, ioe);
        }
    }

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
    public void a(Call call, Connection connection) {
        for (EventListener listener : listeners) {
            listener.a(call, connection);
        }
    }

    @Override
    public void b(Call call, Connection connection) {
        for (EventListener listener : listeners) {
            listener.b(call, connection);
        }
    }

    /**
     * Only children that implement HttpMetricsListener are asked, in array order. The first
     * strictly positive result wins, and zero or negative results are skipped.
     */
    @Override
    public long disableMetrics(@c_2 Call call) {
        for (EventListener listener : listeners) {
            if (listener instanceof HttpMetricsListener) {
                long res = ((HttpMetricsListener) listener).disableMetrics(call);
                if (res > 0) {
                    return res;
                }
            }
        }
        // Used when no child returns a positive value, including when the array is empty.
        return SystemClock.uptimeMillis();
    }

    /**
     * Each child that implements HttpMetricsListener gets the same holder. Children that don't
     * implement it are skipped.
     */
    @Override
    public void report(@c_2 ListenerHolder holder) {
        for (EventListener listener : listeners) {
            if (listener instanceof HttpMetricsListener) {
                ((HttpMetricsListener) listener).report(holder);
            }
        }
    }
}

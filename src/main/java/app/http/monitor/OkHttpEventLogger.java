package app.http.monitor;

import android.text.TextUtils;
import android.util.Log;

import app.http.UrlUtils;

import com.yy.mobile.config.BasicConfig;

import j.b0;
import j.d0;
import j.u;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Protocol;

import tv.athena.klog.api.KLog;

/**
 * Logs every event through KLog under the tag "OkHttpEvent". Most events log at debug level.
 * dnsEnd and the connection-acquired event use info, and the two failure events use warn.
 */
public class OkHttpEventLogger extends EventListener {

    /**
     * URLs go through UrlUtils.stripQuery before they are logged.
     */
    public static String sanitizedUrl(Call call){
        String url = call.request().g().toString();
        return UrlUtils.INSTANCE.stripQuery(url);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        KLog.d("OkHttpEvent", "Dns Start: Domain: %s  URL: %s ", domainName, sanitizedUrl(call));
    }

    @Override
    public void b(Call call) {
        super.b(call);
        KLog.d("OkHttpEvent", "CallStart: URL: " + sanitizedUrl(call));
    }

    @Override
    public void c(Call call) {
        super.c(call);
        KLog.d("OkHttpEvent", "request Body Start! URL: %s", sanitizedUrl(call));
    }

    @Override
    public void d(Call call) {
        super.d(call);
        KLog.d("OkHttpEvent", "request Header Start! URL: %s", sanitizedUrl(call));
    }

    @Override
    public void e(Call call) {
        super.e(call);
        KLog.d("OkHttpEvent", "response Body Start! URL: %s", sanitizedUrl(call));
    }

    @Override
    public void f(Call call) {
        super.f(call);
        KLog.d("OkHttpEvent", "response Header Start! URL: %s", sanitizedUrl(call));
    }

    @Override
    public void g(Call call) {
        super.g(call);
        KLog.d("OkHttpEvent", "Secure Connect Start: URL: %s", sanitizedUrl(call));
    }

    @Override
    public void b(Call call, long byteCount) {
        super.b(call, byteCount);
        KLog.d("OkHttpEvent", "response Body End! URL: %s BodySize: %d", sanitizedUrl(call), byteCount);
    }

    @Override
    public void a(Call call, u handshake) {
        super.a(call, handshake);
        KLog.d("OkHttpEvent", "Secure Connect End: URL: %s Handshake: %s", sanitizedUrl(call), handshake);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        KLog.d("OkHttpEvent", "Connect End: URL: %s Protocol:%s  Address: %s  Proxy: %s ", sanitizedUrl(call), protocol, inetSocketAddress, proxy);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        // This event logs the domain and the full address list but no URL.
        KLog.i("OkHttpEvent", "Dns End: Domain: %s   Ips: %s", domainName, inetAddressList);
    }

    @Override
    public void a(Call call, b0 request) {
        super.a(call, request);
        KLog.d("OkHttpEvent", "request Headers End! URL: %s  Headers: %s", sanitizedUrl(call), request.c());
    }

    @Override
    public void a(Call call, long byteCount) {
        super.a(call, byteCount);
        KLog.d("OkHttpEvent", "request Body End! URL: %s SIZE:%d", sanitizedUrl(call), byteCount);
    }

    @Override
    public void a(Call call, d0 okhttpResponse) {
        super.a(call, okhttpResponse);
        // This line logs call.request().g() without stripQuery, together with all response headers
        // and the trace id. It runs only when BasicConfig reports a debuggable build.
        if(BasicConfig.getInstance().isDebuggable() ){
            KLog.d("OkHttpEvent", "response Header End! URL: %s TraceId:%s  HttpCode:%s Headers: %s ", call.request().g(),  getTraceId( okhttpResponse.m()), okhttpResponse.c(), okhttpResponse.e());
        }
    }

    @Override
    public void a(Call call) {
        super.a(call);
        KLog.d("OkHttpEvent", "Call End! URL: %s ", sanitizedUrl(call));
    }

    @Override
    public void a(Call call, IOException ioe) {
        super.a(call, ioe);
        // The whole stack trace is logged as text, not just the exception message.
        KLog.w("OkHttpEvent", "Call Failed! URL: %s Exception: %s", sanitizedUrl(call), Log.getStackTraceString(ioe));
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        KLog.w("OkHttpEvent", "Connect Failed: URL: %s   Address: %s  Proxy: %s Protocol:%s \n Exception:%s", sanitizedUrl(call), inetSocketAddress, proxy, protocol, Log.getStackTraceString(ioe));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        KLog.d("OkHttpEvent", "Connect Start: URL: %s   Address: %s  Proxy: %s ", sanitizedUrl(call), inetSocketAddress, proxy);

    }

    @Override
    public void a(Call call, Connection connection) {
        super.a(call, connection);
        // Guards against a null connection by substituting empty strings for the hash code and
        // socket.
        KLog.i("OkHttpEvent", "Connect Acquired: URL: %s   Connection: %s   HashCode:%d   ConnectSocket:%s ", sanitizedUrl(call), connection, connection!=null? connection.hashCode(): "", connection!=null? connection.socket():"");
    }

    @Override
    public void b(Call call, Connection connection) {
        super.b(call, connection);
        KLog.d("OkHttpEvent", "Connect Released: URL: %s   Connection: %s   HashCode:%d   ConnectSocket:%s ", sanitizedUrl(call), connection, connection.hashCode(), connection.socket());
    }

    /**
     * Never returns null. A null request gives "", and a lookup that finds nothing also ends as
     * "".
     */
    public static String getTraceId(b0 request) {
        String traceId = "";
        if(request == null){
            return traceId;
        }
        // X-traceid is tried first. traceid is consulted only when that result is null or empty.
        traceId = request.a("X-traceid");
        if (TextUtils.isEmpty(traceId)) {
            traceId = request.a("traceid");
        }
        // The fallback lookup can still return null, so it is normalised to "".
        if (traceId == null) {
            traceId = "";
        }
        return traceId;
    }
}

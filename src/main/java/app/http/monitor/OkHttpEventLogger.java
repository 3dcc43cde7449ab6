/*
 * Writes a KLog line for every OkHttp call event. Most lines are at debug level, DNS end and
 * connection acquired are at info, and call or connect failures are at warning with the full stack
 * trace. Most lines identify the call by sanitizedUrl, which passes the request URL through
 * UrlUtils.stripQuery. DNS end logs only the domain and addresses. Trace ids in the
 * response-header line come from getTraceId.
 */
package app.http.monitor;

import android.text.TextUtils;
import android.util.Log;

import app.http.UrlUtils;

import com.yy.mobile.config.BasicConfig;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Handshake;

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

public class OkHttpEventLogger extends EventListener {

    /**
     * Rebuilds the URL string from the call's request on each event, because no per-call state is
     * kept.
     */
    public static String sanitizedUrl(Call call){
        String url = call.request().url().toString();
        return UrlUtils.INSTANCE.stripQuery(url);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        KLog.d("OkHttpEvent", "Dns Start: Domain: %s  URL: %s ", domainName, sanitizedUrl(call));
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        KLog.d("OkHttpEvent", "CallStart: URL: " + sanitizedUrl(call));
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        KLog.d("OkHttpEvent", "request Body Start! URL: %s", sanitizedUrl(call));
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        KLog.d("OkHttpEvent", "request Header Start! URL: %s", sanitizedUrl(call));
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        KLog.d("OkHttpEvent", "response Body Start! URL: %s", sanitizedUrl(call));
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        KLog.d("OkHttpEvent", "response Header Start! URL: %s", sanitizedUrl(call));
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        KLog.d("OkHttpEvent", "Secure Connect Start: URL: %s", sanitizedUrl(call));
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        KLog.d("OkHttpEvent", "response Body End! URL: %s BodySize: %d", sanitizedUrl(call), byteCount);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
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
        // Only the domain is logged here, not the call URL. The address list prints through
        // List.toString.
        KLog.i("OkHttpEvent", "Dns End: Domain: %s   Ips: %s", domainName, inetAddressList);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        // Only the header names are written, never their values.
        KLog.d("OkHttpEvent", "request Headers End! URL: %s  Headers: %s", sanitizedUrl(call), request.headers().names());
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        KLog.d("OkHttpEvent", "request Body End! URL: %s SIZE:%d", sanitizedUrl(call), byteCount);
    }

    @Override
    public void responseHeadersEnd(Call call, Response okhttpResponse) {
        super.responseHeadersEnd(call, okhttpResponse);
        // This line logs call.request().url() without stripQuery, together with all response headers
        // and the trace id. It runs only when BasicConfig reports a debuggable build.
        if(BasicConfig.getInstance().isDebuggable() ){
            KLog.d("OkHttpEvent", "response Header End! URL: %s TraceId:%s  HttpCode:%s Headers: %s ", call.request().url(),  getTraceId( okhttpResponse.request()), okhttpResponse.code(), okhttpResponse.headers());
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        KLog.d("OkHttpEvent", "Call End! URL: %s ", sanitizedUrl(call));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // The stack trace string includes the exception's cause chain.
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
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        // Connection is null-checked here, and "" is passed in place of the hash code and socket
        // when it is null.
        KLog.i("OkHttpEvent", "Connect Acquired: URL: %s   Connection: %s   HashCode:%d   ConnectSocket:%s ", sanitizedUrl(call), connection, connection!=null? connection.hashCode(): "", connection!=null? connection.socket():"");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        KLog.d("OkHttpEvent", "Connect Released: URL: %s   Connection: %s   HashCode:%d   ConnectSocket:%s ", sanitizedUrl(call), connection, connection.hashCode(), connection.socket());
    }

    /**
     * Looks up "X-traceid" first and falls back to "traceid" only when the first is absent or
     * empty. OkHttp header lookup ignores case. A null request returns "" at once.
     */
    public static String getTraceId(Request request) {
        String traceId = "";
        if(request == null){
            return traceId;
        }
        traceId = request.header("X-traceid");
        if (TextUtils.isEmpty(traceId)) {
            traceId = request.header("traceid");
        }
        // When the fallback header is also absent, the result is turned into "", so callers never
        // receive null.
        if (traceId == null) {
            traceId = "";
        }
        return traceId;
    }
}

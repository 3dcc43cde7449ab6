// Stand-in for the wire form of the OSS endpoint (Aliyun object storage), for local runs and tests: the OSS SDK
// reads response headers such as x-oss-request-id by their exact lower-case names, while the JDK's HttpServer
// capitalises header names. This loopback relay passes each request on to the backend's object store
// (ServiceRoutes) and writes the answer back with lower-case header names, as OSS sends them.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class OssEndpoint {
    private static final Map<BackendServer, String> URLS = new ConcurrentHashMap<>();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "oss-endpoint");
        t.setDaemon(true);
        return t;
    });

    private OssEndpoint() {
    }

    /** The endpoint URL upload tokens name for this backend; the relay starts on first use. */
    static String of(BackendServer s) {
        return URLS.computeIfAbsent(s, OssEndpoint::start);
    }

    private static String start(BackendServer s) {
        try {
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            POOL.execute(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket client = server.accept();
                        POOL.execute(() -> relay(client, s.baseUrl()));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            return "http://127.0.0.1:" + server.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request per connection: read it, ask the backend, answer with lower-case header names and close. */
    private static void relay(Socket client, String base) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            int length = 0;
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey().equalsIgnoreCase("Content-Length")) length = Integer.parseInt(h.getValue());
            }
            byte[] body = in.readNBytes(length);

            HttpURLConnection con = (HttpURLConnection) new URL(base + request[1]).openConnection();
            con.setRequestMethod(request[0]);
            for (Map.Entry<String, String> h : headers.entrySet()) con.setRequestProperty(h.getKey(), h.getValue());
            if (body.length > 0) {
                con.setDoOutput(true);
                con.getOutputStream().write(body);
            }
            int code = con.getResponseCode();
            InputStream answer = code >= 400 ? con.getErrorStream() : con.getInputStream();
            byte[] data = answer == null ? new byte[0] : answer.readAllBytes();

            StringBuilder head = new StringBuilder("HTTP/1.1 " + code + " " + con.getResponseMessage() + "\r\n");
            for (Map.Entry<String, List<String>> h : con.getHeaderFields().entrySet()) {
                String name = h.getKey();
                if (name == null) continue;
                name = name.toLowerCase(Locale.ROOT);
                if (name.equals("content-length") || name.equals("transfer-encoding") || name.equals("connection")) continue;
                for (String v : h.getValue()) head.append(name).append(": ").append(v).append("\r\n");
            }
            head.append("content-length: ").append(data.length).append("\r\nconnection: close\r\n\r\n");
            OutputStream out = c.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(data);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // The client sees the connection close.
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}

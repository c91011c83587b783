package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own server, which is not part of this project. It runs on 127.0.0.1 and
 * holds no answers of its own: a request that carries m=&lt;command&gt; (in the query, a form body
 * or a multipart field) is answered with the file &lt;command&gt;.xml of the folder it was started
 * on, 404 when there is none; any other path is served as a file of that folder, with
 * Content-Length and Range. Every request is recorded.
 *
 * Run alone: java -cp target/classes server.StandInServer &lt;folder&gt; [port]
 */
public class StandInServer implements HttpHandler {

    /** One recorded request. */
    public static class Request {
        public final String method;
        /** Path and query, as sent. */
        public final String uri;
        public final byte[] body;

        Request(String method, String uri, byte[] body) {
            this.method = method;
            this.uri = uri;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The decoded value of a query or form parameter, or null. */
        public String param(String name) {
            String value = findParam(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : "", name);
            return value != null ? value : findParam(bodyText(), name);
        }

        /** The command the request carries, or null. */
        public String command() {
            String m = param("m");
            if (m == null) {
                Matcher matcher = Pattern.compile("name=\"m\"\r\n\r\n([^\r\n]*)").matcher(bodyText());
                m = matcher.find() ? matcher.group(1) : null;
            }
            return m;
        }
    }

    private final File mFolder;
    private final HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final List<Request> mRequests = Collections.synchronizedList(new ArrayList<Request>());

    public StandInServer(File folder, int port) throws IOException {
        mFolder = folder;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this);
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public List<Request> getRequests() {
        synchronized (mRequests) {
            return new ArrayList<Request>(mRequests);
        }
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            body.write(buffer, 0, len);
        }
        Request request = new Request(exchange.getRequestMethod(),
                exchange.getRequestURI().getRawPath()
                        + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()),
                body.toByteArray());
        mRequests.add(request);

        String command = request.command();
        File file = command != null ? new File(mFolder, command + ".xml")
                : new File(mFolder, URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8"));
        if (!file.isFile() || !file.getCanonicalPath().startsWith(mFolder.getCanonicalPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        sendFile(exchange, file, command != null ? "text/xml; charset=UTF-8" : "application/octet-stream");
    }

    private static void sendFile(HttpExchange exchange, File file, String type) throws IOException {
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (matcher != null && matcher.matches()) {
            start = Long.parseLong(matcher.group(1));
            if (!matcher.group(2).isEmpty()) {
                end = Math.min(end, Long.parseLong(matcher.group(2)));
            }
            if (start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = end - start + 1;
        exchange.sendResponseHeaders(status, count == 0 ? -1 : count);
        if (count > 0) {
            OutputStream out = exchange.getResponseBody();
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                raf.seek(start);
                byte[] buffer = new byte[8192];
                while (count > 0) {
                    int len = raf.read(buffer, 0, (int) Math.min(buffer.length, count));
                    out.write(buffer, 0, len);
                    count -= len;
                }
            } finally {
                raf.close();
            }
        }
        exchange.close();
    }

    private static String findParam(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (Exception e) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in server on " + server.getUrl());
    }
}

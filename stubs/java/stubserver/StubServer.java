/*
 * Stand-in for the app's servers (the database, the exit screen's app list, the wallpaper list and
 * its images): one small HTTP server on this machine that serves the files under stubs/data.
 * GET or POST /a/b answers with stubs/data/a/b; "/.json" (the database root) answers with
 * stubs/data/database.json. In text replies, "${BASE}" becomes this server's own address.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StubServer {

    public static final int DEFAULT_PORT = 18080;

    public static HttpServer start(File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + port;
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            File file = new File(dataDir, path.equals("/.json") ? "database.json" : path);
            byte[] body;
            int status = 200;
            if (file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) {
                body = Files.readAllBytes(file.toPath());
                if (!path.endsWith(".png") && !path.endsWith(".gif") && !path.endsWith(".jpg")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("${BASE}", base)
                            .getBytes(StandardCharsets.UTF_8);
                }
            } else {
                status = 404;
                body = "null".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(dataDir, port);
        System.out.println("stub server on http://127.0.0.1:" + port + " serving " + dataDir);
    }
}

/* Stand-in for the app's CMS server: serves the files of its data folder (config, ads, version/<platform>, the APK)
 * and base64-encodes the address in website/<id> on the way out. Start: java stubs/cms/CmsServer.java <port> [folder] */
package cms;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

public class CmsServer {
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = data.resolve(path.substring(1));
            byte[] body = null;
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                if (path.startsWith("/website/")) {
                    body = ("{\"url\":\"" + Base64.getEncoder().encodeToString(new String(body).trim().getBytes()) + "\"}").getBytes();
                }
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/cms/data"));
    }
}

package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the log upload server, on loopback: keeps each upload in order, prints a line for
 * each, and answers 200 with the number of bytes it got.
 */
public class UploadServer {
    public record Upload(String path, Headers headers, byte[] body) {
    }

    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /**
     * Port 0 takes any free one.
     */
    public UploadServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Upload upload = new Upload(exchange.getRequestURI().getPath(), exchange.getRequestHeaders(),
                    exchange.getRequestBody().readAllBytes());
            uploads.add(upload);
            System.out.println("upload " + upload.path + " type=" + upload.headers.getFirst("type") + " count="
                    + upload.headers.getFirst("count") + " " + new String(upload.body, StandardCharsets.UTF_8));
            byte[] answer = String.valueOf(upload.body.length).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }
}

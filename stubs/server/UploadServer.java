package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the log upload server, on loopback at the port given (0 for any): keeps each
 * upload in order, prints a line for each, and answers 200 with the number of bytes it got.
 */
public class UploadServer {
    public record Upload(String path, Headers headers, byte[] body) {
    }

    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public UploadServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Upload upload = new Upload(exchange.getRequestURI().getPath(), exchange.getRequestHeaders(),
                    exchange.getRequestBody().readAllBytes());
            uploads.add(upload);
            System.out.println("upload " + upload.path + " type=" + upload.headers.getFirst("type") + " "
                    + new String(upload.body));
            byte[] answer = String.valueOf(upload.body.length).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }
}

// Stand-in for the config server: "/ip" answers from ip_rules.txt, other paths with config.json.
package server;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;

public class ConfigServer {
    public static HttpServer start(int port, Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body;
            if (exchange.getRequestURI().getPath().equals("/ip")) {
                int block = 0;
                for (String line : Files.readAllLines(dir.resolve("ip_rules.txt"))) {
                    String[] rule = line.split(" ");
                    block = rule[0].equals(exchange.getRemoteAddress().getAddress().getHostAddress()) ? Integer.parseInt(rule[1]) : block;
                }
                body = "{\"data\":{\"block\":" + block + "}}";
            } else {
                body = Files.readString(dir.resolve("config.json"));
            }
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
    }
}

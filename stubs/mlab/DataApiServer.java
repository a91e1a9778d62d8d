/*
 * The apiKey and query parameters such as q, which the mLab Data API reads, are ignored here, and
 * GET always returns the whole collection. Unlike MongoDB, POST stores the body without adding an
 * _id.
 */
package mlab;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bson.Document;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the mLab Data API, the hosted MongoDB service that the game reads its app list from
 * and posts players to. It keeps JSON documents in memory per database and collection under
 * /api/1/databases/{database}/collections/{collection}: GET answers with the collection as a JSON
 * array, a document a line, POST adds the JSON document of its body. It listens on localhost only.
 *
 * Run: java mlab.DataApiServer PORT [SEED.json], where SEED.json is
 * {"database": {"collection": [documents]}}.
 */
public class DataApiServer {
    private static final String PREFIX = "/api/1/databases/";

    private final Map<String, List<Document>> collections = new HashMap<>();
    private final HttpServer server;

    public DataApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PREFIX, this::handle);
    }

    public static void main(String[] args) throws IOException {
        DataApiServer server = new DataApiServer(Integer.parseInt(args[0]));
        if (args.length > 1) {
            Document seed = Document.parse(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
            for (String database : seed.keySet()) {
                Document collections = seed.get(database, Document.class);
                for (String collection : collections.keySet()) {
                    for (Object document : collections.get(collection, List.class)) {
                        server.add(database, collection, ((Document) document).toJson());
                    }
                }
            }
        }
        server.start();
        System.out.println("mLab Data API stand-in on http://localhost:" + server.getPort() + "/api/1");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void add(String database, String collection, String json) {
        collections.computeIfAbsent(database + "/" + collection, k -> new ArrayList<>()).add(Document.parse(json));
    }

    public synchronized List<Document> find(String database, String collection) {
        return new ArrayList<>(collections.getOrDefault(database + "/" + collection, new ArrayList<>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
        int status = 404;
        String body = "{\"message\":\"Not found\"}";
        if (parts.length == 3 && parts[1].equals("collections")) {
            if (exchange.getRequestMethod().equals("GET")) {
                List<String> documents = new ArrayList<>();
                for (Document document : find(parts[0], parts[2])) {
                    documents.add(document.toJson());
                }
                status = 200;
                body = "[" + String.join(",\n", documents) + "]";
            } else if (exchange.getRequestMethod().equals("POST")) {
                try (InputStream in = exchange.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    add(parts[0], parts[2], body);
                    status = 201;
                } catch (RuntimeException e) {
                    status = 400;
                    body = "{\"message\":\"Bad JSON\"}";
                }
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

// Stand-in for the app's REST backend (which can't be had), for local runs only.
// Serves the backend's /api/ routes over HTTP on localhost from the data in seed.json.
package stub.backend;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import okhttp3.MultipartReader;
import okio.Okio;
import stub.backend.Model.Account;
import stub.backend.Model.Form;
import stub.backend.Model.InviteForm;
import stub.backend.Model.Reply;
import stub.backend.Model.Seed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static final String BASE_PATH = "/api/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Backend backend;

    private StandInServer(HttpServer server, ExecutorService executor, Seed seed) {
        this.server = server;
        this.executor = executor;
        this.backend = new Backend(seed, baseUrl());
    }

    /** Starts on the given port (0: any free one) with the seed named by system property stub.seed. */
    public static StandInServer start(int port) throws IOException {
        Path seedFile = Path.of(System.getProperty("stub.seed", "stubs/backend/seed.json"));
        Seed seed = Model.GSON.fromJson(Files.readString(seedFile), Seed.class);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        StandInServer standIn = new StandInServer(server, executor, seed);
        server.setExecutor(executor);
        server.createContext(BASE_PATH, standIn::handle);
        server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stand-in backend at " + standIn.baseUrl());
        System.out.println("Sign-ins:");
        standIn.backend.signIns().forEach(signIn -> System.out.println("  " + signIn));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Reply reply;
            try {
                reply = route(exchange);
            } catch (IOException | JsonParseException e) {
                reply = Reply.message(400, "Malformed request: " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.message(500, "Server error.");
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            exchange.getResponseBody().write(reply.body());
        }
    }

    /** Matches "METHOD path" with the path's second segment, an id or name, as "*". */
    private Reply route(HttpExchange exchange) throws IOException {
        String[] segments = exchange.getRequestURI().getPath().substring(BASE_PATH.length()).split("/");
        String id = segments.length > 1 ? segments[1] : null;
        if (id != null) {
            segments[1] = "*";
        }
        String route = exchange.getRequestMethod() + " " + String.join("/", segments);
        if (route.equals("POST login")) {
            return backend.login(readForm(exchange));
        }
        if (route.equals("GET images/*")) {
            byte[] image = backend.image(id);
            String type = URLConnection.guessContentTypeFromName(id);
            return image == null ? Reply.NOT_FOUND
                    : new Reply(200, type == null ? "application/octet-stream" : type, image);
        }
        Account account = backend.account(bearerToken(exchange));
        if (account == null) {
            return Reply.message(401, "Unauthenticated.");
        }
        return switch (route) {
            case "GET profile" -> backend.profile(account);
            case "GET contract" -> backend.contract(account);
            case "GET services" -> backend.services(account);
            case "POST services/*" -> backend.updateService(account, id, readForm(exchange));
            case "DELETE services/*" -> backend.deleteService(account, id);
            case "GET facility-services" -> backend.facilityServices();
            case "GET facility-services/*/packages" -> backend.packages(id);
            case "GET invitees" -> backend.invitees(account);
            case "POST invitees" -> backend.invite(account, readJson(exchange));
            case "PUT invitees/*" -> backend.updateInvitation(account, id, readJson(exchange));
            case "DELETE invitees/*" -> backend.deleteInvitation(account, id);
            default -> Reply.NOT_FOUND;
        };
    }

    private static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
    }

    private static InviteForm readJson(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        InviteForm form = Model.GSON.fromJson(body, InviteForm.class);
        if (form == null) {
            throw new JsonParseException("empty body");
        }
        return form;
    }

    /** Reads a multipart/form-data or an application/x-www-form-urlencoded body. */
    private static Form readForm(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        InputStream body = exchange.getRequestBody();
        Map<String, String> fields = new HashMap<>();
        String boundary = parameter(contentType, "boundary");
        if (contentType != null && contentType.startsWith("multipart/form-data") && boundary != null) {
            String fileName = null;
            byte[] file = null;
            try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(body)), boundary)) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = parameter(disposition, "name");
                    String partFileName = parameter(disposition, "filename");
                    if (partFileName == null && name != null) {
                        fields.put(name, part.body().readUtf8());
                    } else if ("image".equals(name)) {
                        fileName = partFileName;
                        file = part.body().readByteArray();
                    }
                }
            }
            return new Form(fields, fileName, file);
        }
        for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (!keyValue[0].isEmpty()) {
                fields.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return new Form(fields, null, null);
    }

    /** The value of a key=value parameter of a header such as Content-Type or Content-Disposition. */
    private static String parameter(String header, String key) {
        if (header == null) {
            return null;
        }
        for (String piece : header.split(";")) {
            String[] keyValue = piece.trim().split("=", 2);
            if (keyValue.length == 2 && keyValue[0].trim().equalsIgnoreCase(key)) {
                return keyValue[1].trim().replaceAll("^\"|\"$", "");
            }
        }
        return null;
    }
}

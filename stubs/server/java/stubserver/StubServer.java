// Stand-in for the centre's REST server (not the real one): a small working replacement that the
// app (and its tests) talk to on loopback, serving the paths of DataApiItf and UserApiItf from an
// in-memory store loaded from stubs/server/seed*.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;

/**
 * Start with {@code StubServer.start(18080)} (binds 127.0.0.1), stop with {@link #stop()}; the
 * store is reachable through {@link #store()}. Standalone: {@code java stubserver.StubServer [port]}
 * from the project root.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Every route group; each area fills its own. */
    private static final Routes[] ROUTES = {
            new CoreRoutes(), new HomeRoutes(), new PostingRoutes(), new CalendarRoutes(),
            new SettingsRoutes(), new KioskRoutes(), new ChildRoutes(), new InjuryMedicationRoutes(),
            new ParentRoutes(), new StaffTaskRoutes(), new ReportRoutes(), new UploadRoutes()
    };

    private final HttpServer server;
    private final Store store;
    private final Router router;

    private StubServer(int port) throws IOException {
        store = new Store();
        router = new Router(store);
        for (Routes r : ROUTES) r.register(router, store);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Loads the seed and starts listening on 127.0.0.1:port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            Req req = new Req(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), raw);
            synchronized (store) {
                res = router.dispatch(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, "error", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.data.length == 0 ? -1 : res.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.data);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port() + "/ (Ctrl-C stops it)");
    }
}

/*
 * Runs a local com.sun.net.httpserver server with three canned responses and checks what
 * HttpFetcher.readErrorBody returns for each connection. A 404 gives a heading that names the URL
 * and the code, followed by each body line ending in a newline. A 200 gives null. A 304 gives the
 * same heading with no body lines. Try-with-resources closes the fetchers before the finally block
 * stops the server.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HttpFetcherTest {

    /**
     * Registers a handler that answers every request on path with code and with body encoded as
     * UTF-8. The declared length is the byte count, not the character count, so multi-byte text
     * would still be sent whole.
     */
    private static void respond(HttpServer server, String path, int code, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Test
    public void errorTextNamesUrlCodeAndBodyFor404AndIsNullFor200AndBodilessFor304() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back through getAddress to
        // build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        respond(server, "/anim.json", 404, "no such animation\nsee index");
        respond(server, "/ok.json", 200, "{}");
        respond(server, "/same.json", 304, "");
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try (HttpFetcher missing = new HttpFetcher((HttpURLConnection) new URL(base + "/anim.json").openConnection());
             HttpFetcher found = new HttpFetcher((HttpURLConnection) new URL(base + "/ok.json").openConnection());
             HttpFetcher same = new HttpFetcher((HttpURLConnection) new URL(base + "/same.json").openConnection())) {
            // Each of the two body lines comes back followed by \n, so a trailing newline after
            // "see index" is expected even though the sent body has none.
            assertEquals("Unable to fetch " + base + "/anim.json. Failed with 404\nno such animation\nsee index\n",
                    missing.readErrorBody());
            assertNull(found.readErrorBody());
            // A not-modified answer carries no error stream.
            assertEquals("Unable to fetch " + base + "/same.json. Failed with 304\n", same.readErrorBody());
        } finally {
            // Stopping with a delay of 0 shuts the server down at once, and finally makes it
            // happen even when an assertion fails.
            server.stop(0);
        }
    }
}

/*
 * Tests PlaylistValidator's download, segment and URL checks. A throwaway HTTP server on a
 * loopback port serves a playlist, a redirect and a 404 to drive downloadPlaylist. The other tests
 * pass literal playlists and URLs. Errors and warnings go into lists the caller supplies, and
 * later calls append to them, so tests either clear them or assert on what has built up.
 */
package playlist;
import static org.junit.Assert.*;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.junit.Test;
import playlist.validation.*;

public class PlaylistValidatorTest {
    /**
     * Relative playlist entries resolve against this URL's directory, so seg1.ts becomes
     * live/seg1.ts on the same host.
     */
    private static final String BASE = "https://203.0.113.5/live/index.m3u8";

    @Test
    public void downloadFollowsAndChecksRedirects() throws Exception {
        // Port 0 picks a free port, which is read back below from the server's address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body = "#EXTM3U\nseg1.ts\n".getBytes(StandardCharsets.UTF_8);
            if (path.equals("/list.m3u8")) {
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            } else if (path.equals("/moved")) {
                ex.getResponseHeaders().add("Location", "/list.m3u8");
                // A length of -1 sends no body, so the validator sees only the Location header.
                ex.sendResponseHeaders(302, -1);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ArrayList errors = new ArrayList();
            // A direct fetch returns the body unchanged and adds no error.
            assertEquals("#EXTM3U\nseg1.ts\n", PlaylistValidator.downloadPlaylist(base + "/list.m3u8", errors, new String[1]));
            assertTrue(errors.isEmpty());

            // The redirect is followed and its resolved target checked; that target is loopback,
            // so the result is empty and the error names the absolute target URL.
            assertEquals("", PlaylistValidator.downloadPlaylist(base + "/moved", errors, new String[1]));
            assertEquals("Private IP address not allowed: 127.0.0.1 in URL: " + base + "/list.m3u8", errors.get(0));

            errors.clear();
            assertEquals("", PlaylistValidator.downloadPlaylist(base + "/gone", errors, new String[1]));
            // A 404 gives an empty string and reports the status code as the error.
            assertEquals("HTTP error code: 404", errors.get(0));
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave the port
            // bound.
            server.stop(0);
        }
    }

    @Test
    public void segmentsAreCheckedAndResolved() {
        ArrayList warnings = new ArrayList();
        ArrayList errors = new ArrayList();
        // The key URI, the relative segment and the absolute segment are all resolved and checked,
        // and none of them is an error.
        PlaylistValidator.validateSegments("#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\"\nseg1.ts\n"
                + "http://203.0.113.9/seg2.ts\nseg1.ts\n", BASE, warnings, errors);
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals("[Insecure HTTP URL detected: http://203.0.113.9/seg2.ts, "
                + "Duplicate URL detected at line 4: https://203.0.113.5/live/seg1.ts]", warnings.toString());

        // The map URI is checked even unquoted; ftp fails, and a second error for having no
        // segments follows. errors was empty before this call, so it holds exactly these two.
        PlaylistValidator.validateSegments("#EXTM3U\n#EXT-X-MAP:URI=ftp://203.0.113.5/init.mp4\n", BASE, warnings, errors);
        assertEquals("[Invalid protocol: ftp (only HTTP/HTTPS allowed) in URL: ftp://203.0.113.5/init.mp4, "
                + "Playlist contains no valid segments]", errors.toString());

        errors.clear();
        // A playlist without the #EXTM3U header gets that one error only, with no segment errors
        // after it.
        PlaylistValidator.validateSegments("seg1.ts\n", BASE, warnings, errors);
        assertEquals("[Invalid M3U8 file: must start with #EXTM3U]", errors.toString());
    }

    @Test
    public void localAndPrivateUrlsAreRefused() {
        // Localhost is refused by host name, port included in the message's URL.
        ValidationResult result = PlaylistValidator.validatePlaylist("http://localhost:8080/a.m3u8");
        assertFalse(result.valid);
        assertEquals("[Localhost URLs not allowed: http://localhost:8080/a.m3u8]", result.errors.toString());

        result = PlaylistValidator.validatePlaylist("https://192.168.1.4/a.m3u8");
        assertEquals("[Private IP address not allowed: 192.168.1.4 in URL: https://192.168.1.4/a.m3u8]", result.errors.toString());

        // IPv6 loopback, unspecified and unique-local hosts all share the local-network error
        // prefix.
        for (String local : new String[] {"http://[::1]/a.m3u8", "http://[::]/a.m3u8", "http://[fd12::1]/a.m3u8"}) {
            result = PlaylistValidator.validatePlaylist(local);
            assertTrue(local, result.errors.get(0).toString().startsWith("Local network address not allowed"));
        }
    }
}

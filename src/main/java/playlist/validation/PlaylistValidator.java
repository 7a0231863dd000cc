/*
 * Checks that an HLS playlist URL points to a public HTTP or HTTPS host, downloads the playlist
 * while following redirects by hand, and checks every segment line and every URI attribute in it.
 * validatePlaylist drives the flow in order: validateUrl on the input, then downloadPlaylist, then
 * validateSegments against the URL reached after redirects. The static methods share no state.
 * Results travel through warning and error lists passed in by the caller, and any entry in errors
 * stops the next step. Relative references are made absolute by resolveUrl before they are
 * checked.
 */
package playlist.validation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

/**
 * Common playlist validation logic (URL validation, downloading, segment checking)
 */
public abstract class PlaylistValidator {

    public static final Pattern PRIVATE_ADDRESS_PATTERN =
            Pattern.compile("^(10\\.|172\\.(1[6-9]|2[0-9]|3[01])\\.|192\\.168\\.|127\\.|169\\.254\\.)");

    /**
     * Returns the body as text. On any failure it adds one message to errors and returns an empty
     * string. finalUrl is an out-parameter whose first slot gets the last URL fetched, and only on
     * success.
     */
    public static String downloadPlaylist(String urlStr, ArrayList errors, String[] finalUrl) {
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            try {
                URL url = new URL(urlStr);

                // Limit how long DNS lookups are cached
                Security.setProperty("networkaddress.cache.ttl", "60");
                Security.setProperty("networkaddress.cache.negative.ttl", "10");

                int responseCode;
                int redirects = 0;
                // Each pass sends one request. A redirect with a Location header loops to the next
                // URL; any other response breaks out with conn still open for reading the body.
                while (true) {
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(15000);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("User-Agent", "ExoPlayer-Validator/1.0");
                    conn.setRequestProperty("Connection", "close");
                    // Redirects are followed below so that every target URL is validated
                    conn.setInstanceFollowRedirects(false);

                    // getResponseCode sends the request. Because redirects are disabled, a 3xx
                    // status comes back here instead of being followed.
                    responseCode = conn.getResponseCode();
                    if (!isRedirect(responseCode)) {
                        break;
                    }
                    String location = conn.getHeaderField("Location");
                    // A redirect status without a Location header is treated as the final
                    // response, so the HTTP_OK check below rejects it.
                    if (location == null) {
                        break;
                    }
                    redirects++;
                    // Up to 20 hops are followed; the 21st redirect fails.
                    if (redirects > 20) {
                        errors.add("Too many redirects");
                        return "";
                    }
                    String nextUrl = resolveUrl(location, url.toString());
                    // Warnings about redirect targets go to a throwaway list, so only hop errors
                    // reach the caller. An error ends the download before the next hop is opened.
                    validateUrl(nextUrl, new ArrayList(), errors);
                    if (!errors.isEmpty()) {
                        return "";
                    }
                    // The old connection is released and conn is cleared, so the finally block
                    // never acts on it a second time.
                    conn.disconnect();
                    conn = null;
                    url = new URL(nextUrl);
                }

                // Any final status other than 200 fails, including other 2xx codes such as 204.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    errors.add("HTTP error code: " + responseCode);
                    return "";
                }

                // getContentLength returns -1 when the header is absent, which passes this check.
                // The streaming count below still caps the body at 5242880 (5 MiB).
                int contentLength = conn.getContentLength();
                if (contentLength > 5242880) {
                    errors.add("Playlist too large: " + contentLength + " bytes");
                    return "";
                }

                StringBuilder content = new StringBuilder();
                // Decodes as UTF-8 whatever charset the response headers name.
                reader = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "UTF-8")
                );

                String line;
                int totalRead = 0;
                while ((line = reader.readLine()) != null) {
                    // Adds one per line for the newline that readLine strips, so a body of two
                    // 3-character lines counts 8. This counts characters, not bytes.
                    totalRead += line.length() + 1;
                    if (totalRead > 5242880) {
                        errors.add("Playlist exceeds size limit during download");
                        return "";
                    }
                    content.append(line).append("\n");
                }
                // The URL after redirects, which relative segment paths resolve against
                finalUrl[0] = url.toString();
                return content.toString();

            } catch (SocketTimeoutException e) {
                errors.add("Connection timeout: " + e.getMessage());
                return "";
            } catch (ConnectException e) {
                errors.add("Failed to connect: " + e.getMessage());
                return "";
            } catch (IOException e) {
                errors.add("Failed to download playlist: " + e.getMessage());
                return "";
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            // Both streams are closed before disconnecting. getInputStream throws on error
            // statuses, and the empty catch absorbs that so the error stream still gets closed.
            if (conn != null) {
                try {
                    InputStream inputStream = conn.getInputStream();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    InputStream errorStream = conn.getErrorStream();
                    if (errorStream != null) {
                        errorStream.close();
                    }
                } catch (IOException ignored) {
                }
                conn.disconnect();
            }
        }
    }

    /**
     * Covers 301, 302, 303, 307 and 308. Other 3xx codes such as 304 count as final responses and
     * then fail the HTTP_OK check.
     */
    private static boolean isRedirect(int code) {
        return code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                || code == HttpURLConnection.HTTP_SEE_OTHER || code == 307 || code == 308;
    }

    public static String resolveUrl(String segmentOrVariant, String baseUrl) {
        try {
            if (segmentOrVariant.startsWith("http://") || segmentOrVariant.startsWith("https://")) {
                return segmentOrVariant;
            }
            URL base = new URL(baseUrl);
            URL resolved = new URL(base, segmentOrVariant);
            return resolved.toString();
        } catch (Exception e) {
            return segmentOrVariant;
        }
    }

    /**
     * The first line must start with #EXTM3U. After that, non-empty lines starting with # are
     * tags, and only those containing URI= are checked; every other non-empty line is a segment
     * URL. Each URL is resolved against baseUrl and passed to validateUrl, which adds to the same
     * lists.
     */
    public static void validateSegments(String content, String baseUrl, ArrayList warnings, ArrayList errors) {
        String[] lines = content.split("\n");
        HashSet seenUrls = new HashSet();
        // split drops trailing empty strings, so content made only of newlines gives an empty
        // array, which this length check catches.
        if (lines.length == 0 || !lines[0].trim().startsWith("#EXTM3U")) {
            errors.add("Invalid M3U8 file: must start with #EXTM3U");
            return;
        }
        int segmentCount = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            // An overlong line only warns and is still processed. The reported line index is
            // zero-based.
            if (line.length() > 8192) {
                warnings.add("Line " + i + " exceeds maximum length: " + line.length() + " chars");
            }
            if (!line.isEmpty()) {
                if (line.startsWith("#")) {
                    if (line.contains("URI=")) {
                        // Prefers the quoted form. Falling back to a bare URI= keeps the same
                        // start offset, since both forms begin with the four characters URI=.
                        int uriStart = line.indexOf("URI=\"");
                        if (uriStart == -1) {
                            uriStart = line.indexOf("URI=");
                            if (uriStart == -1) {
                                continue;
                            }
                        }
                        uriStart += 4;
                        int openQuote = line.indexOf("\"", uriStart);
                        int uriEnd = line.indexOf("\"", openQuote + 1);
                        // For "#X:URI="a",Y" the quotes sit at 7 and 9, so uriStart becomes 7 and
                        // the substring is (8,9) = "a". For "#X:URI=a,Y" there are no quotes, so
                        // uriStart steps back to 6 and the value runs from 7 to the comma at 8.
                        if (openQuote != -1 && uriEnd != -1) {
                            uriStart = openQuote;
                        } else {
                            uriStart--;
                            uriEnd = line.indexOf(",", uriStart);
                            if (uriEnd == -1) {
                                uriEnd = line.length();
                            }
                        }
                        String uri = line.substring(uriStart + 1, uriEnd);
                        uri = resolveUrl(uri, baseUrl);
                        validateUrl(uri, warnings, errors);
                    }
                } else {
                    // The count is checked only after the URL has been validated and recorded, so
                    // the 10001st segment is still validated before the error ends the scan.
                    int newSegmentCount = segmentCount + 1;
                    String segmentUrl = resolveUrl(line, baseUrl);
                    validateUrl(segmentUrl, warnings, errors);
                    // Duplicates are compared after resolution, so a relative and an absolute form
                    // of the same address match. A duplicate only warns.
                    if (seenUrls.contains(segmentUrl)) {
                        warnings.add("Duplicate URL detected at line " + i + ": " + segmentUrl);
                    }
                    seenUrls.add(segmentUrl);
                    if (newSegmentCount > 10000) {
                        errors.add("Playlist exceeds maximum segment count: " + newSegmentCount);
                        return;
                    }
                    segmentCount = newSegmentCount;
                }
            }
        }
        // Only non-tag lines count, so a file made only of tags fails even when its URI=
        // attributes were valid.
        if (segmentCount == 0) {
            errors.add("Playlist contains no valid segments");
        }
    }

    /**
     * Any exception that escapes the steps becomes an error message, so callers always get a
     * result back.
     */
    public static ValidationResult validatePlaylist(String m3u8Url) {
        ArrayList warnings = new ArrayList();
        ArrayList errors = new ArrayList();
        try {
            validateUrl(m3u8Url, warnings, errors);
            if (!errors.isEmpty()) {
                return new ValidationResult(false, warnings, errors);
            }
            // Starts as the input URL and is replaced by downloadPlaylist with the URL reached
            // after redirects, so segments resolve against where the playlist was actually served.
            String[] playlistUrl = {m3u8Url};
            String playlistContent = downloadPlaylist(m3u8Url, errors, playlistUrl);
            if (!errors.isEmpty()) {
                return new ValidationResult(false, warnings, errors);
            }
            if (playlistContent.length() > 5242880) {
                StringBuilder sb = new StringBuilder("Playlist exceeds maximum size: ");
                sb.append(playlistContent.length());
                sb.append(" bytes");
                errors.add(sb.toString());
                return new ValidationResult(false, warnings, errors);
            }
            validateSegments(playlistContent, playlistUrl[0], warnings, errors);
        } catch (Exception e) {
            errors.add("Unexpected error during validation: " + e.getMessage());
        }
        boolean isValid = errors.isEmpty();
        return new ValidationResult(isValid, warnings, errors);
    }

    /**
     * Returns at the first error it adds. Warnings for plain http, hosts that don't resolve and
     * low ports can build up alongside it.
     */
    public static void validateUrl(String urlString, ArrayList warnings, ArrayList errors) {
        try {
            URL url = new URL(urlString);
            String protocol = url.getProtocol().toLowerCase();
            if (!protocol.equals("http") && !protocol.equals("https")) {
                errors.add("Invalid protocol: " + protocol + " (only HTTP/HTTPS allowed) in URL: " + urlString);
                return;
            }
            if (protocol.equals("http")) {
                warnings.add("Insecure HTTP URL detected: " + urlString);
            }
            String host = url.getHost();
            // These literal names are rejected before any lookup; other hosts are resolved so that
            // names pointing at internal addresses are caught as well. getHost keeps the brackets
            // on IPv6 literals, so [::1] is caught by the loopback check after resolution.
            if (host.equalsIgnoreCase("localhost") || host.equals("0.0.0.0") || host.equals("::1")) {
                errors.add("Localhost URLs not allowed: " + urlString);
                return;
            }
            try {
                InetAddress addr = InetAddress.getByName(host);
                String ip = addr.getHostAddress();
                // The regex matches common IPv4 private, loopback and link-local ranges as text.
                // The else branch adds the JDK's own checks and, for IPv6, the fc00::/7 block:
                // masking the first byte with 0xfe turns both fc and fd into fc. Only the first
                // address returned by the lookup is checked.
                if (PRIVATE_ADDRESS_PATTERN.matcher(ip).find()) {
                    errors.add("Private IP address not allowed: " + ip + " in URL: " + urlString);
                    return;
                } else if (addr.isAnyLocalAddress() || addr.isLinkLocalAddress() || addr.isSiteLocalAddress() || addr.isLoopbackAddress()
                        || (addr instanceof Inet6Address && (addr.getAddress()[0] & 0xfe) == 0xfc)) {
                    errors.add("Local network address not allowed: " + ip + " in URL: " + urlString);
                    return;
                }
            } catch (UnknownHostException e) {
                // A host that doesn't resolve only warns instead of failing validation.
                warnings.add("Could not resolve host: " + host);
            }
            int port = url.getPort();
            // getPort returns -1 when the URL names no port. Ports 80, 443 and 1024 and above pass
            // silently, so only low ports such as 22 warn.
            if (port != -1 && port != 80 && port != 443 && port < 1024) {
                warnings.add("Unusual port detected: " + port + " in URL: " + urlString);
            }
        } catch (Exception e) {
            // Parse failures from the URL constructor end up here as an Invalid URL error.
            errors.add("Invalid URL: " + urlString + " - " + e.getMessage());
        }
    }
}

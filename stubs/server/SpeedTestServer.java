// Stands in for the public speed test server http://ipv4.ikoula.testdebit.info/ that the app
// measures against (download of /1M.iso, upload POST to /), which can't be reached here.
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeedTestServer {
    // "/<n>M.iso" serves n * 1,000,000 bytes, "/<n>K.iso" serves n * 1,000 bytes (decimal units).
    private static final Pattern FILE = Pattern.compile("/(\\d+)([KM])\\.iso");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("listening on " + port);
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        }
    }

    private static void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            boolean keepAlive = true;
            while (keepAlive) {
                String requestLine = readLine(in);
                if (requestLine == null) return;
                if (requestLine.isEmpty()) continue;
                String[] parts = requestLine.split(" ");
                long contentLength = 0;
                keepAlive = parts.length < 3 || !parts[2].equals("HTTP/1.0");
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    String lower = h.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-length:")) contentLength = Long.parseLong(h.substring(15).trim());
                    if (lower.startsWith("connection:")) keepAlive = !lower.contains("close");
                }
                String method = parts[0];
                // jspeedtest sends absolute URIs ("GET http://host/1M.iso"), so strip scheme and host
                String path = parts.length > 1 ? parts[1].replaceFirst("^https?://[^/]+", "") : "/";
                // Only a Content-Length body is skipped here; a body sent with chunked
                // Transfer-Encoding stays in the stream and is read as the next request, whereas
                // an HTTP/1.1 server must decode chunked request bodies.
                in.skipNBytes(contentLength); // discard the request body (upload data)
                Matcher m = FILE.matcher(path);
                if (method.equals("GET") && m.matches()) {
                    long size = Long.parseLong(m.group(1)) * (m.group(2).equals("M") ? 1_000_000 : 1_000);
                    writeHead(out, "200 OK", size, keepAlive);
                    byte[] chunk = new byte[64 * 1024];
                    for (long left = size; left > 0; left -= chunk.length) {
                        out.write(chunk, 0, (int) Math.min(left, chunk.length));
                    }
                } else if (method.equals("POST") || method.equals("PUT")) {
                    writeHead(out, "200 OK", 0, keepAlive);
                } else {
                    // HEAD falls through to this 404 as well, though general-purpose HTTP servers
                    // must support HEAD for any resource they serve by GET, replying with its
                    // headers and no body.
                    writeHead(out, "404 Not Found", 0, keepAlive);
                }
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            // client went away or sent garbage: just drop the connection
        }
    }

    private static void writeHead(OutputStream out, String status, long length, boolean keepAlive)
            throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: application/octet-stream\r\n"
                + "Content-Length: " + length + "\r\nConnection: " + (keepAlive ? "keep-alive" : "close")
                + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
    }

    // Reads one CRLF- (or LF-) terminated line; null at end of stream.
    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') sb.append((char) c);
        }
        return c == -1 && sb.length() == 0 ? null : sb.toString();
    }
}

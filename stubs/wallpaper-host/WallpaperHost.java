// Stand-in for the wallpaper host that RetrofitApi reads (its list file and the images it names):
// a small static file server using only the JDK. A run or test points http.proxyHost/http.proxyPort
// at it; it answers by the request's path from the folder stubs/wallpaper-host/files/.
// Run: java stubs/wallpaper-host/WallpaperHost.java [port]   (from the project root)
package wallpaperhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class WallpaperHost {
  /** System property that overrides the served folder. */
  public static final String FILES_PROPERTY = "wallpaperhost.files";
  /** The served folder, relative to the working directory (the project root). */
  public static final String DEFAULT_FILES = "stubs/wallpaper-host/files";

  private WallpaperHost() {
  }

  /** Starts serving on 127.0.0.1 at this port (0 = any free port); stop it with stop(0). */
  public static HttpServer start(int port) throws IOException {
    Path root = Paths.get(System.getProperty(FILES_PROPERTY, DEFAULT_FILES)).toRealPath();
    HttpServer server =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", exchange -> serve(root, exchange));
    server.start();
    return server;
  }

  private static void serve(Path root, HttpExchange exchange) throws IOException {
    try {
      String method = exchange.getRequestMethod();
      if (!method.equals("GET") && !method.equals("HEAD")) {
        exchange.sendResponseHeaders(405, -1);
        return;
      }
      Path file = find(root, exchange.getRequestURI().getPath());
      if (file == null) {
        byte[] body = "not found\n".getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(404, method.equals("HEAD") ? -1 : body.length);
        if (!method.equals("HEAD")) {
          try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
          }
        }
        return;
      }
      byte[] body = Files.readAllBytes(file);
      exchange.getResponseHeaders().set("Content-Type", contentType(file));
      exchange.sendResponseHeaders(200, method.equals("HEAD") ? -1 : body.length);
      if (!method.equals("HEAD")) {
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
    } finally {
      exchange.close();
    }
  }

  /** The regular file under root for this request path, or null (missing or outside root). */
  private static Path find(Path root, String path) {
    if (path == null) {
      return null;
    }
    try {
      Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
      if (!file.startsWith(root) || !Files.isRegularFile(file)) {
        return null;
      }
      file = file.toRealPath();
      return file.startsWith(root) ? file : null;
    } catch (Exception e) {
      return null;
    }
  }

  private static String contentType(Path file) {
    String name = file.getFileName().toString().toLowerCase();
    if (name.endsWith(".json")) {
      return "application/json; charset=utf-8";
    } else if (name.endsWith(".png")) {
      return "image/png";
    } else if (name.endsWith(".gif")) {
      return "image/gif";
    }
    return "application/octet-stream";
  }

  /** Serves until killed; the optional argument is the port (default 0 = any free port). */
  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
    HttpServer server = start(port);
    System.out.println("WallpaperHost on 127.0.0.1:" + server.getAddress().getPort()
        + " serving " + Paths.get(System.getProperty(FILES_PROPERTY, DEFAULT_FILES)).toRealPath());
  }
}

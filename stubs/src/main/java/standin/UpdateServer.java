// Stand-in for the update server that 002's PlayerJoin asks (see README.md).
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Answers every HTTP request on 127.0.0.1 with the version number it was started with. The JVM
 * settings http.proxyHost=127.0.0.1 and http.proxyPort=PORT send a plug-in's fixed URL to it.
 */
public class UpdateServer {
	public static HttpServer start(String version, int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", exchange -> {
			byte[] body = (version + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		http.start();
		return http;
	}

	/** Arguments: the version number to answer, and the port (0 or none for any free one). */
	public static void main(String[] args) throws IOException {
		HttpServer http = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("Update server stand-in answering " + args[0] + " on 127.0.0.1:" + http.getAddress().getPort());
	}
}

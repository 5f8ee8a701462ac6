// Stand-in of the plugin's update server (stubs/, see README), for trying the update check on this machine.
package standin;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

/**
 * Answers "GET /legacy/update.php?resource=ID" over HTTPS on localhost with the latest version it
 * was given for that ID, and 404 for any other ID. Its key is the JVM's key store
 * (javax.net.ssl.keyStore, stubs/localhost.p12).
 */
public class UpdateServer {

    /**
     * Arguments: the port, then ID=VERSION for each resource, e.g. "8443 41642=1.1".
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> versions = new HashMap<>();
        for (int i = 1; i < args.length; i++) versions.put(args[i].split("=")[0], args[i].split("=")[1]);
        HttpsServer server = start(Integer.parseInt(args[0]), versions);
        System.out.println("Update server on port " + server.getAddress().getPort() + ": " + versions);
    }

    /**
     * Starts the server on the port (0 for a free one) with the latest version of each resource ID.
     */
    public static HttpsServer start(int port, Map<String, String> versions) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/legacy/update.php", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String version = query.startsWith("resource=") ? versions.get(query.substring("resource=".length())) : null;
            byte[] body = (version != null ? version : "Unknown resource").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(body);
            }
        });
        server.start();
        return server;
    }
}

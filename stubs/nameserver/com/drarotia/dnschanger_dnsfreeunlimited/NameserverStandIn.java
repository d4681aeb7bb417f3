/*
 * Stand-in for the nameserver list server at https://public-dns.info/nameservers.csv (a server
 * that can't be had here): a small HTTPS server on 127.0.0.1:443 that serves the CSV file next
 * to this class. The build makes its certificate and the hosts file and trust store that point
 * the test JVM at it (see pom.xml). Surefire starts it once per JVM as a JUnit run listener, so
 * it is up before Robolectric replaces the security providers; tests may stop and start it.
 */
package com.drarotia.dnschanger_dnsfreeunlimited;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class NameserverStandIn extends RunListener {

    private static final char[] PASSWORD = "changeit".toCharArray();
    private static HttpsServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        start();
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("nameserver.keystore"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);
        sslContext.createSSLEngine();

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/nameservers.csv", exchange -> {
            byte[] body = Files.readAllBytes(Paths.get(System.getProperty("nameserver.csv")));
            exchange.getResponseHeaders().set("Content-Type", "text/csv; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}

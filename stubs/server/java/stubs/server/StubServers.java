package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Stands in for the servers the code talks to and that can't be had here: the app's config/version/image server,
 * the gas price server, the account center's config server and its OAuth/account API, the dual card config server
 * and the analytics collector. One HTTP server on port 80 and one HTTPS server on port 443 of this machine answer
 * for all of their host names and hand each request to the stand-in of its Host header. The host names reach this
 * machine through the JVM's hosts file (system property jdk.net.hosts.file, written by the build), the certificate
 * is the build's self-signed one (system property stub.servers.keystore), which the test JVM trusts
 * (javax.net.ssl.trustStore). The stand-ins read the app's own files through system property stub.servers.root.
 * <p>
 * Tests and the start call {@link #start()}: the servers start once per JVM and every call hands its caller fresh
 * data (the stand-ins keep their state in memory).
 */
public final class StubServers {

    static final String PASSWORD = "stubservers";

    private static final List<StubHandler> handlers = new ArrayList<>();
    private static final AppConfigServer appConfig = new AppConfigServer();
    private static final AccountCenterApiServer api = new AccountCenterApiServer();
    private static final AnalyticsCollectorServer analytics = new AnalyticsCollectorServer();
    private static final AccountCenterConfigServer accountCenterConfig = new AccountCenterConfigServer();
    private static final LogCollectorServer logs = new LogCollectorServer();
    private static boolean started;

    private StubServers() {
    }

    /**
     * Starts the stand-in servers unless they run already, and gives every stand-in fresh data.
     */
    public static void start() {
        shared("startHere");
    }

    /**
     * Makes the app's config server publish a newer version of the config that withdraws an image (a path such as
     * "images/mla_home_item_6.png"): no item names it and it isn't served any more; start() undoes it.
     */
    public static void appConfigWithdraws(String image) {
        shared("withdrawHere", image);
    }

    /**
     * The one-time code the account API stand-in sent last (it "sends" codes by printing them), or null.
     */
    public static String lastOneTimeCode() {
        return (String) shared("lastCodeHere");
    }

    /**
     * Takes the account center's config server stand-in down (it answers 503) or brings it back up; start() brings
     * it up.
     */
    public static void accountCenterConfigDown(boolean down) {
        shared(down ? "configDownHere" : "configUpHere");
    }

    /**
     * The hits the analytics collector stand-in has taken since the last {@link #start()}.
     */
    @SuppressWarnings("unchecked")
    public static List<String> analyticsHits() {
        return (List<String>) shared("hitsHere");
    }

    /**
     * Sets one value of the account center's configuration that its config server stand-in serves (in the section
     * that holds the key, else in Functional), as a retailer changes its configuration; start() undoes it.
     */
    public static void accountCenterConfig(String key, String value) {
        shared("configValueHere", key, value);
    }

    /**
     * The calls the account API stand-in has taken since the last {@link #start()}: each one's path, and for the
     * token endpoints the grant type or token type hint after a space.
     */
    @SuppressWarnings("unchecked")
    public static List<String> apiCalls() {
        return (List<String>) shared("apiCallsHere");
    }

    /**
     * Makes the account API stand-in's token endpoint refuse the app's client (401 invalid_client), as the service
     * does for an app version it has retired, or accept it again; start() accepts it.
     */
    public static void apiRefusesClient(boolean refused) {
        shared("refuseClientHere", refused);
    }

    /**
     * Makes the account API stand-in refuse to register a device after its one-time code (400), as the service does
     * when it can't, or register it again; start() registers it.
     */
    public static void apiRefusesDevices(boolean refused) {
        shared("refuseDevicesHere", refused);
    }

    /**
     * Puts the account API stand-in out of the device's reach (it drops every connection unanswered, as when the
     * device is offline) or back within it; start() brings it back.
     */
    public static void apiUnreachable(boolean unreachable) {
        shared("apiUnreachableHere", unreachable);
    }

    /**
     * Makes the account API stand-in ask the holder of its registered account for a new password at the next
     * sign-in (webUser.loginForcedPassword in the account data) until one is set; start() undoes it.
     */
    public static void apiDemandsNewPassword() {
        shared("demandNewPasswordHere");
    }

    /**
     * Gives the registered account of the account API stand-in a second bank account, updated after the first, whose
     * status is bad; start() undoes it.
     */
    public static void apiAddsBadBankAccount() {
        shared("badBankAccountHere");
    }

    /**
     * Makes the last statement of the account API stand-in's registered account carry no minimum due amount;
     * start() undoes it.
     */
    public static void apiOmitsMinimumDue() {
        shared("omitMinimumDueHere");
    }

    /**
     * The JSON documents written to the crash-log and diagnostic log stand-in since the last {@link #start()}:
     * "METHOD host/path body" each.
     */
    @SuppressWarnings("unchecked")
    public static List<String> loggedMessages() {
        return (List<String>) shared("loggedHere");
    }

    /**
     * Robolectric loads test classes once per sandbox, so every call goes to the copy of this class that the JVM's
     * own class loader holds: one set of servers serves every sandbox.
     */
    private static Object shared(String method, Object... args) {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        try {
            Class<?> shared = StubServers.class.getClassLoader() == system
                    ? StubServers.class : Class.forName(StubServers.class.getName(), true, system);
            Method here = null;
            for (Method candidate : shared.getDeclaredMethods()) {
                here = candidate.getName().equals(method) ? candidate : here;
            }
            here.setAccessible(true);
            return here.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void startHere() {
        try {
            if (!started) {
                List<StubHandler> all = Arrays.asList(appConfig, new GasPriceServer(),
                        accountCenterConfig, api, new DualCardConfigServer(), analytics, logs);
                // the address the hosts file gives the stand-ins' hosts: this machine's loopback
                InetAddress loopback = InetAddress.getByName("config.example");
                HttpHandler dispatcher = StubServers::dispatch;
                HttpServer plain = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
                HttpsServer secure = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
                secure.setHttpsConfigurator(new HttpsConfigurator(jdkSslContext()) {
                    @Override
                    public void configure(HttpsParameters parameters) {
                        // TLS 1.2, where the handshake may be signed with PKCS #1 (see jdkSslContext)
                        SSLParameters ssl = getSSLContext().getDefaultSSLParameters();
                        ssl.setProtocols(new String[] {"TLSv1.2"});
                        parameters.setSSLParameters(ssl);
                    }
                });
                for (HttpServer server : new HttpServer[] {plain, secure}) {
                    server.createContext("/", dispatcher);
                    server.setExecutor(Executors.newCachedThreadPool(StubServers::daemon));
                    server.start();
                }
                handlers.addAll(all);
                started = true;
                // Android's own default hostname verifier checks the certificate's names; the desktop JVM's
                // default refuses every host, and the account center's verifier asks that default first.
                HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
            }
            for (StubHandler handler : handlers) {
                handler.reset();
            }
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("stand-in servers did not start (ports 80/443 of this machine, "
                    + "system properties stub.servers.keystore and jdk.net.hosts.file)", e);
        }
    }

    private static void withdrawHere(String image) {
        appConfig.withdraw(image);
    }

    private static String lastCodeHere() {
        return api.lastCode();
    }

    private static void configDownHere() {
        accountCenterConfig.setDown(true);
    }

    private static void configUpHere() {
        accountCenterConfig.setDown(false);
    }

    private static List<String> hitsHere() {
        return analytics.hits();
    }

    private static void configValueHere(String key, String value) {
        accountCenterConfig.setValue(key, value);
    }

    private static List<String> apiCallsHere() {
        return api.calls();
    }

    private static void refuseClientHere(Boolean refused) {
        api.setClientRefused(refused);
    }

    private static void refuseDevicesHere(Boolean refused) {
        api.setDevicesRefused(refused);
    }

    private static void apiUnreachableHere(Boolean unreachable) {
        api.setUnreachable(unreachable);
    }

    private static void demandNewPasswordHere() {
        api.demandNewPassword();
    }

    private static void badBankAccountHere() {
        api.addBadBankAccount();
    }

    private static void omitMinimumDueHere() {
        api.omitMinimumDue();
    }

    private static List<String> loggedHere() {
        return logs.written();
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "stub-server");
        thread.setDaemon(true);
        return thread;
    }

    /**
     * The JDK's TLS for the servers. Its tables of elliptic curves are built once, with the JDK's providers: a test
     * host may have put a provider first (Robolectric puts Conscrypt there) that can't describe some of them.
     */
    private static SSLContext jdkSslContext() throws IOException, java.security.GeneralSecurityException {
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length && !providers[i].getName().equals("SUN"); i++) {
            Security.removeProvider(providers[i].getName());
        }
        // The handshake signs with PKCS #1: a provider put first later on (the account center puts SpongyCastle
        // there) signs PSS only when handed a source of randomness, which the JDK's TLS doesn't hand it.
        System.setProperty("jdk.tls.server.SignatureSchemes", "rsa_pkcs1_sha256,rsa_pkcs1_sha384,rsa_pkcs1_sha512");
        try {
            SSLContext context = sslContext();
            context.createSSLEngine();
            return context;
        } finally {
            for (int i = 0; i < providers.length; i++) {
                if (Security.getProvider(providers[i].getName()) == null) {
                    Security.insertProviderAt(providers[i], i + 1);
                }
            }
        }
    }

    private static SSLContext sslContext() throws IOException, java.security.GeneralSecurityException {
        String path = System.getProperty("stub.servers.keystore", "app/target/stub-servers/servers.p12");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(path))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        // The JDK's own provider, not whichever provider a test installed first.
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        String host = StubHandler.host(exchange);
        String path = exchange.getRequestURI().getPath();
        try {
            for (StubHandler handler : handlers) {
                if (handler.serves(host, path)) {
                    handler.handle(exchange);
                    return;
                }
            }
            StubHandler.send(exchange, 404, "text/plain", ("no stand-in for " + host + path).getBytes("UTF-8"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            StubHandler.send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        } finally {
            exchange.close();
        }
    }
}

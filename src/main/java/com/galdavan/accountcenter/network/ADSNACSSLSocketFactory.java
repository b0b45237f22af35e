/*
 * Wraps a delegate SSLSocketFactory so that each socket it creates is configured before it is
 * returned. Each createSocket overload calls the matching delegate method, casts the result to
 * SSLSocket and passes it to configureSocket. On API 19 and below that method limits the enabled
 * protocols to TLSv1.2. On every API level it then enables the extended default cipher list. That
 * list is rebuilt from the delegate's defaults and supported suites on each call, so every socket
 * costs one pass over COMPAT_CIPHER_SUITES.
 */
package com.galdavan.accountcenter.network;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/* Wraps a delegate SSLSocketFactory and configures the protocols and
 * cipher suites of every socket it creates. */
public class ADSNACSSLSocketFactory extends SSLSocketFactory {

    /**
     * The delegate instance.
     */
    private final SSLSocketFactory mDelegate;

    /***
     * Cipher suites added to the defaults when the delegate supports them.
     */
    private static final String[] COMPAT_CIPHER_SUITES = new String[]{
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_256_CBC_SHA",
            "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_DHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDH_RSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA",
            "TLS_EMPTY_RENEGOTIATION_INFO_SCSV",
            "TLS_RSA_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_RSA_WITH_AES_256_CBC_SHA",
            "TLS_RSA_WITH_AES_256_CBC_SHA256",
            "TLS_RSA_WITH_AES_256_GCM_SHA384"};

    /**
     * The socket protocols allowed on &le; API 19
     */
    private String[] tlsVersions = { "TLSv1.2"};

    /**
     * Wraps an {@link javax.net.ssl.SSLSocketFactory} and overrides
     * {@link #getDefaultCipherSuites()} in order to extend the default
     * cipher list with supported compatible ciphers.
     *
     * @param delegate The delegate factory.
     */
    public ADSNACSSLSocketFactory(SSLSocketFactory delegate) {
        // The delegate is not checked here; a null value only fails on the first method that uses
        // it.
        mDelegate = delegate;
    }

    /**
     * Adds the suites from <code>COMPAT_CIPHER_SUITES</code> that the delegate supports to its default suites.
     *
     * @return the delegate's default suites if nothing was added, otherwise the extended list
     */
    @Override
    public String[] getDefaultCipherSuites() {
        String[] defaultCipherSuites = mDelegate.getDefaultCipherSuites();
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list; the delegate's
        // order is kept and additions are appended after it.
        List<String> compatibleCipherSuites = new ArrayList<String>(Arrays.asList(defaultCipherSuites));
        // A HashSet of supported suites gives constant-time lookups for each compat candidate.
        Set<String> availableCipherSuites = new HashSet<String>(Arrays.asList(getSupportedCipherSuites()));
        for (String s : COMPAT_CIPHER_SUITES) {
            // Skips suites already enabled and suites the delegate cannot use. For example,
            // defaults {A, B} with compat {B, C, D}, where only D is unsupported, give {A, B, C}.
            if (!compatibleCipherSuites.contains(s) && availableCipherSuites.contains(s)) {
                compatibleCipherSuites.add(s);
            }
        }

        // Equal sizes mean nothing was appended, so the delegate's own array is returned and no
        // new one is built.
        if (compatibleCipherSuites.size() == defaultCipherSuites.length) {
            return defaultCipherSuites;
        }
        return compatibleCipherSuites.toArray(new String[compatibleCipherSuites.size()]);
    }

    protected void configureSocket(SSLSocket socket) {
        //restrict protocols to tlsVersions if android SDK version is <= 19
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            socket.setEnabledProtocols(tlsVersions);
        // Runs after the protocol restriction and on every API level. setEnabledCipherSuites
        // rejects unsupported names, and the list here only holds delegate defaults plus suites
        // found in the supported set.
        socket.setEnabledCipherSuites(getDefaultCipherSuites());
    }

    @Override
    public SSLSocket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The cast assumes the delegate returns an SSLSocket; any other type throws
        // ClassCastException. This overload layers TLS over an existing socket, and autoClose
        // decides whether closing the result also closes that socket.
        SSLSocket socket1 = (SSLSocket) mDelegate.createSocket(socket, host, port, autoClose);
        configureSocket(socket1);
        return socket1;
    }

    @Override
    public SSLSocket createSocket(String host, int port) throws IOException, UnknownHostException {
        SSLSocket socket = (SSLSocket) mDelegate.createSocket(host, port);
        configureSocket(socket);
        return socket;
    }

    @Override
    public SSLSocket createSocket(InetAddress address, int port) throws IOException {
        SSLSocket socket = (SSLSocket) mDelegate.createSocket(address, port);
        configureSocket(socket);
        return socket;
    }

    @Override
    public SSLSocket createSocket(String host, int port, InetAddress clientAddress, int clientPort) throws IOException, UnknownHostException {
        SSLSocket socket = (SSLSocket) mDelegate.createSocket(host, port, clientAddress, clientPort);
        configureSocket(socket);
        return socket;
    }

    @Override
    public SSLSocket createSocket(InetAddress address, int port, InetAddress clientAddress,
                                  int clientPort) throws IOException {
        SSLSocket socket = (SSLSocket) mDelegate.createSocket(address, port, clientAddress, clientPort);
        configureSocket(socket);
        return socket;
    }

    /**
     * Passed straight through; getDefaultCipherSuites uses it to filter the compat list.
     */
    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }
}

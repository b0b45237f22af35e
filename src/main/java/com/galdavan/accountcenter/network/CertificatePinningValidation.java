package com.galdavan.accountcenter.network;

import ads.com.squareup.okhttp.CertificatePinner;
import ads.com.squareup.okhttp.OkHttpClient;

import android.util.Base64;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Certificate pinning validation. Compares the public keys of the server certificates with the
 * pins configured per host in the config and installs a matching certificate pinner.
 */
public class CertificatePinningValidation implements HostnameVerifier {

  /**
   * Static, so it is shared by every instance. When set, pins for the base URL hosts become a
   * value that never matches, and verification fails.
   */
  public static boolean forcePinFailure = false;
  private final String TAG = CertificatePinningValidation.class.getSimpleName();
  protected ConfigMapper configMapper;
  private String pin;
  private OkHttpClient okHttp;
  private WeakReference<Boolean> forcePinFailureWeakReference;

  public CertificatePinningValidation(ConfigMapper configMapper, OkHttpClient okHttp) {
    this.configMapper = configMapper;
    this.okHttp = okHttp;
  }

  @Override public boolean verify(String hostname, SSLSession session) {
    // Standard hostname verification always applies, pinning is checked on top of it
    if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
      return false;
    }
    // Returning false fails the connection; true lets it proceed.
    if (isCertificatePinningEnabled(configMapper, hostname)) {
      return validatePinsFromCertificates(hostname, session);
    } else {
      return true;
    }
  }

  /**
   * Compares the public keys of the server certificates with the pins present in the config.
   */
  protected boolean validatePinsFromCertificates(String hostname, SSLSession session) {
    // Config keys are the hostname with dots removed, e.g. "api.example.com" is looked up as
    // "apiexamplecom".
    String index = hostname.replace(".", "");
    X509Certificate[] certs = getServerCertificates(session);

    if (certs != null) {
      // One certificate anywhere in the peer chain whose key hash appears in the config is enough;
      // the first match wins.
      for (X509Certificate cert : certs) {
        pin = getBase64EncodedPin(cert, hostname);
        // Substring match, so the config value can hold several pins side by side.
        if (configMapper.get(index).toString().contains(pin)) {
          // Installs a pinner for this host on the shared client, using the matched pin after the
          // "sha1/" prefix.
          okHttp.setCertificatePinner(
              new CertificatePinner.Builder().add(hostname, "sha1/" + pin)
                  .build());
          return true;
        }
      }
    }

    // No certificates, or no match, rejects the host.
    return false;
  }

  /**
   * Checks if the certificate pinning is enabled or not along with the passed in key from the
   * config being present.
   */
  boolean isCertificatePinningEnabled(ConfigMapper configMapper, String key) {
    String index = key.replace(".", "");
    // Pinning is off unless the kill switch key exists and is false, and the host has its own pin
    // entry.
    return configMapper.containsKey("nativeCertPinningKillSwitch") &&
        !configMapper.get("nativeCertPinningKillSwitch").toBoolean() &&
        configMapper.containsKey(index);
  }

  /**
   * Checks if the current host name can be overriden with dummy pin. This is needed for fault
   * path testing.
   */
  boolean canBeForced(String hostname) {
    boolean result = false;
    // Null or empty hostnames are never forced. Only hosts found in either base URL are forced.
    if (hostname != null && !hostname.isEmpty() && (configMapper.get("nativeOAuthBaseUrl")
        .toString()
        .contains(hostname) || configMapper.get("nativeBaseUrl").toString().contains(hostname))) {
      result = true;
    }

    return result;
  }

  /**
   * Returns the Base64 encoded SHA-1 hash of the certificate's public key. The dummy pin is used
   * in case of fault path testing.
   */
  String getBase64EncodedPin(Certificate cert, String requestPath) {
    forcePinFailureWeakReference = new WeakReference<>(forcePinFailure);
    String encodedPin;
    if (forcePinFailureWeakReference.get().booleanValue() && canBeForced(requestPath)) {
      // A public key that should never match.
      encodedPin = "h3Qv5rEF4ntwDsOPHJn58vIofPTcES7/dINhU8zr774=";
    } else {
      MessageDigest digest = null;
      try {
        digest = MessageDigest.getInstance("SHA-1");
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
      // The hash covers only the encoded public key, so a reissued certificate with the same key
      // keeps the same pin.
      byte[] publicKey = cert.getPublicKey().getEncoded();
      digest.update(publicKey, 0, publicKey.length);
      encodedPin = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
    }

    return encodedPin;
  }

  /**
   * Returns server certificate form ssl session.
   *
   * @param session ssl session.
   * @return array contains server {@link X509Certificate} or null if no certificates were
   * retrieved successfully.
   */
  private X509Certificate[] getServerCertificates(SSLSession session) {
    Certificate[] certificates = null;
    try {
      certificates = session.getPeerCertificates();
    } catch (SSLPeerUnverifiedException e) {
      e.printStackTrace();
    }
    // An empty chain is treated the same as none.
    if (certificates != null && certificates.length > 0) {
      X509Certificate[] x509certs =
          Arrays.copyOf(certificates, certificates.length, X509Certificate[].class);
      return x509certs;
    } else return null;
  }
}

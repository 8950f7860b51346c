/*
 * Builds networking helpers: an OkHttp certificate pinner for the app's hosts, and random request
 * identifiers. The identifiers join hex drawn from SecureRandom with the current time in
 * milliseconds.
 */
package com.weldetra.android.trion.utils;

import java.security.SecureRandom;

import okhttp3.CertificatePinner;

public class RequestUtils {

  public static CertificatePinner buildCertificatePinner() {
    // Each host pattern is tied to SHA-256 public-key pins, and a connection passes when any pin
    // for its host matches the certificate chain. The wildcard pattern covers one subdomain level,
    // so its bare domain is listed separately. Both carry two pins.
    return new CertificatePinner.Builder()
        .add("app.example", "sha256/hiQR1SD32JDaQn29ZQGai1ZjreT3mODEpc4yNqj6jJE=")
        .add("www.app.example", "sha256/hiQR1SD32JDaQn29ZQGai1ZjreT3mODEpc4yNqj6jJE=")
        .add("forum.app.example", "sha256/hiQR1SD32JDaQn29ZQGai1ZjreT3mODEpc4yNqj6jJE=")
        .add("nurture.app.example", "sha256/hiQR1SD32JDaQn29ZQGai1ZjreT3mODEpc4yNqj6jJE=")
        .add("eve.app.example", "sha256/hiQR1SD32JDaQn29ZQGai1ZjreT3mODEpc4yNqj6jJE=")
        .add("main.app.example", "sha256/hiQR1SD32JDaQn29ZQGai1ZjreT3mODEpc4yNqj6jJE=")
        .add("account.app.example", "sha256/hiQR1SD32JDaQn29ZQGai1ZjreT3mODEpc4yNqj6jJE=")
        .add("baby.app.example", "sha256/hiQR1SD32JDaQn29ZQGai1ZjreT3mODEpc4yNqj6jJE=")
        .add("ruby.app.example", "sha256/hiQR1SD32JDaQn29ZQGai1ZjreT3mODEpc4yNqj6jJE=")
        .add("*.giftlist.example", "sha256/16YyoJeUo//6XX0lvHUPXQ35vcGpyu2Y4B12LhtB1yo=")
        .add("*.giftlist.example", "sha256/4q/OGxtS0qn9D2ZSSg2aYdQnIFFkXvFUvVUZIRF3OI0=")
        .add("giftlist.example", "sha256/16YyoJeUo//6XX0lvHUPXQ35vcGpyu2Y4B12LhtB1yo=")
        .add("giftlist.example", "sha256/4q/OGxtS0qn9D2ZSSg2aYdQnIFFkXvFUvVUZIRF3OI0=")
        .build();
  }

  public static String generateRequestId() {
    // The result has the form of 16 hex characters, a dash, then the decimal epoch milliseconds.
    return String.format("%s-%s", randomHex(16), Long.toString(System.currentTimeMillis()));
  }

  /**
   * Integer.toHexString yields 1 to 8 characters with no leading zeros, so chunks are appended
   * until the length is reached, then cut to size. For 16, two 8-character chunks suffice, and
   * shorter chunks just add loop passes. A length of 0 returns an empty string.
   */
  public static String randomHex(int length) {
    SecureRandom rand = new SecureRandom();
    StringBuilder builder = new StringBuilder();

    while (builder.length() < length) {
      builder.append(Integer.toHexString(rand.nextInt()));
    }

    return builder.toString().substring(0, length);
  }

  /**
   * Prints one sample request ID to standard output with no trailing newline.
   */
  public static void main(String[] args) {
    System.out.print(generateRequestId());
  }
}

/*
 * Gives prime's tests the server's MFA state for a login token.
 */
package com.weldetra.android.prime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.BackendServer;
import server.PrimeRoutes;

/** The MFA fixture of prime's tests. */
public final class PrimeTests {
  private PrimeTests() {}

  /** The backend stand-in's MFA state of the user with this token. */
  public static PrimeRoutes.Mfa mfa(String token) {
    Map<String, PrimeRoutes.Mfa> table = BackendServer.start().table("prime.mfa", ConcurrentHashMap::new);
    // The first call for a token creates an empty state, so later calls for the same token share
    // that object.
    return table.computeIfAbsent(token, k -> new PrimeRoutes.Mfa());
  }
}

/* Stand-in for Firebase Auth's FirebaseUser (not served): the signed-in chat user's id. */
package com.google.firebase.auth;

public abstract class FirebaseUser {
  public abstract String getUid();
}

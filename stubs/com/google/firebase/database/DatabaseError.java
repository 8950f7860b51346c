/* Stand-in for Firebase Realtime Database's DatabaseError (not served). */
package com.google.firebase.database;

public class DatabaseError {
  private final String message;

  DatabaseError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public DatabaseException toException() {
    return new DatabaseException(message);
  }
}

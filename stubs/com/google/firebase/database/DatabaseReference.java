/* Stand-in for Firebase Realtime Database's DatabaseReference (not served): a path in FirebaseDatabase's tree. */
package com.google.firebase.database;

public class DatabaseReference {
  private final FirebaseDatabase database;
  private final String path;

  DatabaseReference(FirebaseDatabase database, String path) {
    this.database = database;
    this.path = path;
  }

  public interface CompletionListener {
    void onComplete(DatabaseError error, DatabaseReference ref);
  }

  public String getKey() {
    return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
  }

  public DatabaseReference child(String child) {
    // Keys are not checked here, where the SDK throws on invalid ones.
    String clean = child.replaceAll("^/+|/+$", "");
    return new DatabaseReference(database, path.isEmpty() ? clean : path + "/" + clean);
  }

  public DatabaseReference push() {
    return child(database.pushKey());
  }

  public void setValue(Object value) {
    database.write(path, value, null);
  }

  public void setValue(Object value, Object priority, CompletionListener listener) {
    database.write(path, value, priority);
    // Called at once here; the SDK calls it later, after the write commits.
    if (listener != null) listener.onComplete(null, this);
  }

  public ValueEventListener addValueEventListener(ValueEventListener listener) {
    database.listen(path, listener, false);
    return listener;
  }

  public void addListenerForSingleValueEvent(ValueEventListener listener) {
    database.listen(path, listener, true);
  }

  public void removeEventListener(ValueEventListener listener) {
    database.unlisten(listener);
  }
}

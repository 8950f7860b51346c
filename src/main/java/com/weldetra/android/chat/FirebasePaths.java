/*
 * Builds references into the default FirebaseDatabase instance: one top-level node per kind, with
 * the given id as child key. Each call returns a new reference and reads nothing. ChatManager uses
 * relations for a user's list, users for profiles, rooms for room data and messages for each
 * room's message list.
 */
package com.weldetra.android.chat;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Where the chat data lives in the Firebase database: users/{uid}, rooms/{roomId},
 * messages/{roomId}/{messageId} and relations/{uid}/{targetUid}.
 */
public class FirebasePaths {

    public static DatabaseReference getUserRef(String userId) {
        return FirebaseDatabase.getInstance().getReference("users").child(userId);
    }

    public static DatabaseReference getRoomRef(String roomId) {
        return FirebaseDatabase.getInstance().getReference("rooms").child(roomId);
    }

    public static DatabaseReference getMessagesRef(String roomId) {
        return FirebaseDatabase.getInstance().getReference("messages").child(roomId);
    }

    public static DatabaseReference getRelationsRef(String userId) {
        return FirebaseDatabase.getInstance().getReference("relations").child(userId);
    }
}

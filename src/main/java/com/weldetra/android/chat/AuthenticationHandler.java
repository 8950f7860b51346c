/*
 * Keeps one process-wide chat id. It is volatile, so a value set on the io thread can be read on
 * any other thread. It stays null until a sign-in completes.
 */
package com.weldetra.android.chat;

/**
 * Holds the chat (Firebase) id of the signed-in user; ChatManager signs in with the id that the
 * chat server gives for the current account.
 */
public class AuthenticationHandler {

    private static volatile String currentUserId;

    public static String getCurrentUserId() {
        return currentUserId;
    }

    static void setCurrentUserId(String userId) {
        currentUserId = userId;
    }
}

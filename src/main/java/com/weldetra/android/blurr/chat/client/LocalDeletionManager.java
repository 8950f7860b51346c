package com.weldetra.android.blurr.chat.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldetra.android.blurr.chat.model.ChatRequest;
import com.weldetra.android.blurr.chat.ui.conversation.BlurrUiConversationItem;
import com.weldetra.android.prime.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * LocalDeletionManager keeps track of locally deleted conversations
 * and persists them in shared preferences
 */
public class LocalDeletionManager {
    /**
     * Caches chatId to deletionMark for the current user's deleted conversations.
     */
    private Context context;
    private final Provider<UserInfo> sessionProvider;
    /**
     * Doubles as the lock for every read and write of itself.
     */
    private final HashMap<Long, String> deletedMap = new HashMap<>();

    public LocalDeletionManager(Context context,
        Provider<UserInfo> sessionProvider) {
        this.context = context;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Checks if conversation with the given id is locally marked as deleted
     *
     * @param deletionMark -- deletionMark is included in ChatRequest and BlurrUiConversationItem
     */
    public boolean isDeleted(long chatId, String deletionMark) {
        loadFromPrefs();
        synchronized (deletedMap) {
            // A chat counts as deleted only while its mark is unchanged; a new mark makes it show
            // again. A null mark never matches here.
            return deletionMark != null && deletionMark.equals(deletedMap.get(chatId));
        }
    }

    /**
     * Utility method where user request is translated and stored locally
     */
    public void markDeleted(ChatRequest request, BlurrUiConversationItem conversationItem) {
        putDeletion(request.getId(), conversationItem.getDeletionMark());
    }

    /**
     * Stores the locally deleted states can be later retrived and loaded into memory
     */
    public void putDeletion(long chatId, String deletionMark) {
        // Loading first merges the stored entries so the save below does not overwrite them with
        // this single one.
        loadFromPrefs();
        synchronized (deletedMap) {
            deletedMap.put(chatId, deletionMark);
        }
        saveToPrefs();
    }

    /**
     * Utility method when multiple chat requests are provided
     */
    public List<ChatRequest> filterDeletedRequests(List<ChatRequest> requests) {
        List<ChatRequest> alive = new ArrayList<>();
        for (ChatRequest req : requests) {
            // Each check may hit storage while the map is still empty, so an empty cache makes
            // this cost one prefs read per item.
            if (!isDeleted(req.getId(), req.getDeletionMark())) {
                alive.add(req);
            }
        }
        return alive;
    }

    /**
     * Utility method when multiple conversation are provided for display
     */
    public List<BlurrUiConversationItem> filterDeletedItems(List<BlurrUiConversationItem> list) {
        List<BlurrUiConversationItem> alive = new ArrayList<>();
        for (BlurrUiConversationItem ui : list) {
            final long chatId = ui.getChatRequest().getId();
            if (!isDeleted(chatId, ui.getDeletionMark())) {
                alive.add(ui);
            }
        }
        return alive;
    }

    private String storageKey() {
        // Keyed per user, so each account keeps its own list; the map itself is not cleared when
        // the user changes.
        return "pref_string_key_v0.1_" + sessionProvider.get().getId();
    }

    /**
     * Loads data from persistent storage into memory. Only operates if memory has no entries
     *
     * @return false if memory is empty and nothing is stored, true otherwise
     */
    private boolean loadFromPrefs() {
        synchronized (deletedMap) {
            // Any non-empty map is taken as already loaded, so entries stored later by another
            // instance are not picked up.
            if (deletedMap.size() > 0) return true;
            // load
            SharedPreferences pref = context.getSharedPreferences("local_deleted_conv_key", Context.MODE_PRIVATE);
            String json = pref.getString(storageKey(), null);
            if (json != null) {
                try {
                    JSONObject jo = new JSONObject(json);
                    Iterator<String> keys = jo.keys();
                    while (keys.hasNext()) {
                        final String chatId = keys.next();
                        // A key that is not a number throws NumberFormatException, which the
                        // JSONException handler does not catch.
                        Long key = Long.valueOf(chatId);
                        deletedMap.put(key, jo.getString(chatId));
                    }
                    Timber.d("zx debug loaded %s", deletedMap);
                    return true;
                } catch (JSONException e) {
                    Timber.e("#json load " + e.getMessage());
                    // Malformed JSON is logged and reported as loaded, leaving whatever entries
                    // were parsed before the failure.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves the deleted data from memory to persistent storage.
     */
    private boolean saveToPrefs() {
        synchronized (deletedMap) {
            try {
                JSONObject jo = new JSONObject();
                for (Long k : deletedMap.keySet()) {
                    jo.put(String.valueOf(k), deletedMap.get(k));
                }
                Timber.d("zx debug to save %s", jo);
                context.getSharedPreferences("local_deleted_conv_key", Context.MODE_PRIVATE)
                        .edit()
                        .putString(storageKey(), jo.toString())
                        .commit();
                return true;
            } catch (JSONException e) {
                Timber.e("#json save " + e.getMessage());
            }
        }
        return false;
    }
}

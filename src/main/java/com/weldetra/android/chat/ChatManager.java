/*
 * Reads chat data from the Firebase realtime database as RxJava observables. Every public stream
 * except getMessages starts with signIn, which asks the REST chat service for the account's chat
 * id and stores it in AuthenticationHandler. Only then does the stream open the matching Firebase
 * path. observeRelations and getRoom hold their result back until loadUsers has fetched every
 * named user not yet cached, which is why getUser can answer synchronously afterwards. observe
 * keeps emitting until unsubscribed; single emits once and completes.
 */
package com.weldetra.android.chat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.chat.data.Message;
import com.weldetra.android.chat.data.Relation;
import com.weldetra.android.chat.data.Room;
import com.weldetra.android.chat.data.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Chat over the Firebase database: signs in with the chat id the server gives for the account, then
 * reads the user's relations, rooms, messages and the users they name. Users are cached once read,
 * so getUser answers at once for everyone in a room or relation already loaded.
 */
public class ChatManager {

    private final ChatService chatService;
    private final String chatConfig;
    /**
     * Users found in the database, keyed by chat id. It is written from load callbacks and read by
     * getUser, possibly on other threads, and nothing here removes an entry.
     */
    private final Map<String, User> users = new ConcurrentHashMap<>();

    public ChatManager(Retrofit restAdapter, String chatConfig) {
        this.chatService = restAdapter.create(ChatService.class);
        this.chatConfig = chatConfig;
    }

    /** The chat id of the current account, as the chat server names it (my_client_token). */
    public Observable<String> signIn() {
        // Each subscription makes a fresh getContacts request on the io scheduler, so every stream
        // signs in again rather than reusing the stored id.
        return chatService.getContacts()
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Stored before the id is emitted, so downstream code such as observeRelations
                    // already sees it through getCurrentUserId.
                    AuthenticationHandler.setCurrentUserId(response.getMyClientToken());
                    return response.getMyClientToken();
                });
    }

    /** Sum of the unread counts of the user's visible relations, again on every change. */
    public Observable<Integer> observeUnreadCount() {
        // Example: visible relations with unread 2, 0 and 5 give 7. An empty list gives 0.
        return observeRelations().map(relations -> {
            int count = 0;
            for (Relation relation : relations) count += relation.getUnread();
            return count;
        });
    }

    /**
     * The user's relations that are not hidden, latest first, with their users loaded, and the
     * user herself (her messages show her name).
     */
    public Observable<List<Relation>> observeRelations() {
        // flatMap keeps the relations listener open for later changes. concatMap handles one
        // snapshot at a time, so lists come out in snapshot order even though each one waits for
        // its user loads.
        return signIn().flatMap(uid -> observe(FirebasePaths.getRelationsRef(uid))).concatMap(snapshot -> {
            List<Relation> relations = new ArrayList<>();
            List<String> targets = new ArrayList<>();
            // The current user is queued too, so her own messages can show her name.
            targets.add(AuthenticationHandler.getCurrentUserId());
            for (DataSnapshot child : snapshot.getChildren()) {
                Relation relation = child.getValue(Relation.class);
                // A relation stored without a target id takes its child key, which under
                // relations/{uid} is the other user's id.
                if (relation.getTargetUserId() == null) relation.setTargetUserId(child.getKey());
                // A hidden relation is dropped before its user is queued, so that user is not
                // loaded.
                if (relation.isHidden()) continue;
                relations.add(relation);
                targets.add(relation.getTargetUserId());
            }
            // Descending by timeModified: a relation modified at 200 comes before one at 100.
            relations.sort((a, b) -> Long.compare(b.getTimeModified(), a.getTimeModified()));
            // The list is emitted only after loadUsers completes. A failed user read fails the
            // whole stream.
            return loadUsers(targets).map(loaded -> relations);
        });
    }

    /** The room, once, after its users are loaded. */
    public Observable<Room> getRoom(String roomId) {
        // single reads the room once, so this stream completes after one room.
        return signIn().flatMap(uid -> single(FirebasePaths.getRoomRef(roomId))).concatMap(snapshot -> {
            Room room = snapshot.getValue(Room.class);
            room.setEntityId(snapshot.getKey());
            // The keys of room.users are the member ids, and any not yet cached are fetched before
            // the room is emitted.
            return loadUsers(room.users.keySet()).map(loaded -> room);
        });
    }

    /** A user read before (in a relation or room) and found, or null. */
    public User getUser(String userId) {
        // Never fetches: an id not loaded yet, or one whose node did not exist, gives null. The
        // null check matters because ConcurrentHashMap.get throws on a null key.
        return userId == null ? null : users.get(userId);
    }

    /** The room's messages in the order sent, again on every change. */
    public Observable<List<Message>> getMessages(String roomId) {
        // Unlike the other streams this does not sign in first. Each change rebuilds the whole
        // list from the snapshot.
        return observe(FirebasePaths.getMessagesRef(roomId)).map(snapshot -> {
            List<Message> messages = new ArrayList<>();
            for (DataSnapshot child : snapshot.getChildren()) {
                Message message = child.getValue(Message.class);
                // The message node does not carry its room, so the argument is copied in.
                message.setRoomId(roomId);
                // The time comes from the server-set priority that Message.push writes.
                if (message.getTimeCreated() == 0 && child.getPriority() instanceof Number) {
                    // Example: a Double priority of 1234.0 becomes 1234L. A message that already
                    // has a nonzero time keeps it.
                    message.setTimeCreated(((Number) child.getPriority()).longValue());
                }
                messages.add(message);
            }
            return messages;
        });
    }

    /** Marks the relation with the target user as read. */
    public void resetUnread(String targetUserId) {
        String uid = AuthenticationHandler.getCurrentUserId();
        // Does nothing before a sign-in has stored an id.
        if (uid == null || targetUserId == null) return;
        // Writes only the unread child of relations/{uid}/{targetUserId}. The write's result is
        // not observed.
        FirebasePaths.getRelationsRef(uid).child(targetUserId).child("unread").setValue(0);
    }

    private Observable<Boolean> loadUsers(Collection<String> userIds) {
        List<Observable<User>> loads = new ArrayList<>();
        for (String userId : userIds) {
            // Cached users are skipped. Duplicate ids are not collapsed, so an uncached id listed
            // twice is read twice.
            if (users.containsKey(userId)) continue;
            loads.add(single(FirebasePaths.getUserRef(userId)).map(snapshot -> {
                // A missing node still yields a User carrying just its entity id, so the merge can
                // complete.
                User user = snapshot.exists() ? snapshot.getValue(User.class) : new User();
                user.setEntityId(userId);
                // One not written yet (a user with no chat so far) is read again next time.
                if (snapshot.exists()) users.put(userId, user);
                return user;
            }));
        }
        // merge runs all reads at once, and toList waits for every one, so true is emitted once.
        // With nothing to load, merge completes at once and toList emits an empty list, so callers
        // still go on.
        return Observable.merge(loads).toList().map(loaded -> true);
    }

    /** Each value holds the whole node, so a reader behind (changes in a row) takes the latest. */
    private static Observable<DataSnapshot> observe(DatabaseReference ref) {
        // Registers one listener per subscriber and emits a snapshot on every change until
        // unsubscribed or cancelled.
        return Observable.<DataSnapshot>create(subscriber -> {
            ValueEventListener listener = ref.addValueEventListener(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot snapshot) {
                    subscriber.onNext(snapshot);
                }

                @Override public void onCancelled(DatabaseError error) {
                    subscriber.onError(error.toException());
                }
            });
            // Removing the listener on unsubscribe is what stops the reads. Without it the
            // listener would keep firing after the subscriber is gone.
            subscriber.add(Subscriptions.create(() -> ref.removeEventListener(listener)));
        }).onBackpressureLatest();
    }

    private static Observable<DataSnapshot> single(DatabaseReference ref) {
        // A single-value listener is removed by Firebase after it fires once, so no teardown is
        // registered here.
        return Observable.create(subscriber -> ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) {
                subscriber.onNext(snapshot);
                // Completing is what lets toList in loadUsers and the getRoom stream finish.
                subscriber.onCompleted();
            }

            @Override public void onCancelled(DatabaseError error) {
                subscriber.onError(error.toException());
            }
        }));
    }
}

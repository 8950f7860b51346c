/*
 * Models one chat message as stored in the Firebase Realtime Database and writes new messages back
 * to it. Reads go through the annotated public fields and the getter/setter pairs, which map
 * snake_case database keys onto the Java names. A message is written by building it with the
 * three-argument constructor or generateImage, giving it a roomId, then subscribing to push().
 * push() sends serialize()'s map to a fresh child under the room's message list.
 */
package com.weldetra.android.chat.data;

import com.weldetra.android.chat.AuthenticationHandler;
import com.weldetra.android.chat.FirebasePaths;
import com.weldetra.android.trion.data.UnStripable;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;
import com.google.firebase.database.ServerValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Firebase skips database keys that have no matching field or setter here, instead of warning
 * about them.
 */
@IgnoreExtraProperties
public class Message extends UnStripable implements Serializable {

    public static final String SENDER_TYPE_USER = "user";
    public static final String TYPE_IMAGE = "image/jpeg";
    public static final String TYPE_TEXT = "text/plain";
    /**
     * Set only for image messages; when null, serialize() leaves the "image" key out entirely.
     */
    public Image image;

    @PropertyName("text_preview")
    public String textPreview;

    @PropertyName("time_created")
    public long timeCreated;

    @PropertyName("time_modified")
    public long timeModified;

    @PropertyName("sender_id")
    public String userId;

    @PropertyName("sender_type")
    public
    String senderType = SENDER_TYPE_USER;

    @PropertyName("mime_type")
    public String mimeType;

    /**
     * Private fields are reached by Firebase only through their getter/setter pairs, so "body"
     * maps via getBody/setBody.
     */
    private String body;

    private String entityId;

    /**
     * Must be set before push(), because ref() builds the target path from it; setRoomId is the
     * only way to set it on a deserialized message.
     */
    private String roomId;

    public Message() {
    }

    public Message(String roomId, String body,
                   String mimeType) {
        this.roomId = roomId;
        this.body = body;
        this.mimeType = mimeType;
        senderType = SENDER_TYPE_USER;
    }

    /**
     * Builds an image message with no body; the S3 path lives in the nested Image, so serialize()
     * writes {"body": null, "image": {"s3_path": ...}}.
     */
    public static Message generateImage(String roomId, String s3Path) {
        Message message = new Message();
        message.mimeType = TYPE_IMAGE;
        message.roomId = roomId;
        message.image = new Image(s3Path);
        message.senderType = SENDER_TYPE_USER;
        return message;
    }

    /**
     * push() on the reference creates a new unique, time-ordered child key, so every call targets
     * a different node and two writes produce two messages.
     */
    private DatabaseReference ref() {
        return FirebasePaths.getMessagesRef(roomId).push();
    }

    /**
     * Writes only the fields a sender controls; timestamps and text_preview are not included, and
     * sender_id comes from the signed-in user at write time rather than the userId field.
     */
    private Map<String, Object> serialize() {
        Map<String, Object> result = new HashMap<>();
        result.put("body", body);
        result.put("sender_id", AuthenticationHandler.getCurrentUserId());
        result.put("mime_type", mimeType);
        result.put("sender_type", senderType);
        if (image != null) {
            result.put("image", image.serialize());
        }
        return result;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Returns "" rather than null for text messages, so callers can use the result without a null
     * check.
     */
    public String getImageS3Path() {
        return image != null ? image.getS3Path() : "";
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getTextPreview() {
        return textPreview;
    }

    public void setTextPreview(String textPreview) {
        this.textPreview = textPreview;
    }

    public long getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(long timeCreated) {
        this.timeCreated = timeCreated;
    }

    public long getTimeModified() {
        return timeModified;
    }

    public void setTimeModified(long timeModified) {
        this.timeModified = timeModified;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * False when userId was never set, even if no user is signed in.
     */
    public boolean isFromMe() {
        return userId != null && userId.equals(AuthenticationHandler.getCurrentUserId());
    }

    public boolean isImage() {
        return TYPE_IMAGE.equals(mimeType);
    }

    public boolean isText() {
        return TYPE_TEXT.equals(mimeType);
    }

    /**
     * The write runs on each subscription, on the io scheduler; a success emits a single "" and
     * completes, a failure emits the DatabaseError as an exception, and both arrive on the main
     * thread.
     */
    public Observable push() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // ServerValue.TIMESTAMP is passed as the priority argument, so the server stamps
                // the new child's priority with its own write time.
                ref().setValue(serialize(), ServerValue.TIMESTAMP,
                        new DatabaseReference.CompletionListener() {
                            @Override
                            public void onComplete(DatabaseError databaseError,
                                                   DatabaseReference databaseReference) {
                                if (databaseError == null) {
                                    subscriber.onNext("");
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(databaseError.toException());
                                }
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Nested object for image messages; its own serialize() produces the map stored under "image".
     */
    public static class Image implements Serializable {

        @PropertyName("s3_path")
        public String s3Path;

        public Image() {
        }

        public Image(String s3Path) {
            this.s3Path = s3Path;
        }

        private Map<String, Object> serialize() {
            Map<String, Object> result = new HashMap<>();
            result.put("s3_path", s3Path);
            return result;
        }

        public String getS3Path() {
            return s3Path;
        }

        public void setS3Path(String s3Path) {
            this.s3Path = s3Path;
        }
    }
}

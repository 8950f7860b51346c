/* Stand-in for the Layer SDK's Message (not served): its parts, id and send time. */
package com.layer.sdk.messaging;

import android.net.Uri;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Message {
  private final Uri id = Uri.parse("layer:///messages/" + UUID.randomUUID());
  private final List<MessagePart> parts;
  private Date sentAt;

  public Message(MessagePart... parts) {
    this.parts = Arrays.asList(parts);
  }

  public Uri getId() {
    return id;
  }

  public List<MessagePart> getMessageParts() {
    return parts;
  }

  public Date getSentAt() {
    // Always null here, while Layer sets it once the message is sent.
    return sentAt;
  }
}

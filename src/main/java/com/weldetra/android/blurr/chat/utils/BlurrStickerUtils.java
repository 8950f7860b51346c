/*
 * Builds a two-part Layer message that carries a sticker, and reads a message's parts back by
 * position.
 */
package com.weldetra.android.blurr.chat.utils;

import android.content.Context;

import com.weldetra.android.prime.community.bean.StickerInfo;
import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessagePart;

import java.io.IOException;

public class BlurrStickerUtils {

  public static Message createStickerMessage(Context context, LayerClient layerClient,
      StickerInfo sticker) throws IOException {

    // First part is empty text, second part carries the sticker icon
    MessagePart messagePart0 = layerClient.newMessagePart("text/plain", "".getBytes());
    // The icon string is turned into bytes with the platform default charset.
    MessagePart messagePart1 = layerClient.newMessagePart("text/plain",
        sticker.getIcon().getBytes());
    return layerClient.newMessage(messagePart0, messagePart1);
  }

  public static MessagePart getFirstPart(Message message) {
    // Throws IndexOutOfBoundsException when the message has no parts; getSecondPart needs at least
    // two.
    return (MessagePart) message.getMessageParts().get(0);
  }

  public static MessagePart getSecondPart(Message message) {
    return (MessagePart) message.getMessageParts().get(1);
  }
}

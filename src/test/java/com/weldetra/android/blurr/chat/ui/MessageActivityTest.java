/*
 * Exercises MessageActivity end to end under Robolectric: ChatTestSupport sets up Ann and Bea and
 * a chat request between them, and the screen is opened either from an inbox row or by room id.
 * The first test walks a whole conversation: a message Bea pushed before the screen opened, a long
 * mixed-script text sent through the composer, a picked photo and its full-screen viewer, and 100
 * messages written from another thread straight into Firebase. The other tests expect the screen
 * to finish when its room or Ann's user record is missing, and, once Ann blocks Bea from the menu,
 * expect Bea to see the unavailable banner and a disabled composer.
 */
package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.message.BlurrImagePopupActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.chat.data.Message;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Ann's chat with Bea, opened from her inbox, shows the room's messages and sends new ones
 * (emoji, other scripts, long, a photo); each row shows its words, hers with her initial beside the
 * bubble; a tap on the photo opens it full screen.
 * Bea's many messages in a row all come in, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

  @Test public void openRoomReadsAndSends() throws Exception {
    ChatTestSupport.annAndBea();
    // The returned room id is where Bea's first message goes and where the burst of raw writes
    // lands later.
    String room = ChatTestSupport.request(1, 2, true);
    // Bea, signed in to accept, writes first.
    AppStart.component().chatManagerProvider.get().signIn().toBlocking().first();
    // subscribe() does not wait; the screen's await for one item below makes sure this message has
    // arrived before anything is sent.
    new Message(room, "Hi Ann", Message.TYPE_TEXT).push().subscribe();
    // Ann signs back in before the screen is built, so the screen's user is her and Bea's message
    // comes from the other side.
    ChatTestSupport.signIn(1);

    // ChatTestSupport.tap returns the intent that Bea's inbox row starts, so the screen opens with
    // the same extras the app gives it.
    MessageActivity screen = Robolectric.buildActivity(MessageActivity.class,
        ChatTestSupport.tap(ChatTestSupport.inbox(1), "Bea")).setup().get();
    // One item means Bea's message has loaded; the composer is enabled separately and is waited
    // for before typing.
    AppStart.await(() -> screen.adapter != null && screen.adapter.getItemCount() == 1);
    assertEquals("Bea", screen.getTitle().toString());
    AppStart.await(() -> screen.composer.isEnabled());

    StringBuilder text = new StringBuilder("Hello Bea 👋 Привет 你好 مرحبا");
    // Sixty copies of " and more" add 540 characters to the emoji and the Cyrillic, Chinese and
    // Arabic words, so the body must survive send and reload unchanged.
    for (int i = 0; i < 60; i++) text.append(" and more");
    screen.composer.textInput.setText(text);
    AppStart.tap(screen.composer.sendButton);
    AppStart.await(() -> screen.adapter.getItemCount() == 2);
    // Index 1 is Ann's new message, after Bea's at 0, and it must be marked as hers.
    Message sent = screen.adapter.messages.get(1);
    assertEquals(text.toString(), sent.getBody());
    assertTrue(sent.isFromMe());

    RecyclerView list = screen.findViewById(R.id.rv_messages);
    // findViewHolderForAdapterPosition gives null until the row is bound, so the row's views are
    // read only after this wait.
    AppStart.await(() -> list.findViewHolderForAdapterPosition(1) != null);
    List<String> mine = ChatTestSupport.shownTexts(list.findViewHolderForAdapterPosition(1).itemView);
    // Only the last two shown texts of Ann's row are checked: her initial A and the whole body.
    assertEquals(List.of("A", text.toString()), mine.subList(mine.size() - 2, mine.size()));
    List<String> hers = ChatTestSupport.shownTexts(list.findViewHolderForAdapterPosition(0).itemView);
    // Bea's row likewise ends with her initial B and her words, and none of its shown texts may be
    // empty.
    assertEquals(List.of("B", "Hi Ann"), hers.subList(hers.size() - 2, hers.size()));
    assertFalse(hers.contains(""));

    // She sends a photo from her phone; a tap on it opens it full screen.
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    // With READ_EXTERNAL_STORAGE granted just above, the tap starts the photo picker; Robolectric
    // records that start and the test answers it below.
    AppStart.tap(screen.composer.imageButton);
    File photo = new File(screen.getCacheDir(), "photo.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      // A real 40×30 PNG is written to the cache dir so the sent photo is a readable file.
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The picker's result is delivered with the file's URI as its data, as a picker returns a
    // chosen image.
    shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), // the photo picker
        Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    // Three items and one entry in the adapter's urlCache are both needed before the photo row is
    // tapped.
    AppStart.await(() -> screen.adapter.getItemCount() == 3 && screen.adapter.urlCache.size() == 1);
    AppStart.await(() -> list.findViewHolderForAdapterPosition(2) != null);
    // R.id.n0 in the photo's row is the view whose tap must start BlurrImagePopupActivity.
    AppStart.tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.n0));
    AppStart.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent popup = shadowOf(screen).getNextStartedActivity();
    assertEquals(BlurrImagePopupActivity.class.getName(), popup.getComponent().getClassName());
    // The viewer is built from the very intent the chat started, so it gets the same extras.
    BlurrImagePopupActivity viewer = Robolectric.buildActivity(BlurrImagePopupActivity.class, popup).setup().get();
    AppStart.await(() -> viewer.imageView.getSWidth() > 0); // the viewer has read the photo

    // Bea's device sends many in a row while Ann reads.
    String bea = screen.targetUser.getEntityId();
    // The writes run on their own thread while await keeps idling the main looper, so messages
    // arrive while the screen is live.
    new Thread(() -> {
      for (int i = 0; i < 100; i++) {
        // Each push() makes a new child key; ServerValue.TIMESTAMP is passed as the priority, and
        // no completion listener is given.
        FirebaseDatabase.getInstance().getReference("messages").child(room).push().setValue(
            Map.of("body", "Bea " + i, "sender_id", bea, "mime_type", Message.TYPE_TEXT,
                "sender_type", Message.SENDER_TYPE_USER), ServerValue.TIMESTAMP, null);
      }
    }).start();
    // 103 is Bea's first, Ann's text, the photo and the 100 new ones; the last item being "Bea 99"
    // shows they arrived in write order.
    AppStart.await(() -> screen.adapter.getItemCount() == 103);
    assertEquals("Bea 99", screen.adapter.messages.get(102).getBody());
    // Row 102 is far off screen and has no view holder until the list is scrolled to it.
    list.scrollToPosition(102);
    AppStart.await(() -> list.findViewHolderForAdapterPosition(102) != null);
    View last = list.findViewHolderForAdapterPosition(102).itemView;
    assertTrue(ChatTestSupport.shownTexts(last).contains("Bea 99"));
  }

  /**
   * The chat, opened by its room as a sent request opens it: where the room is gone, or its other
   * user is, the chat closes instead of staying blank or crashing.
   */
  @Test public void goneRoomOrUserClosesTheChat() {
    ChatTestSupport.annAndBea();
    String room = ChatTestSupport.request(1, 2, true);
    // Ann's user record is removed after the request exists, so the real room opens with one of
    // its users gone.
    FirebaseDatabase.getInstance().getReference("users/u1").setValue(null);
    // A plain Activity serves as the caller, so the intent startWithRoomId starts can be read back
    // from its shadow.
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    // First an id no room has, then the real room whose user u1 is gone; each screen must end up
    // finishing.
    for (String id : new String[] {"gone", room}) {
      MessageActivity.startWithRoomId(from, id);
      MessageActivity screen = Robolectric.buildActivity(MessageActivity.class,
          shadowOf(from).getNextStartedActivity()).setup().get();
      // await fails the test after 10 s if the screen never finishes.
      AppStart.await(screen::isFinishing);
    }
  }

  /**
   * The chat's block: once Ann blocks Bea from the chat's menu, Bea's chat with her tells why she
   * can't write.
   */
  @Test public void blockedUserCantChat() {
    ChatTestSupport.annAndBea();
    // Here the request goes the other way, from Bea (2) to Ann (1).
    ChatTestSupport.request(2, 1, true);

    MessageActivity ann = Robolectric.buildActivity(MessageActivity.class,
        ChatTestSupport.tap(ChatTestSupport.inbox(1), "Bea")).setup().get();
    // An enabled composer shows that the room has loaded before the menu is used.
    AppStart.await(() -> ann.composer.isEnabled());
    // The block item is found on the toolbar or through its overflow; the confirm dialog's
    // positive button then does the block.
    AppStart.tapMenuItem(ann, R.id.block_group);
    AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    // The toast is the only sign awaited that the block went through before Bea signs in.
    AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null);

    ChatTestSupport.signIn(2);
    // With Bea signed in, the inbox helper gives her list, and the Ann row opens the blocked chat.
    MessageActivity bea = Robolectric.buildActivity(MessageActivity.class,
        ChatTestSupport.tap(ChatTestSupport.inbox(1), "Ann")).setup().get();
    TextView banner = bea.findViewById(R.id.unavailable_text);
    AppStart.await(() -> banner.isShown());
    assertEquals("This user can't be chatted with. Tap to close.", banner.getText().toString());
    // Beyond the banner text, the composer must stay disabled, so she cannot write at all.
    assertFalse(bea.composer.isEnabled());
  }
}

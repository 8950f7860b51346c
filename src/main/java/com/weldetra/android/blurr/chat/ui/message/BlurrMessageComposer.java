package com.weldetra.android.blurr.chat.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.rest.UploadImageResponse;
import com.weldetra.android.chat.data.Message;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.mime.TypedImage;
import com.weldetra.android.trion.file.PhotoStore;
import com.squareup.picasso.Picasso;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The input row of a conversation: sends the typed text, or a picked photo (uploaded first), as a
 * message of the room.
 */
public class BlurrMessageComposer extends LinearLayout {
  public static final int REQUEST_PICK_IMAGE = 2301;
  public static final int REQUEST_STORAGE_PERMISSION = 2302;

  public String roomId;
  public PhotoStore photoStore;
  public ChatService chatService;
  public View activityRoot;
  public EditText textInput;
  public View sendButton;
  public View imageButton;

  public BlurrMessageComposer(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.blurr_message_composer, this);
    textInput = findViewById(R.id.composer_text);
    sendButton = findViewById(R.id.composer_send);
    imageButton = findViewById(R.id.composer_image);
    sendButton.setOnClickListener(v -> sendText());
    imageButton.setOnClickListener(v -> pickImage());
  }

  /** The last argument, the counterpart's id when the caller knows it, is not needed to send. */
  public BlurrMessageComposer bind(String roomId, PhotoStore photoStore, ChatService chatService,
      View activityRoot, long counterpartId) {
    this.roomId = roomId;
    this.photoStore = photoStore;
    this.chatService = chatService;
    this.activityRoot = activityRoot;
    return this;
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    textInput.setEnabled(enabled);
    sendButton.setEnabled(enabled);
    imageButton.setEnabled(enabled);
  }

  public final void sendText() {
    String text = textInput.getText().toString().trim();
    if (TextUtils.isEmpty(text) || roomId == null) return;
    textInput.setText("");
    send(new Message(roomId, text, Message.TYPE_TEXT));
  }

  private void send(Message message) {
    message.push().subscribe(done -> Timber.d("#composer sent"), this::onSendError);
  }

  private void onSendError(Object error) {
    Timber.e("#composer send failed %s", error);
    Toast.makeText(getContext(), R.string.chat_send_failed, Toast.LENGTH_SHORT).show();
  }

  public final void pickImage() {
    Activity activity = (Activity) getContext();
    String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(activity, new String[] {permission}, REQUEST_STORAGE_PERMISSION);
      return;
    }
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
  }

  public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      pickImage();
    }
  }

  /** A picked photo is imported, uploaded, and sent as an image message with its stored path. */
  public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK
        || data == null || data.getData() == null) {
      return;
    }
    photoStore.importPhoto(data.getData(), 1024)
        .subscribeOn(Schedulers.io())
        .flatMap(photo -> chatService.uploadImage(
            new TypedImage(Picasso.with(activity), photo.getUri().toString())))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onImageUploaded, this::onSendError);
  }

  private void onImageUploaded(UploadImageResponse response) {
    if (response.getRc() != 0 || TextUtils.isEmpty(response.getS3Path())) {
      onSendError(response.getMessage());
      return;
    }
    send(Message.generateImage(roomId, response.getS3Path()));
  }
}

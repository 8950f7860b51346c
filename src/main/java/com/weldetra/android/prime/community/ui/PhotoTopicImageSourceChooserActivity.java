/*
 * Extends the picker screen so a chosen image opens TopicCreatorActivity as a photo topic for the
 * group. When the creator returns, this screen ends with the same result code. The group travels
 * in the intent as Gson JSON and is rebuilt from it when the image arrives.
 */
package com.weldetra.android.prime.community.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.ui.widget.ImageSourceChooser;
import com.google.gson.Gson;

/**
 * Starts a photo topic in a group: the picked image goes on to the topic creator, whose result
 * becomes this screen's.
 */
public class PhotoTopicImageSourceChooserActivity extends ImageSourceChooser {
  /**
   * Differs from the parent's picker request code, so the two results are told apart.
   */
  private static final int REQUEST_CREATE_TOPIC = 2;

  public static Intent createIntent(Context context, Group group) {
    Intent intent = new Intent(context, PhotoTopicImageSourceChooserActivity.class);
    intent.putExtra("keyGroup", new Gson().toJson(group));
    return intent;
  }

  @Override
  protected void onImageChosen(Uri imageUri) {
    Group group = new Gson().fromJson(getIntent().getStringExtra("keyGroup"), Group.class);
    startActivityForResult(TopicCreatorActivity.createIntent(this, group,
        TopicCreatorActivity.TOPIC_TYPE.PHOTO_TOPIC, imageUri), REQUEST_CREATE_TOPIC);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CREATE_TOPIC) {
      // Only the result code is passed back; the creator's data intent is not.
      setResult(resultCode);
      finish();
      return;
    }
    // Other codes, including the image pick, go to the parent.
    super.onActivityResult(requestCode, resultCode, data);
  }
}

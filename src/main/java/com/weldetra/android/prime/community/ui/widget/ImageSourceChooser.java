/*
 * Opens the system content picker for images on first creation and turns its answer into this
 * screen's result. A usable uri goes to onImageChosen, which subclasses override to continue
 * elsewhere. Any other answer cancels the screen and finishes it.
 */
package com.weldetra.android.prime.community.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.weldetra.android.prime.base.PrimeBaseActivity;

/**
 * Lets the user pick an image from the device's gallery; the chosen image's uri is returned as
 * the result's data, and a cancelled pick cancels this screen.
 */
public class ImageSourceChooser extends PrimeBaseActivity {
  private static final int REQUEST_PICK_IMAGE = 1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is skipped on recreation, so a rotation doesn't open a second picker.
    if (savedInstanceState == null) {
      Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
      startActivityForResult(pick, REQUEST_PICK_IMAGE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes are left alone here, which lets a subclass handle its own.
    if (requestCode != REQUEST_PICK_IMAGE) return;
    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
      onImageChosen(data.getData());
    } else {
      setResult(Activity.RESULT_CANCELED);
      finish();
    }
  }

  protected void onImageChosen(Uri imageUri) {
    setResult(Activity.RESULT_OK, new Intent().setData(imageUri));
    finish();
  }
}

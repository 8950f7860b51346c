/*
 * Shows the popup from two extras, the inviter's name and image, which newIntent puts in. The
 * title is formatted with the name. The inviter image and the user's own profile image are loaded
 * only when they are non-empty, and the close button finishes the activity.
 */
package com.weldetra.android.eve.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityBffPopupBinding;
import com.weldetra.android.eve.model.User;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.ui.LexieBaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The popup shown when an invitation link from a best friend is opened (LinkDispatcher): the
 * inviter's photo and name beside the user's own photo.
 */
public class BFFPopupActivity extends LexieBaseActivity {
  public static final String EXTRA_NAME = "inviter_name";
  public static final String EXTRA_IMAGE = "inviter_image";

  @Inject public UserManager userManager;
  public ActivityBffPopupBinding binding;

  public static Intent newIntent(Context context, String inviterName, String inviterImage) {
    return new Intent(context, BFFPopupActivity.class).putExtra(EXTRA_NAME, inviterName)
        .putExtra(EXTRA_IMAGE, inviterImage);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so userManager is set when it is read below.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_bff_popup);
    String image = getIntent().getStringExtra(EXTRA_IMAGE);
    // A missing or empty image extra leaves the layout's own image in place.
    if (!TextUtils.isEmpty(image)) {
      binding.popupImage.setImageURI(Uri.parse(image));
    }
    binding.popupTitle.setText(
        getString(R.string.bff_popup_title, getIntent().getStringExtra(EXTRA_NAME)));
    binding.popupMessage.setText(R.string.bff_popup_message);
    User user = userManager.getUser();
    // Checks the user for null first, so the popup still opens without a loaded user, just with no
    // badge image.
    if (user != null && !TextUtils.isEmpty(user.getProfileImage())) {
      binding.popupBadge.setImageURI(Uri.parse(user.getProfileImage()));
    }
    binding.closeButton.setOnClickListener(v -> finish());
  }
}

/*
 * Shows an author's profile image, cropped round, in an ImageView. When the author is null or has
 * no image URL it falls back to the default user drawable. Tapping the view opens that author's
 * profile.
 */
package com.weldetra.android.prime.community.ui.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.ui.profile.ProfileDispatchActivity;
import com.weldetra.android.trion.utils.ImageHelper;

public class AuthorImageHelper {
  public static void showAuthorImage(final UserInfo accountManager3, final AccountMissingHandler accountManager2,
                                     ImageView imageView, final Author author,
                                     final Activity activity, final String source) {
    // Forces the view visible, even if it was hidden before.
    imageView.setVisibility(View.VISIBLE);
    String imageUrl = author == null ? null : author.getProfileImage();
    ImageHelper.RoundTransformation transformation = new ImageHelper.RoundTransformation();

    if (!TextUtils.isEmpty(imageUrl)) {
      ImageHelper.loadImageUrl(activity, imageUrl, transformation, imageView);
    } else {
      ImageHelper.loadResource(activity, R.drawable.drawer_default_user, transformation,
          imageView);
    }

    // Each call replaces any earlier click listener. With a null author the tap does nothing.
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (author != null) {
          // Passes the two account objects and the source string straight through to the profile
          // screen.
          ProfileDispatchActivity.openProfile(accountManager3, accountManager2, activity, author, v, source);
        }
      }
    });
  }
}

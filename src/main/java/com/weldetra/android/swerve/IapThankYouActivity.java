/*
 * Injected on creation, it inflates its layout, builds the title from the injected user's first
 * name and closes on the done button.
 */
package com.weldetra.android.swerve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.weldetra.android.swerve.di.BuildConfigInfo;
import com.weldetra.android.swerve.di.UserInfoForSwerve;
import com.weldetra.android.trion.base.BaseActivity;

import dagger.android.AndroidInjection;

/**
 * Thanks the user, by first name when it is known, once a purchase has made them premium.
 */
public class IapThankYouActivity extends BaseActivity {
  public UserInfoForSwerve userInfo;
  public BuildConfigInfo buildConfigInfo;

  public static Intent createIntent(Context context) {
    return new Intent(context, IapThankYouActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection happens before super.onCreate, so the fields are set before any restored fragment
    // could need them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_iap_thank_you);
    // TextUtils.isEmpty treats null and an empty name alike, so either gives the title without a
    // name.
    String firstName = userInfo.getFirstName();
    ((TextView) findViewById(R.id.iap_thank_you_title)).setText(TextUtils.isEmpty(firstName)
        ? getString(R.string.iap_thank_you_title)
        : getString(R.string.iap_thank_you_title_with_name, firstName));
    findViewById(R.id.iap_thank_you_done).setOnClickListener(v -> finish());
  }
}

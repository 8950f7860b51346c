/*
 * Shows a premium card for the PlanFeature in the "feature" argument and opens the premium flow on
 * tap. onCreateView inflates the binding and resolves the feature's tag for the click.
 * onViewCreated then fills the text and image from the same argument, so the two methods read it
 * independently.
 */
package com.weldetra.android.eve.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentPremiumCardBinding;
import com.weldetra.android.swerve.rest.response.PlanFeature;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.freeway.premium.Constants;
import com.google.common.collect.ImmutableMap;
import com.samskivert.mustache.Mustache;

import dagger.android.support.AndroidSupportInjection;

public class PremiumCardFragment extends LexieBaseFragment {

  public FragmentPremiumCardBinding binding;

  public PremiumUtil premiumUtil;

  @Override public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_card,
        container, false);

    // The fragment must be created with an arguments bundle; the "feature" entry itself may be
    // absent.
    PlanFeature feature = (PlanFeature) getArguments().get("feature");

    Constants.FeatureTag tag;
    // The hashtag must match a FeatureTag constant name exactly; an unknown or null hashtag throws
    // from valueOf and falls back to GENERAL, the same as a missing feature.
    try {
      if (feature != null) {
        tag = Constants.FeatureTag.valueOf(feature.getHashtag());
      } else {
        tag = Constants.FeatureTag.GENERAL;
      }
    } catch (Exception e) {
      tag = Constants.FeatureTag.GENERAL;
    }
    // Copied into a final local because tag is reassigned above and the click listener can only
    // capture a final value.
    final Constants.FeatureTag clickTag = tag;
    binding.container.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Passes the tag's string form and a fixed source label to the premium flow.
        premiumUtil.startPremium(getActivity(), clickTag.getTag(), "home premium card");
      }
    });
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // As in onCreateView, a missing "feature" argument is handled; the card keeps its layout defaults.
    PlanFeature feature = (PlanFeature) getArguments().get("feature");
    if (feature == null) {
      return;
    }

    binding.subtitleView.setText(feature.getTitle());
    binding.titleView.setText(feature.getBannerText());

    if (!TextUtils.isEmpty(feature.getImage())) {
      // The image field is a Mustache template: "{{host_url}}/a.png" becomes the fixed host given
      // below followed by "/a.png".
      String image = Mustache.compiler()
          .compile(feature.getImage())
          .execute(ImmutableMap.of("host_url", "https://account.example"));

      binding.imageView.setImageURI(Uri.parse(image));
    }
  }
}

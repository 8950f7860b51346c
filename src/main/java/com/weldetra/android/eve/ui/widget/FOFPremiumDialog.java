/*
 * Builds a dialog offering premium access: a banner image, a text line with a premium icon, and
 * two clickable views that start different purchase flows through the injected PremiumUtil.
 * newInstance stores a glow id and a product id in the arguments, and onCreateDialog reads them
 * back. The start button begins the product flow only when both ids are present; the info view
 * always opens the premium plan. Either click then dismisses the dialog.
 */
package com.weldetra.android.eve.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.freeway.premium.Constants;
import com.weldetra.android.trion.base.BaseDialogFragment;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class FOFPremiumDialog extends BaseDialogFragment {

  /**
   * Set by dagger-android in onAttach, so it is null until the fragment is attached.
   */
  @Inject public PremiumUtil premiumUtil;

  public static FOFPremiumDialog newInstance(String alcGlowId, String productId) {
    FOFPremiumDialog dialog = new FOFPremiumDialog();
    Bundle args = new Bundle();
    args.putString("alc_glow_id", alcGlowId);
    args.putString("android_product_id", productId);
    dialog.setArguments(args);
    return dialog;
  }

  @Override public void onAttach(Context context) {
    // Injection runs before super.onAttach so that premiumUtil is ready before any lifecycle step
    // that builds the dialog.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_fof_premium, null);
    final String alcGlowId = getArguments().getString("alc_glow_id");
    final String productId = getArguments().getString("android_product_id");
    TextView articleTextView = dialogView.findViewById(R.id.get_premium_article_view);
    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.premium);
    // setCompoundDrawables uses the drawable's existing bounds, so they are set here to 20 by 23
    // dp, converted to pixels; without this the icon would have empty bounds.
    drawable.setBounds(0, 0, (int) PixelUtil.dpToPx(getActivity(), 20),
        (int) PixelUtil.dpToPx(getActivity(), 23));
    SimpleDraweeView articleImageView = dialogView.findViewById(R.id.article_image_view);
    // The URI uses the local-resource scheme with the resource id as its path, which lets the
    // drawee view load the bundled banner drawable.
    Uri uri = new Uri.Builder()
        .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
        .path(String.valueOf(R.drawable.fof_premium_banner))
        .build();
    articleImageView.setImageURI(uri);
    articleTextView.setCompoundDrawables(drawable, null, null, null);
    dialogView.findViewById(R.id.btn_start_article_again).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // If either id is missing, no purchase starts, but the dialog is still dismissed.
        if (productId != null && alcGlowId != null) {
          premiumUtil.startPremiumFlow(getActivity(),
              productId, alcGlowId, "FOF Premium Dialog");
        }
        dismiss();
      }
    });
    dialogView.findViewById(R.id.info_view).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // This flow ignores the argument ids and always asks for the premium plan, tagged with the
        // articles feature.
        premiumUtil.startPremiumPlan(getActivity(), Constants.Plans.PREMIUM,
            Constants.FeatureTag.ARTICLES.getTag(), "fact or fiction gem");
        FOFPremiumDialog.this.dismiss();
      }
    });
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(dialogView);
    return builder.create();
  }
}

/*
 * A dialog fragment that shows a feature announcement from a custom layout, taking its image,
 * texts and confirm label from the argument bundle. The host activity may implement
 * WhatIsNewCallBack to be told when the user confirms, and the confirm view then dismisses the
 * dialog.
 */
package com.weldetra.android.trion.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.trion.R;
import com.weldetra.android.trion.base.BaseDialogFragment;

public class WhatIsNewDialog extends BaseDialogFragment {

  public interface WhatIsNewCallBack {
    void onConfirm();
  }

  public WhatIsNewCallBack callBack;

  /**
   * A host that does not implement the callback leaves it null, so confirming just closes the
   * dialog.
   */
  @Override public void onAttach(Activity activity) {
    if (activity instanceof WhatIsNewCallBack) {
      callBack = (WhatIsNewCallBack) activity;
    }
    super.onAttach(activity);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // Get the layout inflater
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.dialog_what_is_new, null);
    ImageView coverImageView = (ImageView) view.findViewById(R.id.cover_image);
    TextView featureDescriptionTextView = (TextView) view.findViewById(R.id.description);
    TextView featureTitle = (TextView) view.findViewById(R.id.feature_title);
    TextView featureContent = (TextView) view.findViewById(R.id.feature_content);
    TextView confirmView = (TextView) view.findViewById(R.id.confirm);
    // Without arguments every view keeps its layout defaults; with arguments, a missing string key
    // sets null text.
    Bundle bundle = getArguments();
    if (bundle != null) {
      coverImageView.setImageResource(bundle.getInt("coverResId"));
      featureDescriptionTextView.setText(bundle.getString("description"));
      featureTitle.setText(bundle.getString("featureTitle"));
      featureContent.setText(bundle.getString("featureContent"));
      confirmView.setText(bundle.getString("confirmText"));
    }

    // The callback runs before dismiss, while the fragment is still attached.
    confirmView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (callBack != null) {
          callBack.onConfirm();
        }
        dismiss();
      }
    });
    // The inflated view is the whole dialog content and the builder adds no buttons, so the
    // confirm view is the only way to confirm.
    builder.setView(view);
    return builder.create();
  }
}

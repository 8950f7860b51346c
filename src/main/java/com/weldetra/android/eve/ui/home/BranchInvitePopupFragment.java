/*
 * Inflates a fixed popup layout through data binding and closes the popup when its action button
 * is tapped. Injection happens in onAttach, before any view exists, and onCreateView then binds
 * the layout and wires the button to dismiss.
 */
package com.weldetra.android.eve.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.FragmentBranchInvitePopupBinding;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.ui.utils.LexieDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/** The inviter popup that the DI graph binds (fragment_branch_invite_popup); its button closes it. */
public class BranchInvitePopupFragment extends LexieDialogFragment {
  @Inject public UserClient userClient;
  @Inject public UserManager userManager;
  public FragmentBranchInvitePopupBinding binding;

  @Override public void onAttach(Context context) {
    // Injects before super.onAttach, so the @Inject fields are set before any later lifecycle
    // step.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Passing false for attachToParent leaves it to the fragment to add the returned root itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_branch_invite_popup, container,
        false);
    binding.actionButton.setOnClickListener(v -> dismiss());
    return binding.getRoot();
  }
}

/*
 * Binds one row per contact in the list AddBestFriendActivity supplies. Each row's avatar, section
 * header and action label depend on whether the contact is an app user. The list is held by
 * reference, so the caller must call a notify method after changing it.
 */
package com.weldetra.android.eve.ui.journal;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FriendItemBinding;
import com.weldetra.android.eve.model.Contacts;
import com.weldetra.android.eve.ui.widget.BindingHolder;

import java.util.List;

public class FriendsAdapter extends RecyclerView.Adapter<BindingHolder> {
  public List<Contacts> contacts;
  public AddBestFriendActivity activity;

  public FriendsAdapter(AddBestFriendActivity activity, List<Contacts> contacts) {
    this.activity = activity;
    this.contacts = contacts;
  }

  @Override public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), R.layout.friend_item, parent, false);

    return new BindingHolder<>(binding);
  }

  /**
   * A section header appears on the first row and wherever isEveUser differs from the row above,
   * so contacts must be grouped by that flag. For app user, app user, non-user, non-user, headers
   * show only on rows 0 and 2.
   */
  @Override public void onBindViewHolder(BindingHolder holder, int position) {

    FriendItemBinding binding = (FriendItemBinding) holder.getBinding();
    Contacts contact = contacts.get(position);

    binding.setContacts(contacts.get(position));
    binding.setActivity(activity);

    // The avatar falls back in order: an app user's profile image, then a non-user's own avatar,
    // then the bundled default drawable addressed by a res: URI built from its resource id. An app
    // user with an empty profile image gets the default even if getAvatar has a value.
    if (contact.isEveUser() && !TextUtils.isEmpty(contact.getUser().getProfileImage())) {
      binding.simpleDraweeView.setImageURI(Uri.parse(contact.getUser().getProfileImage()));
    } else if (!contact.isEveUser() && !TextUtils.isEmpty(contact.getAvatar())) {
      binding.simpleDraweeView.setImageURI(Uri.parse(contact.getAvatar()));
    } else {
      binding.simpleDraweeView.setImageURI(new Uri.Builder()
          .scheme("res")
          .path(String.valueOf(R.drawable.default_avatar))
          .build());
    }

    // Render Section Title
    if (position == 0) {
      binding.textViewTwo.setVisibility(View.VISIBLE);
      binding.textViewTwo.setText(
          contact.isEveUser() ? R.string.friend_use_eve : R.string.invite_friend);
    } else if (contact.isEveUser() != contacts.get(position-1).isEveUser()) {
      binding.textViewTwo.setVisibility(View.VISIBLE);
      binding.textViewTwo.setText(
          contact.isEveUser() ? R.string.friend_use_eve : R.string.invite_friend);
    } else {
      // The header is hidden explicitly because a reused holder may still show one from an earlier
      // row.
      binding.textViewTwo.setVisibility(View.GONE);
    }

    // Render Contacts Data
    if (contact.isEveUser()) {
      // App users are selected when already a best friend and show pending once invited. Non-users
      // are never selected and always offer invite.
      binding.setSelected(contact.getUser().isBFF());
      binding.textViewThree.setText(contact.getUser().getEmail());

      if (contact.getUser().isInvited()) {
        binding.textViewOne.setText(R.string.pending);
      } else {
        binding.textViewOne.setText(R.string.add);
      }
    } else {
      binding.setSelected(false);
      binding.textViewOne.setText(R.string.invite);
      binding.textViewThree.setText(contact.getContactInfoText());
    }
  }



  @Override public int getItemCount() {
    return contacts.size();
  }
}

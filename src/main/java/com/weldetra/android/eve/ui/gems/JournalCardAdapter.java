/*
 * Binds journal entries to card views in a RecyclerView, and every card shows the same user's name
 * and profile image. The journals, user and fragment are set through the setters, and all three
 * must be set before the list is laid out, because binding and getItemCount read them directly.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ItemJournalCardBinding;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.model.User;
import com.weldetra.android.eve.ui.widget.BindingHolder;
import com.weldetra.android.trion.utils.FrescoUtil;

import java.util.List;

public class JournalCardAdapter extends RecyclerView.Adapter<BindingHolder> {

  /**
   * Stored as passed by setJournals, so the caller's later changes to the list show up after it
   * notifies the adapter.
   */
  public List<Journal> journals;
  public User user;
  /**
   * Set as the momentFragment variable of each card's binding.
   */
  public MomentFragment fragment;

  @Override
  public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_journal_card, parent, false);

    return new BindingHolder<>(binding);
  }

  @Override public void onBindViewHolder(BindingHolder holder, int position) {
    ItemJournalCardBinding binding = (ItemJournalCardBinding) holder.getBinding();
    Context context = binding.getRoot().getContext();

    Journal journal = journals.get(position);

    binding.setMomentFragment(fragment);
    // The card's contentText variable holds the journal's uuid.
    binding.setContentText(journal.getUuid());
    binding.nameText.setText(journal.getBriefString());
    binding.timeText.setText(user.getFirstName());

    // Without a profile image the card falls back to a bundled drawable, loaded through a local
    // resource URI built from the drawable's id.
    if (!TextUtils.isEmpty(user.getProfileImage())) {
      binding.photoImage.setImageURI(Uri.parse(user.getProfileImage()));
    } else {
      binding.photoImage.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
          .path(String.valueOf(R.drawable.ic_emoji_pie_chart))
          .build());
    }

    // With a thumbnail the card uses white text and shows the divider; without one it uses a
    // placeholder, black text and no divider. Both branches set the colours and the divider
    // because views are recycled, and a reused card would otherwise keep the previous entry's
    // styling.
    if (!TextUtils.isEmpty(journal.getThumbnail())) {
      FrescoUtil.loadUrl(binding.avatarImage, journal.getThumbnail());
      binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.white));
      binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.white));
      binding.divider.setVisibility(View.VISIBLE);
    } else {
      binding.avatarImage.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
          .path(String.valueOf(R.drawable.placeholder_journal_gem))
          .build());
      binding.divider.setVisibility(View.GONE);
      binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.black));
      binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.black));
    }
  }

  @Override public int getItemCount() {
    return journals.size();
  }

  public void setJournals(List<Journal> journals) {
    this.journals = journals;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public void setFragment(MomentFragment fragment) {
    this.fragment = fragment;
  }
}

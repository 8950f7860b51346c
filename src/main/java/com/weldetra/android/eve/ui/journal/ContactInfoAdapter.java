/*
 * Shows a list of contact name strings in a RecyclerView, one data-bound row per string. The
 * overridden RecyclerView callbacks forward to createHolder and bindHolder. Each bound row
 * receives its name, the activity and whatever listener was set last.
 */
package com.weldetra.android.eve.ui.journal;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.design.widget.c;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weldetra.android.eve.databinding.ItemContactInfoBinding;
import com.weldetra.android.eve.ui.widget.BindingHolder;

import java.util.List;

class ContactInfoAdapter extends RecyclerView.Adapter {

  /**
   * The cast to BindingHolder holds because onCreateViewHolder only returns holders made by
   * createHolder.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((BindingHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  AddBestFriendActivity activity;
  List<String> contacts;
  /**
   * This is read only when a row is bound, so rows already on screen keep the old value until they
   * are bound again.
   */
  c listener;

  public ContactInfoAdapter(AddBestFriendActivity activity,
      List<String> contacts) {
    this.activity = activity;
    this.contacts = contacts;
  }

  public BindingHolder createHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), 2130968859, parent, false);
    return new BindingHolder<>(binding);
  }

  public void bindHolder(BindingHolder holder, int position) {
    // The cast relies on the layout inflated in createHolder producing this binding class.
    ItemContactInfoBinding binding = (ItemContactInfoBinding) holder.getBinding();
    binding.setContactName(contacts.get(position));
    binding.setActivity(activity);
    binding.setBottomSheet(listener);
  }

  @Override public int getItemCount() {
    return contacts.size();
  }

  public void setListener(c listener) {
    this.listener = listener;
  }
}

/*
 * Renders the home strip from the same BFFJournal list DailyJournalsFragment fills, choosing a
 * layout from each entry's getType. Types 0 and 1 share the journal card, 2 is the numbered
 * add-friend button, and 3 or any other value gets the my-journal cover. onCreateViewHolder and
 * onBindViewHolder must keep this mapping identical, or the binding casts fail. Each binding
 * receives the fragment.
 */
package com.weldetra.android.eve.ui.journal;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ItemAddBffBinding;
import com.weldetra.android.eve.databinding.ItemDailyJournalsBinding;
import com.weldetra.android.eve.databinding.ItemMyJournalCoverBinding;
import com.weldetra.android.eve.model.journal.BFFJournal;
import com.weldetra.android.eve.ui.widget.BindingHolder;
import com.weldetra.android.trion.utils.FrescoUtil;

import java.util.List;

public class HomeJournalsAdapter extends RecyclerView.Adapter<BindingHolder> {
  public List<BFFJournal> journals;
  public DailyJournalsFragment fragment;

  public HomeJournalsAdapter(List<BFFJournal> journals, DailyJournalsFragment fragment) {
    this.journals = journals;
    this.fragment = fragment;
  }

  @Override public void onBindViewHolder(BindingHolder holder, int position) {
    switch (getItemViewType(position)) {
      case 0:
      case 1:
        bindJournalItem(position, holder);
        break;
      case 2:
        ItemAddBffBinding addBffBinding = ((ItemAddBffBinding) holder.getBinding());
        addBffBinding.setFragment(fragment);

        // Slots are numbered from the row position, not from a count of placeholders. With an
        // example and two friends ahead, the first placeholder sits at position 3 and reads as
        // slot 4.
        int slotNumber = position + 1;
        String text = fragment.getString(R.string.add_close_friend, slotNumber);
        addBffBinding.addButton.setText(text);
        break;
      case 3:
        ((ItemMyJournalCoverBinding)holder.getBinding()).setJournalsFragment(fragment);
        break;
      default:
        ((ItemMyJournalCoverBinding)holder.getBinding()).setJournalsFragment(fragment);
        break;
    }
  }

  @Override public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding;

    switch (viewType) {
      case 1:
      case 0:
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.item_daily_journals, parent, false);
        break;
      case 2:
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.item_add_bff, parent, false);
        break;
      case 3:
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.item_my_journal_cover, parent, false);
        break;
      default:
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.item_my_journal_cover, parent, false);
        break;
    }

    return new BindingHolder<>(binding);
  }

  public final void bindJournalItem(int position, BindingHolder holder) {
    ItemDailyJournalsBinding binding = (ItemDailyJournalsBinding) holder.getBinding();

    BFFJournal journal = journals.get(position);

    binding.setPosition(position);
    binding.setJournal(journal);
    binding.setFragment(fragment);

    // The avatar falls back to the bundled default drawable, addressed by a res: URI built from
    // its resource id, when the profile image is null or empty.
    if (journal.withBff()) {
      String avatar = journal.getBff().getProfileImage();
      if (!TextUtils.isEmpty(avatar)) {
        binding.photoImage.setImageURI(Uri.parse(avatar));
      } else {
        binding.photoImage.setImageURI(new Uri.Builder()
            .scheme("res")
            .path(String.valueOf(R.drawable.default_avatar))
            .build());
      }

      // Moment cover
      String secondImageUrl = null;
      if (journal.withJournal()) {
        secondImageUrl = journal.getJournal().getThumbnail();
      }

      // A cover needs both a journal and a non-empty thumbnail. With one, the action view shows
      // and the name and date turn white over the image. Otherwise the default journal drawable
      // shows, the action view hides and the text is black. Both branches set all three views, so
      // a reused card never keeps the other state.
      if (journal.withJournal() && !TextUtils.isEmpty(secondImageUrl)) {
        FrescoUtil.loadUrl(binding.avatarImage, secondImageUrl);
        binding.actionView.setVisibility(View.VISIBLE);
        binding.nameText.setTextColor(
            ContextCompat.getColor(fragment.getContext(), R.color.white));
        binding.dateText.setTextColor(
            ContextCompat.getColor(fragment.getContext(), R.color.white));
      } else {
        // no moment cover
        binding.avatarImage.setImageURI(new Uri.Builder()
            .scheme("res")
            .path(String.valueOf(R.drawable.default_journal))
            .build());
        binding.actionView.setVisibility(View.GONE);
        binding.nameText.setTextColor(
            ContextCompat.getColor(fragment.getContext(),R.color.black));
        binding.dateText.setTextColor(
            ContextCompat.getColor(fragment.getContext(), R.color.black));
      }

      // A friend with no journal shows the no_moment text in place of a date.
      if (journal.withJournal()) {
        binding.dateText.setText(journal.getJournal().getBriefString());
      } else {
        binding.dateText.setText(R.string.no_moment);
      }
    }
  }

  @Override public int getItemCount() {
    return journals.size();
  }

  /**
   * The type comes straight from the entry, so any value outside 0 to 3 falls to the cover layout
   * in both switches.
   */
  @Override public int getItemViewType(int position) {
    return journals.get(position).getType();
  }
}

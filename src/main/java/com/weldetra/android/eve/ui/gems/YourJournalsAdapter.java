/*
 * Feeds a RecyclerView whose first row hosts the daily-journals fragment and whose remaining rows
 * each show one journal with a horizontal list of entries. Adapter position 0 is the moment row,
 * and position p shows journals.get(p - 1). Each journal holder gets its own JournalCardAdapter
 * and LinearLayoutManager, stored as view tags when the holder is created and reused at every
 * bind.
 */
package com.weldetra.android.eve.ui.gems;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ItemJournalBinding;
import com.weldetra.android.eve.databinding.ItemMySquadBinding;
import com.weldetra.android.eve.model.User;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;
import com.weldetra.android.eve.ui.widget.BindingHolder;

import java.util.List;

public class YourJournalsAdapter extends RecyclerView.Adapter<BindingHolder> {

  /**
   * Only position 0 uses this type; every other position is a journal.
   */
  private static final int VIEW_TYPE_MOMENT = 0;
  private static final int VIEW_TYPE_JOURNAL = 1;

  /**
   * Not copied, so changes made by the caller show up after the next notify.
   */
  public List<CycleDayJournal> journals;
  public User user;
  public DailyJournalsFragment dailyJournalsFragment;
  public MomentFragment momentFragment;

  public YourJournalsAdapter(List<CycleDayJournal> journals, User user) {
    this.journals = journals;
    this.user = user;
  }

  @Override
  public void onBindViewHolder(BindingHolder holder, int position) {
    int viewType = getItemViewType(position);
    switch (viewType) {
      case VIEW_TYPE_MOMENT:
        ItemMySquadBinding moments = (ItemMySquadBinding) holder.getBinding();
        moments.setMomentFragment(momentFragment);
        // Runs on every bind of row 0 and replaces whatever fragment is in frame_layout under the
        // tag "bff_fragment".
        momentFragment.getChildFragmentManager().beginTransaction()
            .replace(R.id.frame_layout, dailyJournalsFragment, "bff_fragment")
            .commit();
        break;
      case VIEW_TYPE_JOURNAL:
        ItemJournalBinding journalBinding = (ItemJournalBinding) holder.getBinding();
        // Shifted by one for the moment row; for example, position 3 shows journals.get(2).
        CycleDayJournal journal = journals.get(position - 1);
        journalBinding.titleText.setText(journal.getTitle());
        journalBinding.dateText.setText(journal.getDescription());
        // Read back from the tags set in onCreateViewHolder, so a recycled row reuses its adapter
        // and only swaps in the new entries.
        JournalCardAdapter adapter = (JournalCardAdapter)
            journalBinding.getRoot().getTag(R.id.bm_view_tag);
        LinearLayoutManager manager = (LinearLayoutManager)
            journalBinding.getRoot().getTag(R.id.bm_view_tag_1);
        adapter.setJournals(journal.getEntries());
        journalBinding.entriesList.setLayoutManager(manager);
        journalBinding.entriesList.setAdapter(adapter);
        break;
    }
  }

  @Override
  public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding = null;
    switch (viewType) {
      case VIEW_TYPE_MOMENT:
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.item_my_squad, parent, false);
        break;
      case VIEW_TYPE_JOURNAL:
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.item_journal, parent, false);
        JournalCardAdapter adapter = new JournalCardAdapter();
        adapter.setUser(user);
        // Uses momentFragment as it is when the holder is created, so it should be set before rows
        // are laid out.
        adapter.setFragment(momentFragment);
        LinearLayoutManager manager = new LinearLayoutManager(parent.getContext(),
            LinearLayoutManager.HORIZONTAL, false);
        binding.getRoot().setTag(R.id.bm_view_tag, adapter);
        binding.getRoot().setTag(R.id.bm_view_tag_1, manager);
        break;
    }
    return new BindingHolder(binding);
  }

  @Override public int getItemCount() {
    // One more than the journal count, so an empty list still shows the moment row.
    return journals.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    return position == 0 ? VIEW_TYPE_MOMENT : VIEW_TYPE_JOURNAL;
  }

  public void setDailyJournalsFragment(DailyJournalsFragment dailyJournalsFragment) {
    this.dailyJournalsFragment = dailyJournalsFragment;
  }

  public void setMomentFragment(MomentFragment momentFragment) {
    this.momentFragment = momentFragment;
  }
}

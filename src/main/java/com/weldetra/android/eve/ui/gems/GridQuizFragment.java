/*
 * Quiz page that lays out the options in a two-column grid, with the title in a full-width first
 * row. The adapter starts with the value GemsManager has recorded for the question, and
 * chooseOption records the pick through QuizFragment and then redraws the grid with the new
 * selection.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentQuizGridBinding;
import com.weldetra.android.eve.databinding.OptionItemGridBinding;
import com.weldetra.android.eve.databinding.OptionTitleGridBinding;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.quiz.Question;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class GridQuizFragment extends QuizFragment {

  @Inject public GemsManager gemsManager;

  public FragmentQuizGridBinding binding;

  public OptionGridAdapter adapter;

  @Override public void onAttach(final Context context) {
    // Injection runs before super.onAttach, so gemsManager is ready when onCreateView builds the
    // adapter.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_grid, container, false);
    // Uses the question field inherited from QuizFragment, which must be set before the view is
    // created.
    setupOptionGrid(question);
    return binding.getRoot();
  }

  /**
   * A full data-set change rebinds every cell, so the previously selected option loses its
   * highlight.
   */
  @Override public void chooseOption(long optionId) {
    super.chooseOption(optionId);
    adapter.setSelectedId(optionId);
    adapter.notifyDataSetChanged();
  }

  /**
   * Only one binding is non-null, depending on the constructor: titleBinding for the title row and
   * itemBinding for an option cell.
   */
  public static class OptionViewHolder extends RecyclerView.ViewHolder {
    public OptionTitleGridBinding titleBinding;
    public OptionItemGridBinding itemBinding;

    public OptionViewHolder(final OptionTitleGridBinding titleBinding) {
      super(titleBinding.getRoot());
      this.titleBinding = titleBinding;
    }

    public OptionViewHolder(final OptionItemGridBinding itemBinding) {
      super(itemBinding.getRoot());
      this.itemBinding = itemBinding;
    }
  }

  public void setupOptionGrid(final Question question) {
    GridLayoutManager mgr = new GridLayoutManager(getContext(), 2);
    // the title row spans both columns
    mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(final int position) {
        // Position 0 takes both columns and every other position takes one. Example: a title plus
        // 4 options gives a title row followed by two rows of two options.
        return position == 0 ? 2 : 1;
      }
    });
    binding.recyclerView.setLayoutManager(mgr);
    adapter = new OptionGridAdapter(getContext(), this, question, gemsManager.getRecordedValue(question.getId()));
    binding.recyclerView.setAdapter(adapter);
  }
}

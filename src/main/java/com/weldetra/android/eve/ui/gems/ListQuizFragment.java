/*
 * Shows a quiz question's options as a vertical list. onCreateView inflates the layout and passes
 * the inherited question to showQuestion. showQuestion builds an OptionListAdapter with that
 * question, this fragment and the value GemsManager has recorded for the question's id.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentQuizListBinding;
import com.weldetra.android.eve.databinding.OptionItemListBinding;
import com.weldetra.android.eve.databinding.OptionTitleListBinding;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.quiz.Question;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ListQuizFragment extends QuizFragment {

  public FragmentQuizListBinding binding;

  public OptionListAdapter adapter;

  @Inject public GemsManager gemsManager;

  /**
   * Only one of the two bindings is set, depending on which constructor built the holder; the
   * other stays null, so callers must choose by view type.
   */
  public static class OptionViewHolder extends RecyclerView.ViewHolder {

    public OptionItemListBinding itemBinding;

    public OptionTitleListBinding titleBinding;

    public OptionViewHolder(OptionItemListBinding itemBinding) {
      super(itemBinding.getRoot());
      this.itemBinding = itemBinding;
    }

    public OptionViewHolder(OptionTitleListBinding titleBinding) {
      super(titleBinding.getRoot());
      this.titleBinding = titleBinding;
    }
  }

  /**
   * Injection happens before super.onAttach so that gemsManager is set before onCreateView calls
   * showQuestion.
   */
  @Override public void onAttach(Context context) {
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_list, container, false);
    showQuestion(question);
    return binding.getRoot();
  }

  /**
   * The previously recorded value for question.getId() goes to the adapter, so an answer given
   * earlier is passed back in when the question is shown again.
   */
  public void showQuestion(Question question) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_quiz_list, null, false);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new OptionListAdapter(question, getContext(), this,
        gemsManager.getRecordedValue(question.getId()));
    binding.recyclerView.setAdapter(adapter);
  }
}

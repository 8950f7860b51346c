/*
 * A vertical list that shows a poll topic's option texts, with one inflated row per option, capped
 * at three rows.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ItemVoteOptionBinding;
import com.weldetra.android.prime.community.bean.PollOption;
import com.weldetra.android.prime.community.bean.Topic;

public class VoteLayout extends LinearLayout {

  public VoteLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setTopic(Topic topic) {
    // The list is cleared first so a new topic replaces the old rows; a topic with null options
    // leaves the layout empty.
    removeAllViews();

    PollOption[] options = topic.getOptions();
    if (options != null) {
      int count = 0;
      for (PollOption option : options) {
        ItemVoteOptionBinding optionBinding = DataBindingUtil
            .inflate(LayoutInflater.from(getContext()), R.layout.item_vote_option, null, false);

        optionBinding.optionText.setText(option.getText());
        addView(optionBinding.getRoot());
        count++;
        // The count is checked after each row is added, so at most three rows appear: a topic with
        // five options shows the first three.
        if (count >= 3) {
          break;
        }
      }
    }
  }
}

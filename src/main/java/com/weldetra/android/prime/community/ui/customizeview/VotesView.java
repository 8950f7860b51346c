/*
 * Lays out a poll's options as text rows, rebuilt on every bindVotes. The user info and account
 * handler arrive by injection in the constructor and are resolved lazily, only when an unvoted
 * option is tapped. A tap must pass GuestChecker before the OnVoteListener is called with that
 * option.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetra.android.prime.community.bean.PollOption;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.community.utils.GuestChecker;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.di.Injection;

import dagger.Lazy;

/**
 * A poll's options: before the user votes each one is a choice, afterwards each shows its share
 * of the votes, the user's own choice in bold.
 */
public class VotesView extends LinearLayout {

  public interface OnVoteListener {
    void vote(PollOption option);
  }

  Lazy<? extends UserInfo> lazyUserInfo;
  Lazy<? extends AccountMissingHandler> lazyAccountMissingHandler;

  public VotesView(Context context) {
    this(context, null);
  }

  public VotesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    Injection.Companion.inject(context, this);
  }

  /**
   * Rebuilds one row per option. The animate flag is accepted for callers that refresh after a
   * vote; the rows are laid out the same way either way.
   */
  public void bindVotes(final Topic topic, final OnVoteListener listener, boolean animate) {
    removeAllViews();
    PollOption[] options = topic.getOptions();
    // A topic without options leaves the view empty, because the old rows were already removed.
    if (options == null) return;
    // The percentage uses integer division and is truncated: 1 vote of 3 shows 33%, so the rows
    // may sum to less than 100. A total of 0 shows 0% instead of dividing by zero.
    int total = topic.getTotalVoteCount();
    for (final PollOption option : options) {
      TextView row = new TextView(getContext());
      row.setPadding(0, 16, 0, 16);
      if (topic.isVoted()) {
        int percent = total == 0 ? 0 : option.getVoteCount() * 100 / total;
        row.setText(option.getText() + "  " + percent + "%");
        // The bold row is matched by the option's index, not by its position in the array.
        if (option.getIndex() == topic.getVoteIndex()) {
          row.setTypeface(Typeface.DEFAULT_BOLD);
        }
      } else {
        row.setText(option.getText());
        row.setOnClickListener(v -> {
          if (GuestChecker.check(lazyUserInfo.get(), lazyAccountMissingHandler.get(),
              getContext())) {
            listener.vote(option);
          }
        });
      }
      addView(row);
    }
  }
}

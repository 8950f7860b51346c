/*
 * Custom FrameLayout that inflates one of two avatar layouts, chosen by a boolean compact
 * attribute, and then fills it from a chat participant. The constructor picks the layout before
 * initViews inflates it into this view and caches the image, badge and initial views.
 * setParticipant then sets the badge, the upper-cased first-character initial and the avatar
 * image, which Picasso loads.
 */
package com.weldetra.android.blurr.chat.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.trion.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class BlurrAvatar extends FrameLayout {

  public static final int defaultLayoutRes = R.layout.n;
  public static final int compactLayoutRes = R.layout.o;

  public Context context;
  public ImageView avatarImage;
  public ImageView badgeImage;
  public TextView initialText;

  public int layoutRes;

  public BlurrAvatar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BlurrAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;

    // A boolean styleable attribute switches to the compact layout
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.c);
    // layoutRes must be set here, before initViews, because inflation reads it; with no attribute
    // set, the default layout is used.
    layoutRes = typedArray.getBoolean(R.styleable.c_compact, false)
        ? compactLayoutRes : defaultLayoutRes;

    initViews();
  }

  public final void initViews() {
    LayoutInflater.from(getContext()).inflate(layoutRes, this);

    avatarImage = findViewById(R.id.M);
    badgeImage = findViewById(R.id.Q);
    initialText = findViewById(R.id.s2);
  }

  public void setParticipant(BlurrParticipant participant) {
    Author.TypeBadge badge = participant.getBadgeInfo();
    // A type badge other than NORMAL wins over the premium icon; a normal, non-premium participant
    // gets no badge at all.
    if (badge != Author.TypeBadge.NORMAL) {
      badgeImage.setVisibility(VISIBLE);
      badgeImage.setImageResource(badge.getBadgeIconRes());
    } else if (participant.isPremium()) {
      badgeImage.setVisibility(VISIBLE);
      badgeImage.setImageResource(R.drawable.x);
    } else {
      badgeImage.setVisibility(GONE);
    }

    // This throws on an empty or null name, since it takes the first character (a whole emoji).
    String name = participant.getName();
    initialText.setText(name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase());

    if (participant.getAvatarUrl() != null) {
      avatarImage.setVisibility(VISIBLE);
      Picasso.with(context).load(participant.getAvatarUrl())
          .fit().centerCrop().transform(new ImageHelper.RoundTransformation()).into(avatarImage);
      Timber.d("load avatar BP:%s; url:%s", participant.getId(), participant.getAvatarUrl());
    } else {
      avatarImage.setVisibility(GONE);
      // Cancelling matters when the view is reused in a list: a load started for an earlier
      // participant would otherwise finish into this now hidden image.
      Picasso.with(context).cancelRequest(avatarImage);
      Timber.d("load placeholder BP:%s", participant.getId());
    }
  }
}

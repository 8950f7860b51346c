/*
 * Shows an author's profile card: an avatar and a one-line summary of name, visit count and
 * optional location. The background image and bio appear only for premium authors whose signature
 * is on. The constructor inflates the card and then injects the user info, account-missing handler
 * and placeholder provider, so these are set before any bindAuthor call. The shorter bindAuthor
 * overloads fill in defaults and end in the five-argument version, which sets every view and wires
 * taps on the info area and chat button to open the author's profile.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.ui.profile.ProfileDispatchActivity;
import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.weldetra.android.trion.utils.ImageHelper;
import com.squareup.picasso.Transformation;

import javax.inject.Inject;

public class PremiumAuthorProfileView extends FrameLayout {

  @Inject
  UserProfileActivity.PlaceholderProvider placeholderProvider;

  @Inject
  UserInfo userHolder;
  @Inject
  AccountMissingHandler navigationHelper;

  private Context context;
  private View backgroundContainer;
  private ImageView backgroundImage;
  private AuthorWithBadgeImageView avatarView;
  private TextView nameView;
  private TextView bioView;
  private Button chatButton;

  public PremiumAuthorProfileView(Context context) {
    this(context, null);
  }

  public PremiumAuthorProfileView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PremiumAuthorProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initViews();
  }

  private void initViews() {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.community_premium_author_profile_card, this);
    backgroundContainer = view.findViewById(R.id.premium_author_profile_bg_container);
    backgroundImage = view.findViewById(R.id.premium_author_profile_bg);
    avatarView = view.findViewById(R.id.premium_author_profile_avatar);
    nameView = view.findViewById(R.id.premium_author_profile_name);
    bioView = view.findViewById(R.id.premium_author_profile_bio);
    chatButton = view.findViewById(R.id.premium_author_profile_chat_btn);

    // Injection runs at the end of construction, after the views are found; bindAuthor relies on
    // userHolder, navigationHelper and placeholderProvider being set.
    CommunityComponentGetter.getComponent(context).inject(this);
  }

  public void bindAuthor(final Author author, final Activity activity, final String source) {
    // Passing 0 as the default avatar makes the full overload load the author's own avatar,
    // because only positive resource ids are used.
    bindAuthor(author, 0, activity, source);
  }

  public void bindAuthor(final Author author, int defaultAvatar, final Activity activity, final String source) {
    bindAuthor(author, defaultAvatar, activity, new ImageHelper.RoundWhiteBorderTransformation(4, 0xffffffff), source);
  }


  public void bindAuthor(final Author author, int defaultAvatar, final Activity activity, Transformation transformation, final String source) {
    // A null author leaves the card showing whatever the previous bind set.
    if (author == null) {
      return;
    }
    // Both flags must be true; for example, a premium user with signature off gets no background,
    // location or bio.
    final boolean showPremiumInfo = author.isPremiumUser() & author.isSignatureOn();
    backgroundContainer.setVisibility(showPremiumInfo ? View.VISIBLE : View.GONE);
    if (defaultAvatar > 0) {
      avatarView.showImageResource(defaultAvatar, transformation);
    } else {
      avatarView.loadAuthor(author, transformation);
    }

    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(author.getFirstName());
    // The bold span is set while the builder holds only the first name, and
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended later from turning bold.
    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    builder.append(" \u00B7 ");
    builder.append(ResourceUtil.formatCount(author.getProfileVisitCount()));

    builder.append(" ");
    // The visit count picks the plural form and is also passed as the format argument, so a count
    // of 1 selects the singular quantity in English.
    builder.append(context.getResources()
        .getQuantityString(R.plurals.community_social_stats_visit, author.getProfileVisitCount(), author.getProfileVisitCount()));
    if (showPremiumInfo) {
      if (!TextUtils.isEmpty(author.getBackgroundImage())) {
        ImageHelper.loadImageUrl(context, author.getBackgroundImage(), null, backgroundImage);
      } else {
        // With no background URL, the placeholder resource from the injected provider is loaded
        // instead, so a premium card still gets a background image.
        ImageHelper.loadResource(context, placeholderProvider.getPlaceholderRes(), null, backgroundImage);
      }
      if (!TextUtils.isEmpty(author.getLocation())) {
        builder.append(" \u00B7 ");
        builder.append(author.getLocation());
      }
      bioView.setText(author.getBio());
      bioView.setVisibility(TextUtils.isEmpty(author.getBio()) ? View.GONE : View.VISIBLE);
    } else {
      // Non-premium cards hide the bio without clearing its text.
      bioView.setVisibility(View.GONE);
    }

    nameView.setText(builder);

    View infoContainer = findViewById(R.id.premium_author_profile_info_container);
    // Each bind replaces the click listener, so taps use the author and activity from the latest
    // call.
    infoContainer.setOnClickListener(new OnViewClickListener() {
      @Override
      public void onViewClick(View v) {
        ProfileDispatchActivity.openProfile(userHolder, navigationHelper, activity, author, avatarView, source);
      }
    });
    // no chat button on the current user's own profile
    final long userId = Long.valueOf(userHolder.getId());
    // When the ids differ the button is made visible again, because an earlier bind for the
    // current user may have hidden it; its tap opens the profile the same way as the info area.
    if (author.getId() == userId) {
      chatButton.setVisibility(GONE);
    } else {
      chatButton.setVisibility(VISIBLE);
      chatButton.setOnClickListener(new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
          ProfileDispatchActivity.openProfile(userHolder, navigationHelper, activity, author, avatarView, source);
        }
      });
    }
  }
}

/*
 * Shows a RecyclerView of author cards for the people discover category. bindAuthor fills a card
 * from one Author: a background photo for premium users, the avatar, the first name and two brief
 * lines. Tapping the info area or the chat view opens the author's profile with the source
 * "forum_people_discover", but only the info tap logs an event.
 */
package com.weldetra.android.prime.community.adapter;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetra.log.Blaster;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;
import com.weldetra.android.prime.community.bean.Author;
import com.weldetra.android.prime.community.ui.customizeview.AuthorWithBadgeImageView;
import com.weldetra.android.prime.community.ui.profile.ProfileDispatchActivity;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class DiscoverPeopleAdapter extends RecyclerView.Adapter {
  /**
   * Holds the card's child views, looked up once per inflated item.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    CardView card;
    View infoContainer;
    ImageView premiumPhoto;
    AuthorWithBadgeImageView avatar;
    TextView name;
    TextView brief1;
    TextView brief2;
    View chatView;

    public ViewHolder(View itemView) {
      super(itemView);
      card = itemView.findViewById(R.id.discover_category_people_card);
      infoContainer = itemView.findViewById(R.id.discover_people_info_container);
      premiumPhoto = itemView.findViewById(R.id.discover_category_people_premium_photo);
      avatar = itemView.findViewById(R.id.discover_category_people_avatar);
      name = itemView.findViewById(R.id.discover_category_people_name);
      brief1 = itemView.findViewById(R.id.discover_category_people_brief1);
      brief2 = itemView.findViewById(R.id.discover_category_people_brief2);
      chatView = itemView.findViewById(R.id.discover_category_people_chat_view);
    }
  }

  private List<Author> authors;
  private Context context;
  private String sectionName;
  /**
   * Supplies the fallback background image for premium users who have none.
   */
  private UserProfileActivity.PlaceholderProvider placeholderSource;

  public DiscoverPeopleAdapter(Context context, List<Author> authors, String sectionName, UserProfileActivity.PlaceholderProvider placeholderSource) {
    this.context = context;
    this.authors = authors;
    this.sectionName = sectionName;
    this.placeholderSource = placeholderSource;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates this ViewHolder type.
    bindAuthor((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context)
      .inflate(R.layout.community_discover_people_list_item, parent, false);
    return new ViewHolder(itemView);
  }

  public void bindAuthor(final ViewHolder holder, final int position) {
    // The listeners below capture author and position as final locals, so each card's taps use the
    // author it was bound with.
    final Author author = authors.get(position);

    // Premium users get the author's background image, or the provider's default when it is empty;
    // fit and centerCrop scale it to fill the photo view.
    if (author.isPremiumUser()) {
      holder.premiumPhoto.setVisibility(View.VISIBLE);
      final String backgroundImage = author.getBackgroundImage();
      if (TextUtils.isEmpty(backgroundImage)) {
        Picasso.with(context).load(placeholderSource.getDefaultBackgroundImage())
            .fit().centerCrop().into(holder.premiumPhoto);
      } else {
        Picasso.with(context).load(backgroundImage)
            .fit().centerCrop().into(holder.premiumPhoto);
      }
    } else {
      // INVISIBLE rather than GONE keeps the photo's space, so the card layout is the same either
      // way.
      holder.premiumPhoto.setVisibility(View.INVISIBLE);
    }

    holder.avatar.setup(author);
    holder.name.setText(author.getFirstName());
    holder.brief1.setText(author.getBrief1());
    holder.brief2.setText(author.getBrief2());

    holder.infoContainer.setOnClickListener(new OnViewClickListener() {
      @Override
      public void onViewClick(View v) {
        context.startActivity(ProfileDispatchActivity.createIntentForAuthor(context,
          author, "forum_people_discover"));
        // The double-brace map is an anonymous HashMap subclass whose initializer adds the keys;
        // index is the position given at bind time.
        Blaster.logEvent("button_click_forum_click_recommend_people_cell", new HashMap<String,
          String>() {
          {
            put("tgt_user_id", String.valueOf(author.getId()));
            put("source", "forum_people_discover");
            put("index", String.valueOf(position));
          }
        });
      }
    });

    // Opens the same profile as the info tap but logs no event.
    holder.chatView.setOnClickListener(new OnViewClickListener() {
      @Override
      public void onViewClick(View v) {
        context.startActivity(ProfileDispatchActivity.createIntentForAuthor(context,
          author, "forum_people_discover"));
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null author list counts as empty.
    return authors == null ? 0 : authors.size();
  }
}

/*
 * Lists group cards for one discover category in a RecyclerView. onCreateViewHolder and
 * onBindViewHolder pass through to createItemHolder and bindGroupItem, which fill in the photo or
 * a generated placeholder, the name, a category colour bar and the member text. Tapping a card
 * opens the group detail screen through the fragment and logs the tap with the group id and this
 * adapter's section name.
 */
package com.weldetra.android.prime.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetra.log.Blaster;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.ui.GroupDetailActivity;
import com.weldetra.android.trion.base.BaseFragment;
import com.weldetra.android.trion.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverGroupsAdapter extends RecyclerView.Adapter {
  /**
   * Holds the card's child views, looked up once per inflated item.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    CardView card;
    ImageView photo;
    View colorBar;
    TextView title;
    TextView members;

    public ViewHolder(View itemView) {
      super(itemView);
      card = itemView.findViewById(R.id.discover_category_group_card);
      photo = itemView.findViewById(R.id.discover_category_group_photo);
      colorBar = itemView.findViewById(R.id.discover_category_group_color);
      title = itemView.findViewById(R.id.discover_category_group_title);
      members = itemView.findViewById(R.id.discover_category_group_members);
    }
  }

  /**
   * The constructor replaces this empty list with the one passed in, which may be null;
   * getItemCount treats null as no items.
   */
  private List<Group> groups = new ArrayList<>();
  private Context context;
  private BaseFragment fragment;
  private String sectionName;

  public DiscoverGroupsAdapter(Context context, BaseFragment fragment, List<Group> groups, String
      sectionName) {
    this.context = context;
    this.fragment = fragment;
    this.groups = groups;
    this.sectionName = sectionName;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates this ViewHolder type.
    bindGroupItem((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    // parent supplies layout params but the view is not attached, since RecyclerView adds it
    // itself.
    View itemView = LayoutInflater.from(context)
        .inflate(R.layout.community_discover_groups_list_item, parent, false);
    return new ViewHolder(itemView);
  }

  /**
   * Binds a group to its card.
   *
   * @param holder the view holder
   * @param position the position of the group
   */
  public void bindGroupItem(ViewHolder holder, int position) {
    final Group group = groups.get(position);
    Resources resources = context.getResources();
    String photoUrl = group.getImage();
    // Get the default placeholder
    Drawable placeholder = Group.generatePlaceholderImage(group,
        resources.getDimensionPixelSize(R.dimen.community_discover_group_image_width),
        resources.getDimensionPixelSize(R.dimen.community_discover_group_image_height),
        ContextCompat.getColor(context, R.color.category_discover));
    // Without an image URL, show the placeholder and cancel any pending load
    if (TextUtils.isEmpty(photoUrl)) {
      holder.photo.setImageDrawable(placeholder);
      // The holder may be recycled from a group with an image, so its pending load is cancelled;
      // otherwise that load could finish later and replace this placeholder.
      Picasso.with(context).cancelRequest(holder.photo);
    } else {
      ImageHelper.loadImageWithPlaceholder(context, photoUrl, placeholder, null, holder.photo);
    }
    holder.title.setText(group.getName());
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
    // category colour must be in a form such as #RRGGBB.
    holder.colorBar.setBackgroundColor(Color.parseColor(group.getCategoryColor()));
    // The string resource is formatted with the member display text, then rendered as HTML.
    holder.members.setText(Html.fromHtml(context.getResources().getString(R.string
        .community_group_members, group.getMembersDisplay())));

    holder.card.setOnClickListener(v -> openGroup(group, v));
  }

  private void openGroup(final Group group, View view) {
    Intent intent = GroupDetailActivity.createIntent(context, group.getId());
    // Started through the fragment with request code 401, so the result comes back to that
    // fragment's onActivityResult.
    fragment.startActivityForResult(intent, 401);
    // Log the event
    HashMap<String, String> map = new HashMap<>();
    map.put("group_id", String.valueOf(group.getId()));
    map.put("section_name", sectionName);
    Blaster.logEvent("button_click_forum_click_group_cell_in_discover", map);
  }

  @Override
  public int getItemCount() {
    return groups == null ? 0 : groups.size();
  }
}

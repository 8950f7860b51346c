/*
 * Feeds a ListView-style list with one row per discover category, each row holding a title, a
 * horizontal RecyclerView and either a see-all button or a count. setCategories swaps in the data
 * and refreshes; getView then fills each row, using a people adapter at position 0 and a groups
 * adapter elsewhere, both rebuilt on every bind. getItemViewType marks rows to hide, and those get
 * a zero-size placeholder instead. The fragment goes to the groups adapter and the placeholder
 * provider to the people adapter.
 */
package com.weldetra.android.prime.community.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;
import com.weldetra.android.prime.community.rest.DiscoverCategories;
import com.weldetra.android.prime.community.ui.RecommendedGroupActivity;
import com.weldetra.android.prime.community.ui.RecommendedPeopleActivity;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.trion.base.BaseFragment;

import com.weldetra.log.Blaster;

public class DiscoverCategoryAdapter extends BaseAdapter {
  /**
   * Caches the row's child views in the row's tag so recycled rows skip findViewById.
   */
  static class DiscoverCategoryViewHolder {
    TextView title;
    TextView myGroupCount;
    RecyclerView categoryList;
    TextView seeAllButton;
    ViewGroup titleContainer;
    View divider;
  }

  private Context context;
  private BaseFragment fragment;
  private UserProfileActivity.PlaceholderProvider placeholderSource;

  private DiscoverCategories categories;

  public DiscoverCategoryAdapter(Context context, BaseFragment fragment, UserProfileActivity.PlaceholderProvider placeholderSource) {
    this.context = context;
    this.fragment = fragment;
    this.placeholderSource = placeholderSource;
  }

  public void setCategories(DiscoverCategories categories) {
    this.categories = categories;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // Zero rows until setCategories has given data, so getView is not reached with null
    // categories.
    return categories == null ? 0 : categories.getCategoryCount();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Categories without data get an empty zero-size view.
    if (getItemViewType(position) == 1) {
      if (convertView == null) {
        // A FrameLayout with 0 by 0 list params takes no space in the list, which hides the row.
        convertView = new FrameLayout(context);
        convertView.setLayoutParams(new AbsListView.LayoutParams(0, 0));
      }
    } else {
      DiscoverCategoryViewHolder holder;
      if (convertView == null) {
        convertView =
            LayoutInflater.from(context).inflate(R.layout.community_discover_category_item, null);

        holder = new DiscoverCategoryViewHolder();

        holder.title = (TextView) convertView.findViewById(R.id.discover_category_title);
        holder.categoryList = (RecyclerView) convertView.findViewById(R.id.discover_category_list);
        holder.seeAllButton = (TextView) convertView.findViewById(R.id.discover_category_see_all);
        holder.myGroupCount =
            convertView.findViewById(R.id.discover_category_my_group_count);
        holder.titleContainer =
            convertView.findViewById(R.id.discover_category_title_container);
        holder.divider = convertView.findViewById(R.id.discover_category_divider);

        convertView.setTag(holder);
      } else {
        // The cast holds because getViewTypeCount keeps type 0 and type 1 views in separate
        // recycle pools, so a placeholder FrameLayout is never handed to this branch.
        holder = (DiscoverCategoryViewHolder) convertView.getTag();
      }

      String title = context.getString(DiscoverCategories.getCategoryTitleByIndex(position));
      holder.title.setText(title);

      // A recycled row keeps its layout manager, so one is created only the first time.
      if (holder.categoryList.getLayoutManager() == null) {
        holder.categoryList.setLayoutManager(createLayoutManager());
      }

      OnViewClickListener seeAllClickListener;
      if (position == 0) {
        // Create the people adapter if this item is about recommended people
        holder.categoryList.setAdapter(new DiscoverPeopleAdapter(context, categories
            .getRecommendedPeoples(), context.getString(DiscoverCategories
            .getCategoryTitleByIndex(position)), placeholderSource));

        seeAllClickListener = new OnViewClickListener() {
          @Override
          public void onViewClick(View view) {
            context.startActivity(new Intent(context, RecommendedPeopleActivity.class));
            Blaster.logEvent("button_click_forum_click_see_all_recommended_people");
          }
        };
      } else {
        // Create the group adapter if this item is about recommended group
        holder.categoryList.setAdapter(new DiscoverGroupsAdapter(context, fragment,
            categories.getGroupsByIndex(position), context
                .getString(DiscoverCategories.getCategoryTitleByIndex(position))));
        seeAllClickListener = new OnViewClickListener() {
          @Override
          public void onViewClick(View v) {
            // position and title are captured when the row is bound, so the intent uses the
            // category at that position.
            Intent intent = RecommendedGroupActivity.createIntent(context,
                categories.getCategoryTypeByIndex(position), title);
            context.startActivity(intent);
          }
        };
      }

      holder.seeAllButton.setOnClickListener(seeAllClickListener);
      // Position 4 shows the count text in place of the see-all button; the count text is still
      // set on every row, shown or hidden.
      boolean showItemCount = position == 4;
      holder.seeAllButton.setVisibility(showItemCount ? View.GONE : View.VISIBLE);
      holder.myGroupCount.setVisibility(showItemCount ? View.VISIBLE : View.GONE);
      holder.myGroupCount.setText(categories.getMyGroupCreatCountRadio());
    }

    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    // Determine the visibility by data
    boolean groupEmpty =
        categories == null || (position == 1 && categories.getGroupsByIndex(position).size() == 0);
    // Only position 1 is hidden for an empty group list; other categories with no groups still
    // show a row with an empty list. Example: position 1 with 0 groups gives type 1, position 2
    // with 0 groups gives type 0.
    return groupEmpty ? 1 : 0;
  }

  @Override
  public int getViewTypeCount() {
    // Two types, matching the values getItemViewType returns, so the list recycles rows by type.
    return 2;
  }

  private LinearLayoutManager createLayoutManager() {
    return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
  }
}

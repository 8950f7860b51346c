/*
 * Builds a sectioned list of recommended groups in which header rows sit between runs of group
 * rows, all in one flat list. setSections records which positions are headers and which category
 * each header belongs to. getItemViewType uses those header positions to pick between the two
 * layouts, and getView binds either a GroupItemViewHolder or the nested SectionBarViewHolder.
 * setSections must run before the list is drawn, because sectionPositions and sectionCategories
 * start null.
 */
package com.weldetra.android.prime.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Category;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.rest.CommunityService;
import com.weldetra.android.prime.community.ui.CategoryActivity;
import com.weldetra.android.prime.community.ui.GroupItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendedGroupArrayAdapter extends ArrayAdapter<Group> {

  private final Activity activity;
  /**
   * Indexed by the raw list position, header rows included, so the backing list needs an entry at
   * each header position as well.
   */
  private List<Group> groups;
  private final Context context;
  private final Fragment fragment;
  private CommunityService service;
  private HashMap<Integer, Category> sectionCategories;
  private List<Integer> sectionPositions;

  public RecommendedGroupArrayAdapter(Activity activity, Context context, List<Group> objects, Fragment fragment, CommunityService service) {
    super(context, R.layout.community_group_item, objects);
    this.activity = activity;
    this.context = context;
    this.groups = objects;
    this.fragment = fragment;
    this.service = service;
  }

  /**
   * Each section takes one header row plus its group count: counts [3, 2] place headers at 0 and
   * 4, with groups at 1 to 3 and 5 to 6; categories[i] must exist for every count.
   */
  public void setSections(Integer[] groupCounts, Category[] categories) {
    sectionPositions = new ArrayList<Integer>();
    sectionCategories = new HashMap<Integer, Category>();
    Integer currentPosition = 0;
    for (int i = 0; i < groupCounts.length; i++) {
      sectionPositions.add(currentPosition);
      sectionCategories.put(currentPosition, categories[i]);
      currentPosition += 1 + groupCounts[i];
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(activity);
    if (getItemViewType(position) == 1) {
      // A view without a tag is inflated again, so a row only reuses a view that already carries a
      // holder.
      if (convertView == null || convertView.getTag() == null) {
        convertView = inflater.inflate(R.layout.community_group_item, parent, false);
        convertView.setTag(new GroupItemViewHolder(convertView, fragment, true, true));
      }
      GroupItemViewHolder holder = (GroupItemViewHolder) convertView.getTag();
      int myId = sectionPositions.get(0);
      if (position < myId && sectionCategories.get(myId) == null) {

      }
      holder.bindJoinGroup(groups.get(position));
      convertView.setTag(holder);
    } else {
      if (convertView == null || convertView.getTag() == null) {
        convertView = inflater.inflate(R.layout.community_group_section_bar, parent, false);
        convertView.setTag(new SectionBarViewHolder(convertView, context));
      }
      SectionBarViewHolder holder = (SectionBarViewHolder) convertView.getTag();

      // A header with a null category is shown as "Recommended" in the default colour, with no
      // "see all" link.
      if (sectionCategories.get(position) == null) {
        holder.bind("Recommended", null, false, null);
      } else {
        Category category = sectionCategories.get(position);
        holder.bind(category.getName(), category.getColor(), true, category);
      }
      convertView.setTag(holder);
    }
    return convertView;
  }

  @Override
  public int getViewTypeCount() {
    // Two view types, so ListView keeps separate recycle pools for headers and group rows.
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // 0 for header
    // 1 for group
    return sectionPositions.contains(position) ? 0 : 1;

  }

  static class SectionBarViewHolder {

    TextView titleView;
    TextView seeAllView;
    Context context;
    View view;

    SectionBarViewHolder(View view, Context context) {
      this.view = view;
      this.context = context;
      titleView = view.findViewById(R.id.section_title);
      seeAllView = view.findViewById(R.id.see_all);
      seeAllView.setText(Html.fromHtml(context.getString(R.string.community_group_list_expand_hint)));
    }

    void bind(String sectionTitle, String colorCode, boolean setClickListener, final Category category) {
      titleView.setText(sectionTitle);
      int color = context.getResources().getColor(R.color.purple);
      if (!TextUtils.isEmpty(colorCode)) {
        color = Color.parseColor(colorCode);

      }
      // Tints the background with the same RGB at alpha 16 of 255, e.g. #FF8800 becomes argb(16,
      // 255, 136, 0).
      int veryLightColor = Color.argb(16, Color.red(color), Color.green(color), Color.blue(color));
      titleView.setTextColor(color);
      view.setBackgroundColor(veryLightColor);
      if (setClickListener) {
        seeAllView.setVisibility(View.VISIBLE);
        seeAllView.setTextColor(color);
        seeAllView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The Activity is taken from the clicked view's context and launches the category
            // screen with that category's id and name.
            Activity activity = (Activity) view.getContext();
            if (activity != null) {
              activity.startActivity(CategoryActivity.createIntent(activity, category.getId(), category.getName()));
            }
          }
        });
      } else {
        seeAllView.setVisibility(View.GONE);
      }
    }
  }
}

/*
 * Lists groups whose rows are bound as join-group rows through GroupItemViewHolder. onCreate reads
 * two argument flags for the category color line and the row divider, and the adapter passes them
 * to each new holder. Each flag defaults to true when its key is absent, but both stay false when
 * no arguments bundle was given.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.adapter.IdentifiableListAdapter;
import com.weldetra.android.prime.community.bean.Group;

public class GroupListFragment extends ListItemLoaderFragment<Group> {

  public boolean showGroupColorLine;
  public boolean showListviewDivider;

  @Override public IdentifiableListAdapter<Group> createAdapter() {
    return new GroupAdapter(this.activity);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // retrieving params values for starting fragment
    Bundle bundle = getArguments();
    if (bundle != null) {
      showGroupColorLine = bundle.getBoolean("keyShowGroupColorLine", true);
      showListviewDivider = bundle.getBoolean("keyShowListviewDivider", true);
    }
  }

  @Override public void loadNextPage() {

  }

  public class GroupAdapter extends IdentifiableListAdapter<Group> {
    public GroupAdapter(Context context) {
      super(context, R.layout.group_list_item);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      View rowView = super.getView(position, convertView, parent);
      GroupItemViewHolder viewHolder;
      // A returned row equal to convertView is a recycled row whose tag already holds its holder;
      // otherwise a new holder is built and stored in the tag. The flags are read only when a
      // holder is created, so later changes reach new rows alone.
      if (rowView == convertView) {
        viewHolder = (GroupItemViewHolder) rowView.getTag();
      } else {
        viewHolder =
            new GroupItemViewHolder(rowView, GroupListFragment.this, showGroupColorLine, showListviewDivider);
        rowView.setTag(viewHolder);
      }
      viewHolder.bindJoinGroup(getItem(position));
      return rowView;
    }
  }
}

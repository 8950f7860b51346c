/*
 * User list with a search header placed above the rows.
 */
package com.weldetra.android.prime.community.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.android.prime.R;

public class RecommendedUserListFragment extends UserListFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    View headerView =  LayoutInflater.from(getActivity())
        .inflate(R.layout.list_header_search, listView, false);
    // The header is added before onViewCreated sets the adapter, and it also counts in the
    // totalItemCount that the scroll detector compares against.
    listView.addHeaderView(headerView);
    return view;
  }
}

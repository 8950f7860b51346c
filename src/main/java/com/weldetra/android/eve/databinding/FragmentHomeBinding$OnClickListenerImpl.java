/*
 * Click listener that forwards each click to the bound HomeFragment's onEnjoyEveNoClick; init
 * stores the fragment and returns null, not this, when given null.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;

import com.weldetra.android.eve.ui.home.HomeFragment;

public class FragmentHomeBinding$OnClickListenerImpl implements View.OnClickListener {
    private HomeFragment homeFragment;

    public FragmentHomeBinding$OnClickListenerImpl init(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        return homeFragment == null ? null : this;
    }

    @Override
    public void onClick(View view) {
        this.homeFragment.onEnjoyEveNoClick(view);
    }
}

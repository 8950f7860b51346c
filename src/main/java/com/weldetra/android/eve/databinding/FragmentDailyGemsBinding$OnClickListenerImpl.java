/*
 * Forwards a click to DailyGemsFragment.onGemClicked with the tapped view. setFragment swaps the
 * target and returns this, or null when given null, so one instance can be reused.
 */
package com.weldetra.android.eve.databinding;

import com.weldetra.android.eve.ui.home.DailyGemsFragment;

public class FragmentDailyGemsBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
    private DailyGemsFragment fragment;
    public FragmentDailyGemsBinding$OnClickListenerImpl setFragment(DailyGemsFragment value) {
        this.fragment = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.fragment.onGemClicked(view);
    }
}

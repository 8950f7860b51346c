/*
 * Holds typed references to a daily-gems screen and binds one variable, a DailyGemsFragment, as
 * the click handler of nine card views. setFragment stores the fragment and marks it dirty.
 * executeBindings then wraps the fragment in a single reused listener and sets that listener on
 * all nine cards, or sets null on them when the fragment is null. The fragment is not observed, so
 * only setFragment and invalidateAll cause a pass. The remaining views, looked up by id, are only
 * mapped once in the constructor.
 */
package com.weldetra.android.eve.databinding;

import com.weldetra.android.eve.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.eve.ui.home.DailyGemsFragment;

public class FragmentDailyGemsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * Created on the first pass that has a fragment and reused afterwards, so every card shares
     * one listener object.
     */
    private FragmentDailyGemsBinding$OnClickListenerImpl clickListener;
    static {
        viewIds = new SparseIntArray();
        // These ids fill slots 10 to 29; slot 0 is the root and slots 1 to 9 are the nine cards,
        // which have no entry here.
        viewIds.put(R.id.footer_row, 10);
        viewIds.put(R.id.first_row, 11);
        viewIds.put(R.id.second_row_text, 12);
        viewIds.put(R.id.third_row_text, 13);
        viewIds.put(R.id.second_row, 14);
        viewIds.put(R.id.second_card_label, 15);
        viewIds.put(R.id.first_card_label, 16);
        viewIds.put(R.id.fourth_card_text, 17);
        viewIds.put(R.id.title_text, 18);
        viewIds.put(R.id.icon_image, 19);
        viewIds.put(R.id.subtitle_text, 20);
        viewIds.put(R.id.count_text, 21);
        viewIds.put(R.id.amount_text, 22);
        viewIds.put(R.id.time_text, 23);
        viewIds.put(R.id.badge_image, 24);
        viewIds.put(R.id.arrow_image, 25);
        viewIds.put(R.id.footer_subtitle, 26);
        viewIds.put(R.id.footer_title, 27);
        viewIds.put(R.id.fourth_card_label, 28);
        viewIds.put(R.id.footer_text, 29);
    }
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView countText;
    public final ImageView badgeImage;
    public final ImageView arrowImage;
    public final TextView timeText;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final FrameLayout firstCard;
    public final TextView firstCardLabel;
    public final RelativeLayout secondCard;
    public final TextView secondCardLabel;
    public final RelativeLayout thirdCard;
    public final RelativeLayout fourthCard;
    public final TextView fourthCardLabel;
    public final FrameLayout fifthCard;
    public final FrameLayout sixthCard;
    public final TextView fourthCardText;
    public final TextView thirdRowText;
    public final TextView secondRowText;
    public final RelativeLayout seventhCard;
    public final RelativeLayout eighthCard;
    public final RelativeLayout ninthCard;
    public final LinearLayout footerRow;
    public final TextView footerText;
    private final LinearLayout rootLayout;
    public final TextView footerTitle;
    public final TextView footerSubtitle;
    /**
     * Null until setFragment is called; a null value leaves the cards without a click listener.
     */
    private DailyGemsFragment fragment;
        /**
         * All bits are set until the constructor's invalidateAll replaces them with 0x2.
         */
        private long dirtyFlags = -1;
    public FragmentDailyGemsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: the fragment is a plain variable, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // 30 slots cover the highest id slot, 29, plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, includes, viewIds);
        this.iconImage = (ImageView) bindings[19];
        this.titleText = (TextView) bindings[18];
        this.subtitleText = (TextView) bindings[20];
        this.amountText = (TextView) bindings[22];
        this.countText = (TextView) bindings[21];
        this.badgeImage = (ImageView) bindings[24];
        this.arrowImage = (ImageView) bindings[25];
        this.timeText = (TextView) bindings[23];
        this.firstRow = (LinearLayout) bindings[11];
        this.secondRow = (LinearLayout) bindings[14];
        this.firstCard = (FrameLayout) bindings[2];
        // Each card slot has its layout tag cleared once it is mapped, as the root does.
        this.firstCard.setTag(null);
        this.firstCardLabel = (TextView) bindings[16];
        this.secondCard = (RelativeLayout) bindings[3];
        this.secondCard.setTag(null);
        this.secondCardLabel = (TextView) bindings[15];
        this.thirdCard = (RelativeLayout) bindings[4];
        this.thirdCard.setTag(null);
        this.fourthCard = (RelativeLayout) bindings[6];
        this.fourthCard.setTag(null);
        this.fourthCardLabel = (TextView) bindings[28];
        this.fifthCard = (FrameLayout) bindings[9];
        this.fifthCard.setTag(null);
        this.sixthCard = (FrameLayout) bindings[1];
        this.sixthCard.setTag(null);
        this.fourthCardText = (TextView) bindings[17];
        this.thirdRowText = (TextView) bindings[13];
        this.secondRowText = (TextView) bindings[12];
        this.seventhCard = (RelativeLayout) bindings[8];
        this.seventhCard.setTag(null);
        this.eighthCard = (RelativeLayout) bindings[7];
        this.eighthCard.setTag(null);
        this.ninthCard = (RelativeLayout) bindings[5];
        this.ninthCard.setTag(null);
        this.footerRow = (LinearLayout) bindings[10];
        this.footerText = (TextView) bindings[29];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerTitle = (TextView) bindings[27];
        this.footerSubtitle = (TextView) bindings[26];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which the 0x3 mask in executeBindings treats the
                // same as a fragment change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setFragment(DailyGemsFragment Fragment) {
        // There is no updateRegistration call, so changes inside the fragment do not trigger a
        // pass; only another setFragment or invalidateAll does.
        this.fragment = Fragment;
        synchronized(this) {
            // Marks the fragment bit and keeps any pending 0x2.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of property id 10 that the variable changed; requestRebind then
        // schedules the pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observed fields, every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        FragmentDailyGemsBinding$OnClickListenerImpl fragmentOnGemClickedAndroidViewViewOnClickListener = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a setFragment made during the pass
            // sets bits for the next one.
            this.dirtyFlags = 0;
        }
        DailyGemsFragment fragment = this.fragment;


        if ((dirtyFlags & 0x3L) != 0) {

                // Example: the first pass with a fragment creates the listener and points it at
                // that fragment; a later pass with another fragment reuses the same listener and
                // just repoints it.
                if (fragment != null) {
                    // read fragment::onGemClicked
                    fragmentOnGemClickedAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new FragmentDailyGemsBinding$OnClickListenerImpl()) : clickListener).setFragment(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All nine cards receive the same value: the shared listener when a fragment is set,
            // or null, which removes their click handling.
            this.firstCard.setOnClickListener(fragmentOnGemClickedAndroidViewViewOnClickListener);
            this.secondCard.setOnClickListener(fragmentOnGemClickedAndroidViewViewOnClickListener);
            this.thirdCard.setOnClickListener(fragmentOnGemClickedAndroidViewViewOnClickListener);
            this.fourthCard.setOnClickListener(fragmentOnGemClickedAndroidViewViewOnClickListener);
            this.fifthCard.setOnClickListener(fragmentOnGemClickedAndroidViewViewOnClickListener);
            this.sixthCard.setOnClickListener(fragmentOnGemClickedAndroidViewViewOnClickListener);
            this.seventhCard.setOnClickListener(fragmentOnGemClickedAndroidViewViewOnClickListener);
            this.eighthCard.setOnClickListener(fragmentOnGemClickedAndroidViewViewOnClickListener);
            this.ninthCard.setOnClickListener(fragmentOnGemClickedAndroidViewViewOnClickListener);
        }
    }
    public static FragmentDailyGemsBinding bind(View view, e bindingComponent) {
        // A root tagged for any other layout, or not tagged at all, throws a RuntimeException
        // naming its tag.
        if (!"layout/fragment_daily_gems_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDailyGemsBinding(bindingComponent, view);
    }
}

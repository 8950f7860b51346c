package com.weldetra.android.eve.databinding;

import android.databinding.ag;
import android.databinding.e;
import android.databinding.x;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.android.eve.ui.home.DailyGemsFragment;

public class FragmentDailyGemsBinding extends x  {

    private static final ag includes = null;
    private static final SparseIntArray viewIds;
    /**
     * One listener object is created lazily and reused across rebinds; setFragment only changes
     * its target.
     */
    private FragmentDailyGemsBinding$OnClickListenerImpl clickListener;
    static {
        viewIds = new SparseIntArray();
        // Slots 10 to 29 come from ids; slots 1 to 9 are the nine clickable cards and slot 0 the
        // root, found by tag, 30 slots in all.
        viewIds.put(2131952387, 10);
        viewIds.put(2131952389, 11);
        viewIds.put(2131952390, 12);
        viewIds.put(2131952391, 13);
        viewIds.put(2131952392, 14);
        viewIds.put(2131952393, 15);
        viewIds.put(2131952394, 16);
        viewIds.put(2131952395, 17);
        viewIds.put(2131952397, 18);
        viewIds.put(2131952398, 19);
        viewIds.put(2131952399, 20);
        viewIds.put(2131952401, 21);
        viewIds.put(2131952402, 22);
        viewIds.put(2131952404, 23);
        viewIds.put(2131952405, 24);
        viewIds.put(2131952406, 25);
        viewIds.put(2131952408, 26);
        viewIds.put(2131952409, 27);
        viewIds.put(2131952411, 28);
        viewIds.put(2131952412, 29);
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
    private DailyGemsFragment fragment;
        private long dirtyFlags = -1;
    public FragmentDailyGemsBinding(e bindingComponent, View root) {
        // No observed fields: the fragment is a plain variable, so a change arrives only through
        // setFragment.
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 30, includes, viewIds);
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
        // Each card at slots 1 to 9 was located by its binding tag; clearing it keeps it from
        // being matched again.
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
        a(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first full pass; setFragment sets 0x1. Either one reapplies the
                // click listeners.
                dirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setFragment(DailyGemsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 10 is the generated id for the fragment variable.
        notifyPropertyChanged(10);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        FragmentDailyGemsBinding$OnClickListenerImpl fragmentOnGemClickedAndroidViewViewOnClickListener = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DailyGemsFragment fragment = this.fragment;


        if ((dirtyFlags & 0x3L) != 0) {

                // With a null fragment the listener stays null, so every card's click handler is
                // removed, not left pointing at an old fragment.
                if (fragment != null) {
                    // read fragment::onGemClicked
                    fragmentOnGemClickedAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new FragmentDailyGemsBinding$OnClickListenerImpl()) : clickListener).setFragment(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All nine cards share one listener; the fragment tells them apart by the view passed
            // to onGemClicked.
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
        if (!"layout/fragment_daily_gems_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDailyGemsBinding(bindingComponent, view);
    }
}

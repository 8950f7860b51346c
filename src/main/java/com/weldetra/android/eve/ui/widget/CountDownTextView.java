/*
 * Shows a live countdown to the start of the next day, formatted as hours, minutes and seconds
 * into a string resource with its tail in bold. A fresh CountDownTimer is built each time the view
 * is attached to a window and cancelled on detach, and it ticks once per second. When it finishes,
 * the view hides itself and asks the injected NewGemManager to reload gems.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.di.Injection;

import timber.log.Timber;

/**
 * A TextView that counts down to the start of the next day
 */
public class CountDownTextView extends AppCompatTextView {

    public int countDownTextResId = R.string.count_down_text;

    public String countDownText;

    // index in the formatted text where the bold span starts
    public int boldStartIndex;

    public CountDownTimer timer;

    public NewGemManager gemManager;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void setCountDownTextResId(int countDownTextResId) {
        this.countDownTextResId = countDownTextResId;
        this.countDownText = getContext().getString(countDownTextResId);
        // Each known resource has its own bold start index; any other resource gets 0, which makes
        // the whole text bold.
        if (countDownTextResId == R.string.count_down_text) {
            boldStartIndex = 17;
        }
        else if (countDownTextResId == R.string.gift_count_down) {
            boldStartIndex = 12;
        }
        else {
            boldStartIndex = 0;
        }
    }

    public final void initialize(Context context) {
        Injection.Companion.inject(context, this);
        Resources resources = context.getResources();
        this.countDownText = resources.getString(countDownTextResId);
        // Matches the index setCountDownTextResId uses for the default resource.
        this.boldStartIndex = 17;
        createTimer();
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilt here so the duration is measured from attach time rather than from construction.
        createTimer();
        timer.start();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }

    public final void createTimer() {
        // Milliseconds between now and the start-of-day millis of the next day, as SimpleDate
        // reports it.
        long startTime = SimpleDate.now().nextDay().getStartOfDayMillis() - System.currentTimeMillis();
        timer = new CountDownTimer(startTime, 1000) {

            // Example: 3,723,000 ms gives 1 hour, leaves 123,000 ms for 2 minutes, and leaves 3
            // seconds. Hours are not wrapped, so the format string must take three long values.
            public final CharSequence formatTime(long time) {
                // no day here
                long hours = time / (1000 * 60 * 60);
                long minutes = (time % (1000 * 60 * 60)) / (1000 * 60);
                long seconds = (time % (1000 * 60)) / 1000;
                String countDownTime = String.format(countDownText, hours, minutes, seconds);
                Spannable sp = new SpannableString(countDownTime);
                // setSpan throws if boldStartIndex exceeds the formatted length, so each index
                // must fit within its resource's formatted text.
                sp.setSpan(new StyleSpan(Typeface.BOLD), boldStartIndex, countDownTime.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                return sp;
            }

            @Override public void onFinish() {
                setVisibility(GONE);
                gemManager.reloadGems();
                Timber.i("Count Down Finished");
            }

            @Override public void onTick(long millisUntilFinished) {
                setText(formatTime(millisUntilFinished));
            }
        };
    }
}

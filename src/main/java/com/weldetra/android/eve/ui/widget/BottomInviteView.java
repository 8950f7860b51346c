/*
 * Shows a row of invite buttons, one per sharing channel, inflated from a data-binding layout. The
 * constructor injects the InviteManager and reads the compact flag before inflating. It must do so
 * because setupClickListeners asks the manager which channels are available and reads compact to
 * merge messenger or SMS into the third button. Each click sends an invite through the manager
 * with the channel name and the stored source, then informs the optional OnInviteClickListener.
 * Until setActivityAndSource supplies an activity, clicks only reach the listener and send no
 * invite.
 */
package com.weldetra.android.eve.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ViewBottomInviteBinding;
import com.weldetra.android.eve.invite.InviteManager;
import com.weldetra.android.eve.util.ImageUtil;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.di.Injection;

public class BottomInviteView extends RelativeLayout {
  public ViewBottomInviteBinding binding;
  public final Context context;
  public BaseActivity activity;
  public boolean compact; // compact layout with a single combined third button
  public OnInviteClickListener listener;
  public String source;
  public InviteManager inviteManager;

  public BottomInviteView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomInviteView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    Injection.Companion.inject(context, this);
    TypedArray typedArray =
        getContext().obtainStyledAttributes(attrs, R.styleable.BottomInviteView);
    compact = typedArray.getBoolean(R.styleable.BottomInviteView_inviteCompact, false);
    typedArray.recycle();
    inflateLayout();
  }

  public final void inflateLayout() {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bottom_invite, this, true);
    setupClickListeners();
  }

  /**
   * The parameter names the channel and is distinct from the source field, which is forwarded as
   * the third argument; nothing is sent while activity is null.
   */
  public final void sendInvite(String source) {
    if (activity != null) {
      inviteManager.inviteFromServer(activity, source, this.source);
    }
  }

  public void setActivityAndSource(BaseActivity activity, String source) {
    this.activity = activity;
    this.source = source;
  }

  public final void setupClickListeners() {
    // Shared by the fourth button and, in compact mode without messenger, by the third button.
    final OnSingleClickListener smsClickListener = new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        sendInvite("sms");
        if (listener != null) {
          listener.onSmsClick();
        }
      }
    };

    final OnSingleClickListener messengerListener = new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        sendInvite("fbmsg");
        if (listener != null) {
          listener.onMessengerClick();
        }
      }
    };
    // The SMS and system share buttons always get a listener; the Facebook, messenger and WhatsApp
    // buttons depend on what the InviteManager reports.
    binding.fourthButton.setOnClickListener(smsClickListener);

    if (inviteManager.canShowAppInviteDialog()) {
      binding.firstButton.setVisibility(View.VISIBLE);
      binding.firstButton.setOnClickListener(new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
          sendInvite("fb");
          if (listener != null) {
            listener.onFacebookClick();
          }
        }
      });
    } else {
      binding.firstButton.setVisibility(View.GONE);
    }

    if (inviteManager.canShowMessengerDialog()) {
      binding.secondButton.setVisibility(View.VISIBLE);
      binding.secondButton.setOnClickListener(messengerListener);
    } else {
      binding.secondButton.setVisibility(View.GONE);
    }

    if (inviteManager.isWhatsAppInstalled()) {
      binding.sixthButton.setVisibility(View.VISIBLE);
      binding.sixthButton.setOnClickListener(new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
          sendInvite("whatsapp");
          if (listener != null) {
            listener.onWhatsAppClick();
          }
        }
      });
    } else {
      binding.sixthButton.setVisibility(View.GONE);
    }
    binding.fifthButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        sendInvite("system");
        if (listener != null) {
          listener.onSystemShareClick();
        }
      }
    });

    // Compact mode hides the separate messenger button and turns the third button into one
    // combined button, for messenger or, when messenger is unavailable, for SMS.
    if (compact) {
      binding.secondButton.setVisibility(View.GONE);
      Drawable leftDrawable;
      int resID;
      int bgResID;

      if (inviteManager.canShowMessengerDialog()) {
        leftDrawable = ContextCompat.getDrawable(context, R.drawable.ic_messenger);
        resID = R.string.invite_fb_messenger;
        bgResID = R.drawable.bg_round_corner_invite_messenger;
        binding.thirdButton.setOnClickListener(messengerListener);
      } else {
        resID = R.string.invite_sms;
        leftDrawable = ContextCompat.getDrawable(context, R.drawable.ic_sms);
        bgResID = R.drawable.bg_round_corner_invite_sms;
        binding.thirdButton.setOnClickListener(smsClickListener);
        // The separate SMS button is hidden so that SMS is not offered twice.
        binding.fourthButton.setVisibility(View.GONE);
      }
      // A drawable draws within its bounds, which start empty, so it is given its intrinsic size
      // before it is embedded in the text.
      leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable
          .getIntrinsicHeight());
      String firstLine = context.getString(resID);
      CharSequence text = ImageUtil.textWithDrawable(firstLine, leftDrawable, 0);
      binding.thirdButton.setText(text);
      binding.thirdButton.setBackgroundDrawable(ContextCompat.getDrawable(context, bgResID));
      binding.thirdButton.setVisibility(VISIBLE);
    }
  }


  /**
   * Click handlers read this field at click time, so the listener can be set or replaced after
   * inflation.
   */
  public void setOnInviteClickListener(OnInviteClickListener listener) {
    this.listener = listener;
  }

  /**
   * Callbacks by channel.
   */
  public interface OnInviteClickListener {
    void onFacebookClick();

    void onWhatsAppClick();

    void onSystemShareClick();

    void onMessengerClick();

    void onSmsClick();
  }

}

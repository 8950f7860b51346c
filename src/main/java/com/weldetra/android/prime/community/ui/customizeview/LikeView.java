/*
 * Shows an upvote button and a downvote view, keeps the liked and disliked flags, and reports each
 * change to an optional OnLikeListener. Callers set the starting state with setLikeState. A tap
 * first passes through GuestChecker, then toggles a flag, redraws the buttons and calls the
 * listener with the new value. The toggle methods keep liking and disliking mutually exclusive.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.weldetra.android.prime.R;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.di.CommunityComponentGetter;
import com.weldetra.android.prime.community.utils.GuestChecker;

import javax.inject.Inject;

import dagger.Lazy;

public class LikeView extends RelativeLayout implements View.OnClickListener{

    /**
     * Each callback receives the flag's value after the tap, true when it is now set.
     */
    public interface OnLikeListener {
        void onLike(boolean status);
        void onDislike(boolean status);
    }

    public Context context;
    private boolean liked;
    private boolean disliked;
    public Button voteUpButton;
    public View voteDownButton;
    public OnLikeListener likeListener;
    @Inject Lazy<UserInfo> userManager;
    @Inject Lazy<AccountMissingHandler> sessionStore;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Injection runs first, so the Lazy fields are set before any click; the layout is then
     * inflated into this view and both buttons are looked up in it.
     */
    public void init(Context context) {
        CommunityComponentGetter.getComponent(getContext()).inject(this);
        inflate(context, R.layout.community_like_view, this);
        this.context = context;
        voteUpButton = this.findViewById(R.id.vote_up);
        voteDownButton = this.findViewById(R.id.vote_down);
        voteUpButton.setOnClickListener(this);
        voteDownButton.setOnClickListener(this);
    }

    /**
     * Stores both flags exactly as given and redraws without calling the listener; the toggles'
     * exclusivity is not applied here.
     */
    public void setLikeState(boolean liked, boolean disliked){
        this.liked = liked;
        this.disliked = disliked;
        refreshState();
    }

    private void refreshState() {
      // The selected state drives the button drawables, and the text and typeface switch between
      // the bold upvoted style and the medium upvote style.
      voteUpButton.setSelected(liked);
      voteUpButton.setText(liked ?
              context.getResources().getString(R.string.community_upvoted) :
              context.getResources().getString(R.string.community_upvote));
      voteUpButton.setTypeface(
              liked ? Typeface.DEFAULT_BOLD : Typeface.create("sans-serif-medium", Typeface.NORMAL));
      voteDownButton.setSelected(disliked);
    }

    public void setOnLikeListener(OnLikeListener listener){
        this.likeListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing unless GuestChecker.check returns true.
        if (GuestChecker.check(userManager.get(), sessionStore.get(), getContext())) {
            if(view.getId() == R.id.vote_up){
                toggleLike();
                refreshState();
                // The listener is called after the redraw, with the new liked value.
                if (likeListener != null) likeListener.onLike(liked);
            } else if (view.getId() == R.id.vote_down){
                toggleDislike();
                refreshState();
                if (likeListener != null) likeListener.onDislike(disliked);
            }
        }
    }

    /**
     * Turning a like on clears a dislike: from liked false and disliked true, an upvote tap gives
     * liked true and disliked false. Turning a like off leaves disliked unchanged.
     */
    private void toggleLike(){
        if (liked) {
            liked = false;
        } else {
            liked = true;
            disliked = false;
        }
    }

    /**
     * Mirrors toggleLike: setting a dislike clears the like, and clearing a dislike changes
     * nothing else.
     */
    private void toggleDislike(){
        if (disliked) {
            disliked = false;
        } else {
            disliked = true;
            liked = false;
        }
    }

    public boolean getLike(){
        return liked;
    }

    public boolean getDisLike(){
        return disliked;
    }
}

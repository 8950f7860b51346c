/*
 * Holds the typed view fields for the comment item layout. A subclass maps the views and passes
 * eighteen of them, by position, to the constructor, which stores each argument in one field.
 * Several fields take arguments with different names, so only the constructor body shows which
 * view ends up in which field. The parameter order is therefore the contract with the subclass
 * call, and reordering either side moves views into other fields.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldetra.android.prime.community.ui.customizeview.AuthorWithBadgeImageView;
import com.weldetra.android.prime.sticker.StickerWrapperView;

public abstract class ItemCommentLayoutBinding extends ViewDataBinding {
    public final AuthorWithBadgeImageView authorImage;
    public final RelativeLayout panelContainer;
    public final TextView bodyText;
    /**
     * Typed as plain View, so any view class in that slot can fill it.
     */
    public final View divider;
    public final ImageView moreIcon;
    public final AuthorWithBadgeImageView quoteAuthorImage;
    public final TextView quoteBodyText;
    public final TextView quoteNameText;
    public final TextView replyBodyText;
    public final AuthorWithBadgeImageView replyAuthorImage;
    public final RelativeLayout replyContainer;
    public final TextView likeCountText;
    public final TextView replyNameText;
    public final ImageView replyIcon;
    public final ImageView shareIcon;
    public final FrameLayout stickerFrame;
    public final StickerWrapperView stickerView;
    public final RelativeLayout actionContainer;

    /**
     * The parameter order has to match the subclass call exactly.
     */
    public ItemCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout actionContainer
            , AuthorWithBadgeImageView authorImage
            , TextView bodyText
            , View divider
            , ImageView likeIcon
            , ImageView moreIcon
            , RelativeLayout panelContainer
            , ImageView pinIcon
            , FrameLayout pinMark
            , TextView likeCountText
            , AuthorWithBadgeImageView replyAuthorImage
            , StickerWrapperView replyBodyImage
            , RelativeLayout replyContainer
            , TextView replyNameText
            , TextView replyBodyText
            , AuthorWithBadgeImageView quoteAuthorImage
            , TextView quoteBodyText
            , TextView quoteNameText
    ) {
        // The base class gets the root and field count first; only then are the views stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.panelContainer = panelContainer;
        this.actionContainer = actionContainer;
        this.authorImage = authorImage;
        this.bodyText = bodyText;
        this.divider = divider;
        this.moreIcon = moreIcon;
        this.quoteAuthorImage = quoteAuthorImage;
        this.quoteBodyText = quoteBodyText;
        this.quoteNameText = quoteNameText;
        this.replyBodyText = replyBodyText;
        this.replyAuthorImage = replyAuthorImage;
        this.replyContainer = replyContainer;
        this.likeCountText = likeCountText;
        this.replyNameText = replyNameText;
        // The four stores from here on pair fields with differently named arguments. Because the
        // subclass passes views by position, these pairings decide which view each field holds.
        this.replyIcon = pinIcon;
        this.shareIcon = likeIcon;
        this.stickerFrame = pinMark;
        this.stickerView = replyBodyImage;
    }

}

/*
 * Declares one inject overload for each target type. Java picks the overload by the argument's
 * static type, and the component fills the fields known to that declared type, so passing a
 * subclass fills only what the listed class declares. Besides activities and fragments, the list
 * takes view holders, custom views, an adapter and a purchase strategy, which are objects the
 * caller creates and then hands in to have their fields filled. A new injectable class needs its
 * own overload here.
 */
package com.weldetra.android.prime.community.di;

import com.weldetra.android.prime.community.adapter.SubReplyAdapter;
import com.weldetra.android.prime.community.ui.FeedsTopicsFragment;
import com.weldetra.android.prime.community.ui.GroupDetailFragment;
import com.weldetra.android.prime.community.ui.GroupDiscoverFragment;
import com.weldetra.android.prime.community.ui.GroupListFragment;
import com.weldetra.android.prime.community.ui.RecommendedGroupArraysFragment;
import com.weldetra.android.prime.community.ui.ReplyCreatorActivity;
import com.weldetra.android.prime.community.ui.ReplyViewHolder;
import com.weldetra.android.prime.community.ui.StickerReplyActivity;
import com.weldetra.android.prime.community.ui.TopicCreatorActivity;
import com.weldetra.android.prime.community.ui.TopicDetailFragment;
import com.weldetra.android.prime.community.ui.TopicItemViewHolder;
import com.weldetra.android.prime.community.ui.customizeview.DiscoverExploreBannerView;
import com.weldetra.android.prime.community.ui.customizeview.LikeView;
import com.weldetra.android.prime.community.ui.customizeview.PremiumAuthorProfileView;
import com.weldetra.android.prime.sticker.PurchaseStrategy;

/**
 * Injects the community screens, views and helpers that are not reached by the app's
 * AndroidInjector map; the application provides it (CommunityComponentProvider).
 */
public interface CommunityComponent2 {

  void inject(TopicDetailFragment fragment);

  void inject(TopicCreatorActivity activity);

  void inject(ReplyCreatorActivity activity);

  void inject(StickerReplyActivity activity);

  void inject(GroupDetailFragment fragment);

  void inject(GroupDiscoverFragment fragment);

  void inject(GroupListFragment fragment);

  void inject(RecommendedGroupArraysFragment fragment);

  void inject(FeedsTopicsFragment fragment);

  void inject(TopicItemViewHolder holder);

  void inject(ReplyViewHolder holder);

  void inject(SubReplyAdapter adapter);

  void inject(LikeView view);

  void inject(DiscoverExploreBannerView view);

  void inject(PremiumAuthorProfileView view);

  void inject(PurchaseStrategy strategy);
}

/*
 * Pager adapter that turns each Gems entry into a page fragment chosen by its gem type, passing
 * the pager position to most fragment factories. It keeps the caller's list by reference, and
 * setGems refills that list in place. Because getItemPosition always returns POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages from the current list.
 */
package com.weldetra.android.eve.ui.gems;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.ui.cycleday.HealthLogFragment;
import com.weldetra.android.eve.ui.video.DailyMotionGemDetailFragment;
import com.weldetra.android.eve.ui.video.DailyVideoGemDetailFragment;
import com.weldetra.android.prime.community.rn.TopicDetailRnFragment;
import com.weldetra.android.video.dailymotion.DailyMotionVideo;

import java.util.List;

public class GemsPageAdapter extends FragmentStatePagerAdapter {

  public List<Gems> gems;

  public GemsPageAdapter(final FragmentManager fm, final List<Gems> gems) {
    // With this behavior only the current page reaches the resumed state; the other pages stop at
    // started.
    super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    // The list is not copied, so setGems below also changes the caller's list.
    this.gems = gems;
  }

  /**
   * Called when the pager needs a fragment for a position. The type-specific factories read
   * per-type data from the gem; for example, DAILY_VIDEO uses getVideoData().getVideo().
   */
  @Override public Fragment getItem(final int position) {
    final Gems gem = gems.get(position);
    Fragment fragment;
    switch (gem.getGemType()) {
      case INSIGHT:
        fragment = new HealthLogFragment();
        break;
      case CYCLE_SCOPE:
        fragment = CycleScopeFragment.Companion.newInstance(gem.getShareCount(), position);
        break;
      case QUIZ:
        fragment = SexQuizFragment.createWithQuiz(gem.getQuiz(), position);
        break;
      case FACT_OR_FICTION:
        fragment = FOFFragment.newInstance(position);
        break;
      case GENERAL_HTML:
        fragment = GemProductDetailFragment.newInstanceForGem(GemProduct.buildFromAvailableGems(gem), "", position);
        break;
      case MOMENTS:
        fragment = new MomentFragment();
        break;
      case BEDSIDER:
        fragment = TopicDetailRnFragment.newInstance(gem.getBedsider());
        break;
      case GENERAL_TOPIC_V2:
        fragment = TopicDetailRnFragment.newInstance(gem.getDailyProductTopicV2());
        break;
      case DAILY_VIDEO:
        final Gems.VideoData videoData = gem.getVideoData();
        fragment = DailyVideoGemDetailFragment.Companion.newInstance(videoData.getVideo().getId(), videoData.getTag(), "home", position);
        break;
      case DAILY_MOTION_VIDEO:
        final DailyMotionVideo dailyMotionVideo = gem.getDailyMotionVideo();
        fragment = DailyMotionGemDetailFragment.Companion.newInstance(dailyMotionVideo.getVideoId(), dailyMotionVideo.getPlayListId(), dailyMotionVideo.getOwnerId(), "home", position);
        break;
      case AD:
        fragment = ADFragment.newInstance(gem);
        break;
      case MORE:
        fragment = new AddMoreGemsFragment();
        break;
      default:
        // Gem types without a case get an empty Fragment, so the pager still has a page at that
        // position.
        fragment = new Fragment();
        break;
    }
    return fragment;
  }

  @Override public int getCount() {
    return gems.size();
  }

  public List<Gems> getGems() {
    return gems;
  }

  public void setGems(List<Gems> gems) {
    // Clears and refills the same list object, then notifies, which recreates every page.
    this.gems.clear();
    this.gems.addAll(gems);
    notifyDataSetChanged();
  }

  /**
   * Always reports items as removed, so that notifyDataSetChanged recreates every page.
   */
  @Override public int getItemPosition(final Object object) {
    return PagerAdapter.POSITION_NONE;
  }
}

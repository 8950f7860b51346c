package com.weldetra.android.eve.ui.gems

import android.graphics.drawable.GradientDrawable

import com.weldetra.android.eve.model.gems.Gems
import com.weldetra.log.Blaster

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import rx.functions.Action1

import timber.log.Timber

/**
 * Shows the loaded gems in the pager and selects the initial page.
 */
internal class GemsLoadedAction(private val activity: GemsContainerActivity) : Action1<List<Gems>> {
  override fun call(visibleGemsList: List<Gems>) {
    activity.lifecycleScope.launch {
      activity.pagerAdapter!!.setGems(visibleGemsList)
      // With no gems there is no page to select, colour or log, so only the empty adapter is set.
      if (visibleGemsList.isEmpty()) {
        return@launch
      }
      // find the gem index given the provided gem
      activity.initialGems?.let {
        // A gem passed in decides the start page; otherwise the current position picks the gem, so
        // initialGems is non-null for the event below.
        activity.currentPosition = activity.indexOfGem(it, visibleGemsList)
      } ?: kotlin.run {
        activity.initialGems = visibleGemsList[activity.currentPosition]
      }
      activity.gradientBackground = GradientDrawable(
        GradientDrawable.Orientation.TL_BR,
        activity.pageColors(activity.currentPosition)
      )
      activity.binding.rootFrame.setBackgroundDrawable(activity.gradientBackground)
      activity.binding.gemsPager.setCurrentItem(activity.currentPosition, false)

      // we need to log page0 view count for gem discovery, just like what happens in onPageSelected
      Timber.d("@@@ gem set currentPage${activity.currentPosition}")
      activity.logImpressionForPage(activity.currentPosition)
      // unlike onPageSelected, initial call to setCurrentItem won't trigger onPageScrollStateChanged,
      // so we need to manually run these tasks
      activity.runRefreshGem()
      activity.updateToolbarForPage(activity.currentPosition)
      activity.scheduleRefreshReminder()
      Blaster.logEvent("page_impression_home_gem",
        "type", activity.initialGems!!.gemType.value.toString(),
        "gem_id", activity.initialGems!!.gemId.toString(),
        "page_source", activity.pageSource)
      // The first page shown counts as a view, like each later page change.
      activity.pageChangeCount++
      activity.appPrefs!!.setGemViewCount(activity.pageChangeCount)
    }
  }

}

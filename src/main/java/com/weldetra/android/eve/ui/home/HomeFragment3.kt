/*
 * Runs the home screen: it binds a view model to the layout, wires the header, entry buttons and
 * gem feed, and turns view model LiveData into on-screen changes such as the cycle thumbnail, the
 * gem list, the premium badge countdown and the announcement bar. Pop-ups follow one priority
 * chain in showPopUps, where the first show* method that returns true wins. That chain runs again
 * on resume, when cycle data changes, and on EventBus events. The *Shown flags and the fragment
 * tags are shared by the show* methods so that one dialog is not added twice while it is already
 * showing.
 */
package com.weldetra.android.eve.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.facebook.react.bridge.Arguments
import com.weldetra.android.eve.R
import com.weldetra.android.eve.api.sync.DbTableOperationResult
import com.weldetra.android.eve.databinding.HomeFragment3FragmentBinding
import com.weldetra.android.eve.db.model.Insight
import com.weldetra.android.eve.db.service.PeriodService
import com.weldetra.android.eve.event.GoRecommendTabEvent
import com.weldetra.android.eve.event.HomeGemBackToTop
import com.weldetra.android.eve.event.HomePopupClosedEvent
import com.weldetra.android.eve.event.NewInsightStickyEvent
import com.weldetra.android.eve.event.NotificationChanged
import com.weldetra.android.eve.event.PeriodBeginConfirmed
import com.weldetra.android.eve.gems.GemType
import com.weldetra.android.eve.link.LinkDispatcher
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.model.UserManager
import com.weldetra.android.eve.model.gems.Gems
import com.weldetra.android.eve.pref.AppPersistPrefs
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.eve.ui.LexieBaseFragment
import com.weldetra.android.eve.ui.ads.BaseAdView
import com.weldetra.android.eve.ui.ads.DFPAdsManager
import com.weldetra.android.eve.ui.alert.AlertActivity
import com.weldetra.android.eve.ui.calendar.CalendarActivity
import com.weldetra.android.eve.ui.chart.ChartActivity
import com.weldetra.android.eve.ui.cycle.CycleViewActivity
import com.weldetra.android.eve.ui.cycleanalysis.CycleAnalysisActivity
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.FinishStepEvent
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep
import com.weldetra.android.eve.ui.htextview.util.DisplayUtils
import com.weldetra.android.eve.ui.insight.InsightPopupFragment
import com.weldetra.android.eve.ui.log.DailyLogActivity
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity
import com.weldetra.android.eve.ui.utils.EndPeriodFragment
import com.weldetra.android.eve.ui.utils.HollowOutTextView
import com.weldetra.android.eve.ui.utils.NewPeriodFragment
import com.weldetra.android.eve.util.PremiumUtil
import com.weldetra.android.freeway.premium.Constants
import com.weldetra.android.freeway.premium.model.UserPlans
import com.weldetra.android.freeway.rn.RNShellActivity
import com.weldetra.android.prima.utils.PixelUtils
import com.weldetra.android.prime.ui.widget.OnSingleClickListener
import com.weldetra.android.trion.base.BaseActivity
import com.weldetra.android.trion.base.Train
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.log.Blaster
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import de.greenrobot.event.EventBus
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import net.nativo.sdk.NativoSDK
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import timber.log.Timber
import kotlin.math.roundToInt

class HomeFragment3 : LexieBaseFragment() {

  /**
   * Captured once when the fragment is constructed, and passed to the cycle thumbnail each time
   * the previous cycle changes.
   */
  private val today = SimpleDate.now()

  /**
   * Injected in onCreate, so none of these may be read before that call.
   */
  @Inject lateinit var premiumUtil: PremiumUtil
  @Inject lateinit var periodService: PeriodService
  @Inject lateinit var userManager: UserManager
  @Inject lateinit var dfpAdsManager: DFPAdsManager
  private lateinit var binding: HomeFragment3FragmentBinding
  private lateinit var homeFragmentViewModel: HomeFragment3ViewModel
  private lateinit var adapter: HomeGemListAdapter
  private lateinit var layoutManager: LinearLayoutManager

  /**
   * Built in onAttach, so any code path that starts after attach can use them.
   */
  private lateinit var appPersistPrefs: AppPersistPrefs
  private lateinit var appPrefs: AppPrefs

  /**
   * Each flag is set when its dialog is added and cleared when it is dismissed; together with the
   * tag lookup, it blocks a second copy in case a transaction has not run yet and the tag cannot
   * be found.
   */
  private var tutorialShown = false
  private var whatIsNewShown = false
  private var insightPopupShown = false
  private var endPeriodShown = false
  private var newPeriodShown = false

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Both preference wrappers are built from the application context that FacebookSdk returns,
    // not from the context passed in.
    appPersistPrefs = AppPersistPrefs(FacebookSdk.getApplicationContext())
    appPrefs = AppPrefs(FacebookSdk.getApplicationContext())
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    NativoSDK.c().g(newConfig)
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // Injection runs before the view model is fetched, so injected fields are ready for anything
    // that runs after onCreate.
    AndroidSupportInjection.inject(this)
    // The view model is scoped to this fragment, so it survives view recreation and holds the
    // LiveData that onViewCreated observes.
    homeFragmentViewModel = ViewModelProviders.of(this).get(
      HomeFragment3ViewModel::class.java
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater, R.layout.home_fragment3_fragment, container, false
    )
    binding.setViewModel(homeFragmentViewModel)
    // With the view lifecycle as owner, data-bound LiveData stops updating the layout once the
    // view is destroyed, even if the fragment lives on.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  /**
   * A null result gives an empty list. A premium user keeps every updated insight, and anyone else
   * keeps only those whose isPremium is false; for example, three updated insights with one
   * premium give two for a free user. If isPremium has no value yet, the user counts as free.
   */
  private fun filterInsights(result: DbTableOperationResult<Insight>?): List<Insight> {
    if (result == null) {
      return arrayListOf()
    }
    val isPremium = homeFragmentViewModel.isPremium.value ?: false

    Timber.d("@@@getInsightsMakeSense ${result.updated}")

    return result.updated.filter { insight -> if (!isPremium) !insight.isPremium else true }
  }

  /**
   * Maps a tutorial step to the view its tooltip points at. Both health-log steps share the
   * add-log button, and any step not listed falls back to the cycle thumbnail. The result is null
   * when the fragment has no view.
   */
  private fun getTutorialTargetView(step: TutorialStep): View? {
    return when (step) {
      TutorialStep.N_MY_CYCLE -> view?.findViewById<CycleThumbnailView>(R.id.cycleThumbnail)
      TutorialStep.N_HEALTH_LOG -> view?.findViewById<HollowOutTextView>(R.id.addHealthLogButton)
      TutorialStep.N_CYCLE_ANALYSIS -> view?.findViewById<TextView>(R.id.entryTextCycleAnalysis)
      TutorialStep.N_FORECAST -> view?.findViewById<ImageView>(R.id.entryIconForecast)
      TutorialStep.E_CALENDAR -> view?.findViewById<TextView>(R.id.entryTextCalendar)
      TutorialStep.E_HEALTH_LOG -> view?.findViewById<HollowOutTextView>(R.id.addHealthLogButton)
      TutorialStep.E_CYCLE_ANALYSIS -> view?.findViewById<TextView>(R.id.entryTextCycleAnalysis)
      else -> view?.findViewById<CycleThumbnailView>(R.id.cycleThumbnail)
    }
  }

  /**
   * The work is posted to the target view so it runs after layout, when the view has a real
   * position. An existing HomeTutorialFragment is reused and told to move to the new target;
   * otherwise a new one is shown only if tutorialShown is still false. Nothing happens when the
   * view is null.
   */
  private fun showTutorialOnView(
    view: View?,
    step: TutorialStep,
    manager: FragmentManager,
    fragment: Fragment?
  ) {
    view?.post(object : Runnable {
      override fun run() {
        if (fragment is HomeTutorialFragment) {
          val param = HomeTutorialFragment
              .createTargetViewParam(view, step.stepId)
          fragment.showTutorial(param)
        } else if (!tutorialShown) {
          val param = HomeTutorialFragment
              .createTargetViewParam(view, step.stepId)
          HomeTutorialFragment.show(manager, param)
          tutorialShown = true
        }
      }
    })
  }

  /**
   * The forecast step points into a gem card, so the card's adapter position is found first. If no
   * CYCLE_SCOPE gem is in the list, or its view holder is not bound (for example, when it is
   * scrolled off screen), no tooltip is shown.
   */
  private fun showCycleScopeTutorial(manager: FragmentManager, fragment: Fragment?) {
    val pos = adapter.getGemList().indexOfFirst { it.gemType == GemType.CYCLE_SCOPE }
    if (pos < 0) return

    binding.recycleView.post(object : Runnable {
      override fun run() {
        val recyclerView = binding.recycleView
        val vh = recyclerView.findViewHolderForAdapterPosition(pos)
        if (vh != null) {
          // The cast assumes every view holder in this list is a ReHomeViewHolder; the tooltip
          // targets the gem container inside the card, not the whole row.
          val view = (vh as HomeGemListAdapter.ReHomeViewHolder).binding.root
          val gemViewContainer = view.findViewById<View>(R.id.gem_view_container)
          showTutorialOnView(gemViewContainer, TutorialStep.N_FORECAST, manager, fragment)
        }
      }
    })
  }

  /**
   * Sends one impression event for each visible tutorial step, keyed by step name. NONE only
   * writes a debug log, and other steps log nothing.
   */
  private fun logTutorialImpression(
    step: TutorialStep
  ) {
    when (step) {
      TutorialStep.N_MY_CYCLE -> Blaster.logEvent(
        "page_impression_tutorial_tooltip", "step_name",
        "big_ring"
      )
      TutorialStep.N_HEALTH_LOG -> Blaster.logEvent(
        "page_impression_tutorial_tooltip", "step_name",
        "healthlog"
      )
      TutorialStep.N_CYCLE_ANALYSIS -> Blaster.logEvent(
        "page_impression_tutorial_tooltip", "step_name",
        "cycle_analysis"
      )
      TutorialStep.N_FORECAST -> Blaster.logEvent(
        "page_impression_tutorial_tooltip", "step_name",
        "cycle_scope"
      )
      TutorialStep.E_CALENDAR -> Blaster.logEvent(
        "page_impression_tutorial_tooltip", "step_name",
        "calendar"
      )
      TutorialStep.E_HEALTH_LOG -> Blaster.logEvent(
        "page_impression_tutorial_tooltip", "step_name",
        "health_log"
      )
      TutorialStep.E_CYCLE_ANALYSIS -> Blaster.logEvent(
        "page_impression_tutorial_tooltip", "step_name",
        "cycle_analysis"
      )
      TutorialStep.NONE -> Timber.d("Tutorial Finished")
      else -> {
      }
    }
  }

  /**
   * Turns the shared premium entry into the lucky spin button: icon, label and click target change
   * and both badges are hidden. A click opens the lucky spin route in the React Native shell, asks
   * for the recommend tab, and tells the view model the lucky spin has been used.
   */
  private fun setLuckySpinButton() {
    val luckySpinBtnContainer =
      view!!.findViewById<View>(R.id.entryIconPremium)
    val adImageView = luckySpinBtnContainer.findViewById<ImageView>(R.id.entryIcon)
    adImageView.setImageResource(R.drawable.ic_lucky_spin)
    val buttonText = luckySpinBtnContainer.findViewById<TextView>(R.id.entryText)
    buttonText.setText(R.string.lucky_spin)

    val badgeTop = luckySpinBtnContainer.findViewById<TextView>(
      R.id.badgeTop
    )
    badgeTop.visibility = View.GONE
    val badgeBottom = luckySpinBtnContainer.findViewById<TextView>(
      R.id.badgeBottom
    )
    badgeBottom.visibility = View.GONE
    luckySpinBtnContainer.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        v.context?.let { context ->
          RNShellActivity.launch(
              context, "/offers/lucky_spin?page_source=home_floating_button",
              Arguments.createMap(), Arguments.createMap()
          )
          Train.getInstance().post(GoRecommendTabEvent("home_luckyspin"))
          homeFragmentViewModel.dismissLuckySpin()
          Blaster.logEvent("button_click_home_lucky_spin")
        }
      }
    })
  }

  /**
   * Chooses what the premium entry shows. Premium users get no entry at all. If a lucky spin is
   * offered and there is no live discount (no plans, a discount of 0 or less, or an end time
   * already past), the entry becomes the lucky spin button. In every other case it is the premium
   * button, with badges that depend on the discount.
   */
  private fun setPremiumButton(
    shouldShowLuckySpin: Boolean,
    plans: UserPlans?
  ) {
    if (PremiumManager.isPremium) {
      val luckySpinBtnContainer =
        view!!.findViewById<View>(R.id.entryIconPremium)
      luckySpinBtnContainer.visibility = View.GONE
      return
    }

    var shouldShowSpecialOffers = true

    if (shouldShowLuckySpin) {
      // premiumDiscountTimeEnd is in seconds, so it is multiplied by 1000 before it is compared
      // with the clock in milliseconds.
      if (plans == null ||
        plans.premiumDiscount <= 0 || plans.premiumDiscountTimeEnd * 1000L <=
        System.currentTimeMillis()
      ) {
        shouldShowSpecialOffers = false
      }
    }

    val luckySpinBtnContainer =
      view!!.findViewById<View>(R.id.entryIconPremium)

    if (!shouldShowSpecialOffers) {
      setLuckySpinButton()
    } else {
      val adImageView = luckySpinBtnContainer.findViewById<ImageView>(R.id.entryIcon)
      adImageView.setImageResource(R.drawable.ic_icon_premium)
      val buttonText = luckySpinBtnContainer.findViewById<TextView>(R.id.entryText)
      buttonText.setText(R.string.premium_button_text)
      luckySpinBtnContainer.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          PremiumManager.startNativeNavigator(
              view.context, Constants.FeatureTag.GENERAL.tag, "home_premium"
          )
        }
      })

      val badgeTop = luckySpinBtnContainer.findViewById<TextView>(
        R.id.badgeTop
      )
      val badgeBottom = luckySpinBtnContainer.findViewById<TextView>(
        R.id.badgeBottom
      )

      // With no plans or no discount, the premium button shows no badges.
      if (plans == null || plans.premiumDiscount <= 0) {
        badgeTop.visibility = View.GONE
        badgeBottom.visibility = View.GONE
      } else {
        val endTime = plans.premiumDiscountTimeEnd * 1000L
        val timeLeftMs = endTime - System.currentTimeMillis()
        // For example, a 20 percent discount ending in three hours gives a bottom badge of "20%"
        // and no countdown, because the countdown only appears when less than one day is left.
        if (timeLeftMs > 0) {

          val spannable = SpannableStringBuilder()
            .append(plans.premiumDiscount.toString() + "%")

          // Both spans stop at length - 1, so the bold style and 1.5x size cover the digits but
          // not the percent sign; for "20%" they cover indexes 0 to 1.
          spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          spannable.setSpan(RelativeSizeSpan(1.5f), 0, spannable.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

          badgeBottom.text = spannable
          badgeBottom.visibility = View.VISIBLE

          if (timeLeftMs < TimeUnit.DAYS.toMillis(1) && luckySpinBtnContainer.context != null) {
            // Emits the remaining time until shortly after the discount ends
            val liveData = liveData {
              // The loop runs 100 ms past the end time, so the last values it emits are negative,
              // and the observer reads a negative value as the signal that the discount has ended.
              val targetEndTime = endTime + 100
              while (System.currentTimeMillis() < targetEndTime) {
                emit(
                    (endTime - System.currentTimeMillis()).toInt()
                )
                // A new value is emitted about every millisecond, so the top badge text is rebuilt
                // that often while the countdown runs.
                delay(1)
              }
            }

            badgeTop.visibility = View.VISIBLE
            // The countdown is observed with the view lifecycle as owner, so it stops when this
            // view is destroyed.
            liveData.observe(
                viewLifecycleOwner,
                object : Observer<Int?> {
                  // Once the time goes negative, both badges are hidden, and the lucky spin button
                  // takes over if one was offered.
                  override fun onChanged(time: Int?) {
                    if (time!! < 0) {
                      badgeTop.visibility = View.GONE
                      badgeBottom.visibility = View.GONE

                      if (shouldShowLuckySpin) setLuckySpinButton()
                    }

                    // The remaining milliseconds are split into hours, minutes, seconds and
                    // tenths. For example, 3,725,450 ms gives 1 hour, then 125,450 ms left, 2
                    // minutes, 5,450 ms left, 5 seconds and 450 ms left, which shows as
                    // "01:02:05.4".
                    val hour = (time / DateUtils
                        .HOUR_IN_MILLIS).toInt()
                    val afterHours = time - DateUtils
                        .HOUR_IN_MILLIS * hour
                    val minute = (afterHours / DateUtils
                        .MINUTE_IN_MILLIS).toInt()
                    val afterMinutes = afterHours - DateUtils
                        .MINUTE_IN_MILLIS * minute
                    val seconds = (afterMinutes / DateUtils
                        .SECOND_IN_MILLIS).toInt()
                    val afterSeconds = afterMinutes - DateUtils
                        .SECOND_IN_MILLIS * seconds
                    // This digit counts tenths of a second, because the leftover
                    // milliseconds (0..999) are divided by 100.
                    val tenths = (afterSeconds / 100).toInt()

                    badgeTop.text = (
                        (formatTwoDigits(hour) + ":" + formatTwoDigits(minute) + ":")
                            + formatTwoDigits(seconds) + "." + tenths)
                  }
                }
            )
          } else {
            // Discounts with a day or more left show only the percentage, with no countdown.
            badgeTop.visibility = View.GONE
          }
        } else {
          // A discount whose end time has already passed hides both badges.
          badgeTop.visibility = View.GONE
          badgeBottom.visibility = View.GONE
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Counts and banner state are reloaded on every resume, because other screens opened from here
    // can change them.
    homeFragmentViewModel.loadNotificationCount()
    homeFragmentViewModel.loadDataItemCount()
    homeFragmentViewModel.updateBannerVisibility()
    // A tutorial whose current step is already complete is dismissed before the pop-up chain runs.
    if (homeFragmentViewModel.isStepCompleted()) {
      homeFragmentViewModel.dismissTutorial()
    }
    showPopUps()

    NativoSDK.c().i()

    val first = JsonObject().apply {
      addProperty("name", "sample_user")
      addProperty("gender", "female")
    }
    val second = JsonObject().apply {
      addProperty("gender", "female")
      addProperty("name", "sample_user")
    }
    Timber.d("@@@ ${first == second}")
  }

  override fun onPause() {
    super.onPause()
    NativoSDK.c().h()
  }

  /**
   * What's New has top priority and is decided at once. Otherwise the tutorial step is resolved
   * asynchronously, and then tutorial, forecast, insight, end-period and new-period are tried in
   * that order, so at most one of them acts on each pass.
   */
  private fun showPopUps() {
    val parentFragmentManager = parentFragmentManager
    if (showWhatIsNewPopup(parentFragmentManager)) {
      Timber.d("showWhatIsNewPop")
    } else {
      homeFragmentViewModel.resolveTutorialStep()
          .subscribe(object : Action1<TutorialStep?> {
            override fun call(
              step: TutorialStep?
            ) {
              // The callback may arrive after the fragment has lost its activity or view, so
              // nothing is shown unless the fragment is still added and has a view.
              if (activity != null && view != null && isAdded) {
                if (showHomeTutorial(step ?: TutorialStep.NONE, parentFragmentManager)) {
                  Timber.d("showTutorial")
                } else if (showForecastPopup()) {
                  Timber.d("showForecastPop")
                } else if (showInsightPopup(parentFragmentManager)) {
                  Timber.d("showInsightPopup")
                } else if (showEndPeriodPopup(parentFragmentManager)) {
                  Timber.d("showPeriodEndPop")
                } else if (showNewPeriodPopup(parentFragmentManager)) {
                  Timber.d("showPeriodStartPop")
                }
              }
            }
          })
    }
  }

  /**
   * Pads a value to at least two characters, so 5 becomes "05" and 12 stays "12"; larger values
   * are not cut.
   */
  private fun formatTwoDigits(value: Int): String {
    return value.toString().padStart(2, '0')
  }

  /**
   * The forecast pop-up opens as its own activity when it has never been shown and the app has
   * been opened at least once. This method does not set forecastPopupShowed.
   */
  @Synchronized
  private fun showForecastPopup(): Boolean {
    val shouldShow =
      !appPrefs.forecastPopupShowed && appPrefs.appOpenTimes >= 1

    if (shouldShow) {
      startActivity(Intent(context, ForecastPopupActivity::class.java))
    }
    return shouldShow
  }

  @Synchronized
  private fun showInsightPopup(manager: FragmentManager): Boolean {
    val bus = EventBus.getDefault()
    val event = bus.getStickyEvent(
      NewInsightStickyEvent::class.java
    )
    val result = event?.insightResult
    val insights = filterInsights(result)
    val fragment = manager.findFragmentByTag("insight pop up")

    val shouldShow = insights.isNotEmpty()

    if (!shouldShow) {
      return false
    }

    if (fragment !is InsightPopupFragment && !insightPopupShown) {
      // result cannot be null here, because a null result filters to an empty list and the method
      // has already returned.
      InsightPopupFragment.showWithInsights(manager, result!!)
      insightPopupShown = true
    }
    bus.removeStickyEvent(
      NewInsightStickyEvent::class.java
    )
    return true
  }

  @Synchronized
  private fun showEndPeriodPopup(manager: FragmentManager): Boolean {
    // The second-to-last cycle is the finished one. With fewer than two cycles, the index is
    // negative and getOrNull gives null, so no pop-up is shown.
    val cycleInfoList =
      homeFragmentViewModel.cycleInfoList.value ?: arrayListOf()
    val completedCycle = cycleInfoList.getOrNull(cycleInfoList.size - 2)
    val period = completedCycle?.period

    var shouldShow = false
    // The pop-up is only needed when the period has no recorded end (pe is empty) and its end
    // date, recorded or predicted, is today or earlier. For example, a predicted end of yesterday
    // shows it, and one of tomorrow does not.
    if (period != null && TextUtils.isEmpty(period.pe)) {
      val predictedEnd = SimpleDate.parse(period.peOrPredicted)
      val today = SimpleDate.now()

      if (predictedEnd != null && !predictedEnd.isAfter(today)) {
        shouldShow = true
      }
    }

    val fragment = manager.findFragmentByTag("end period fragment")

    if (shouldShow) {
      // The dialog is not added once the manager has saved its state or been destroyed, because a
      // transaction then would fail.
      if (fragment !is EndPeriodFragment && !endPeriodShown &&
        !manager.isStateSaved() && !manager.isDestroyed()
      ) {
        EndPeriodFragment.newInstance(period!!)
            .showIfNotShown(manager, "end period fragment")
        endPeriodShown = true
      }
    } else if (fragment is EndPeriodFragment) {
      fragment.dismissAllowingStateLoss()
      endPeriodShown = false
    }

    return shouldShow
  }

  @Synchronized
  private fun showNewPeriodPopup(manager: FragmentManager): Boolean {
    val cycleInfoList =
      homeFragmentViewModel.cycleInfoList.value ?: arrayListOf()

    var shouldShow = false
    var cycle: CycleInfo? = null
    // The newest cycle decides this case. The pop-up is due once the stored next alert time,
    // compared as epoch seconds, has been reached and today is on or after that cycle's period
    // begin date.
    if (cycleInfoList.size > 0) {
      cycle = cycleInfoList[cycleInfoList.size - 1]
      val tpb = cycle.periodBegin
      val nextNewPeriodAlertDate = appPrefs.nextNewPeriodAlertDate
      val now = SimpleDate.now()

      shouldShow = nextNewPeriodAlertDate <= now.epochSeconds && !now.isBefore(tpb)
    }
    val fragment = manager.findFragmentByTag("new period fragment")

    if (shouldShow) {
      if (fragment !is NewPeriodFragment && !newPeriodShown) {
        val fragment = NewPeriodFragment().apply {
          periodLength = cycle!!.periodLength
        }
        // The fragment is added with commitAllowingStateLoss, so this transaction does not throw
        // when the state is already saved, unlike the end-period path that checks for that first.
        manager.beginTransaction().add(fragment, "new period fragment").commitAllowingStateLoss()
        newPeriodShown = true
      }
    } else if (fragment is NewPeriodFragment) {
      fragment.dismissAllowingStateLoss()
      newPeriodShown = false
    }
    return shouldShow
  }

  @Synchronized
  private fun showHomeTutorial(
    step: TutorialStep,
    manager: FragmentManager
  ): Boolean {
    val showTutorial = (step != TutorialStep.NONE)
    val fragment = manager.findFragmentByTag(
      "home tutorial fragment"
    )
    if (showTutorial) {
      if (step == TutorialStep.N_FORECAST) {
        showCycleScopeTutorial(manager, fragment)
      } else {
        val targetView = getTutorialTargetView(step)
        showTutorialOnView(targetView, step, manager, fragment)
      }
    } else if (fragment is HomeTutorialFragment) {
      fragment.dismissAllowingStateLoss()
      tutorialShown = false
    }
    if (homeFragmentViewModel.getCurrentStep() == step) {
      if (homeFragmentViewModel.isStepCompleted()) {
        if (!homeFragmentViewModel.isTutorialDismissed()) {
          logTutorialImpression(step)
        }
      }
    } else {
      logTutorialImpression(step)
    }

    homeFragmentViewModel.setCurrentStep(step)

    return showTutorial
  }

  @Synchronized
  private fun showWhatIsNewPopup(manager: FragmentManager): Boolean {
    val shouldShow = appPersistPrefs.showWhatIsNew
    val fragment = manager.findFragmentByTag("WhatIsNewDialogFragment")

    if (shouldShow) {
      if (fragment !is WhatIsNewDialogFragment && !whatIsNewShown) {
        WhatIsNewDialogFragment.show(manager)
        whatIsNewShown = true
      }
      appPersistPrefs.showWhatIsNew = false
    } else if (fragment is WhatIsNewDialogFragment) {
      fragment.dismissAllowingStateLoss()
      whatIsNewShown = false
    }

    return shouldShow
  }

  /**
   * These handlers follow EventBus's onEventMainThread naming, so events posted for this
   * subscriber are delivered on the main thread.
   */
  fun onEventMainThread(event: PeriodBeginConfirmed) {
    Timber.d("event PeriodBeginConfirmed")
    showPopUps()
  }

  fun onEventMainThread(
    newInsightStickyEvent: NewInsightStickyEvent
  ) {
    Timber.d("event NewInsightEvent")
    showPopUps()
  }

  fun onEventMainThread(event: FinishStepEvent) {
    Timber.d("event FinishStepEvent")
    // The pop-up chain runs again only when the view model accepts the completion of this step ID,
    // which moves the tutorial forward.
    if (homeFragmentViewModel.tryCompleteStep(event.stepId)) {
      showPopUps()
    }
  }

  fun onEventMainThread(notificationChanged: NotificationChanged) {
    Timber.d("NotificationChanged event")
    homeFragmentViewModel.loadNotificationCount()
  }

  fun onEventMainThread(homeGemBackToTop: HomeGemBackToTop) {
    Timber.d("HomeGemBackToTop event")
    binding.recycleView
        .smoothScrollToPosition(0)
  }

  /**
   * Clearing the flag lets a later insight batch open a new pop-up; then the chain is tried again
   * for whatever is next.
   */
  fun onEventMainThread(event: HomePopupClosedEvent) {
    Timber.d("event HomePopupClosedEvent")
    if (insightPopupShown) {
      insightPopupShown = false
    }
    showPopUps()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The same view is looked up as LinearLayout and as AppBarLayout; this works because
    // AppBarLayout extends LinearLayout. A null outline provider removes the elevation shadow
    // drawn from its outline.
    view.findViewById<LinearLayout>(R.id.appBarLayout)
        .outlineProvider = null

    view.findViewById<AppBarLayout>(R.id.appBarLayout)
        .post(object : Runnable {
          override fun run() {
            val headerContainer =
              this@HomeFragment3.view?.findViewById<LinearLayout>(
                R.id.appBarLayout
              )
            if (headerContainer != null) {
              val appBarHeight = headerContainer.height + DisplayUtils.dpToPx(
                  100
              )
              val photo = view.findViewById<ImageView>(
                R.id.backgroundImage
              )
              val params = photo.layoutParams
              params.height = appBarHeight
              photo.layoutParams = params
            }
          }
        })

    view.findViewById<TextView>(R.id.actionBarPremium)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            val activity = activity

            activity?.let {
              premiumUtil.startPremium(activity, Constants.FeatureTag.GENERAL.tag, "home app bar")
            }
          }
        })

    view.findViewById<ImageView>(R.id.actionBarAlert)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            val context = context
            val intent =
              Intent(context, AlertActivity::class.java)
            startActivity(intent)
            // Opening alerts hides the unread dot at once, without waiting for the count to
            // reload.
            val alertRedDot =
              view.findViewById<ImageView>(R.id.actionBarAlertDot)
            alertRedDot.visibility = View.GONE
          }
        })

    view.findViewById<ImageView>(R.id.actionBarInsight)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            val parentFragmentManager = parentFragmentManager
            InsightPopupFragment
                .show(parentFragmentManager)
            val insightRedDot =
              view.findViewById<ImageView>(
                R.id.actionBarInsightDot
              )
            insightRedDot.visibility = View.GONE
            Blaster.logEvent("button_click_home_insight")
          }
        })

    view.findViewById<FrameLayout>(R.id.backToTopFAB)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            binding.recycleView
                .smoothScrollToPosition(0)
          }
        })

    view.findViewById<FrameLayout>(R.id.addLogFab)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            context?.let { it.startActivity(DailyLogActivity.createIntent(it, "floating_add_button")) }
            Blaster.logEvent("button_click_home_floating_add_log")
          }
        })
    view.findViewById<HollowOutTextView>(R.id.addHealthLogButton)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            context?.let { it.startActivity(DailyLogActivity.createIntent(it, "health_log_button")) }
            Blaster.logEvent("button_click_home_health_log")
          }
        })
    view.findViewById<CycleThumbnailView>(R.id.cycleThumbnail)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(cycleThumbnailView: View) {
            val activity: Activity? = activity
            if (activity != null) {
              // The center of the thumbnail on screen is passed as reveal_x and reveal_y. For
              // example, a 200 px thumbnail at (40, 300) gives x = 140. The y value also adds half
              // the width, so it is centered only for a square view.
              val loc = IntArray(2)
              activity.findViewById<CycleThumbnailView>(R.id.cycleThumbnail).getLocationOnScreen(loc)
              val px =
                loc[0] + activity.findViewById<CycleThumbnailView>(R.id.cycleThumbnail).width / 2.0f
              val py =
                loc[1] + activity.findViewById<CycleThumbnailView>(R.id.cycleThumbnail).width / 2.0f

              val intent = Intent(
                  getActivity(),
                  CycleViewActivity::class.java
              )
              intent.putExtra("reveal_x", px.roundToInt())
              intent.putExtra("reveal_y", py.roundToInt())
              activity.startActivity(intent)
              // Passing zero for both animations turns off the default window transition for this
              // launch.
              activity.overridePendingTransition(0, 0)
            }
            Blaster.logEvent("button_click_home_cycle_day")
          }
        })
    view.findViewById<ImageView>(R.id.actionBarMyGems)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            Blaster.logEvent("button_click_home_my_gems")
            startActivity(
                Intent(
                    getActivity(),
                    HomeGemSettingActivity::class.java
                )
            )
          }
        })
    view.findViewById<ImageView>(R.id.entryIconCalendar)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            // The destination depends on the stored period count: with one or more periods the
            // calendar opens, and with none the user goes to onboarding.
            periodService.observePeriodCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Action1<Int> {
                      override fun call(count: Int) {
                        if (count > 0) {
                          startActivity(Intent(activity, CalendarActivity::class.java))
                        } else {
                          startActivity(Intent(activity, OnBoardingActivity::class.java))
                        }
                      }
                    }
                )
            Blaster.logEvent("button_click_home_calendar")
          }
        })
    view.findViewById<ImageView>(R.id.entryIconCycleAnalysis)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            context?.let { it.startActivity(CycleAnalysisActivity.createIntent(it, "home")) }
            Blaster.logEvent("button_click_home_cycle_analysis")
          }
        })
    view.findViewById<ImageView>(R.id.entryIconTrends)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            context?.let {
              it.startActivity(Intent(context, ChartActivity::class.java))
              // Opening trends resets the data item count to 0, and opening the forecast hides the
              // banner; both are changed locally before any reload.
              homeFragmentViewModel.dataItemCount.setValue(0)
            }
            Blaster.logEvent("button_click_home_trends")
          }
        })
    view.findViewById<ImageView>(R.id.entryIconForecast)
        .setOnClickListener(object : OnSingleClickListener() {
          override fun onSingleClick(v: View) {
            context?.let {
              it.startActivity(Intent(it, CycleViewActivity::class.java))
              homeFragmentViewModel.shouldShowBanner.setValue(false)
            }
            Blaster.logEvent("button_click_home_forecast")
          }
        })

    val activity = activity
    // The adapter and layout manager are only created when an activity is present. The scroll
    // listener and the gems observer below assume both exist.
    if (activity != null) {

      // setup recyclerView
      adapter =
        HomeGemListAdapter(binding.recycleView, activity as BaseActivity, arrayListOf(),
            homeFragmentViewModel.isPremium.value ?: false)
      binding.recycleView.adapter = adapter
      layoutManager = LinearLayoutManager(activity)
      binding.recycleView
          .layoutManager = layoutManager
    }
    binding.recycleView
        .addOnScrollListener(object : RecyclerView.OnScrollListener() {
          override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // When the list cannot scroll any further down, the view model is asked to refill the
            // gems if few are left.
            if (!recyclerView.canScrollVertically(1)) {
              homeFragmentViewModel.refillGemsIfLow()
            }
            // State 0 is the idle state, so impressions are logged once scrolling stops rather
            // than on every frame.
            if (newState == 0) {
              // scrolled to a new position, which card is impressed ?
              val firstCompleteVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
              val gemsList: List<Gems> =
                homeFragmentViewModel.gemsList.value ?: arrayListOf()

              // The first fully visible position is -1 when no item is fully visible; getOrNull
              // then gives null and nothing is logged. Date gems are never logged.
              if (firstCompleteVisibleItem <= gemsList.size - 1) {
                gemsList.getOrNull(firstCompleteVisibleItem)?.let {
                  if (it.gemType != GemType.DATE) {
                    Blaster.logEvent(
                      "home_feed_scroll_up_down", "current_card",
                      it.gemName, "date", it.date?.toString()
                    )
                  }
                }
              }

              val visibleItemCount = layoutManager.getChildCount()
              // Only the rows that are attached now are checked, and each ad view among them
              // restarts its animation.
              for (i in 0 until visibleItemCount) {
                val view = layoutManager.getChildAt(i)
                if (view is BaseAdView) {
                  view.startAnimation()
                }
              }
            }

            // Handle scroll to top button
            if (recyclerView.canScrollVertically(-1)) {
              view.findViewById<FrameLayout>(R.id.backToTopFAB)
                  .visibility = View.VISIBLE
            } else {
              view.findViewById<FrameLayout>(R.id.backToTopFAB)
                  .visibility = View.GONE
            }
          }
        })

    // Each new pair of the lucky spin flag and user plans rebuilds the premium entry from scratch,
    // including a new countdown.
    homeFragmentViewModel.luckySpinAndPlans.observe(
        viewLifecycleOwner,
        Observer { pair ->

          setPremiumButton(pair.first, pair.second)

        }
    )

    homeFragmentViewModel.previousCycle.observe(viewLifecycleOwner,
        Observer { cycleInfo ->
          view.findViewById<CycleThumbnailView>(R.id.cycleThumbnail)
              .bind(cycleInfo, today)
        }
    )

    homeFragmentViewModel.cycleInfoList.observe(viewLifecycleOwner,
        Observer { cycleInfoList ->
          if (cycleInfoList.size > 0) {
            homeFragmentViewModel
                .refreshGems()
            binding.recycleView
                .visibility = View.VISIBLE
          } else {
            binding.recycleView
                .visibility = View.INVISIBLE
          }
          // Cycle changes only start pop-ups while the fragment is resumed and no tutorial step is
          // in progress, so they do not cover a running tutorial.
          if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (homeFragmentViewModel.getCurrentStep() == TutorialStep.NONE) {
              showPopUps()
            }
          }
        }
    )

    homeFragmentViewModel.gemsList.observe(viewLifecycleOwner,
        Observer { list ->
          adapter.updateGems(list, homeFragmentViewModel.isPremium.value ?: false)
        }
    )

    homeFragmentViewModel.announcement.observe(viewLifecycleOwner,
        Observer { announcement ->
          if (announcement == null || announcement.isClosed ||
                (
                        appPrefs.announcementDismissDate ==
                            SimpleDate.now().toString() &&
                            appPrefs.announcementDismissId == announcement.id
                        )
          ) {
            view.findViewById<View>(R.id.alertBottomBar)
                .visibility = View.GONE
            return@Observer
          }

          val id = announcement.id
          // The impression is logged only when the bar moves from hidden to shown, not on every
          // update of a bar that is already visible.
          if (view.findViewById<View>(R.id.alertBottomBar)
                  .visibility == View.GONE
          ) {
            Blaster.logEvent(
                "page_impression_home_announcement", "ads_id", id,
                "location", "bottom_bar"
            )
          }

          if (TextUtils.isEmpty(announcement.icon)) {
            view.findViewById<ImageView>(R.id.alertIcon)
                .visibility = View.GONE
          } else {
            view.findViewById<ImageView>(R.id.alertIcon)
                .visibility = View.VISIBLE
            // The icon is loaded and resized to 32 dp square before it is placed in the bar.
            Picasso.with(context)
                .load(announcement.icon)
                .resize(
                    PixelUtils.dpToPx(32, resources).toInt(),
                    PixelUtils.dpToPx(32, resources).toInt()
                )
                .into(view.findViewById<ImageView>(R.id.alertIcon))
          }

          if (announcement.darkMode) {
            view.findViewById<TextView>(R.id.alertText)
                .setTextColor(Color.WHITE)
            view.findViewById<ImageView>(R.id.alertArrow)
                .setImageResource(R.drawable.ic_arrow_white)
          } else {
            view.findViewById<TextView>(R.id.alertText)
                .setTextColor(Color.parseColor("#333333"))
            view.findViewById<ImageView>(R.id.alertArrow)
                .setImageResource(R.drawable.ic_arrow)
          }

          view.findViewById<TextView>(R.id.alertText)
              .text = announcement.content
          view.findViewById<ImageView>(R.id.alertArrow)
              .visibility =
              if (announcement.rightArrow) View.VISIBLE else View.GONE
          // A missing background color falls back to white; a color string that is not empty must
          // parse with Color.parseColor.
          view.findViewById<View>(R.id.alertBottomBar)
              .setBackgroundColor(
                  if (!TextUtils.isEmpty(announcement.bgColor)) Color.parseColor(
                      announcement.bgColor
                  ) else Color.WHITE
              )

          // Without a link the bar is not made clickable; with one, a tap hides the bar, records
          // today's dismissal for this ID and opens the link.
          if (!TextUtils.isEmpty(announcement.link)) {
            view.findViewById<View>(R.id.alertBottomBar)
                .setOnClickListener {
                  if (context == null) {
                    return@setOnClickListener
                  }

                  Blaster.logEvent(
                      "button_click_home_announcement_go", "ads_id", id,
                      "location", "bottom_bar"
                  )
                  view.findViewById<View>(R.id.alertBottomBar)
                      .visibility =
                      View.GONE
                  appPrefs.announcementDismissDate =
                    SimpleDate.now().toString()
                  appPrefs.announcementDismissId = id

                  val intent = LinkDispatcher.createLinkIntent(
                      getActivity(), Uri.parse(announcement.link), true, -1, -1
                  )
                  startActivity(intent)
                }
          }

          // Closing records the same dismissal as following the link, so the bar stays hidden for
          // the rest of the day.
          view.findViewById<ImageView>(R.id.alertClose)
              .setOnClickListener {
                Blaster.logEvent(
                    "button_click_home_announcement_close", "ads_id", id,
                    "location", "bottom_bar"
                )
                view.findViewById<View>(R.id.alertBottomBar)
                    .visibility =
                    View.GONE
                appPrefs.announcementDismissDate =
                  SimpleDate.now().toString()
                appPrefs.announcementDismissId = id
              }

          // This is the same hidden check as the impression log, so the bar slides in from 800 px
          // below only when it first appears, not on every refresh.
          if (view.findViewById<View>(R.id.alertBottomBar)
                  .visibility == View.GONE
          ) {
            view.findViewById<View>(R.id.alertBottomBar)
                .visibility =
                View.VISIBLE
            view.findViewById<View>(R.id.alertBottomBar)
                .translationY = 800f
            view.findViewById<View>(R.id.alertBottomBar)
                .animate()
                .translationY(0f)
                .setDuration(500)
                .setInterpolator(AccelerateInterpolator())
                .start()
          }
        }
    )
  }

  companion object {
  }
}

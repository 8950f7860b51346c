/*
 * Backs the home screen with LiveData for a cycle countdown, a date-grouped gem feed whose ad gems
 * are configured or removed, an announcement, plan info, lucky-spin visibility, unread and
 * modified-item counts and a banner flag, and it tracks a multi-step tutorial. Services are
 * field-injected in init, after which previousCycle is derived from the prediction engine's
 * cycles. Because mapping that LiveData calls updateCountdown, the countdown fields refresh only
 * while previousCycle has an active observer. For the tutorial, the caller feeds each step emitted
 * by resolveTutorialStep back through setCurrentStep, then reports progress with tryCompleteStep
 * or dismissTutorial before resolving again.
 */
package com.weldetra.android.eve.ui.home

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.weldetra.android.ads.AdRequestConfig
import com.weldetra.android.eve.R
import com.weldetra.android.eve.account.AccountManager
import com.weldetra.android.eve.api.user.UserApi
import com.weldetra.android.eve.db.service.DataItemService
import com.weldetra.android.eve.db.service.NotificationService
import com.weldetra.android.eve.db.service.PeriodService
import com.weldetra.android.eve.gems.GemType
import com.weldetra.android.eve.gems.NewGemManager
import com.weldetra.android.eve.model.Announcement
import com.weldetra.android.eve.model.CycleInfo
import com.weldetra.android.eve.model.PremiumManager
import com.weldetra.android.eve.model.UserPref
import com.weldetra.android.eve.model.gems.Gems
import com.weldetra.android.eve.prediction.PredictionEngine
import com.weldetra.android.eve.pref.AppPrefs
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep
import com.weldetra.android.eve.ui.home.HomeTutorialFragment.TutorialStep.*
import com.weldetra.android.freeway.premium.RNUserPlanManager
import com.weldetra.android.freeway.premium.model.UserPlans
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.trion.utils.RXUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeFragment3ViewModel(app: Application) : AndroidViewModel(app) {

  @Inject lateinit var periodService: PeriodService
  @Inject lateinit var predictionEngine: PredictionEngine
  @Inject lateinit var userApi: UserApi
  @Inject lateinit var accountManager: AccountManager
  @Inject lateinit var gemsManager: NewGemManager
  @Inject lateinit var notificationService: NotificationService
  @Inject lateinit var dataItemService: DataItemService
  @Inject lateinit var rnUserPlanManager: RNUserPlanManager
  val userPref = UserPref(app)
  val appPrefs = AppPrefs(app)
  val isPremium: LiveData<Boolean> = PremiumManager.getPremiumStatusLiveData()
  /** True until the countdown is first worked out; the binding shows the loading dots meanwhile. */
  val isLoading = MutableLiveData<Boolean>(true)
  /** The countdown's day count (-1 unknown, -2 today); the binding shows the back view when positive. */
  val daysLeftMarker = MutableLiveData<Int>(-1)

  /**
   * True if the user is a very new user
   */
  val recentlyShown = System.currentTimeMillis() / 1000 < userPref.timeCreated + 24 * 60 * 60

  private val userPlans = MutableLiveData<UserPlans>()
  private val _shouldShowLuckySpin = MutableLiveData<Boolean>()
  /**
   * Emits the latest pair whenever either userPlans or _shouldShowLuckySpin changes; the plans
   * half stays null until the plan fetch posts a value.
   */
  val luckySpinAndPlans = MediatorLiveData<Pair<Boolean, UserPlans?>>()

  val announcement = MutableLiveData<Announcement>()

  val gemsList: MediatorLiveData<List<Gems>>
    get() {
      return gemsListLiveData
    }
  /**
   * Built lazily on first read of gemsList, which is after init has injected gemsManager. The
   * whole list is recomputed when either premium status or the gem map changes, with a missing map
   * read as empty and a missing status as non-premium.
   */
  private val gemsListLiveData by lazy {
    val gemListLiveData = MediatorLiveData<List<Gems>>()
    gemListLiveData.addSource(isPremium) {
      val sources = gemsManager.gemsByDateLiveData.value ?: emptyMap()
      gemListLiveData.setValue(calculateGemsList(sources, it))
    }
    gemListLiveData.addSource(gemsManager.gemsByDateLiveData) {
      val premium = isPremium.value ?: false
      gemListLiveData.setValue(calculateGemsList(it, premium))
    }
    gemListLiveData
  }

  /**
   * Both lateinit fields are assigned in init right after injection, so reading them from a
   * property initializer would throw.
   */
  lateinit var cycleInfoList: LiveData<List<CycleInfo>>
  lateinit var previousCycle: LiveData<CycleInfo?>

  val countdownTitle = MutableLiveData<String>("")
  val countdownSubtitle = MutableLiveData<String>("")
  /**
   * requirementMet and tutorialDismissed describe only currentTutorialStep and are reset by
   * setCurrentStep whenever the step changes.
   */
  private var requirementMet: Boolean = false
  private var tutorialDismissed: Boolean = false
  private var currentTutorialStep: TutorialStep? = null

  /**
   * Filled by the first resolveTutorialStep call and used by findNextTutorialStep to pick the step
   * that follows the current one.
   */
  private var tutorialSteps: ArrayList<TutorialStep> = arrayListOf()

  val notificationCount = MutableLiveData<Int>(0)
  val dataItemCount = MutableLiveData<Int>(0)

  val shouldShowBanner = MutableLiveData<Boolean>(false)

  init {
    luckySpinAndPlans.addSource(userPlans) { plans ->
      val shouldShowLuckySpin = _shouldShowLuckySpin.value ?: false
      luckySpinAndPlans.setValue(Pair(shouldShowLuckySpin, plans))
    }

    luckySpinAndPlans.addSource(_shouldShowLuckySpin) { showLuckySpin ->
      luckySpinAndPlans.setValue(Pair(showLuckySpin, userPlans.value))
    }

    // Every @Inject lateinit service is unset before this line, so the code below that uses them
    // must stay after it.
    Injection.inject(app, this)

    cycleInfoList = predictionEngine.getCyclesLiveData(1)
    // Gives the second-to-last cycle, or null with fewer than two; for three cycles it returns
    // cycles[1].
    previousCycle = cycleInfoList.map { cycles ->
      updateCountdown(cycles)
      if (cycles.size > 1) cycles[cycles.size - 2] else null
    }

    // On failure the stack trace is printed and announcement keeps no value.
    userApi.getAnnouncement(accountManager.authToken)
        .compose(RXUtils.applySchedulers())
        .subscribe(Action1 { result -> announcement.setValue(result.data) }
            , Action1 { e -> e.printStackTrace() })

    rnUserPlanManager.fetchUserPlanCacheFirst()
        .compose(RXUtils.applySchedulers())
        .subscribe({ plans ->
          userPlans.postValue(plans)
        }, { it.printStackTrace() })

    /**
     * for new users, set the button to be invisible, and set it to visible for old users
     */
    _shouldShowLuckySpin.setValue(!recentlyShown && appPrefs.luckySpinButtonShowTime < System.currentTimeMillis())

  }

  /**
   * Asks the manager for older gems when gemsByDate holds fewer than 7 entries.
   */
  fun refillGemsIfLow() {
    if (gemsManager.gemsByDate.size < 7) {
      gemsManager.loadGemsBefore()
    }
  }

  /**
   * Walks dates newest first, adding a date placeholder followed by that date's enabled gems and
   * skipping dates with none; a null list counts as empty. Ad gems are then all stripped for
   * premium or day-old accounts, or otherwise given request configs, with any that stay
   * unconfigured dropped.
   */
  private fun calculateGemsList(gems: Map<SimpleDate, List<Gems>>,
      isPremium: Boolean): ArrayList<Gems> {
    var result = ArrayList<Gems>()
    Timber.d("calculateGemsList " + result.filter { it.gemType == GemType.DFP_AD }.size)
    val withoutAds = ArrayList(result.filter { it.gemType != GemType.DFP_AD })
    for (key in gems.keys.sortedDescending()) {
      val dateGems = ArrayList(gems[key]?.filter { it.isEnabled } ?: listOf())
      if (dateGems.isNotEmpty()) {
        result.add(Gems.GemsPlaceHolderBuilder.createDateGems(key))
        result.addAll(ArrayList(dateGems))
      }
    }

    if (isPremium || recentlyShown) {
      result = ArrayList(result.filter { it.gemType != GemType.DFP_AD })
    } else {
      // Give DFP adBanners unique requestConfig
      val adBannerGems = result.filter { it.gemType == GemType.DFP_AD }
      // Position among the ad gems, used in the generated request id and to alternate the ad size.
      var count = 0
      adBannerGems.forEach { adGem ->
        when {
          // A gem that already has a request config keeps it; configs set below are stored on the
          // gem objects themselves, so later recalculations reuse them.
          adGem.adRequestConfig != null -> {
          }
          adGem.adConfig != null -> {
            // With no adUuid, a unit id of abc at position 2 yields the id home_abc_2.
            val uuid = if (TextUtils.isEmpty(adGem.adUuid)) "home_${adGem.adConfig!!.adUnitId}_$count" else adGem.adUuid
            adGem.adRequestConfig = adGem.adConfig!!.createAdRequestConfig(uuid, true)
          }
          !adGem.adUnitId.isNullOrEmpty() -> {
            val uuid = if (TextUtils.isEmpty(adGem.adUuid)) "home_${adGem.adUnitId}_$count" else adGem.adUuid
            adGem.adRequestConfig = AdRequestConfig(uuid, adGem.adUnitId!!, emptyList(), null, null, 0, null, true)
          }
          else -> Timber.w("gems dfp ad without config")
        }

        // Positions 0, 2, 4 get the small style and 1, 3, 5 the large one.
        adGem.adStyleIsLarge = count % 2 > 0
        count++
      }

      // Removes the ad gems that took the warning branch above and so still have no request
      // config.
      result = ArrayList(result.filter { gem ->
        !(gem.gemType == GemType.DFP_AD && gem.adRequestConfig == null)
      })
    }

    Timber.d("calculateGemsList after " + result.filter { it.gemType == GemType.DFP_AD && it.adRequestConfig != null }.size)
    return result
  }

  fun isStepCompleted(): Boolean {
    return requirementMet
  }

  fun dismissTutorial() {
    tutorialDismissed = true
  }

  fun isTutorialDismissed(): Boolean {
    return tutorialDismissed
  }

  /**
   * Requires setCurrentStep to have been called first, since the log line dereferences the current
   * step with !!. It returns true and marks the requirement met only when the id matches.
   */
  fun tryCompleteStep(stepId: Int): Boolean {
    Timber.d("moveOnWaiting4Require $stepId " + currentTutorialStep!!.stepId)
    if (currentTutorialStep?.stepId == stepId) {
      requirementMet = true
      // N_FORECAST and E_CYCLE_ANALYSIS end the two sequences built in resolveTutorialStep;
      // clearing these prefs keeps the sequence from being rebuilt later.
      if (currentTutorialStep == N_FORECAST) {
        appPrefs.showHomeGemTutorial = false
        appPrefs.showHomeTutorialV300 = false
      } else if (currentTutorialStep == E_CYCLE_ANALYSIS) {
        appPrefs.showHomeTutorialV300 = false
      }
      return true
    }
    return false
  }

  fun getCurrentStep(): TutorialStep? {
    return currentTutorialStep
  }

  /**
   * On the first call it builds the step list from the stored period count and emits its first
   * entry, or NONE if the list is empty. Afterwards it emits either the current step or the next
   * one.
   */
  fun resolveTutorialStep(): Observable<TutorialStep?> {
    if (currentTutorialStep == null) {
      return periodService.observePeriodCount()
          .compose(RXUtils.applySchedulers())
          .map { count ->
            val steps = arrayListOf<TutorialStep>()
            if (count <= 0) {
              steps.add(N_MY_CYCLE)
            }
            // With count 0 and the gem pref on, the list is N_MY_CYCLE, N_HEALTH_LOG,
            // N_CYCLE_ANALYSIS, N_FORECAST. With count 3 and the V300 pref on, it is E_CALENDAR,
            // E_HEALTH_LOG, E_CYCLE_ANALYSIS.
            if (count <= 0 && appPrefs.showHomeGemTutorial) {
              steps.addAll(listOf(N_HEALTH_LOG, N_CYCLE_ANALYSIS, N_FORECAST))
            } else if (appPrefs.showHomeTutorialV300) {
              steps.addAll(listOf(E_CALENDAR, E_HEALTH_LOG, E_CYCLE_ANALYSIS))
            }
            tutorialSteps = steps
            if (steps.size > 0) steps[0] else TutorialStep.NONE
          }
    } else {
      return when (currentTutorialStep) {
        N_MY_CYCLE -> {
          // && binds tighter than ||, so dismissal alone is enough, while a met requirement counts
          // only for a step that is not required. Even then N_MY_CYCLE advances only once at least
          // one period exists.
          if (tutorialDismissed || requirementMet && !currentTutorialStep!!.required) {
            periodService.observePeriodCount()
                .compose(RXUtils.applySchedulers())
                .map { count ->
                  if (count > 0) {
                    findNextTutorialStep()
                  } else {
                    getCurrentStep()!!
                  }
                }
          } else Observable.just(currentTutorialStep!!)
        }
        else -> Observable.just(
            if (tutorialDismissed || requirementMet && !currentTutorialStep!!.required) {
              findNextTutorialStep()
            } else currentTutorialStep
        )
      }
    }
  }

  /**
   * Returns NONE when the current step is the last one or is not in the list.
   */
  private fun findNextTutorialStep(): TutorialStep {
    val currentStepIndex = tutorialSteps.indexOf(currentTutorialStep)
    return if (currentStepIndex >= 0 && currentStepIndex < tutorialSteps.size - 1) tutorialSteps[currentStepIndex + 1]
    else NONE
  }

  /**
   * The banner is shown when the forecast was updated after it was last read.
   */
  fun updateBannerVisibility() {
    val showTime = appPrefs.lastForecastReadMs
    val loadTime = appPrefs.lastForecastUpdatedMs
    shouldShowBanner.setValue(showTime < loadTime)
  }

  fun refreshGems() {
    gemsManager.reloadGems()
  }

  /**
   * Each call starts a new subscription, and the subscription is not kept.
   */
  fun loadNotificationCount() {
    notificationService.observeUnreadCount()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Action1 { count ->
          notificationCount.setValue(count.toInt())
        })
  }

  /**
   * The last cycle is treated as the upcoming one and the second-to-last as the current one. The
   * current period's end is pushed to pePrediction when that date parses and is later.
   */
  private fun updateCountdown(cycleInfoList: List<CycleInfo>) {
    val app = getApplication<Application>()
    val resource = app.resources
    val today = SimpleDate.now()
    var title: String?
    var days = -1
    if (cycleInfoList.size > 1) {
      val latestCycle = cycleInfoList[cycleInfoList.size - 1]
      val currentCycle = cycleInfoList[cycleInfoList.size - 2]
      val periodBegin = currentCycle.periodBegin
      var periodEnd = currentCycle.periodEnd
      val currentPeriod = currentCycle.period
      if (currentPeriod != null && !TextUtils.isEmpty(currentPeriod.pePrediction)) {
        val pePrediction = SimpleDate.parse(currentPeriod.pePrediction)
        if (pePrediction != null && pePrediction.isAfter(periodEnd)) {
          periodEnd = pePrediction
        }
      }
      val fertileBegin = currentCycle.fertileBegin
      val fertileEnd = currentCycle.fertileEnd
      val nextPeriodBegin = latestCycle.periodBegin

      // Outside the period, the cases are checked in order: before the fertile window, inside it,
      // before the next period, on its start day (marker -2), and otherwise late.
      if (today.isBefore(periodBegin) || today.isAfter(periodEnd)) {
        if (fertileBegin != null && today.isAfter(periodEnd) && today.isBefore(fertileBegin)) {
          title = resource.getString(R.string.gem_period_fertile_begin_in)
          days = fertileBegin.daysSince(today)
        } else if (fertileBegin != null && fertileEnd != null
            && !today.isBefore(fertileBegin) && !today.isAfter(fertileEnd)) {
          title = resource.getString(R.string.gem_period_fertile_end_in)
          days = fertileEnd.daysSince(today) + 1
        } else if (today.isBefore(nextPeriodBegin)) {
          title = resource.getString(R.string.gem_period_next_in)
          days = nextPeriodBegin.daysSince(today)
        } else if (!today.isAfter(nextPeriodBegin)) {
          title = resource.getString(R.string.gem_period_today_title)
          days = -2
        } else {
          title = resource.getString(R.string.gem_period_late_by)
          days = today.daysSince(nextPeriodBegin)
        }
      } else {
        title = resource.getString(R.string.gem_period_end_in)
        days = periodEnd.daysSince(today) + 1
      }
    } else {
      // With fewer than two cycles, days stays at -1 and the subtitle becomes "? days".
      title = resource.getString(R.string.gem_period_next_in)
    }
    val content: String
    // Only a positive count gets a plural day string; values other than -1 and -2 that are not
    // positive leave the subtitle empty.
    if (days > 0) {
      content = resource.getQuantityString(R.plurals.day_plural, days, days)
    } else if (days == -1) {
      content = "? " + resource.getString(R.string.days)
    } else if (days == -2) {
      content = resource.getString(R.string.gem_period_today_content)
    } else {
      content = ""
    }
    countdownTitle.setValue(title)
    countdownSubtitle.setValue(content)
    daysLeftMarker.setValue(days)
    isLoading.setValue(false)
  }

  fun loadDataItemCount() {
    var lastClicked = appPrefs.lastOpenTrendMs
    // A stored 0 is read as never opened, so the first call stores the current time and counts
    // only changes made after it.
    if (lastClicked == 0L) {
      lastClicked = System.currentTimeMillis()
      appPrefs.lastOpenTrendMs = lastClicked
    }
    dataItemService.countModifiedAsync2(lastClicked)
        .compose(RXUtils.applySchedulers())
        .subscribe { count ->
          dataItemCount.setValue(count)
        }
  }

  /**
   * Reselecting the current step returns early so its progress flags are kept; any other step
   * starts with both flags cleared.
   */
  fun setCurrentStep(step: TutorialStep) {
    if (step == currentTutorialStep) return

    currentTutorialStep = step
    requirementMet = false
    tutorialDismissed = false
  }

  fun dismissLuckySpin() {
    // Pushes the next show time one day ahead, and init hides the button until the current time
    // passes it.
    appPrefs.luckySpinButtonShowTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
    _shouldShowLuckySpin.setValue(false)
  }
}

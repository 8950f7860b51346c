package com.weldetra.android.eve.ui.home;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.FragmentDailyGemsBinding;
import com.weldetra.android.eve.db.model.DailyTopic;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.gems.GemsUpdateListener;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.DailyProductHTML;
import com.weldetra.android.eve.model.gems.DailyProductTopic;
import com.weldetra.android.eve.model.gems.FactOrFiction;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.prediction.PredictionListener;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.CycleViewActivity;
import com.weldetra.android.eve.ui.LexieBaseFragment;
import com.weldetra.android.eve.ui.fact.FactActivity;
import com.weldetra.android.eve.ui.gems.CycleScopeActivity;
import com.weldetra.android.eve.ui.gems.GemProductDetailActivity;
import com.weldetra.android.eve.ui.gems.GemStoreActivity;
import com.weldetra.android.eve.ui.gems.HexagonGemView;
import com.weldetra.android.eve.ui.gems.SexQuizActivity;
import com.weldetra.android.eve.ui.insight.InsightActivity;
import com.weldetra.android.eve.ui.landing.SignUpActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;
import com.weldetra.android.eve.ui.widget.FOFPremiumDialog;
import com.weldetra.android.eve.util.PremiumCallback;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;
import com.weldetra.android.prime.utils.ResourceUtil;
import com.weldetra.android.swerve.Constants;
import com.weldetra.android.swerve.PremiumRewardsActivity;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.trion.base.FragmentLifeCycleEvent;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.utils.RXUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DailyGemsFragment extends LexieBaseFragment implements PredictionListener {

  /* manager */
  @Inject PeriodService periodService;
  @Inject UserManager userManager;
  @Inject PredictionEngine predictionEngine;
  @Inject InsightService insightService;
  @Inject GemsManager gemsManager;
  @Inject PremiumUtil premiumUtil;

  /* ui */
  FragmentDailyGemsBinding binding;
  private ResourceUtil resourceUtil;

  /* data */
  int cycleCount = -1;
  DailyTopic dailyTopic;

  /* views */
  View pendingView;
  // cross-fades the first and second rows
  Handler handler = new Handler();
  Runnable animationRunnable = new Runnable() {
    @Override
    public void run() {
      // Alternates the two rows every 2 s with a 500 ms fade. The first row counts as visible
      // while its alpha is above 0, so a fade that is still running is treated as showing the
      // first row.
      if (binding.firstRow.getAlpha() > 0) {
        binding.firstRow.animate().alpha(0).setDuration(500).start();
        binding.secondRow.animate().alpha(1).setDuration(500).start();
      } else {
        binding.secondRow.animate().alpha(0).setDuration(500).start();
        binding.firstRow.animate().alpha(1).setDuration(500).start();
      }
      // Reschedules itself on every run. Only removeCallbacks in A() stops the loop.
      handler.postDelayed(this, 2000);
    }
  };
  @Inject Context context;

  /* mem */
  private ConcurrentHashMap<Long, View> gemViewsById = new ConcurrentHashMap<>();

  @Override
  public void b(Bundle savedInstanceState) {
    super.b(savedInstanceState);
    LexieApplication.get(n()).inject(this);
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_gems, container, false);
    binding.setFragment(this);
    resourceUtil = new ResourceUtil(n());
    return binding.getRoot();
  }

  @Override
  public void z() {
    super.z();

    // Listeners and the animation started here are matched by removals in A(). Each resume must be
    // paired with a pause, or listeners and runnables pile up.
    gemsManager.addGemsListener(gemsListener);

    AppPrefs appPrefs = new AppPrefs(context);
    boolean isPremiumUser = Swerve.getInstance().hasPlan(Constants.Plans.PREMIUM);
    // Premium is treated as newly upgraded only on the first resume after the stored flag was
    // false. The flag is stored right after, so the next resume reports false again.
    if (isPremiumUser && !appPrefs.wasPremium()) {
      gemsManager.setPremiumUpgraded(true);
    } else {
      gemsManager.setPremiumUpgraded(false);
    }
    appPrefs.setWasPremium(isPremiumUser);

    predictionEngine.addListener(this);
    handler.post(animationRunnable);
    observeCycleCount();

    restorePendingView();

    premiumUtil.checkPremium(this, new PremiumCallback() {
      @Override
      public void onPremium() {
        binding.fifthCard.setBackgroundResource(R.drawable.daily_gems_profile_xp);
        binding.seventhCard.setVisibility(View.GONE);
        binding.eighthCard.setVisibility(View.VISIBLE);
      }

      @Override
      public void onNotPremium() {
        binding.fifthCard.setBackgroundResource(R.drawable.daily_gems_profile);
        binding.eighthCard.setVisibility(View.GONE);
        binding.seventhCard.setVisibility(View.VISIBLE);
      }
    });
  }

  public void displayGems(ArrayList<Gems> gemsList) {
    // An empty list leaves the current views as they are. u() is checked so nothing is drawn into
    // a fragment whose view is going away.
    if (u() || gemsList.isEmpty()) {
      return;
    }

    // The list is walked from last to first. Each unread gem is inserted at position 1, so among
    // unread gems the one nearest the front of the list ends up first. Read gems are appended to
    // the end, so their order comes out reversed.
    for (int i = gemsList.size() - 1; i >= 0; i--) {
      final Gems gems = gemsList.get(i);
      switch (gems.getGemType()) {
        case CYCLE_SCOPE:
          if (gems.getDailyScope() != null && !u() && cycleCount > 0) {
            if (gems.isRead()) {
              showCycleScopeGem(true);
            } else {
              showCycleScopeGemUnread();
            }
          }
          break;
        case BEDSIDER:
          if (gems.getBedsider() != null) {
            dailyTopic = gems.getBedsider().generatDailyTopic(gems.isRead());
            updateBedsiderGem(!gems.isRead());
          }
          break;
        case QUIZ:
          binding.ninthCard.setVisibility(View.VISIBLE);
          if (gems.isRead()) {
            showQuizRead();
          } else {
            showQuizUnread();
          }
          break;
        case FACT_OR_FICTION:
          showFactOrFictionGem(gems);
          break;
        case INSIGHT:
          int unreadCount = new AppPrefs(context).getUnreadInsightCount();
          binding.fourthCard.setVisibility(View.VISIBLE);
          if (unreadCount > 0) {
            showInsightCount(unreadCount);
          } else {
            showInsightRead();
          }
          break;
        case GENERAL_HTML:
          View gemView = createHtmlGemView(gems);

          if (gems.isRead()) {
            moveGemToEnd(gemView);
          } else {
            moveGemToSecondPosition(gemView);
          }

          break;
        case GENERAL_TOPIC:
          View gemTopicView = createTopicGemView(gems);

          if (gems.isRead()) {
            moveGemToEnd(gemTopicView);
          } else {
            moveGemToSecondPosition(gemTopicView);
          }
          break;
      }

    }

  }

  private View createHtmlGemView(final Gems gems) {
    final DailyProductHTML dailyProductHTML = gems.getDailyProductHTML();
    // Product gem views are cached by product id. A refresh reuses the same HexagonGemView instead
    // of adding a duplicate to footerRow. resetGemVisibility hides every cached view, and only the
    // gems in the new list are shown again.
    View gemView = gemViewsById.get(dailyProductHTML.getId());

    if (gemView != null && gemView.getParent() instanceof ViewGroup
        && gemView.getParent() != binding.footerRow) {
      ((ViewGroup) gemView.getParent()).removeView(gemView);
    }

    if (gemView == null) {
      gemView = new HexagonGemView(n());
      gemViewsById.put(dailyProductHTML.getId(), gemView);
    }

    gemView.setVisibility(View.VISIBLE);

    if (gems.isRead()) {
      ((HexagonGemView) gemView).setGemWithStroke(gems.getGemName(),
          dailyProductHTML.getStartColor());
    } else {
      ((HexagonGemView) gemView).setGemWithBadge(gems.getGemName(),
          dailyProductHTML.getStartColor(), dailyProductHTML.getEndColor(),
          true);
    }

    // The click listener is installed and the view is added only the first time it is attached.
    // Later refreshes only restyle the view; the listener keeps the Gems object it was created
    // with.
    if (gemView.getParent() == null) {
      gemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The clicked view is remembered so restorePendingView can push it to the end of the row
          // when the fragment resumes.
          pendingView = v;
          gemsManager.markGemRead(gems.getGemType(), dailyProductHTML.getId())
              .a(RXUtils.applySchedulers())
              .c(new Action1() {
                @Override
                public void call(Object o) {
                  GemProduct gemProduct = GemProduct.buildFromAvailableGems(gems);
                  Blaster.logEvent("button_click_daily_gem_open_gem", "gem_id",
                      String.valueOf(gemProduct.getId()));
                  Intent intent = GemProductDetailActivity.createIntent(n(), gemProduct, "daily_gem");
                  a(intent);
                }
              });
        }
      });
      binding.footerRow.addView(gemView, createGemLayoutParams());
    }
    return gemView;
  }

  private View createTopicGemView(final Gems gems) {
    final DailyProductTopic dailyProductTopic = gems.getDailyProductTopic();
    // Product ids for topic gems share the same map as HTML gems, so a topic and an HTML product
    // with the same id would share one view.
    View gemTopicView = gemViewsById.get(dailyProductTopic.getId());

    if (gemTopicView != null && gemTopicView.getParent() instanceof ViewGroup
        && gemTopicView.getParent() != binding.footerRow) {
      ((ViewGroup) gemTopicView.getParent()).removeView(gemTopicView);
    }

    if (gemTopicView == null) {
      gemTopicView = new HexagonGemView(n());
      gemViewsById.put(dailyProductTopic.getId(), gemTopicView);
    }

    gemTopicView.setVisibility(View.VISIBLE);

    if (gems.isRead()) {
      ((HexagonGemView) gemTopicView).setGemWithStroke(gems.getGemName(),
          dailyProductTopic.getStartColor());
    } else {
      ((HexagonGemView) gemTopicView).setGemWithBadge(gems.getGemName(),
          dailyProductTopic.getStartColor(), dailyProductTopic.getEndColor(), true);
    }

    if (gemTopicView.getParent() == null) {
      gemTopicView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          pendingView = v;
          gemsManager.markGemRead(gems.getGemType(), dailyProductTopic.getId())
              .a(RXUtils.applySchedulers())
              .c(new Action1() {
                @Override
                public void call(Object o) {
                  Toast.makeText(n(), R.string.reload_is_required, Toast.LENGTH_SHORT).show();
                  Intent intent =
                      TopicDetailActivity.createIntent(n(), dailyProductTopic.getTopicId());
                  a(intent);
                }
              });
        }
      });
      binding.footerRow.addView(gemTopicView, createGemLayoutParams());
    }
    return gemTopicView;

  }

  public LinearLayout.LayoutParams createGemLayoutParams() {
    // Each gem is a 96×96 dp square with a 10 dp gap on its right side.
    LinearLayout.LayoutParams layoutParams = new LinearLayout
        .LayoutParams(resourceUtil.dpToPx(96), resourceUtil.dpToPx(96));
    layoutParams.rightMargin = resourceUtil.dpToPx(10);
    return layoutParams;
  }

  private void showFactOrFictionGem(final Gems gems) {
    if (gems.isRead()) {
      showFactRead();
    } else {
      showFactUnread();
    }
    premiumUtil.checkPremium(DailyGemsFragment.this, new PremiumCallback() {
      @Override
      public void onPremium() {
        binding.badgeImage.setVisibility(View.GONE);
        showThirdCard();
      }

      @Override
      public void onNotPremium() {
        binding.badgeImage.setVisibility(
            gems.getFactOrFiction().isPremium() ? View.VISIBLE : View.GONE);
        showThirdCard();
      }

      void showThirdCard() {
        // The card is made visible only after the premium check, so the badge state is set before
        // the card can be tapped.
        binding.thirdCard.setVisibility(View.VISIBLE);
      }
    });
  }

  private void updateBedsiderGem(boolean showBadge) {
    if (dailyTopic != null) {
      if (showBadge) {
        moveGemToSecondPosition(binding.firstCard);
      } else {
        moveGemToEnd(binding.firstCard);
      }

      binding.titleText.setVisibility(showBadge ? View.VISIBLE : View.GONE);
      binding.firstCard.setBackgroundResource(showBadge ? R.drawable
          .elipse_mission_card_bg : R.drawable.daily_gems_my_mission_hollow);
      binding.iconImage.setImageResource(showBadge ? R.drawable
          .ic_my_mission_white : R.drawable.ic_my_mission);

      if (showBadge) {
        binding.subtitleText.setTextColor(Color.WHITE);
      } else {
        binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color
            .eve_purple));
      }

      binding.firstCard.setVisibility(View.VISIBLE);
    } else {
      binding.firstCard.setVisibility(View.GONE);
    }
  }

  /**
   * Hides the gems that have no data and all product gem views.
   */
  final void resetGemVisibility() {
    // The cycle scope card needs both a daily scope and at least one logged cycle, the same rule
    // as in displayGems and onGemUpdated.
    if (gemsManager.getDailyScope(false) == null || cycleCount <= 0) {
      binding.secondCard.setVisibility(View.GONE);
    }

    if (dailyTopic == null) {
      binding.firstCard.setVisibility(View.GONE);
    }

    if (gemsManager.getQuiz() == null) {
      binding.ninthCard.setVisibility(View.GONE);
    }

    if (gemsManager.getFactOrFiction() == null) {
      binding.thirdCard.setVisibility(View.GONE);
    }

    for (View view : gemViewsById.values()) {
      view.setVisibility(View.GONE);
    }
  }

  GemsUpdateListener gemsListener = new GemsManager.GemsUpdateListenerAdapter() {
    @Override
    public void onGemUpdated(Gems gems) {
      // Hides nothing itself; it relies on the same guard as displayGems, so with no cycles the
      // card stays as observeCycleCount left it.
      if (gems.getDailyScope() != null && !u() && cycleCount > 0) {
        binding.secondCard.setVisibility(View.VISIBLE);
        if (gems.isRead()) {
          showCycleScopeGem(true);
        } else {
          showCycleScopeGemUnread();
        }
      }
    }

    @Override
    public void onGemsUpdated(ArrayList<Gems> gemsList) {
      // Hide first, then show, so gems that vanished from the list do not stay visible.
      resetGemVisibility();
      displayGems(gemsList);
    }
  };

  /**
   * Only a view that is still visible is moved. If the fragment is being removed, the pending view
   * is kept so a later resume can move it.
   */
  void restorePendingView() {
    if (pendingView != null && pendingView.getVisibility() == View.VISIBLE) {
      // a gem was clicked, move it to the end
      if (!u()) {
        moveGemToEnd(pendingView);
        pendingView = null;
      }
    }
  }

  void showCycleScopeGem(boolean showBadge) {
    binding.secondCard.setVisibility(View.VISIBLE);

    binding.amountText.setVisibility(View.GONE);
    binding.secondCard.setBackgroundResource(R.drawable.daily_gems_cycle_scope_badge);
    binding.countText.setTextColor(ContextCompat.getColor(context, R.color.eve_green));

    if (showBadge) {
      moveGemToEnd(binding.secondCard);
    }
  }

  @Override
  public void A() {
    super.A();
    handler.removeCallbacks(animationRunnable);
    predictionEngine.removeListener(this);
    gemsManager.removeGemsListener(gemsListener);
  }

  public void onGemClicked(final View view) {
    switch (view.getId()) {
      case R.id.cycle_body:
        Blaster.logEvent("button_click_daily_gem_cycle_info");
        Intent cycleIntent = new Intent(n(),
            cycleCount > 0 ? CycleViewActivity.class : OnBoardingActivity.class);
        a(cycleIntent);
        break;
      case R.id.cycle_scope_body:
        Blaster.logEvent("button_click_daily_gem_cycle_scope");
        pendingView = binding.secondCard;
        gemsManager.markGemRead(GemsManager.GemType.CYCLE_SCOPE, 0L)
            .a(RXUtils.applySchedulers())
            .c(new Action1() {
              @Override
              public void call(Object o) {
                Intent intent = new Intent(n(), CycleScopeActivity.class);
                // Request code 1000 is shared by every gem opened with startActivityForResult. Any
                // result with that code shows the daily-complete toast, whatever resultCode is.
                startActivityForResult(intent, 1000);
              }
            });
        break;
      case R.id.quiz_body:
        Blaster.logEvent("button_click_daily_gem_quiz");
        pendingView = binding.ninthCard;
        gemsManager.markGemRead(GemsManager.GemType.QUIZ, 0L)
            .a(RXUtils.applySchedulers())
            .c(new Action1() {
              @Override
              public void call(Object o) {
                Intent intent = SexQuizActivity.createIntent(
                    n(),
                    gemsManager.getQuiz());
                startActivityForResult(intent, 1000);
              }
            });

        break;
      case R.id.fact_body:
        Blaster.logEvent("button_click_daily_gem_fact_or_fiction");

        // A visible premium badge means the user is not premium and the fact is premium-only. In
        // that case the fact is not opened or marked read; instead the user is sent to sign up or
        // shown an offer.
        if (binding.badgeImage.getVisibility() == View.VISIBLE) {
          if (userManager.isGuest()) {
            Intent signupIntent = new Intent(o(), SignUpActivity.class);
            a(signupIntent);
          } else {
            FactOrFiction currentFact = gemsManager.getFactOrFiction();
            // An empty alcGlowId selects the general premium offer; otherwise a dialog for that
            // specific product is shown.
            if (TextUtils.isEmpty(currentFact.getAlcGlowId())) {
              premiumUtil.showPremiumOffer(o(), Constants.Plans.PREMIUM, Constants
                  .FeatureTag.ARTICLES, "fact or fiction gem");
            } else {
              FOFPremiumDialog premiumDialog =
                  FOFPremiumDialog.newInstance(currentFact.getAlcGlowId(), currentFact.getAndroidProductId());
              premiumDialog.show(o());
            }
          }
        } else {
          pendingView = binding.thirdCard;
          gemsManager.markGemRead(GemsManager.GemType.FACT_OR_FICTION, 0L)
              .a(RXUtils.applySchedulers())
              .c(new Action1() {
                @Override
                public void call(Object o) {
                  Intent intent = new Intent(n(), FactActivity.class);
                  startActivityForResult(intent, 1000);
                }
              });
        }
        break;
      case R.id.insight_body:
        Blaster.logEvent("button_click_daily_gem_insights");
        Intent insightIntent = new Intent(n(), InsightActivity.class);
        pendingView = binding.fourthCard;
        a(insightIntent);
        break;
      case R.id.bedsider_body:
        if (dailyTopic != null) {
          Blaster.logEvent("button_click_daily_gem_bedsider");

          pendingView = binding.firstCard;
          // fake set topic read
          dailyTopic.setUnread(0);
          gemsManager.markGemRead(GemsManager.GemType.BEDSIDER, 0L)
              .a(RXUtils.applySchedulers())
              .c(new Action1() {
                @Override
                public void call(Object o) {
                  String uri = String.format(Locale.US,
                      "http://forum.example/community/topic/%d?last_page=bedsider",
                      dailyTopic.getTopicId());
                  Intent intent = LinkDispatcher
                      .createIntent(n(), Uri.parse(uri), true,
                          -1L, -1);
                  startActivityForResult(intent, 1000);
                }
              });
        } else {
          showToast(R.string.bedsider_disabled_error_msg, Toast.LENGTH_SHORT);
        }
        break;
      case R.id.rewards_body:
        a(PremiumRewardsActivity.createIntent(o(), "reward gem"));
        break;
      case R.id.premium_body:
        Blaster.logEvent("button_click_daily_gem_premium");
        premiumUtil.showPremiumOffer(o(), Constants.Plans.PREMIUM, Constants.FeatureTag.CONTENT, "premium gem");
        break;
      case R.id.unlock_body:
        Blaster.logEvent("button_click_daily_gem_unlock");
        Intent unlockIntent = new Intent(o(), GemStoreActivity.class);
        a(unlockIntent);
        break;
    }
  }

  // returning from a daily gem opened with request code 1000
  @Override
  public void a(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1000:
        showToast(R.string.gem_daily_complete, Toast.LENGTH_SHORT);
        break;
      default:
        super.a(requestCode, resultCode, data);
    }
  }

  @Override
  public void j_() {
    observeCycleCount();
    gemsManager.refresh();
  }

  private void observeCycleCount() {
    // The subscription ends at STOP, and it is set up again on each resume and on each refresh
    // through j_().
    periodService.getCycleCount()
        .a(AndroidSchedulers.mainThread())
        .a(bindUntilEvent(FragmentLifeCycleEvent.STOP))
        .c(new Action1<Integer>() {
          @Override
          public void call(Integer newCycleCount) {
            cycleCount = newCycleCount;
            if (newCycleCount > 0) {
              showCycleInfo();
            } else {
              showNoCycleState();
              // With no cycles the cycle scope card is hidden even if a daily scope exists.
              binding.secondCard.setVisibility(View.GONE);
            }
          }
        });
  }
  final void showCycleInfo() {
    binding.firstRow.setVisibility(View.VISIBLE);
    binding.secondRow.setVisibility(View.VISIBLE);
    binding.fourthCardText.setVisibility(View.GONE);

    // Only the last two entries are used: the last is treated as the current cycle and the one
    // before it as the previous cycle. With a single entry, only "welcome back" is shown.
    List<CycleInfo> predictions = predictionEngine.getCycles(1);
    if (!predictions.isEmpty()) {
      int countdown = -1;
      String message = "";
      int bgResId = R.drawable.daily_gems_ring_purple;
      int messageResId;
      CycleInfo current, previous = null;
      if (predictions.size() > 1) {
        current = predictions.get(predictions.size() - 1);
        previous = predictions.get(predictions.size() - 2);
        SimpleDate today = SimpleDate.now();
        SimpleDate previousCycleStart = previous.getPeriodStart();
        SimpleDate previousCycleEnd = previous.getPeriodEnd();
        SimpleDate previousPeriodStart = previous.getFertileStart();
        SimpleDate previousPeriodEnd = previous.getFertileEnd();
        SimpleDate currentCycleStart = current.getPeriodStart();

        // Checks run in order: during the previous period, before the fertile window, inside the
        // fertile window, before the next period, after it (late). Only today equal to
        // currentCycleStart reaches the last branch.
        if (!today.isBefore(previousCycleStart) && !today.isAfter(previousCycleEnd)) {
          // The count is inclusive of today. A period ending tomorrow gives 1 + 1 = 2 days.
          countdown = previousCycleEnd.daysFrom(today) + 1;
          messageResId = R.string.cycle_badge_period;
        } else if (previousPeriodStart != null && today.isAfter(previousCycleEnd)
            && today.isBefore(previousPeriodStart)) {
          bgResId = R.drawable.daily_gems_ring_green;
          countdown = previousPeriodStart.daysFrom(today);
          messageResId = R.string.cycle_badge_ovulation;
        } else if (previousPeriodStart != null && previousPeriodEnd != null
            && !today.isBefore(previousPeriodStart) && !today.isAfter(previousPeriodEnd)) {
          bgResId = R.drawable.daily_gems_ring_fertile;
          countdown = previousPeriodEnd.daysFrom(today) + 1;
          messageResId = R.string.cycle_badge_fertile;
        } else if (today.isBefore(currentCycleStart)) {
          messageResId = R.string.cycle_badge_period_upcoming;
          countdown = currentCycleStart.daysFrom(today);
          bgResId = R.drawable.daily_gems_ring_green;
        } else if (today.isAfter(currentCycleStart)) {
          messageResId = R.string.cycle_badge_late;
          // The number of days late is measured from the predicted start. Two days after it gives
          // 2.
          countdown = today.daysFrom(currentCycleStart);
          bgResId = R.drawable.daily_gems_ring_green;
        } else {
          countdown = -1;
          messageResId = R.string.cycle_badge_pregnant;
          bgResId = R.drawable.daily_gems_ring_green;
          message = a(R.string.late);
        }
      } else {
        countdown = -1;
        messageResId = R.string.welcome_back;
      }
      binding.secondRowText.setText(messageResId);
      binding.sixthCard.setBackgroundResource(bgResId);
      // A positive countdown shows "N days". A negative one shows the message text, which is empty
      // except in the last branch. Zero hides the line.
      if (countdown > 0) {
        binding.thirdRowText.setVisibility(View.VISIBLE);
        binding.thirdRowText.setText(p().getQuantityString(
            R.plurals.quantified_days, countdown, countdown));
      } else {
        if (countdown < 0) {
          binding.thirdRowText.setText(message);
        } else {
          binding.thirdRowText.setVisibility(View.GONE);
        }
      }
      binding.sixthCard.setVisibility(View.VISIBLE);

      binding.secondCardLabel.setText(DateFormat.format("MMM d", SimpleDate.now().toLocalDate().toDate())
          .toString());
      if (previous != null) {
        // The cycle-day count is inclusive. The first day of the last cycle is shown as day 1.
        binding.firstCardLabel.setText(a(R.string.cycle_badge_last_period, SimpleDate.now()
            .daysFrom(previous.getCycleStart()) + 1));
      }
    }
  }

  final void showNoCycleState() {
    binding.firstRow.setVisibility(View.GONE);
    binding.secondRow.setVisibility(View.GONE);
    binding.fourthCardText.setVisibility(View.VISIBLE);
  }

  void moveGemToEnd(View gemView) {
    moveGemToEndThen(gemView, null);
  }

  void moveGemToEndThen(View view, Runnable callback) {
    // Passing getChildCount() as the target means "after the last child". moveGemToIndex adjusts
    // for the removal.
    moveGemToIndex(view, binding.footerRow.getChildCount(), callback);
  }

  void moveGemToSecondPosition(View view) {
    moveGemToSecondPositionThen(view, null);
  }

  void moveGemToSecondPositionThen(View view, Runnable callback) {
    // Position 1 keeps index 0 untouched; unread gems are placed right after whatever occupies the
    // first slot.
    moveGemToIndex(view, 1, callback);
  }

  /**
   * Moves a gem within footerRow only when the slot at targetPos does not already hold it. A view
   * still attached to some other parent is detached first, so the addView into footerRow cannot
   * fail on a view that already has a parent.
   */
  void moveGemToIndex(View view, int targetPos, Runnable callback) {
    // When the view already sits at targetPos nothing is moved, but the callback still runs below.
    if (binding.footerRow.getChildAt(targetPos) != view) {
      Crashlytics.log("moveToIndex view parent: " + view.getParent().getClass().getName());
      if (view.getParent() instanceof View) {
        Crashlytics.log("moveToIndex view id: " + ((View) view.getParent()).getId());
      }
      if (view.getParent() instanceof ViewGroup) {
        Crashlytics.log("moveToIndex view parent is ViewGroup");
        ViewGroup parent = ((ViewGroup) view.getParent());
        int parentId = parent.getId();
        if (parentId != binding.footerRow.getId()) {
          String msg = String.format("Unexpected parent of gem, id=0x%x, view=%s", parentId,
              parent.getClass().getSimpleName());
          a.a.a_2.c(new Throwable(msg), msg);
          parent.removeView(view);
        }
      } else {
        Crashlytics.log("moveToIndex view parent is NOT ViewGroup");
      }
      binding.footerRow.removeView(view);
      // After removeView every later child shifts left by one, so targets past 1 are lowered by
      // one. With 5 children, "end" is index 5; after removal 4 remain, and inserting at 4 places
      // the view last. Index 0 and 1 are kept as given, so the second-position slot stays at 1.
      binding.footerRow.addView(view, targetPos > 1 ? targetPos - 1 : targetPos);
    }

    if (callback != null) {
      // A delay of 0 still defers the callback to a later pass of the main looper, after the
      // layout change above has been queued.
      new Handler().postDelayed(callback, 0);
    }
  }

  void showCycleScopeGemUnread() {
    binding.secondCard.setVisibility(View.VISIBLE);

    binding.amountText.setVisibility(View.VISIBLE);
    binding.secondCard.setBackgroundResource(R.drawable.daily_gems_cycle_scope_unread_badge);
    binding.countText.setTextColor(Color.WHITE);
    moveGemToSecondPosition(binding.secondCard);
  }

  void showQuizRead() {
    binding.ninthCard.setBackgroundResource(R.drawable.daily_gems_badge_quiz);
    binding.footerSubtitle.setTextColor(ContextCompat.getColor(context, R.color.eve_light_blue));
    binding.footerTitle.setVisibility(View.GONE);
    moveGemToEnd(binding.ninthCard);
  }


  void showQuizUnread() {
    binding.ninthCard.setBackgroundResource(R.drawable.daily_gems_unread_badge_quiz);
    binding.footerSubtitle.setTextColor(Color.WHITE);
    binding.footerTitle.setVisibility(View.VISIBLE);
    moveGemToSecondPosition(binding.ninthCard);
  }

  void showInsightRead() {
    binding.fourthCard.setBackgroundResource(R.drawable.daily_gems_insight_frame);
    binding.fourthCardLabel.setTextColor(ContextCompat.getColor(context, R.color.eve_teal));
    binding.footerText.setVisibility(View.GONE);
    moveGemToEnd(binding.fourthCard);
  }

  void showInsightCount(int unreadInsight) {
    binding.fourthCard.setBackgroundResource(R.drawable.daily_gems_unread_insight_badge);
    binding.fourthCardLabel.setTextColor(Color.WHITE);
    binding.footerText.setText(String.valueOf(unreadInsight));
    binding.footerText.setVisibility(View.VISIBLE);
    moveGemToSecondPosition(binding.fourthCard);
  }

  void showFactRead() {
    binding.thirdCard.setBackgroundResource(R.drawable.daily_gems_read_fact_badge);
    binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.eve_bright_orange));
    binding.arrowImage.setVisibility(View.GONE);
    moveGemToEnd(binding.thirdCard);
  }

  void showFactUnread() {
    binding.thirdCard.setBackgroundResource(R.drawable.daily_gems_fact_badge_dark_pink);
    binding.timeText.setTextColor(Color.WHITE);
    binding.arrowImage.setVisibility(View.VISIBLE);
    moveGemToSecondPosition(binding.thirdCard);
  }
}

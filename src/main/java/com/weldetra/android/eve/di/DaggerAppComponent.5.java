package com.weldetra.android.eve.di;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.meditation.di.MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent;
import com.weldetra.android.meditation.di.MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.mfa.di.MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent;
import com.weldetra.android.prime.mfa.di.MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent;

import javax.inject.Provider;

/**
 * AppComponent implementation that keeps one Provider of a subcomponent Factory per injectable
 * screen, view, adapter, view model or service. The fields are public and not final, so every one
 * of them stays null until initialize2 has assigned it; reading a provider before that call yields
 * null rather than a factory.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The four numbered activityFactoryProvider fields break the naming pattern of the others. Each
   * one's generic type, not its name, says which factory it holds: Trend, Notification fragment,
   * LinkDispatcher and PeriodEditorLog, in that order, matching the assignments in initialize2.
   */
  public Provider<UiBinding_InjectTrendActivity$TrendActivitySubcomponent.Factory> activityFactoryProvider;

  public Provider<UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent.Factory> activityFactoryProvider2;

  public Provider<UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent.Factory> activityFactoryProvider3;

  public Provider<UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent.Factory> activityFactoryProvider4;

  /**
   * The declarations in this stretch follow the order of their assignments in initialize2. Keeping
   * the two lists aligned makes a missing assignment easy to spot.
   */
  public Provider<UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent.Factory>
      resetPasswordDialogFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory>
      newPeriodFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent.Factory>
      endPeriodFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectMeFragment$MeFragmentSubcomponent.Factory> meFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent.Factory>
      homeAppBarViewModelSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent.Factory>
      profileCardHelperSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent.Factory>
      birthControlTopicsActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent.Factory>
      updatePasswordFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectQuizActivity$QuizActivitySubcomponent.Factory> quizActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent.Factory>
      gridQuizFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent.Factory>
      listQuizFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory>
      quizResultActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent.Factory>
      insightPopupFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectInsightFragment$InsightFragmentSubcomponent.Factory> insightFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent.Factory>
      factQuestionFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent.Factory>
      fOFPremiumDialogSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory>
      notificationSettingAdapterSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent.Factory>
      gemRefreshReminderFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent.Factory>
      notificationSettingGroupActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent.Factory>
      quizResultFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory> alertActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent.Factory>
      ratingDialogFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent.Factory>
      notificationAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent.Factory> profileAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectInsightAdView$InsightAdViewSubcomponent.Factory> insightAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent.Factory> homeGemAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleAdView$CycleAdViewSubcomponent.Factory> cycleAdViewSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent.Factory>
      rnRecommendFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory>
      rnGemStoreFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent.Factory>
      lexieRnHomeFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent.Factory>
      cycleAnalysisFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent.Factory>
      cycleHistoryActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent.Factory>
      homeTutorialFragmentSubcomponentFactoryProvider;

  public Provider<UiBinding_InjectChartActivity$ChartActivitySubcomponent.Factory> chartActivitySubcomponentFactoryProvider;

  public Provider<UiBinding_InjectChartViewModel$ChartViewModelSubcomponent.Factory> chartViewModelSubcomponentFactoryProvider;

  /**
   * Fills in every subcomponent factory provider in one pass. None of the nine parameters is read
   * in this body, so the modules and the application instance passed here have no effect on the
   * providers it creates. Calling this a second time replaces each field with a fresh Provider
   * object; anything that captured an earlier provider keeps the old one, which behaves the same
   * way.
   */
  public final void initialize2(final PrimeModule primeModule,
      final CommunityModulePartial communityModulePartial, final AppModule appModuleParam,
      final CommunityModule communityModuleParam, final SwerveModule swerveModuleParam,
      final FreewayModule freewayModuleParam, final PrimaModule primaModuleParam,
      final VideoModule videoModuleParam, final LexieApplication arg0Param) {
    // Each provider is an anonymous inner class created inside an instance method, so it holds an
    // implicit reference to this DaggerAppComponent and keeps it reachable for as long as the
    // provider itself is held.
    this.audioPlaybackServiceSubcomponentFactoryProvider = new Provider<MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectAudioPlaybackService$AudioPlaybackServiceSubcomponent.Factory get(
          ) {
        // get() builds a new factory on every call and caches nothing, so two calls return two
        // distinct factory objects. Code that compares factories by identity, or expects shared
        // state between them, will not get it from here.
        return new AudioPlaybackServiceSubcomponentFactory(null);
      }
    }
    // This lone semicolon closes the assignment statement whose right-hand side is the anonymous
    // class above. Removing it while keeping the anonymous class body is a compile error; the same
    // holds for every such line below.
    ;
    // The meditation providers are declared with types from com.weldetra.android.meditation.di, not
    // this package. Their factory implementations still live in this class, so the meditation
    // bindings depend on this component having run initialize2.
    this.meditationViewModelSubcomponentFactoryProvider = new Provider<MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectMeditationViewModel$MeditationViewModelSubcomponent.Factory get(
          ) {
        return new MeditationViewModelSubcomponentFactory(null);
      }
    }
    ;
    this.meditationIntroActivitySubcomponentFactoryProvider = new Provider<MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectMeditationIntroActivity$MeditationIntroActivitySubcomponent.Factory get(
          ) {
        return new MeditationIntroActivitySubcomponentFactory(null);
      }
    }
    ;
    this.mTSessionCompleteActivitySubcomponentFactoryProvider = new Provider<MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectMTSessionCompleteActivity$MTSessionCompleteActivitySubcomponent.Factory get(
          ) {
        return new MTSessionCompleteActivitySubcomponentFactory(null);
      }
    }
    ;
    this.mTPackageListActivitySubcomponentFactoryProvider = new Provider<MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent.Factory>() {
      @Override
      public MeditationBinding_InjectMTPackageListActivity$MTPackageListActivitySubcomponent.Factory get(
          ) {
        return new MTPackageListActivitySubcomponentFactory(null);
      }
    }
    ;
    // The two MFA providers use binding types from com.weldetra.android.prime.mfa.di. Like the rest,
    // each get() returns a new factory built with a null argument.
    this.mFAConfirmActivitySubcomponentFactoryProvider = new Provider<MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent.Factory>() {
      @Override
      public MFABinding_InjectMFAConfirmActivity$MFAConfirmActivitySubcomponent.Factory get() {
        return new MFAConfirmActivitySubcomponentFactory(null);
      }
    }
    ;
    this.mFACheckActivitySubcomponentFactoryProvider = new Provider<MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent.Factory>() {
      @Override
      public MFABinding_InjectMFACheckActivity$MFACheckActivitySubcomponent.Factory get() {
        return new MFACheckActivitySubcomponentFactory(null);
      }
    }
    ;
    // From here on the providers use UiBinding_Inject… types. The first few are written without a
    // package prefix and later ones use the fully qualified com.weldetra.android.eve.di name. Both
    // forms name the same package as this class, so the prefix changes nothing.
    this.signInActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectSignInActivity$SignInActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectSignInActivity$SignInActivitySubcomponent.Factory get() {
        // Every factory in this method is constructed with the single argument null. Changing a
        // factory's constructor signature means updating its call site here as well, or this
        // method stops compiling.
        return new SignInActivitySubcomponentFactory(null);
      }
    }
    ;
    this.signUpActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectSignUpActivity$SignUpActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectSignUpActivity$SignUpActivitySubcomponent.Factory get() {
        return new SignUpActivitySubcomponentFactory(null);
      }
    }
    ;
    this.newSignUpActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectNewSignUpActivity$NewSignUpActivitySubcomponent.Factory get() {
        return new NewSignUpActivitySubcomponentFactory(null);
      }
    }
    ;
    this.rootActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectRootActivity$RootActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectRootActivity$RootActivitySubcomponent.Factory get() {
        return new RootActivitySubcomponentFactory(null);
      }
    }
    ;
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectWelcomeActivity$WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory(null);
      }
    }
    ;
    this.forecastPopupActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent.Factory get() {
        return new ForecastPopupActivitySubcomponentFactory(null);
      }
    }
    ;
    // The fully qualified type here and below resolves to the same package as this class.
    // Shortening it to the simple name is equivalent as long as no import brings in another type
    // with that simple name.
    this.gridCalendarViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGridCalendarView$GridCalendarViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGridCalendarView$GridCalendarViewSubcomponent.Factory get(
          ) {
        return new GridCalendarViewSubcomponentFactory(null);
      }
    }
    ;
    this.healthProfileActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHealthProfileActivity$HealthProfileActivitySubcomponent.Factory get(
          ) {
        return new HealthProfileActivitySubcomponentFactory(null);
      }
    }
    ;
    this.onBoardingActivitySubcomponentFactoryProvider = new Provider<UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent.Factory>() {
      @Override
      public UiBinding_InjectOnBoardingActivity$OnBoardingActivitySubcomponent.Factory get() {
        return new OnBoardingActivitySubcomponentFactory(null);
      }
    }
    ;
    this.dailyLogActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyLogActivity$DailyLogActivitySubcomponent.Factory get(
          ) {
        return new DailyLogActivitySubcomponentFactory(null);
      }
    }
    ;
    this.cycleViewActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleViewActivity$CycleViewActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleViewActivity$CycleViewActivitySubcomponent.Factory get(
          ) {
        return new CycleViewActivitySubcomponentFactory(null);
      }
    }
    ;
    this.forecastFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectForecastFragment$ForecastFragmentSubcomponent.Factory get(
          ) {
        return new ForecastFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.bigCircleViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBigCircleView$BigCircleViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBigCircleView$BigCircleViewSubcomponent.Factory get(
          ) {
        return new BigCircleViewSubcomponentFactory(null);
      }
    }
    ;
    this.premiumCardFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectPremiumCardFragment$PremiumCardFragmentSubcomponent.Factory get(
          ) {
        return new PremiumCardFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.settingsActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectSettingsActivity$SettingsActivitySubcomponent.Factory get(
          ) {
        return new SettingsActivitySubcomponentFactory(null);
      }
    }
    ;
    this.homeActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeActivity$HomeActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeActivity$HomeActivitySubcomponent.Factory get(
          ) {
        return new HomeActivitySubcomponentFactory(null);
      }
    }
    ;
    // Assigns the first of the four numbered fields. The type parameter ties it to
    // TrendActivitySubcomponent.Factory, and the body returns TrendActivitySubcomponentFactory, so
    // a lookup must go through this field name even though it does not mention Trend.
    this.activityFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectTrendActivity$TrendActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectTrendActivity$TrendActivitySubcomponent.Factory get(
          ) {
        return new TrendActivitySubcomponentFactory(null);
      }
    }
    ;
    // activityFactoryProvider2 holds the NotificationFragment factory despite the word "activity"
    // in the field name.
    this.activityFactoryProvider2 = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationFragment$NotificationFragmentSubcomponent.Factory get(
          ) {
        return new NotificationFragmentSubcomponentFactory(null);
      }
    }
    ;
    // activityFactoryProvider3 holds the LinkDispatcher factory.
    this.activityFactoryProvider3 = new Provider<com.weldetra.android.eve.di.UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectLinkDispatcher$LinkDispatcherSubcomponent.Factory get(
          ) {
        return new LinkDispatcherSubcomponentFactory(null);
      }
    }
    ;
    // activityFactoryProvider4 holds the PeriodEditorLogActivity factory. This is the last of the
    // numbered fields; from here on, field names match their types.
    this.activityFactoryProvider4 = new Provider<com.weldetra.android.eve.di.UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectPeriodEditorLogActivity$PeriodEditorLogActivitySubcomponent.Factory get(
          ) {
        return new PeriodEditorLogActivitySubcomponentFactory(null);
      }
    }
    ;
    this.resetPasswordDialogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectResetPasswordDialogFragment$ResetPasswordDialogFragmentSubcomponent.Factory get(
          ) {
        return new ResetPasswordDialogFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.newPeriodFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNewPeriodFragment$NewPeriodFragmentSubcomponent.Factory get(
          ) {
        return new NewPeriodFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.endPeriodFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectEndPeriodFragment$EndPeriodFragmentSubcomponent.Factory get(
          ) {
        return new EndPeriodFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.meFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectMeFragment$MeFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectMeFragment$MeFragmentSubcomponent.Factory get(
          ) {
        return new MeFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.homeAppBarViewModelSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeAppBarViewModel$HomeAppBarViewModelSubcomponent.Factory get(
          ) {
        return new HomeAppBarViewModelSubcomponentFactory(null);
      }
    }
    ;
    this.profileCardHelperSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectProfileCardHelper$ProfileCardHelperSubcomponent.Factory get(
          ) {
        return new ProfileCardHelperSubcomponentFactory(null);
      }
    }
    ;
    this.birthControlTopicsActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBirthControlTopicsActivity$BirthControlTopicsActivitySubcomponent.Factory get(
          ) {
        return new BirthControlTopicsActivitySubcomponentFactory(null);
      }
    }
    ;
    this.updatePasswordFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectUpdatePasswordFragment$UpdatePasswordFragmentSubcomponent.Factory get(
          ) {
        return new UpdatePasswordFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.quizActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectQuizActivity$QuizActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectQuizActivity$QuizActivitySubcomponent.Factory get(
          ) {
        return new QuizActivitySubcomponentFactory(null);
      }
    }
    ;
    this.gridQuizFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGridQuizFragment$GridQuizFragmentSubcomponent.Factory get(
          ) {
        return new GridQuizFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.listQuizFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectListQuizFragment$ListQuizFragmentSubcomponent.Factory get(
          ) {
        return new ListQuizFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.quizResultActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory get(
          ) {
        return new QuizResultActivitySubcomponentFactory(null);
      }
    }
    ;
    this.insightPopupFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent.Factory get(
          ) {
        return new InsightPopupFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.insightFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectInsightFragment$InsightFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectInsightFragment$InsightFragmentSubcomponent.Factory get(
          ) {
        return new InsightFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.factQuestionFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent.Factory get(
          ) {
        return new FactQuestionFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.fOFPremiumDialogSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent.Factory get(
          ) {
        return new FOFPremiumDialogSubcomponentFactory(null);
      }
    }
    ;
    // The next providers are assigned to fields that are not declared among the fields listed at
    // the top. They must still be members of this class for the assignments to compile.
    this.addBestFriendActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent.Factory get(
          ) {
        return new AddBestFriendActivitySubcomponentFactory(null);
      }
    }
    ;
    this.dailyJournalsFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent.Factory get(
          ) {
        return new DailyJournalsFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.journalActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectJournalActivity$JournalActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectJournalActivity$JournalActivitySubcomponent.Factory get(
          ) {
        return new JournalActivitySubcomponentFactory(null);
      }
    }
    ;
    this.bFFPopupActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent.Factory get(
          ) {
        return new BFFPopupActivitySubcomponentFactory(null);
      }
    }
    ;
    this.bindPhoneNumDialogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent.Factory get(
          ) {
        return new BindPhoneNumDialogFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.basePricingTransparentActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBasePricingTransparentActivity$BasePricingTransparentActivitySubcomponent.Factory get(
          ) {
        return new BasePricingTransparentActivitySubcomponentFactory(null);
      }
    }
    ;
    this.gemsPricingTransparentActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemsPricingTransparentActivity$GemsPricingTransparentActivitySubcomponent.Factory get(
          ) {
        return new GemsPricingTransparentActivitySubcomponentFactory(null);
      }
    }
    ;
    this.branchInvitePopupFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBranchInvitePopupFragment$BranchInvitePopupFragmentSubcomponent.Factory get(
          ) {
        return new BranchInvitePopupFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.inviteBFFPopupActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectInviteBFFPopupActivity$InviteBFFPopupActivitySubcomponent.Factory get(
          ) {
        return new InviteBFFPopupActivitySubcomponentFactory(null);
      }
    }
    ;
    this.bottomInviteViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBottomInviteView$BottomInviteViewSubcomponent.Factory get(
          ) {
        return new BottomInviteViewSubcomponentFactory(null);
      }
    }
    ;
    this.promoCodeDialogSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectPromoCodeDialog$PromoCodeDialogSubcomponent.Factory get(
          ) {
        return new PromoCodeDialogSubcomponentFactory(null);
      }
    }
    ;
    this.inviteForGemsActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent.Factory get(
          ) {
        return new InviteForGemsActivitySubcomponentFactory(null);
      }
    }
    ;
    this.homeFragment3SubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent.Factory get(
          ) {
        return new HomeFragment3SubcomponentFactory(null);
      }
    }
    ;
    this.homeFragment3ViewModelSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeFragment3ViewModel$HomeFragment3ViewModelSubcomponent.Factory get(
          ) {
        return new HomeFragment3ViewModelSubcomponentFactory(null);
      }
    }
    ;
    this.cycleScopeFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleScopeFragment$CycleScopeFragmentSubcomponent.Factory get(
          ) {
        return new CycleScopeFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.fOFFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectFOFFragment$FOFFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectFOFFragment$FOFFragmentSubcomponent.Factory get(
          ) {
        return new FOFFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.sexQuizFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectSexQuizFragment$SexQuizFragmentSubcomponent.Factory get(
          ) {
        return new SexQuizFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.momentFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectMomentFragment$MomentFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectMomentFragment$MomentFragmentSubcomponent.Factory get(
          ) {
        return new MomentFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.gemProductDetailFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemProductDetailFragment$GemProductDetailFragmentSubcomponent.Factory get(
          ) {
        return new GemProductDetailFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.healthLogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHealthLogFragment$HealthLogFragmentSubcomponent.Factory get(
          ) {
        return new HealthLogFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.cycleDayBindingHolderSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleDayBindingHolder$CycleDayBindingHolderSubcomponent.Factory get(
          ) {
        return new CycleDayBindingHolderSubcomponentFactory(null);
      }
    }
    ;
    this.homeGemSettingActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeGemSettingActivity$HomeGemSettingActivitySubcomponent.Factory get(
          ) {
        return new HomeGemSettingActivitySubcomponentFactory(null);
      }
    }
    ;
    this.gemsContainerActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemsContainerActivity$GemsContainerActivitySubcomponent.Factory get(
          ) {
        return new GemsContainerActivitySubcomponentFactory(null);
      }
    }
    ;
    this.addMoreGemsFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectAddMoreGemsFragment$AddMoreGemsFragmentSubcomponent.Factory get(
          ) {
        return new AddMoreGemsFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.gemProductPreviewFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemProductPreviewFragment$GemProductPreviewFragmentSubcomponent.Factory get(
          ) {
        return new GemProductPreviewFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.setReminderFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectSetReminderFragment$SetReminderFragmentSubcomponent.Factory get(
          ) {
        return new SetReminderFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.dailyLogRowsAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyLogRowsAdapter$DailyLogRowsAdapterSubcomponent.Factory get(
          ) {
        return new DailyLogRowsAdapterSubcomponentFactory(null);
      }
    }
    ;
    // BaseSettingAdapter and SettingsAdapter each get their own provider and their own factory
    // type. A Settings adapter is therefore not served by the BaseSettingAdapter factory, and the
    // reverse also holds.
    this.baseSettingAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent.Factory get(
          ) {
        return new BaseSettingAdapterSubcomponentFactory(null);
      }
    }
    ;
    this.settingsAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectSettingsAdapter$SettingsAdapterSubcomponent.Factory get(
          ) {
        return new SettingsAdapterSubcomponentFactory(null);
      }
    }
    ;
    this.healthProfileAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHealthProfileAdapter$HealthProfileAdapterSubcomponent.Factory get(
          ) {
        return new HealthProfileAdapterSubcomponentFactory(null);
      }
    }
    ;
    this.factResultFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectFactResultFragment$FactResultFragmentSubcomponent.Factory get(
          ) {
        return new FactResultFragmentSubcomponentFactory(null);
      }
    }
    ;
    // NotificationSettingActivity, NotificationSettingAdapter and NotificationSettingGroupActivity
    // are three separate bindings, each with its own provider. Adding a new notification-setting
    // screen needs its own entry, not reuse of one of these.
    this.notificationSettingActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingActivity$NotificationSettingActivitySubcomponent.Factory get(
          ) {
        return new NotificationSettingActivitySubcomponentFactory(null);
      }
    }
    ;
    this.notificationSettingAdapterSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingAdapter$NotificationSettingAdapterSubcomponent.Factory get(
          ) {
        return new NotificationSettingAdapterSubcomponentFactory(null);
      }
    }
    ;
    this.gemRefreshReminderFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectGemRefreshReminderFragment$GemRefreshReminderFragmentSubcomponent.Factory get(
          ) {
        return new GemRefreshReminderFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.notificationSettingGroupActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationSettingGroupActivity$NotificationSettingGroupActivitySubcomponent.Factory get(
          ) {
        return new NotificationSettingGroupActivitySubcomponentFactory(null);
      }
    }
    ;
    this.quizResultFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectQuizResultFragment$QuizResultFragmentSubcomponent.Factory get(
          ) {
        return new QuizResultFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.alertActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectAlertActivity$AlertActivitySubcomponent.Factory get(
          ) {
        return new AlertActivitySubcomponentFactory(null);
      }
    }
    ;
    this.ratingDialogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectRatingDialogFragment$RatingDialogFragmentSubcomponent.Factory get(
          ) {
        return new RatingDialogFragmentSubcomponentFactory(null);
      }
    }
    ;
    // The five ad-view providers, Notification, Profile, Insight, HomeGem and Cycle, are
    // independent. Each get() builds a new factory of its own type, and none of them shares an
    // instance with another.
    this.notificationAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectNotificationAdView$NotificationAdViewSubcomponent.Factory get(
          ) {
        return new NotificationAdViewSubcomponentFactory(null);
      }
    }
    ;
    this.profileAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectProfileAdView$ProfileAdViewSubcomponent.Factory get(
          ) {
        return new ProfileAdViewSubcomponentFactory(null);
      }
    }
    ;
    this.insightAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectInsightAdView$InsightAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectInsightAdView$InsightAdViewSubcomponent.Factory get(
          ) {
        return new InsightAdViewSubcomponentFactory(null);
      }
    }
    ;
    this.homeGemAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeGemAdView$HomeGemAdViewSubcomponent.Factory get(
          ) {
        return new HomeGemAdViewSubcomponentFactory(null);
      }
    }
    ;
    this.cycleAdViewSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleAdView$CycleAdViewSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleAdView$CycleAdViewSubcomponent.Factory get(
          ) {
        return new CycleAdViewSubcomponentFactory(null);
      }
    }
    ;
    // The Rn… fragment providers follow the same pattern as the rest. Each call builds a new
    // factory constructed with null.
    this.rnRecommendFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectRnRecommendFragment$RnRecommendFragmentSubcomponent.Factory get(
          ) {
        return new RnRecommendFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.rnGemStoreFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectRnGemStoreFragment$RnGemStoreFragmentSubcomponent.Factory get(
          ) {
        return new RnGemStoreFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.lexieRnHomeFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectLexieRnHomeFragment$LexieRnHomeFragmentSubcomponent.Factory get(
          ) {
        return new LexieRnHomeFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.calendarActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCalendarActivity$CalendarActivitySubcomponent.Factory get(
          ) {
        return new CalendarActivitySubcomponentFactory(null);
      }
    }
    ;
    this.cycleAnalysisFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleAnalysisFragment$CycleAnalysisFragmentSubcomponent.Factory get(
          ) {
        return new CycleAnalysisFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.cycleHistoryActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectCycleHistoryActivity$CycleHistoryActivitySubcomponent.Factory get(
          ) {
        return new CycleHistoryActivitySubcomponentFactory(null);
      }
    }
    ;
    this.homeTutorialFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectHomeTutorialFragment$HomeTutorialFragmentSubcomponent.Factory get(
          ) {
        return new HomeTutorialFragmentSubcomponentFactory(null);
      }
    }
    ;
    // ChartActivity, ChartViewModel, ChartFragment and ChartDownloadPreviewDialogFragment each
    // have a separate provider. Injecting one of them never goes through another's factory.
    this.chartActivitySubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectChartActivity$ChartActivitySubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectChartActivity$ChartActivitySubcomponent.Factory get(
          ) {
        return new ChartActivitySubcomponentFactory(null);
      }
    }
    ;
    this.chartViewModelSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectChartViewModel$ChartViewModelSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectChartViewModel$ChartViewModelSubcomponent.Factory get(
          ) {
        return new ChartViewModelSubcomponentFactory(null);
      }
    }
    ;
    this.chartFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectChartFragment$ChartFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectChartFragment$ChartFragmentSubcomponent.Factory get(
          ) {
        return new ChartFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.chartDownloadPreviewDialogFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectChartDownloadPreviewDialogFragment$ChartDownloadPreviewDialogFragmentSubcomponent.Factory get(
          ) {
        return new ChartDownloadPreviewDialogFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.dailyVideoGemDetailFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyVideoGemDetailFragment$DailyVideoGemDetailFragmentSubcomponent.Factory get(
          ) {
        return new DailyVideoGemDetailFragmentSubcomponentFactory(null);
      }
    }
    ;
    this.dailyMotionGemDetailFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectDailyMotionGemDetailFragment$DailyMotionGemDetailFragmentSubcomponent.Factory get(
          ) {
        return new DailyMotionGemDetailFragmentSubcomponentFactory(null);
      }
    }
    ;
    // The last assignment in the method. Any field added to the list above must also be assigned
    // in this method, or it stays null after initialization.
    this.updateEmailFragmentSubcomponentFactoryProvider = new Provider<com.weldetra.android.eve.di.UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent.Factory>() {
      @Override
      public com.weldetra.android.eve.di.UiBinding_InjectUpdateEmailFragment$UpdateEmailFragmentSubcomponent.Factory get(
          ) {
        return new UpdateEmailFragmentSubcomponentFactory(null);
      }
    }
    ;
  }

}

package com.weldetra.android.eve.di;

import android.content.Context;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.InsightService;
import com.weldetra.android.eve.db.service.InsightService_Factory;
import com.weldetra.android.eve.db.service.InsightService_MembersInjector;
import com.weldetra.android.eve.db.service.JournalService;
import com.weldetra.android.eve.db.service.JournalService_Factory;
import com.weldetra.android.eve.db.service.JournalService_MembersInjector;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.JournalPrefs;
import com.weldetra.android.eve.ui.ads.DFPAdsManager;
import com.weldetra.android.eve.ui.ads.EveNativoAdsManger;
import com.weldetra.android.eve.ui.fact.FactQuestionFragment;
import com.weldetra.android.eve.ui.fact.FactQuestionFragment_MembersInjector;
import com.weldetra.android.eve.ui.gems.QuizResultActivity;
import com.weldetra.android.eve.ui.home.BFFPopupActivity;
import com.weldetra.android.eve.ui.home.BFFPopupActivity_MembersInjector;
import com.weldetra.android.eve.ui.insight.InsightFragment;
import com.weldetra.android.eve.ui.insight.InsightFragment_MembersInjector;
import com.weldetra.android.eve.ui.insight.InsightPopupFragment;
import com.weldetra.android.eve.ui.insight.InsightPopupFragment_MembersInjector;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity;
import com.weldetra.android.eve.ui.journal.AddBestFriendActivity_MembersInjector;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment;
import com.weldetra.android.eve.ui.journal.DailyJournalsFragment_MembersInjector;
import com.weldetra.android.eve.ui.journal.JournalActivity;
import com.weldetra.android.eve.ui.journal.JournalActivity_MembersInjector;
import com.weldetra.android.eve.ui.landing.BindPhoneNumDialogFragment;
import com.weldetra.android.eve.ui.widget.FOFPremiumDialog;
import com.weldetra.android.eve.ui.widget.FOFPremiumDialog_MembersInjector;
import com.weldetra.android.eve.util.PremiumUtil;
import com.weldetra.android.eve.util.PremiumUtil_Factory;
import com.weldetra.android.eve.util.PremiumUtil_MembersInjector;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.community.di.CommunityBinding_BindContactActivity$ContactActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.community.rn.VideoPickerModule;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.widget.HomeAdsCache;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Hand-assembled component graph; every provider field is app-scoped state shared by all
 * subcomponents created from this instance, so per-screen objects built here read the same
 * singletons.
 */
public final class DaggerAppComponent implements AppComponent {

  public Provider<LexieApplication> lexieApplicationProvider;

  public Provider<LoggerManager> loggerManager;

  public Provider<Context> context;

  public Provider<AccountManager> accountManager;

  public Provider<DataItemCache> dataItemCache;

  public Provider<OkHttpClient> okHttpClient;

  public Provider<Gson> gson;

  public Provider<com.weldetra.android.eve.api.user.UserApi> userApiProvider;

  public Provider<HomeAdsCache> homeAdsCache;

  public Provider<RNUserPlanManager> rnUserPlanManager;

  public Provider<RNPubSub> rnPubSub;

  public Provider<VideoPickerModule.Factory> videoPickerModuleFactory;

  public final LexieApplication lexieApplication;

  public final AppModule appModule;

  public final CommunityModule communityModule;

  public final PrimeModule primeModule;

  public final FreewayModule freewayModule;

  public final CommunityModulePartial communityModulePartial;

  public final PrimaModule primaModule;

  public final SwerveModule swerveModule;

  public final VideoModule videoModule;

  public Provider<CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory>
      contactActivityFactory;

  public Provider<CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent.Factory>
      conversationActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectRequestInActivity$RequestInActivitySubcomponent.Factory>
      requestInActivitySubcomponentFactory;

  public Provider<UiBinding_InjectHomeFragment3$HomeFragment3Subcomponent.Factory>
      homeFragment3Factory;

  public Provider<CommunityBinding_InjectGlowArticleActivity$GlowArticleActivitySubcomponent.Factory>
      glowArticleActivitySubcomponentFactory;

  public Provider<CommunityBinding_InjectGlowArticleHomeActivity$GlowArticleHomeActivitySubcomponent.Factory>
      glowArticleHomeActivityFactory;

  public Provider<MiscBinding_InjectGemCommentsAdapter$GemCommentsAdapterSubcomponent.Factory>
      gemCommentsAdapterFactory;

  public Provider<MiscBinding_InjectHomeGemListAdapter$HomeGemListAdapterSubcomponent.Factory>
      homeGemListAdapterFactory;

  public Provider<MiscBinding_InjectReminderAlarmReceiver$ReminderAlarmReceiverSubcomponent.Factory>
      reminderAlarmReceiverFactory;

  public Provider<MiscBinding_InjectCountDownTextView$CountDownTextViewSubcomponent.Factory>
      countDownTextViewFactory;

  public Provider<UiBinding_InjectInviteForGemsActivity$InviteForGemsActivitySubcomponent.Factory>
      inviteForGemsActivityFactory;

  public final class BindPhoneNumDialogFragmentSubcomponentFactory
      implements UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent.Factory {
    public BindPhoneNumDialogFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectBindPhoneNumDialogFragment$BindPhoneNumDialogFragmentSubcomponent create(
        BindPhoneNumDialogFragment fragment) {
      // Rejects a null fragment before a subcomponent is built, so a missing target fails here
      // rather than later during injection.
      Preconditions.checkNotNull(fragment);
      return new BindPhoneNumDialogFragmentSubcomponentImpl(fragment);
    }
  }

  public final class BFFPopupActivitySubcomponentFactory
      implements UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent.Factory {
    public BFFPopupActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent create(
        BFFPopupActivity activity) {
      // Same null guard for the activity; the constructor ignores its argument, so this check is
      // the only use of it.
      Preconditions.checkNotNull(activity);
      return new BFFPopupActivitySubcomponentImpl(activity);
    }
  }

  public final class JournalActivitySubcomponentFactory
      implements UiBinding_InjectJournalActivity$JournalActivitySubcomponent.Factory {
    public JournalActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectJournalActivity$JournalActivitySubcomponent create(JournalActivity activity) {
      // Null guard before building the journal activity subcomponent.
      Preconditions.checkNotNull(activity);
      return new JournalActivitySubcomponentImpl(activity);
    }
  }

  public final class DailyJournalsFragmentSubcomponentFactory
      implements UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent.Factory {
    public DailyJournalsFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent create(
        DailyJournalsFragment fragment) {
      // Null guard before building the daily journals fragment subcomponent.
      Preconditions.checkNotNull(fragment);
      return new DailyJournalsFragmentSubcomponentImpl(fragment);
    }
  }

  public final class AddBestFriendActivitySubcomponentFactory
      implements UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent.Factory {
    public AddBestFriendActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent create(
        AddBestFriendActivity activity) {
      // Null guard before building the add-best-friend subcomponent.
      Preconditions.checkNotNull(activity);
      return new AddBestFriendActivitySubcomponentImpl(activity);
    }
  }

  public final class FOFPremiumDialogSubcomponentFactory
      implements UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent.Factory {
    public FOFPremiumDialogSubcomponentFactory() {}

    @Override
    public UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent create(
        FOFPremiumDialog dialog) {
      // Null guard before building the premium dialog subcomponent.
      Preconditions.checkNotNull(dialog);
      return new FOFPremiumDialogSubcomponentImpl(dialog);
    }
  }

  public final class FactQuestionFragmentSubcomponentFactory
      implements UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent.Factory {
    public FactQuestionFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent create(
        FactQuestionFragment fragment) {
      // Null guard before building the fact question subcomponent.
      Preconditions.checkNotNull(fragment);
      return new FactQuestionFragmentSubcomponentImpl(fragment);
    }
  }

  public final class InsightFragmentSubcomponentFactory
      implements UiBinding_InjectInsightFragment$InsightFragmentSubcomponent.Factory {
    public InsightFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectInsightFragment$InsightFragmentSubcomponent create(InsightFragment fragment) {
      // Null guard before building the insight fragment subcomponent.
      Preconditions.checkNotNull(fragment);
      return new InsightFragmentSubcomponentImpl(fragment);
    }
  }

  public final class InsightPopupFragmentSubcomponentFactory
      implements UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent.Factory {
    public InsightPopupFragmentSubcomponentFactory() {}

    @Override
    public UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent create(
        InsightPopupFragment fragment) {
      // Null guard before building the insight popup subcomponent.
      Preconditions.checkNotNull(fragment);
      return new InsightPopupFragmentSubcomponentImpl(fragment);
    }
  }

  public final class QuizResultActivitySubcomponentFactory
      implements UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent.Factory {
    public QuizResultActivitySubcomponentFactory() {}

    @Override
    public UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent create(
        QuizResultActivity activity) {
      // Null guard before building the quiz result subcomponent.
      Preconditions.checkNotNull(activity);
      return new QuizResultActivitySubcomponentImpl(activity);
    }
  }

  public final class BFFPopupActivitySubcomponentImpl
      implements UiBinding_InjectBFFPopupActivity$BFFPopupActivitySubcomponent {
    public BFFPopupActivitySubcomponentImpl(BFFPopupActivity activity) {}

    /**
     * Fills the activity's fields and returns the same object so callers can chain; UserManager is
     * read from the shared provider at injection time.
     */
    public final BFFPopupActivity injectBFFPopupActivity(BFFPopupActivity instance) {
      BFFPopupActivity_MembersInjector.injectUserManager(
          instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(BFFPopupActivity activity) {
      injectBFFPopupActivity(activity);
    }
  }

  public final class JournalActivitySubcomponentImpl
      implements UiBinding_InjectJournalActivity$JournalActivitySubcomponent {
    public JournalActivitySubcomponentImpl(JournalActivity activity) {}

    /**
     * Field injection must run before the service is handed to the activity, otherwise the
     * activity would hold a service whose LocalClient is still unset.
     */
    public final JournalService injectJournalService(JournalService instance) {
      JournalService_MembersInjector.injectLocalClient(
          instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final JournalService journalService() {
      // JournalService is created fresh for every injection and is not shared with
      // DailyJournalsFragment; only its LocalClient comes from the shared provider.
      return injectJournalService(JournalService_Factory.create());
    }

    /**
     * Order of these calls matches field injection order; each value is resolved at injection
     * time, so providers that build lazily are first touched here.
     */
    public final JournalActivity injectJournalActivity(JournalActivity instance) {
      JournalActivity_MembersInjector.injectPhotoStore(
          instance, (PhotoStore) DaggerAppComponent.getPhotoStoreProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectGemsManager(
          instance, (GemsManager) DaggerAppComponent.getGemsManagerProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectPackManager(
          instance, (PackManager) DaggerAppComponent.getPackManagerProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectJournalService(
          instance, journalService());
      // Gson here comes straight from the module method on every injection rather than through the
      // gson provider field, so each JournalActivity gets whatever the module returns per call,
      // not a cached instance.
      JournalActivity_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.proxyProvideGson(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      JournalActivity_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      JournalActivity_MembersInjector.injectUserClient(instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      JournalActivity_MembersInjector.injectUserManager(instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectAccountManager(instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      JournalActivity_MembersInjector.injectContext(instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      JournalActivity_MembersInjector.injectUserService(instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      // The account-missing handler is likewise produced by calling the module directly, so it is
      // built anew for each injected activity.
      JournalActivity_MembersInjector.injectAccountMissingHandler(instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      JournalActivity_MembersInjector.injectSyncableAttributeService(
          instance, DaggerAppComponent.getSyncableAttributeService(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(JournalActivity activity) {
      injectJournalActivity(activity);
    }
  }

  public final class DailyJournalsFragmentSubcomponentImpl
      implements UiBinding_InjectDailyJournalsFragment$DailyJournalsFragmentSubcomponent {
    public DailyJournalsFragmentSubcomponentImpl(DailyJournalsFragment fragment) {}

    public final JournalService injectJournalService(JournalService instance) {
      JournalService_MembersInjector.injectLocalClient(
          instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final JournalService journalService() {
      // Same per-injection JournalService construction as in the journal activity; the two never
      // share an instance.
      return injectJournalService(JournalService_Factory.create());
    }

    public final JournalPrefs journalPrefs() {
      // JournalPrefs is constructed on each injection from the application context, so the
      // fragment never keeps an activity context through it.
      return new JournalPrefs(DaggerAppComponent.getAppContext(DaggerAppComponent.this));
    }

    /**
     * All fields are set before the fragment is returned; JournalPrefs is injected last and does
     * not depend on the other fields.
     */
    public final DailyJournalsFragment injectDailyJournalsFragment(DailyJournalsFragment instance) {
      DailyJournalsFragment_MembersInjector.injectUserClient(
          instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      DailyJournalsFragment_MembersInjector.injectJournalService(
          instance, journalService());
      DailyJournalsFragment_MembersInjector.injectUserService(
          instance, DaggerAppComponent.getUserService(DaggerAppComponent.this));
      DailyJournalsFragment_MembersInjector.injectUserManager(
          instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      DailyJournalsFragment_MembersInjector.injectAccountMissingHandler(
          instance, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
      DailyJournalsFragment_MembersInjector.injectSyncableAttributeService(
          instance, DaggerAppComponent.getSyncableAttributeService(DaggerAppComponent.this));
      DailyJournalsFragment_MembersInjector.injectJournalPrefs(instance, journalPrefs());
      return instance;
    }

    @Override
    public void inject(DailyJournalsFragment fragment) {
      injectDailyJournalsFragment(fragment);
    }
  }

  public final class AddBestFriendActivitySubcomponentImpl
      implements UiBinding_InjectAddBestFriendActivity$AddBestFriendActivitySubcomponent {
    public AddBestFriendActivitySubcomponentImpl(AddBestFriendActivity activity) {}

    /**
     * Both fields come from app-level sources, so the activity shares UserManager with every other
     * injected screen.
     */
    public final AddBestFriendActivity injectAddBestFriendActivity(AddBestFriendActivity instance) {
      AddBestFriendActivity_MembersInjector.injectUserManager(
          instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      AddBestFriendActivity_MembersInjector.injectUserClient(
          instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(AddBestFriendActivity activity) {
      injectAddBestFriendActivity(activity);
    }
  }

  public final class FOFPremiumDialogSubcomponentImpl
      implements UiBinding_InjectFOFPremiumDialog$FOFPremiumDialogSubcomponent {
    public FOFPremiumDialogSubcomponentImpl(FOFPremiumDialog dialog) {}

    public final PremiumUtil injectPremiumUtil(PremiumUtil instance) {
      PremiumUtil_MembersInjector.injectUserManager(
          instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final PremiumUtil premiumUtil() {
      // PremiumUtil is built with the application context and then field-injected with
      // UserManager; both steps are needed before it reaches the dialog.
      return injectPremiumUtil(PremiumUtil_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * The dialog's only dependency is a freshly built PremiumUtil.
     */
    public final FOFPremiumDialog injectFOFPremiumDialog(FOFPremiumDialog instance) {
      FOFPremiumDialog_MembersInjector.injectPremiumUtil(
          instance, premiumUtil());
      return instance;
    }

    @Override
    public void inject(FOFPremiumDialog fOFPremiumDialog) {
      injectFOFPremiumDialog(fOFPremiumDialog);
    }
  }

  public final class FactQuestionFragmentSubcomponentImpl
      implements UiBinding_InjectFactQuestionFragment$FactQuestionFragmentSubcomponent {
    public FactQuestionFragmentSubcomponentImpl(FactQuestionFragment fragment) {}

    /**
     * The ads manager is cast from the shared provider, so all fact-question fragments use one ads
     * manager instance.
     */
    public final FactQuestionFragment injectFactQuestionFragment(
        FactQuestionFragment instance) {
      FactQuestionFragment_MembersInjector.injectUserApi(instance, DaggerAppComponent.getUserApi(DaggerAppComponent.this));
      FactQuestionFragment_MembersInjector.injectAccountManager(
          instance, (AccountManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
      FactQuestionFragment_MembersInjector.injectContext(
          instance, DaggerAppComponent.getAppContext(DaggerAppComponent.this));
      FactQuestionFragment_MembersInjector.injectAdsManager(
          instance, (EveNativoAdsManger) DaggerAppComponent.getEveNativoAdsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(FactQuestionFragment fragment) {
      injectFactQuestionFragment(fragment);
    }
  }

  public final class InsightFragmentSubcomponentImpl
      implements UiBinding_InjectInsightFragment$InsightFragmentSubcomponent {
    public InsightFragmentSubcomponentImpl(InsightFragment fragment) {}

    public final InsightService injectInsightService(InsightService instance) {
      InsightService_MembersInjector.injectLocalClient(
          instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final InsightService insightService() {
      // InsightService takes the application context in its factory and LocalClient by field
      // injection; a fresh one is made per fragment injection.
      return injectInsightService(
          InsightService_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * The insight service is built before the other fields are set; order among these calls does
     * not matter since none reads the others.
     */
    public final InsightFragment injectInsightFragment(InsightFragment instance) {
      InsightFragment_MembersInjector.injectInsightService(
          instance, insightService());
      InsightFragment_MembersInjector.injectUserClient(
          instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      InsightFragment_MembersInjector.injectUserManager(
          instance, (UserManager) DaggerAppComponent.getUserManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(InsightFragment fragment) {
      injectInsightFragment(fragment);
    }
  }

  public final class InsightPopupFragmentSubcomponentImpl
      implements UiBinding_InjectInsightPopupFragment$InsightPopupFragmentSubcomponent {
    public InsightPopupFragmentSubcomponentImpl(InsightPopupFragment fragment) {}

    public final InsightService injectInsightService(InsightService instance) {
      InsightService_MembersInjector.injectLocalClient(
          instance, (LocalClient) DaggerAppComponent.getLocalClientProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public final InsightService insightService() {
      // Identical construction to the insight fragment's service, but a separate instance, so
      // state kept in one service is not seen by the other screen.
      return injectInsightService(
          InsightService_Factory.create(DaggerAppComponent.getAppContext(DaggerAppComponent.this)));
    }

    /**
     * The popup also receives the application object and a DFP ads manager, both resolved from
     * component-wide sources.
     */
    public final InsightPopupFragment injectInsightPopupFragment(InsightPopupFragment instance) {
      InsightPopupFragment_MembersInjector.injectUserClient(
          instance, DaggerAppComponent.getUserClient(DaggerAppComponent.this));
      InsightPopupFragment_MembersInjector.injectInsightService(
          instance, insightService());
      InsightPopupFragment_MembersInjector.injectPredictionEngine(
          instance, (PredictionEngine) DaggerAppComponent.getPredictionEngineProvider(DaggerAppComponent.this).get());
      InsightPopupFragment_MembersInjector.injectAdsManager(
          instance, (DFPAdsManager) DaggerAppComponent.getDfpAdsManagerProvider(DaggerAppComponent.this).get());
      InsightPopupFragment_MembersInjector.injectApplication(
          instance, DaggerAppComponent.getApplication(DaggerAppComponent.this));
      return instance;
    }

    @Override
    public void inject(InsightPopupFragment fragment) {
      injectInsightPopupFragment(fragment);
    }
  }

  public final class QuizResultActivitySubcomponentImpl
      implements UiBinding_InjectQuizResultActivity$QuizResultActivitySubcomponent {
    public QuizResultActivitySubcomponentImpl(QuizResultActivity activity) {}

    /**
     * Nothing is injected into the quiz result activity; the subcomponent exists only so the
     * activity can be bound, and adding members means filling in this body.
     */
    @Override
    public void inject(QuizResultActivity activity) {}
  }
}

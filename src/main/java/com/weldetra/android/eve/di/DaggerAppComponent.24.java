package com.weldetra.android.eve.di;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity;
import com.weldetra.android.blurr.chat.ui.BlurrBaseActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity_MembersInjector;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity_MembersInjector;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.api.RestRequestInterceptor;
import com.weldetra.android.eve.api.sync.LocalClient;
import com.weldetra.android.eve.community.UserInfoImpl;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.base.PrimeBaseActivity_MembersInjector;
import com.weldetra.android.prime.community.di.CommunityBinding_BindContactActivity$ContactActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent;
import com.weldetra.android.prime.community.di.CommunityModulePartial;
import com.weldetra.android.prime.di.PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent;
import com.weldetra.android.prime.di.PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent;
import com.weldetra.android.prime.di.PrimeModule;
import com.weldetra.android.prime.security.PrivacyManager;
import com.weldetra.android.prime.sticker.PackManager;
import com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity;
import com.weldetra.android.prime.sticker.StickerPackGatingDialogActivity_MembersInjector;
import com.weldetra.android.prime.ui.widget.PersonalizationConfigFragment;
import com.weldetra.android.prime.ui.widget.PersonalizationConfigFragment_MembersInjector;
import com.weldetra.android.prime.ui.widget.RatingFlow;
import com.weldetra.android.prime.ui.widget.RatingFlow_MembersInjector;
import com.weldetra.android.prime.ui.widget.VerifyCodeView;
import com.weldetra.android.prime.ui.widget.VerifyCodeView_MembersInjector;
import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.trion.file.PhotoStore;
import com.weldetra.android.trion.utils.NotificationHelper;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
    public final LexieApplication application2;
    public final AppModule appModule;
    public final FreewayModule freewayModule;
    public final CommunityModule communityModule;
    public final PrimeModule primeModule;
    public final CommunityModulePartial communityModulePartial;
    public final PrimaModule primaModule;
    /**
     * Providers for shared bindings are held here. Subcomponents read them through the static
     * getters with DaggerAppComponent.this.
     */
    public Provider<Gson> gson;
    public Provider<UserInfoImpl> userInfoImpl;
    public Provider<LocalClient> localClient;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<RestRequestInterceptor> restRequestInterceptor;
    public Provider<AccountMissingHandler> accountMissingHandler;
    public Provider<SyncJob> syncJobProvider;
    /**
     * Factory providers for subcomponents are kept on the component, so each injection target type
     * maps to exactly one factory.
     */
    public Provider<PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory> personalizationConfigFragmentSubcomponentFactoryProvider;
    public Provider<CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory> stickerPackGatingDialogActivitySubcomponentFactory;
    public Provider<CommunityBinding_InjectAlcPricingTransparentActivity$AlcPricingTransparentActivitySubcomponent.Factory> alcPricingTransparentActivitySubcomponentFactoryProvider;
    public Provider<CommunityBinding_InjectGroupCreatorActivity$GroupCreatorActivitySubcomponent.Factory> groupCreatorActivityFactory;
    public Provider<CommunityBinding_BindContactActivity$ContactActivitySubcomponent.Factory> contactActivityFactory;
    public Provider<UiBinding_InjectForecastPopupActivity$ForecastPopupActivitySubcomponent.Factory> forecastPopupActivityFactory;
    public Provider<UiBinding_InjectGridCalendarView$GridCalendarViewSubcomponent.Factory> gridCalendarViewFactory;
    public Provider<CommunityBinding_InjectBlurrPushNotificationReceiver$BlurrPushNotificationReceiverSubcomponent.Factory> blurrPushNotificationReceiverFactory;

    /* ── subcomponent: MessageActivity ────────────────────────── */

    public final class MessageActivitySubcomponentImpl
            implements CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent {
        /**
         * The activity argument is not stored, because all dependencies come from the enclosing
         * DaggerAppComponent through DaggerAppComponent.this.
         */
        public MessageActivitySubcomponentImpl(MessageActivity messageActivity) {
        }

        /**
         * Base-class injectors run before MessageActivity's own, so fields declared on
         * PrimeBaseActivity and BlurrBaseActivity are set first. Subclass injectors then set their
         * own fields, which may be filled from the same getters again.
         */
        public final MessageActivity injectMembers(MessageActivity messageActivity) {
            // The account-missing handler comes straight from the AppModule proxy on every
            // injection, not from the accountMissingHandler provider field.
            PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
                    messageActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            BlurrBaseActivity_MembersInjector.injectChatService(
                    messageActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            BlurrBaseActivity_MembersInjector.injectBuildInfo(
                    messageActivity, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            MessageActivity_MembersInjector.injectUserInfo(
                    messageActivity, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
            MessageActivity_MembersInjector.injectAccountMissingHandler(
                    messageActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            MessageActivity_MembersInjector.injectGroupService(
                    messageActivity, DaggerAppComponent.getGroupService(DaggerAppComponent.this));
            // PhotoStore and NotificationHelper are read from providers with get() at injection
            // time. The activity holds the resolved objects, not the providers.
            MessageActivity_MembersInjector.injectPhotoStore(messageActivity,
                    (PhotoStore) DaggerAppComponent.getPhotoStoreProvider(DaggerAppComponent.this).get());
            MessageActivity_MembersInjector.injectChatService(
                    messageActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            MessageActivity_MembersInjector.injectNotificationHelper(messageActivity,
                    (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
            // This value comes from the getAccountManagerProvider getter and is cast to
            // ChatManager. Changing the binding behind that provider changes what reaches this
            // field.
            MessageActivity_MembersInjector.injectChatManager(messageActivity,
                    (ChatManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
            return messageActivity;
        }
    }

    /**
     * A static nested class, so it can be created before any component exists. The subcomponent
     * classes are inner classes tied to one component instance.
     */
    public static final class Builder implements AppComponent.Builder {
        public LexieApplication application;

        public Builder() {
        }

        @Override
        public DaggerAppComponent.Builder setApplication(LexieApplication application) {
            // The stored application is what build() checks and passes on to the new component.
            this.application = Preconditions.b(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // build() stops here unless setApplication ran first, so every component created
            // through this builder has an application.
            Preconditions.checkBuilderRequirement(this.application, LexieApplication.class);
            // Each build() makes a fresh set of module instances, so two components built from
            // separate builders share no module state.
            return new DaggerAppComponent(
                    new PrimeModule(), new CommunityModulePartial(),
                    new AppModule(), new CommunityModule(),
                    new SwerveModule(), new FreewayModule(),
                    new PrimaModule(), new VideoModule(),
                    application);
        }
    }

    /* ── subcomponent: ConversationActivity ────────────────────── */

    public final class ConversationActivitySubcomponentImpl
            implements CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent {
        /**
         * The activity argument is not stored. The subcomponent keeps no per-instance state and
         * reads every dependency from the enclosing component.
         */
        public ConversationActivitySubcomponentImpl(ConversationActivity conversationActivity) {
        }

        @Override
        public void inject(ConversationActivity conversationActivity) {
            injectMembers(conversationActivity);
        }

        /**
         * Same order as the other activity injectors: PrimeBaseActivity fields, then
         * BlurrBaseActivity fields, then ConversationActivity's own.
         */
        public final ConversationActivity injectMembers(ConversationActivity conversationActivity) {
            PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
                    conversationActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            BlurrBaseActivity_MembersInjector.injectChatService(
                    conversationActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            BlurrBaseActivity_MembersInjector.injectBuildInfo(
                    conversationActivity, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            ConversationActivity_MembersInjector.injectUserInfo(
                    conversationActivity, DaggerAppComponent.getUserInfo(DaggerAppComponent.this));
            ConversationActivity_MembersInjector.injectNotificationHelper(conversationActivity,
                    (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
            ConversationActivity_MembersInjector.injectChatManager(conversationActivity,
                    (ChatManager) DaggerAppComponent.getAccountManagerProvider(DaggerAppComponent.this).get());
            return conversationActivity;
        }
    }

    /* ── subcomponent: StickerPackGatingDialogActivity ───────── */

    public final class StickerPackGatingDialogActivitySubcomponentImpl
            implements CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent {
        public StickerPackGatingDialogActivitySubcomponentImpl(StickerPackGatingDialogActivity stickerPackGatingDialogActivity) {
        }

        @Override
        public void inject(StickerPackGatingDialogActivity stickerPackGatingDialogActivity) {
            injectMembers(stickerPackGatingDialogActivity);
        }

        /**
         * Only the pack manager is injected. This activity gets no PrimeBaseActivity or
         * BlurrBaseActivity fields from this subcomponent.
         */
        public final StickerPackGatingDialogActivity injectMembers(
                StickerPackGatingDialogActivity stickerPackGatingDialogActivity) {
            StickerPackGatingDialogActivity_MembersInjector.injectPackManager(stickerPackGatingDialogActivity,
                    (PackManager) DaggerAppComponent.getPackManagerProvider(DaggerAppComponent.this).get());
            return stickerPackGatingDialogActivity;
        }
    }

    /* ── subcomponent: InitChatActivity ──────────────────────── */

    public final class InitChatActivitySubcomponentImpl
            implements CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent {
        public InitChatActivitySubcomponentImpl(InitChatActivity initChatActivity) {
        }

        @Override
        public void inject(InitChatActivity initChatActivity) {
            injectMembers(initChatActivity);
        }

        /**
         * Only InitChatActivity's own injector runs here, so no base-class injector sets fields on
         * this activity.
         */
        public final InitChatActivity injectMembers(InitChatActivity initChatActivity) {
            InitChatActivity_MembersInjector.injectChatService(
                    initChatActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            InitChatActivity_MembersInjector.injectBuildInfo(
                    initChatActivity, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            return initChatActivity;
        }
    }

    /* ── subcomponent: BlurrBaseActivity ─────────────────────── */

    public final class BlurrBaseActivitySubcomponentImpl
            implements CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent {
        public BlurrBaseActivitySubcomponentImpl(BlurrBaseActivity blurrBaseActivity) {
        }

        @Override
        public void inject(BlurrBaseActivity blurrBaseActivity) {
            injectMembers(blurrBaseActivity);
        }

        /**
         * Injects the fields common to chat screens. Subclass subcomponents repeat these two base
         * steps before their own.
         */
        public final BlurrBaseActivity injectMembers(BlurrBaseActivity blurrBaseActivity) {
            PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
                    blurrBaseActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            BlurrBaseActivity_MembersInjector.injectChatService(
                    blurrBaseActivity, DaggerAppComponent.getChatService(DaggerAppComponent.this));
            BlurrBaseActivity_MembersInjector.injectBuildInfo(
                    blurrBaseActivity, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            return blurrBaseActivity;
        }
    }

    /* ── subcomponent: PrimeBaseActivity ─────────────────────── */

    public final class PrimeBaseActivitySubcomponentImpl
            implements CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent {
        public PrimeBaseActivitySubcomponentImpl(PrimeBaseActivity primeBaseActivity) {
        }

        @Override
        public void inject(PrimeBaseActivity primeBaseActivity) {
            injectMembers(primeBaseActivity);
        }

        /**
         * Only the account-missing handler is set. This is the base step every activity
         * subcomponent here starts with.
         */
        public final PrimeBaseActivity injectMembers(PrimeBaseActivity primeBaseActivity) {
            PrimeBaseActivity_MembersInjector.injectAccountMissingHandler(
                    primeBaseActivity, AppModule_ProvideAccountMissingHandlerFactory.proxyProvideAccountMissingHandler(
                            DaggerAppComponent.getAppModule(DaggerAppComponent.this)));
            return primeBaseActivity;
        }
    }

    /* ── subcomponent: VerifyCodeView ────────────────────────── */

    public final class VerifyCodeViewSubcomponentImpl
            implements PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent {
        public VerifyCodeViewSubcomponentImpl(VerifyCodeView verifyCodeView) {
        }

        @Override
        public void inject(VerifyCodeView verifyCodeView) {
            injectVerifyCodeView(verifyCodeView);
        }

        /**
         * Injects only the MFA service, fetched from the enclosing component on each call.
         */
        public final VerifyCodeView injectVerifyCodeView(VerifyCodeView verifyCodeView) {
            VerifyCodeView_MembersInjector.injectMfaService(
                    verifyCodeView, DaggerAppComponent.getMfaService(DaggerAppComponent.this));
            return verifyCodeView;
        }
    }

    /* ── factories ─────────────────────────────────────────────── */

    public final class MessageActivitySubcomponentFactory
            implements CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent.Factory {
        public MessageActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectMessageActivity$MessageActivitySubcomponent create(MessageActivity messageActivity) {
            // The argument goes through Preconditions.b before the subcomponent is created. The
            // resulting object is then discarded, since the subcomponent ignores it.
            Preconditions.b(messageActivity);
            return new MessageActivitySubcomponentImpl(messageActivity);
        }
    }

    public final class ConversationActivitySubcomponentFactory
            implements CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent.Factory {
        public ConversationActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectConversationActivity$ConversationActivitySubcomponent create(
                ConversationActivity conversationActivity) {
            // Same pattern as the other factories: the argument goes through Preconditions.b, then
            // a fresh subcomponent is returned on every call.
            Preconditions.b(conversationActivity);
            return new ConversationActivitySubcomponentImpl(conversationActivity);
        }
    }

    public final class StickerPackGatingDialogActivitySubcomponentFactory
            implements CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent.Factory {
        public StickerPackGatingDialogActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectStickerPackGatingDialogActivity$StickerPackGatingDialogActivitySubcomponent create(
                StickerPackGatingDialogActivity stickerPackGatingDialogActivity) {
            // A new subcomponent is made for each activity instance. Nothing is cached between
            // calls.
            Preconditions.b(stickerPackGatingDialogActivity);
            return new StickerPackGatingDialogActivitySubcomponentImpl(stickerPackGatingDialogActivity);
        }
    }

    public final class InitChatActivitySubcomponentFactory
            implements CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent.Factory {
        public InitChatActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectInitChatActivity$InitChatActivitySubcomponent create(InitChatActivity initChatActivity) {
            // A new subcomponent is made for each activity instance. Nothing is cached between
            // calls.
            Preconditions.b(initChatActivity);
            return new InitChatActivitySubcomponentImpl(initChatActivity);
        }
    }

    public final class BlurrBaseActivitySubcomponentFactory
            implements CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent.Factory {
        public BlurrBaseActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectBlurrBaseActivity$BlurrBaseActivitySubcomponent create(BlurrBaseActivity blurrBaseActivity) {
            // A new subcomponent is made for each activity instance. Nothing is cached between
            // calls.
            Preconditions.b(blurrBaseActivity);
            return new BlurrBaseActivitySubcomponentImpl(blurrBaseActivity);
        }
    }

    public final class PrimeBaseActivitySubcomponentFactory
            implements CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent.Factory {
        public PrimeBaseActivitySubcomponentFactory() {
        }

        @Override
        public CommunityBinding_InjectPrimeBaseActivity$PrimeBaseActivitySubcomponent create(PrimeBaseActivity primeBaseActivity) {
            // A new subcomponent is made for each activity instance. Nothing is cached between
            // calls.
            Preconditions.b(primeBaseActivity);
            return new PrimeBaseActivitySubcomponentImpl(primeBaseActivity);
        }
    }

    public final class VerifyCodeViewSubcomponentFactory
            implements PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent.Factory {
        public VerifyCodeViewSubcomponentFactory() {
        }

        @Override
        public PrimeBinding_InjectVerifyCodeView$VerifyCodeViewSubcomponent create(VerifyCodeView verifyCodeView) {
            // Views go through the same factory path as activities: one subcomponent per view
            // instance.
            Preconditions.b(verifyCodeView);
            return new VerifyCodeViewSubcomponentImpl(verifyCodeView);
        }
    }

    public final class PersonalizationConfigFragmentSubcomponentFactory
            implements PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent.Factory {
        public PersonalizationConfigFragmentSubcomponentFactory() {
        }

        @Override
        public PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent create(
                PersonalizationConfigFragment personalizationConfigFragment) {
            // Fragments also get one subcomponent per instance.
            Preconditions.b(personalizationConfigFragment);
            return new PersonalizationConfigFragmentSubcomponentImpl(personalizationConfigFragment);
        }
    }

    public final class RatingFlowSubcomponentFactory
            implements PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent.Factory {
        public RatingFlowSubcomponentFactory() {
        }

        @Override
        public PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent create(RatingFlow ratingFlow) {
            // RatingFlow also gets one subcomponent per instance.
            Preconditions.b(ratingFlow);
            return new RatingFlowSubcomponentImpl(ratingFlow);
        }
    }

    public final class PersonalizationConfigFragmentSubcomponentImpl
            implements PrimeBinding_InjectPersonalizationConfigFragment$PersonalizationConfigFragmentSubcomponent {
        public PersonalizationConfigFragmentSubcomponentImpl(PersonalizationConfigFragment personalizationConfigFragment) {
        }

        @Override
        public void inject(PersonalizationConfigFragment personalizationConfigFragment) {
            injectPersonalizationConfigFragment(personalizationConfigFragment);
        }

        /**
         * The privacy manager is resolved from its provider at injection time. The MFA service and
         * build info come from the component getters.
         */
        public final PersonalizationConfigFragment injectPersonalizationConfigFragment(
                PersonalizationConfigFragment personalizationConfigFragment) {
            PersonalizationConfigFragment_MembersInjector.injectPrivacyManager(personalizationConfigFragment,
                    (PrivacyManager) DaggerAppComponent.getPrivacyManagerProvider(DaggerAppComponent.this).get());
            PersonalizationConfigFragment_MembersInjector.injectMfaService(
                    personalizationConfigFragment, DaggerAppComponent.getMfaService(DaggerAppComponent.this));
            PersonalizationConfigFragment_MembersInjector.injectBuildInfo(
                    personalizationConfigFragment, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            return personalizationConfigFragment;
        }
    }

    public final class RatingFlowSubcomponentImpl implements PrimeBinding_InjectRatingFlow$RatingFlowSubcomponent {
        public RatingFlowSubcomponentImpl(RatingFlow ratingFlow) {
        }

        @Override
        public void inject(RatingFlow ratingFlow) {
            injectRatingFlow(ratingFlow);
        }

        public final RatingFlow injectRatingFlow(RatingFlow ratingFlow) {
            // RatingFlow receives the user info and plan manager through DoubleCheck.a around the
            // component's providers, unlike the other injectors here, which pass resolved
            // instances.
            RatingFlow_MembersInjector.injectUserInfo(
                    ratingFlow, DoubleCheck.a(DaggerAppComponent.getUserInfoProvider(DaggerAppComponent.this)));
            RatingFlow_MembersInjector.injectUserPlanManager(
                    ratingFlow, DoubleCheck.a(DaggerAppComponent.getRnUserPlanManagerProvider(DaggerAppComponent.this)));
            RatingFlow_MembersInjector.injectBuildInfo(
                    ratingFlow, CommunityModule_ProvideBuildInfoFactory.provideBuildInfo(
                            DaggerAppComponent.getCommunityModule(DaggerAppComponent.this)));
            return ratingFlow;
        }
    }
}

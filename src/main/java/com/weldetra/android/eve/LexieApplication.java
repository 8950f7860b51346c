/*
 * Application entry point that builds the Dagger graph, then starts the app's SDKs and subsystems
 * in a fixed order from onCreate. The graph is built and injected first, because the logging
 * receiver, Swerve, JobManager and the security check all use injected fields. Logged events flow
 * from Blaster to a background handler thread, then to the logger managers and Crashlytics.
 * Error-level Timber logs go to Crashlytics, and common network exceptions are left out of its
 * recorded exceptions. The same AppComponent instance is returned for every component interface,
 * so all feature screens share one graph.
 */
package com.weldetra.android.eve;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.evernote.android.job.JobManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.weldetra.android.eve.db.model.SyncableAttribute;
import com.weldetra.android.eve.di.AppComponent;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.job.AppJobCreator;
import com.weldetra.android.eve.log.FirebaseLoggerManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.log.LoggingJob;
import com.weldetra.android.eve.util.DeviceUtil;
import com.weldetra.android.freeway.ReactNative;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.prefs.MTPrefs;
import com.weldetra.android.prime.community.di.CommunityComponent2;
import com.weldetra.android.prime.community.di.CommunityComponentProvider;
import com.weldetra.android.prime.security.SecurityCheck;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.di.SwerveComponent;
import com.weldetra.android.swerve.di.SwerveComponentProvider;
import com.weldetra.android.trion.base.BaseApplication;
import com.weldetra.android.trion.base.TrionComponentGetter;
import com.weldetra.android.trion.exception.ResponseCodeError;
import com.weldetra.android.trion.di.TrionComponent;
import com.weldetra.android.trion.rx.RetrofitException;
import com.weldetra.android.trion.utils.RXUtils;
import com.weldetra.android.trion.utils.RequestUtils;
import com.weldetra.log.Blaster;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.leakcanary.LeakCanary;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.branch.referral.Branch;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;

import javax.net.ssl.SSLException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import rx.Observable;

import timber.log.Timber;

/**
 * Implements several component-getter interfaces so feature modules can reach the graph through
 * the Application without depending on this class.
 */
public class LexieApplication extends BaseApplication implements HasAndroidInjector,
        TrionComponentGetter, SwerveComponentProvider, CommunityComponentProvider {
    /**
     * These fields are public and non-final so the members-injector class can assign them during
     * appComponent.inject(this).
     */
    public DispatchingAndroidInjector<Object> androidInjector;
    public AppComponent appComponent;
    public AppJobCreator jobCreator;
    public LoggerManager loggerManager;
    public FirebaseLoggerManager firebaseLoggerManager;

    public RNUserPlanManager userPlanManager;
    public IapAgent.Factory iapAgentFactory;

    /**
     * Wrapped in Lazy so the SecurityCheck is only created when onCreate calls get() at its end.
     */
    public Lazy<SecurityCheck> securityCheck;

    /** The application's component, for the classes that inject themselves through it. */
    public static AppComponent getComponent(Context context) {
        // Goes through getApplicationContext(), so any Context from this app, such as an Activity,
        // works.
        return ((LexieApplication) context.getApplicationContext()).appComponent;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public TrionComponent getTrionComponent() {
        return appComponent;
    }

    /** The pricing screens reach the graph through the application (SwerveComponentGetter). */
    @Override
    public SwerveComponent getSwerveComponent() {
        return appComponent;
    }

    /** The older native forum's screens reach the graph through the application too. */
    @Override
    public CommunityComponent2 getCommunityComponent() {
        return appComponent;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files as soon as the base context exists, before onCreate runs
        // code that may live in them.
        MultiDex.install(this);
    }

    public final void initEarlyHooks() {
    }

    public final void initLogging() {
        // forward logged events to the loggers, logcat and crashlytics
        final HandlerThread handlerThread = new HandlerThread("log");
        handlerThread.start();
        final Handler handler = new Handler(handlerThread.getLooper());
        final Gson gson = new Gson();

        Blaster.addReceiver(new Blaster.Receiver() {
            @Override
            public void onEvent(final String eventName, final Map<String, String> params) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loggerManager.logEvent(eventName, params);
                        firebaseLoggerManager.logEvent(eventName, params);
                        LoggingJob.schedule();
                        // Gson turns the params map into JSON for the log line, e.g. "Logging:
                        // open/{"src":"home"}".
                        String message = "Logging: " + eventName + "/" + gson.toJson(params);
                        Timber.d(message);
                        FirebaseCrashlytics.getInstance().log(message);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });

        // Removes any trees planted earlier, so calling this twice does not log everything twice.
        Timber.uprootAll();
        // Timber.tag applies only to the next log call, not to all later ones.
        Timber.tag("Glow");

        // Timber logger
        Timber.plant(new Timber.Tree() {
            @Override
            public void log(int priority, String tag, String message, Throwable t) {
                // Only ERROR and ASSERT go to Crashlytics; lower priorities are dropped by this
                // tree.
                if (priority >= Log.ERROR) {
                    if (message != null) {
                        FirebaseCrashlytics.getInstance().log(message);
                    }

                    if (t != null) {
                        // Network and HTTP-response failures are excluded from recorded
                        // exceptions; their message is still logged on the line above.
                        if (!(t instanceof RetrofitException) &&
                                !(t instanceof ResponseCodeError) &&
                                !(t instanceof UnknownHostException) &&
                                !(t instanceof SocketTimeoutException) &&
                                !(t instanceof SSLException) &&
                                !(t instanceof SocketException)) {
                            FirebaseCrashlytics.getInstance().recordException(t);
                        }
                    }
                }
            }

            @Override
            public boolean isLoggable(int priority) {
                // Debug and verbose calls, such as the event echo in initLogging, never reach this
                // tree.
                return priority >= Log.INFO;
            }
        });
    }

    /**
     * The DB query runs inside Observable.just at assembly time, so it executes on the calling
     * thread. Only the result delivery uses the applied schedulers.
     */
    public final void loadMeditationAttribute() {
        Observable.just(findMeditationAttribute())
            .compose(RXUtils.<SyncableAttribute>applySchedulers())
            .subscribe(attribute -> applyMeditationAudio(attribute));
    }

    /**
     * Handles the null that findMeditationAttribute returns when no matching row exists.
     */
    private void applyMeditationAudio(SyncableAttribute attribute) {
        if (attribute != null) {
            MusicLibrary.INSTANCE.loadFromSync(attribute.getData(), new MTPrefs(this));
        }
    }

    /**
     * Needs FlowManager.init to have run; querySingle returns null when no row is named
     * "meditation".
     */
    public final SyncableAttribute findMeditationAttribute() {
        return new Select()
                .from(SyncableAttribute.class)
                .where(Condition.column("name").eq("meditation"))
                .querySingle();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public final void initOptionalModules() {
    }

    /**
     * Supplies React Native's networking with an OkHttp client that pins certificates and shares
     * React's cookie container.
     */
    public class CustomNetworkModule implements OkHttpClientFactory {
        @Override
        public OkHttpClient createNewNetworkModuleClient() {
            return new OkHttpClient.Builder()
                    .certificatePinner(RequestUtils.buildCertificatePinner())
                    .cookieJar(new ReactCookieJarContainer())
                    .build();
        }
    }

    public final void initReactNative() {
        // Registered before ReactNative.init so the clients React Native creates come from this
        // factory.
        OkHttpClientProvider.setOkHttpClientFactory(new CustomNetworkModule());
        ReactNative.init(getApplicationContext());
    }

    @Override
    public void onCreate() {
        initEarlyHooks();
        super.onCreate();
        // Must precede every use of injected fields below; inject(this) fills them in.
        appComponent = DaggerAppComponent.builder()
                .application(this)
                .build();
        appComponent.inject(this);

        // In the LeakCanary analyzer process this returns early, so none of the initialisation
        // below runs there.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        FirebaseCrashlytics.getInstance().setCustomKey("device_id", DeviceUtil.getDeviceId(getApplicationContext()));

        // Database setup comes before loadMeditationAttribute, which queries it.
        FlowManager.init(this);

        // Device-ID fetching is turned off before the Branch instance is created, so the instance
        // starts with it disabled.
        Branch.disableDeviceIDFetch(Boolean.TRUE);

        Branch.getAutoInstance(this);

        initOptionalModules();

        // Runs after injection because the Blaster receiver calls loggerManager and
        // firebaseLoggerManager.
        initLogging();

        // Passes the injected plan manager and a fresh agent from the injected factory.
        Swerve.init(getApplicationContext(), userPlanManager, iapAgentFactory.create(), false);

        initFresco();
        // Leak detection is installed only on API levels below M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LeakCanary.install(this);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            FacebookSdk.sdkInitialize(getApplicationContext());
            AppEventsLogger.activateApp(this);
        }

        // Enables WebView remote debugging only on KitKat or newer, and only when the build is
        // marked debuggable.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)
        ) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        initReactNative();

        // Registers the injected creator so scheduled jobs, such as LoggingJob, can be built when
        // they run.
        JobManager.create(this).addJobCreator(jobCreator);

        loadMeditationAttribute();

        // Register the security check for activity lifecycle events
        registerActivityLifecycleCallbacks(securityCheck.get());
    }

    /**
     * Gives Fresco its own OkHttp client restricted to HTTP/1.1, with downsampling on so large
     * images are decoded at reduced size.
     */
    public final void initFresco() {
        OkHttpClient client = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
        ImagePipelineConfig imagePipelineConfig =
                OkHttpImagePipelineConfigFactory.newBuilder(this, client)
                        .setDownsampleEnabled(true)
                        .build();
        Fresco.initialize(this, imagePipelineConfig);
    }
}

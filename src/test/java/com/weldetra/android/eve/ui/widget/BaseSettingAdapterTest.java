package com.weldetra.android.eve.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.CoreTestGraph;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.me.SettingsAdapter;
import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.CoreRoutes;

/** W5: the settings rows' "reset password" row, its clients joined as the generated injector joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseSettingAdapterTest.App.class)
public class BaseSettingAdapterTest {
  /** Until LexieApplication builds: injects the adapter as its UiBinding subcomponent does. */
  public static class App extends Application implements HasAndroidInjector {
    CoreTestGraph graph;

    @Override public AndroidInjector<Object> androidInjector() {
      return a -> {
        BaseSettingAdapter_MembersInjector.injectUserClient((BaseSettingAdapter) a, graph.userClient);
        BaseSettingAdapter_MembersInjector.injectUserManager((BaseSettingAdapter) a, graph.userManager);
        BaseSettingAdapter_MembersInjector.injectUserService((BaseSettingAdapter) a, new UserService());
        BaseSettingAdapter_MembersInjector.injectHealthProfileService((BaseSettingAdapter) a, graph.profile);
      };
    }
  }

  @After public void tearDown() {
    FlowManager.destroy();
  }

  @Test public void resetPasswordRowAsksTheServerForTheResetMail() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    app.graph = new CoreTestGraph();
    app.graph.signUpGuest();
    LexieBaseActivity settings = Robolectric.buildActivity(LexieBaseActivity.class).setup().get();
    SettingsAdapter adapter = new SettingsAdapter(settings);
    BaseAdapterItem password = null;
    for (BaseAdapterItem item : adapter.getVisibleItems()) {
      if ("password".equals(item.getKey())) password = item;
    }

    password.getClickAction().run();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    String sent = settings.getString(R.string.forgot_password_recovery_password_success_by_email);
    for (int i = 0; i < 100 && !sent.equals(ShadowToast.getTextOfLatestToast()); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(sent, ShadowToast.getTextOfLatestToast());
    assertEquals(1, CoreRoutes.accounts(app.graph.server).get(0).resetMails);
  }
}

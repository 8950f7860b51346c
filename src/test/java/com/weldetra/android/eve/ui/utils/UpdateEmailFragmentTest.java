package com.weldetra.android.eve.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.CoreTestGraph;
import com.weldetra.android.eve.R;
import com.weldetra.android.trion.base.BaseActivity;
import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.CoreRoutes;

/** U3: the change-email dialog, its user client joined as the generated injector joins it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UpdateEmailFragmentTest.App.class)
public class UpdateEmailFragmentTest {
  /** Until LexieApplication builds: injects the dialog as its UiBinding subcomponent does. */
  public static class App extends Application implements HasAndroidInjector {
    CoreTestGraph graph;

    @Override public AndroidInjector<Object> androidInjector() {
      return f -> UpdateEmailFragment_MembersInjector.injectUserClient((UpdateEmailFragment) f, graph.userClient);
    }
  }

  @After public void tearDown() {
    FlowManager.destroy();
  }

  @Test public void newEmailWithThePasswordChangesItOnTheServer() throws Exception {
    App app = (App) org.robolectric.RuntimeEnvironment.getApplication();
    app.graph = new CoreTestGraph();
    app.graph.signUpGuest();
    CoreRoutes.Account account = CoreRoutes.accounts(app.graph.server).get(0);
    account.password = "secret1";
    BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    String[] changed = {null};
    UpdateEmailFragment dialog = new UpdateEmailFragment("old@mail.example");
    dialog.setOnSuccessListener(email -> changed[0] = email);
    dialog.show(host.getSupportFragmentManager(), "email");
    ShadowLooper.idleMainLooper();
    AlertDialog shown = (AlertDialog) dialog.getDialog();

    // a malformed address is refused before any request
    submit(shown, "ann@", "secret1");
    assertEquals(host.getString(R.string.sign_up_invalid_email), ShadowToast.getTextOfLatestToast());
    // a wrong password: the server refuses, the dialog stays
    submit(shown, "ann@mail.example", "wrong");
    waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(changed[0]);

    submit(shown, " ann@mail.example ", "secret1");
    waitFor(() -> changed[0] != null);
    assertEquals("ann@mail.example", changed[0]);
    assertEquals("ann@mail.example", account.user.get("email").getAsString());
    assertNull(dialog.getDialog());
  }

  private static void submit(AlertDialog dialog, String email, String password) {
    ((EditText) dialog.findViewById(R.id.email)).setText(email);
    ((EditText) dialog.findViewById(R.id.password)).setText(password);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
  }
}

/*
 * Activity that loads its layout, finds a WebView with JavaScript enabled, and registers
 * WebAppInterface as the page's Android object. Page script calls its methods to open deep links
 * through the injected component's router, log events, set the title, show toasts or dialogs, and
 * finish the activity with or without a result.
 */
package com.weldetra.android.swerve;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.weldetra.log.Blaster;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.trion.base.TrionComponentGetter;
import com.weldetra.android.trion.di.TrionComponent;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Base activity for web pages.
 * <p>
 *     It hosts a WebView with JavaScript enabled and a basic JavaScript interface.
 * </p>
 */
public class BaseWebViewActivity extends BaseActivity {

  protected WebView webView;
  private TrionComponent navigator;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getLayoutResId can be overridden, but the chosen layout must contain a view with id webView
    // or the lines below fail.
    setContentView(getLayoutResId());

    navigator = TrionComponentGetter.getComponent(this);
    webView = (WebView) findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    // Interface calls arrive on a WebView background thread rather than the UI thread, which is
    // why the methods below that change the UI post through runOnUiThread.
    webView.addJavascriptInterface(new WebAppInterface(this), "Android");
  }

  public int getLayoutResId() {
    return R.layout.activity_abstract_webview;
  }

  /**
   * JavaScript interface exposed to the page as "Android"
   */
  public class WebAppInterface {

    Context context;

    WebAppInterface(Context context) {
      this.context = context;
    }

    @JavascriptInterface
    public void openDeepLink(String link) {
      Intent intent = navigator.getDeepLinkRouter().create(BaseWebViewActivity.this, link, true);
      startActivity(intent);
    }

    @JavascriptInterface
    public void log(String eventName) {
      Blaster.logEvent(eventName);
    }

    @JavascriptInterface
    public void log(String eventName, String paramsJson) {
      // paramsJson must be a JSON object of string values; for example {"plan":"premium"} gives a
      // one-entry map. The TypeToken keeps the generic map type for Gson, and malformed JSON makes
      // fromJson throw.
      Type stringStringMap = new TypeToken<HashMap<String, String>>(){}.getType();
      Gson gson = new Gson();
      HashMap<String, String> params = gson.fromJson(paramsJson, stringStringMap);
      Blaster.logEvent(eventName, params);
    }

    @JavascriptInterface
    public void setActionBarTitle(final String title) {
      // The title is not changed if the activity is already finishing when the call arrives.
      if (!isFinishing()) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            setTitle(title);
          }
        });
      }
    }

    @JavascriptInterface
    public void finishActivity() {
      finish();
    }

    @JavascriptInterface
    public void finishActivityWithResult(int resultCode) {
      // setResult must come before finish so that the caller receives resultCode.
      setResult(resultCode);
      finish();
    }

    @JavascriptInterface
    public void showToast(String message) {
      showToastTextOnUiThread(message, Toast.LENGTH_SHORT);
    }

    @JavascriptInterface
    public void showDialog(final String title, final String message, final String positiveButton) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // The dialog is built with context, which is the hosting activity. The empty button
          // listener leaves the default dismissal to close the dialog.
          new androidx.appcompat.app.AlertDialog.Builder(context)
              .setTitle(title)
              .setMessage(message)
              .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                  // do nothing
                }
              })
              .show();
        }
      });
    }
  }

}

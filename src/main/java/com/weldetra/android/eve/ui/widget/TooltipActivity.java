/*
 * Shows a term explanation as a web page inside a dialog hosted by a bare activity. createIntent
 * packs a source path into the intent data plus a term extra. onCreate takes the first path
 * segment, builds a site URL from it and hands the title and URL to TipsDialogFragment as
 * arguments. The dialog loads the URL in a WebView behind a loading indicator, and dismissing it
 * finishes the activity, so the activity lasts only as long as the dialog.
 */
package com.weldetra.android.eve.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.api.ServerApi;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.ui.utils.LexieDialogFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TooltipActivity extends LexieBaseActivity {

  public String source;
  public String term;

  /**
   * The "path" flag set here makes onCreate use the path-style URL and take the title from the
   * "term" extra; source is appended as already encoded, so slashes in it become extra path
   * segments.
   */
  public static Intent createIntent(Context context, String source, String term) {
    Intent intent = new Intent(context, TooltipActivity.class);
    intent.putExtra("path", true);
    intent.putExtra("term", term);
    Uri.Builder builder = Uri.parse(ServerApi.TOOLTIP_URI.toString() + '/').buildUpon();
    Uri data = builder.appendEncodedPath(source).build();
    intent.setData(data);
    return intent;
  }

  @Override public void setupToolbar() {

  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.empty_container_activity);

    // Runs only on first creation; after recreation the fragment manager restores the dialog
    // itself.
    if (savedInstanceState == null) {
      Intent intent = getIntent();
      Uri data = intent.getData();
      if (data == null) {
        finish();
        return;
      }
      List<String> segments = data.getPathSegments();
      source = data.getQueryParameter("source");
      // With no path segments no dialog is shown and the activity is not finished.
      if (segments != null && segments.size() > 0) {
        Bundle args = new Bundle();
        term = segments.get(0);

        Uri uri;
        // Example: segment "abc" with the flag appends "term/abc" to SITE_URI; without it,
        // "term?keyword=abc" is appended and the title is the segment itself.
        if (intent.getBooleanExtra("path", false)) {
          args.putString("term", intent.getStringExtra("term"));
          uri = Uri.withAppendedPath(ServerApi.SITE_URI, "term/" + term);
        } else {
          args.putString("term", term);
          uri = Uri.withAppendedPath(ServerApi.SITE_URI, "term?keyword=" + term);
        }
        args.putString("url", uri.toString());

        TipsDialogFragment newFragment = new TipsDialogFragment();
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "TipsDialogFragment");
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    Map<String, String> params = new HashMap<>();
    params.put("term", term);
    params.put("source", source);
  }

  public static class TipsDialogFragment extends LexieDialogFragment {

    public WebView webView;
    public TextView titleView;
    public View loadingView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle args = getArguments();
      Activity context = getActivity();
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
      LayoutInflater inflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = inflater.inflate(R.layout.tooltip_dialog, null);
      alertDialogBuilder.setView(view);

      titleView = view.findViewById(R.id.title);
      webView = view.findViewById(R.id.web_view);
      loadingView = view.findViewById(R.id.loading_view);
      titleView.setText(args.getString("term"));

      webView.setWebViewClient(new MyWebViewClient());
      webView.getSettings().setLoadsImagesAutomatically(true);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      String url = args.getString("url");
      if (url != null) {
        loadingView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
      }
      return alertDialogBuilder.create();
    }

    /**
     * getActivity returns null once the fragment is detached, hence the check before finishing the
     * host.
     */
    @Override public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      Activity context = getActivity();
      if (context != null) {
        context.finish();
      }
    }

    /**
     * Non-static so it can reach the enclosing fragment's loadingView, which stays visible until a
     * page finishes.
     */
    public class MyWebViewClient extends WebViewClient {

      @Override public void onPageFinished(WebView view, String url) {
        loadingView.setVisibility(View.GONE);
      }
    }
  }
}

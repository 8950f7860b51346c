/*
 * Bridge that the ad WebView exposes to page script. callToAction parses the given URL, builds an
 * in-app link intent through LinkDispatcher and starts it with the stored context.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.weldetra.android.eve.link.LinkDispatcher;

public class AdInterface {
    Context context;

    public AdInterface(Context context) {
        this.context = context;

    }

    @JavascriptInterface
    public void callToAction(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = LinkDispatcher.createNotificationLinkIntent(context, uri, true, -1L, -1,
                null);
        context.startActivity(intent);
    }
}

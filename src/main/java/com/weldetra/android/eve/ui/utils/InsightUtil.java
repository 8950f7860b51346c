/*
 * Shares an insight by building a plain-text send intent and opening the system app chooser. The
 * message comes from a string resource filled with the insight's body and page URL, and a fixed
 * subject is added.
 */
package com.weldetra.android.eve.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.model.Insight;

/**
 * Utility class for {@link com.weldetra.android.eve.db.model.Insight}
 */
public class InsightUtil {

    public static void share(Insight insight, Activity context) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND,
                Uri.parse(insight.getPageUrl()));
        shareIntent.setType("text/plain");
        String message = context.getString(R.string.msg_nugget_tease,
                insight.getBody(), insight.getPageUrl());
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.share_logbook_email_subject));
        // Both extras need API 17, so older devices get only the text and subject.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            shareIntent.putExtra(Intent.EXTRA_ORIGINATING_URI, insight.getPageUrl());
            shareIntent.putExtra(Intent.EXTRA_REFERRER, insight.getPageUrl());
        }
        context.startActivity(Intent.createChooser(shareIntent,
                context.getString(R.string.share_logbook_title)));
    }
}

/*
 * Turns the links of an HTML string into spans that report to onLinkClick instead of opening the
 * URL themselves; a subclass decides what a click does.
 */
package com.weldetra.android.eve.util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Shows HTML text with its links made clickable, each click going to onLinkClick with the link.
 */
public abstract class LinkClickMaker {
  public abstract void onLinkClick(String url);

  public void bindLinkText(TextView textView, String html) {
    Spanned spanned = Html.fromHtml(html);
    SpannableStringBuilder text = new SpannableStringBuilder(spanned);
    for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
      int start = text.getSpanStart(span);
      int end = text.getSpanEnd(span);
      int flags = text.getSpanFlags(span);
      // Removing the URLSpan before adding its replacement keeps its own browser-opening click
      // from also firing. The new span takes the same range and flags.
      text.removeSpan(span);
      text.setSpan(new ClickableSpan() {
        @Override public void onClick(View widget) {
          onLinkClick(span.getURL());
        }
      }, start, end, flags);
    }
    textView.setText(text);
  }
}

/*
 * Vertical card that builds its four child views in code, in the order image, title, abstract,
 * address. setData only stores the strings; nothing changes on screen until show() copies them
 * into the views and loads the image with Picasso. A click on the card reads the stored url at
 * that moment.
 */
package com.weldetra.android.prime.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * A link's summary card: its image, title, abstract and address; a tap opens the link.
 */
public class UrlSummaryCard extends LinearLayout {

  private final ImageView imageView;
  private final TextView titleView;
  private final TextView contentView;
  private final TextView urlView;

  private String url;
  private String title;
  private String content;
  private String imageUrl;

  public UrlSummaryCard(Context context) {
    this(context, null);
  }

  public UrlSummaryCard(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    imageView = new ImageView(context);
    titleView = new TextView(context);
    contentView = new TextView(context);
    urlView = new TextView(context);
    addView(imageView);
    addView(titleView);
    addView(contentView);
    addView(urlView);
    setOnClickListener(v -> {
      // Checked at click time, so the card does nothing when no url is set, and a later setData
      // changes the target even before show() runs.
      if (!TextUtils.isEmpty(url)) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      }
    });
  }

  public void setData(String url, String title, String content, String imageUrl) {
    this.url = url;
    this.title = title;
    this.content = content;
    this.imageUrl = imageUrl;
  }

  /** Shows the card with the data last set. */
  public void show() {
    titleView.setText(title);
    contentView.setText(content);
    urlView.setText(url);
    // With no image url the image view is GONE, so the text closes up; otherwise Picasso loads
    // into it asynchronously.
    if (TextUtils.isEmpty(imageUrl)) {
      imageView.setVisibility(GONE);
    } else {
      imageView.setVisibility(VISIBLE);
      Picasso.with(getContext()).load(imageUrl).into(imageView);
    }
    // show() also makes the card itself visible, so a card hidden by its owner reappears here.
    setVisibility(VISIBLE);
  }

  public String getUrl() {
    return url;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getImageUrl() {
    return imageUrl;
  }
}

/*
 * A full-screen activity that shows one image with pan and zoom. It loads the image from the URI
 * passed in the "fullId" extra, and the progress bar stays visible until the image view reports
 * that the load succeeded or failed.
 */
package com.weldetra.android.blurr.chat.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.widget.ContentLoadingProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.base.PrimeBaseActivity;

public class BlurrImagePopupActivity extends PrimeBaseActivity {

  public SubsamplingScaleImageView imageView;
  public ContentLoadingProgressBar progressBar;
  public Uri imageUri;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window background is set before the content view, so the area around the image uses this
    // colour.
    getWindow().setBackgroundDrawableResource(R.color.a);
    setContentView(R.layout.s);
    imageView = findViewById(R.id.n2);
    progressBar = findViewById(R.id.o2);
    imageView.setPanEnabled(true);
    imageView.setZoomEnabled(true);
    // The double-tap zoom and the zoom limit are given as dpi values, the unit the image view's
    // setters take.
    imageView.setDoubleTapZoomDpi(160);
    imageView.setMinimumDpi(80);
    Intent intent = getIntent();
    // With no intent the view stays empty and no load starts.
    if (intent == null) { return; }
    imageUri = intent.getParcelableExtra("fullId");
    Uri previewId = intent.getParcelableExtra("previewId");
    progressBar.show();
    // Both callbacks hide the bar, so it never stays on screen after a failed load.
    imageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
      @Override public void onImageLoaded() {
        progressBar.hide();
      }

      @Override public void onImageLoadError(Exception e) {
        progressBar.hide();
      }
    });
    imageView.setImage(ImageSource.uri(imageUri));
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
  }
}

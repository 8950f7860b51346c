/*
 * Shows the day's cycle scope (text, an image loaded through Fresco, and a day count) and lets the
 * user add it to the journal or share a screenshot of it. Data comes from the injected
 * GemsManager, both when the activity resumes and through a listener that is registered only
 * between onResume and onPause. showDailyScope fills the views, and the image callback then sets
 * the surrounding margins. Sharing runs saveScreenshot, which shows one random group of extra
 * views, draws the scroll content to a JPEG in the external cache, hides the views again and hands
 * the file to shareImage.
 */
package com.weldetra.android.eve.ui.gems;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityCycleScopeBinding;
import com.weldetra.android.eve.db.model.DailyScope;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.gems.GemsUpdateListener;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.model.journal.JournalElement;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.ui.BaseActivity2;
import com.weldetra.android.eve.ui.journal.JournalActivity;
import com.weldetra.android.eve.ui.utils.EmojiUtil;
import com.weldetra.android.eve.ui.utils.ToolbarUtil;
import com.weldetra.android.eve.util.ImageUtil;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.trion.data.SimpleDate;

import timber.log.Timber;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import javax.inject.Inject;

public class CycleScopeActivity extends BaseActivity2 {
  @Inject GemsManager gemsManager;

  /**
   * One fixed name, so each share overwrites the previous screenshot in the cache directory.
   */
  static String imageFileName = "cyclescope.jpg";
  ActivityCycleScopeBinding binding;
  ProgressDialog loadingDialog;
  ProgressDialog saveDialog;

  /**
   * Last scope passed to showDailyScope with a non-null value; share reads it only for logging and
   * sends empty strings while it is still null.
   */
  DailyScope dailyScope;
  /**
   * Index into viewIdGroups chosen by showRandomLayout; hideRandomLayout reads the same value, so
   * the two must be called in that order.
   */
  int randomIndex;

  /**
   * Each update redraws the menu and the scope, which also closes the loading dialog once data
   * arrives.
   */
  GemsUpdateListener gemsListener = new GemsManager.GemsUpdateListenerAdapter() {
    @Override public void onGemsUpdated(Gems gems) {
      refreshOptionsMenu();
      showDailyScope(gems.getCycleScope());
    }
  };

  /**
   * Reset on every resume and set true only when Fresco delivers the final image.
   */
  boolean imageLoaded = false;

  // Groups of extra views, one of which is shown at random in the shared screenshot
  int[][] viewIdGroups = new int[][] {
      {},
      {R.id.primary_text, R.id.secondary_text},
      {R.id.primary_text},
      {R.id.primary_text, R.id.value_text},
      {R.id.icon_view, R.id.label_text}
  };

  /**
   * Target gap between the visible image and its neighbouring views, converted to pixels in the
   * image callback.
   */
  int marginDp = 8;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to run before onResume, which reads gemsManager.
    LexieApplication.getComponent(this).inject(this);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_cycle_scope);

    ToolbarUtil.setupToolbar(this, binding.toolbar, R.color.cycle_scope_toolbar_icon);

    binding.subtitleText.setText(getString(R.string.text_gem_cycle_scope_subheading,
        EmojiUtil.fromCodePoint(0x1F60D) + EmojiUtil.fromCodePoint(0x1F60D) + EmojiUtil.fromCodePoint(0x1F60D)));

    ImageUtil.applyStyle(this, binding.momentAndShareBar);
  }

  @Override public void onResume() {
    super.onResume();

    // The listener is added before the current scope is read, so an update that arrives after a
    // null result still fills the screen.
    gemsManager.addListener(gemsListener);
    imageLoaded = false;
    showDailyScope(gemsManager.getCycleScope());
    AppPrefs prefs = new AppPrefs(getApplicationContext());
    // The flag is set when the share chooser is launched; on return it produces one toast and is
    // then cleared.
    if (prefs.isImageShared()) {
      showToast(R.string.prompt_text_image_saved, Toast.LENGTH_SHORT);
      prefs.setImageShared(false);
    }
  }

  @Override public void onPause() {
    super.onPause();

    gemsManager.removeListener(gemsListener);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_cycle_scope, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    // Both items are hidden every time the menu is prepared, so share and moment are reached
    // through their View-taking methods.
    menu.findItem(R.id.share).setVisible(false);
    menu.findItem(R.id.moment).setVisible(false);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        result = true;
        break;
      case R.id.share:
        share(null);
        result = true;
        break;
      case R.id.moment:
        moment(null);
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }

  /**
   * The View argument is not read, which lets the menu handler pass null.
   */
  public void share(View view) {
    Blaster.logEvent("button_click_cyclescope_share", LoggingUtil.buildParams(
        "date", dailyScope != null ? dailyScope.getDate() : "",
        "text", dailyScope != null ? dailyScope.getContent() : ""
        ));
    saveScreenshot();
  }

  public void moment(View view) {
    Blaster.logEvent("button_click_cycle_scope_add_to_moment");
    // Reads the scope from the manager rather than the field; if none exists yet, nothing starts.
    DailyScope scope = gemsManager.getCycleScope();
    if (scope != null) {
      startActivity(JournalActivity.createIntent(this, new JournalElement[] {
          JournalElement.createTextElement(getString(R.string.text_cycle_scope)),
          JournalElement.createCycleScopeElement(scope, 0, 0)},
          "cycle scope"));
    }
  }

  @Override protected void trackPageView() {
    Blaster.logEvent("page_impression_cycle_scope");
  }

  public void showDailyScope(final DailyScope dailyScope) {
    // A null scope means data is not ready: a single indeterminate dialog is shown, and cancelling
    // it closes the activity.
    if (dailyScope == null) {
      // The null check stops repeated null calls from stacking dialogs.
      if (loadingDialog == null) {
        loadingDialog = ProgressDialog.show(this, "", "", true);
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override public void onCancel(DialogInterface dialog) {
            finish();
          }
        });
      }
    } else {
      this.dailyScope = dailyScope;
      dailyScope.setUnread(false);
      // View work is posted to the UI thread so the method also works when called from a listener
      // on another thread; runOnUiThread runs it at once when already on that thread.
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
          }

          binding.primaryText.setText(dailyScope.getContent());

          String imageUrl = dailyScope.getImage();
          // Without an image URL no controller is set and the image margins keep their layout
          // values.
          if (imageUrl != null) {
            PipelineDraweeControllerBuilder builder =
                new PipelineDraweeControllerBuilderSupplier(getApplicationContext())
                    .get()
                    .setCallerContext(getApplicationContext())
                    .setUri(dailyScope.getImage())
                    .setAutoPlayAnimations(true);

            AbstractDraweeController controller = builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                  @Override public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    showImage(id, imageInfo, anim);
                  }

                  public void showImage(String id, ImageInfo imageInfo, Animatable anim) {
                    // Both the progress bar and the plain image view are hidden once the final
                    // image is set, leaving the photo view.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.imageView.setVisibility(View.GONE);

                    imageLoaded = true;
                    refreshOptionsMenu();

                    // The margin math needs the image size, so a missing ImageInfo leaves the
                    // margins unchanged.
                    if (imageInfo != null) {
                      Timber.d("image width height: %d %d, view: %d %d", imageInfo.getWidth(), imageInfo.getHeight(), binding.photoView.getWidth(), binding.photoView.getHeight());
                      // Height the image fills when scaled to the view width, e.g. a 1000x500
                      // image in a 1080-wide view gives 500*1080/1000 = 540.
                      int zoomHeight = (int) (imageInfo.getHeight() * binding.photoView.getWidth() / (float) imageInfo.getWidth());
                      // Subtracts half the empty space around the centred image from the 8dp gap:
                      // with a 1080-high view and zoomHeight 540 at density 3 this is 24 - 270 =
                      // -246, pulling the neighbours toward the image.
                      int margin = (int) PixelUtil.dpToPx(CycleScopeActivity.this, marginDp) - (binding.photoView.getHeight() - zoomHeight)/2;

                      setBottomMargin(binding.subtitleText, margin);
                      setTopMargin(binding.valueText, margin);
                      setTopMargin(binding.iconView, margin);
                    }

                    super.onFinalImageSet(id, imageInfo, anim);
                  }

                  @Override public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    Timber.e(throwable, "CycleScope image load failure: " + throwable.getMessage());
                  }
                }).build();

            binding.photoView.setController(controller);
          }

          // The count is daysSince plus one, so a result of 0 from daysSince shows as 1.
          binding.secondaryText.setText(getString(R.string.text_cycle_scope_last_period_days,
              SimpleDate.now().daysSince(SimpleDate.parse(dailyScope.getPb())) + 1));
        }
      });
    }
  }

  private File saveScreenshot() {
    // Lives in the external cache directory, which shareImage exposes through the app's
    // FileProvider.
    final String photoPath = getExternalCacheDir() + "/" + imageFileName;

    // get toolbar height as the view offset
    View viewTop = binding.scrollView.getChildAt(0);
    final int actionBarHeight = binding.toolbar.getHeight();

    Timber.d("action bar width: %d", actionBarHeight);

    // The extra views are made visible before the capture, and the dialog is not cancelable, so
    // the user cannot interrupt the capture.
    showRandomLayout();
    saveDialog = ProgressDialog.show(this, "", "", true, false);
      
    // Defers the capture to a later message on the main thread, after the current click handling
    // returns.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        int height = viewTop.getHeight();
        int width = viewTop.getWidth();
        Timber.d("height width: %d %d", height, width);
        // The splash background is applied only for the drawing and replaced by white right after,
        // so the on-screen view keeps a white background.
        viewTop.setBackgroundResource(R.drawable.cyclescope_splash);
        // Lays the content out below the toolbar height before drawing it into a bitmap of the
        // same size.
        viewTop.layout(0, actionBarHeight, width, height + actionBarHeight);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        viewTop.draw(canvas);
        viewTop.setBackgroundColor(ContextCompat.getColor(CycleScopeActivity.this, R.color.color_white));
        // Hidden right after drawing, so the random views appear only in the saved image.
        hideRandomLayout();


        File photo = new File(photoPath);
        FileOutputStream fileOutputStream;
        // Any failure while writing is logged and no share starts; the bitmap is still recycled
        // and the dialog dismissed after the catch.
        try {
          fileOutputStream = new FileOutputStream(photo);
          BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
          bos.flush();
          bos.close();
          CycleScopeActivity.this.shareImage(photo);
        } catch (Throwable t) {
          Timber.e(t, t.getMessage());
        }

        bitmap.recycle();
        saveDialog.dismiss();
      }
    });
    
    return null;
  }

  private void showRandomLayout() {
    Random r = new Random();
    // nextInt over the five groups gives 0 to 4; index 0 is empty, so some screenshots show no
    // extra views.
    randomIndex = r.nextInt(viewIdGroups.length);
    for (int i : viewIdGroups[randomIndex]) {
      // Every id in the chosen group must exist under the container view.
      View view = binding.container.findViewById(i);
      view.setVisibility(View.VISIBLE);
    }
  }

  final void hideRandomLayout() {
    for (int i : viewIdGroups[randomIndex]) {
      View view = binding.container.findViewById(i);
      view.setVisibility(View.GONE);
    }
  }

  private void shareImage(File imageFile) {
    // A null file leads only to a toast; saveScreenshot passes the file it wrote.
    if (imageFile == null) {
      showToast(R.string.message_cannot_share_image, Toast.LENGTH_SHORT);
    } else {
      // A content URI from the app's FileProvider for the file in the external cache directory;
      // the read grant goes with the intent.
      Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_message_share_image, "ExampleApp"));
      sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
      sendIntent.setType("image/*");
      // Lets the receiving app read the content URI without access to the cache path.
      sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      startActivity(Intent.createChooser(sendIntent, getString(R.string.menu_share_daily_scope)));
      // Read and cleared in onResume to show the saved-image toast when the user returns.
      new AppPrefs(getApplicationContext()).setImageShared(true);
    }
  }

  /**
   * Sets the top margin of a view.
   */
  private void setTopMargin(View view, int topMargin) {
    // Views whose params have no margins are left unchanged; requestLayout makes the new margin
    // take effect.
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin,
          layoutParams.bottomMargin);
      view.requestLayout();
    }
  }

  /**
   * Sets the bottom margin of a view.
   */
  private void setBottomMargin(View view, int bottomMargin) {
    // Same rule as setTopMargin, changing only the bottom margin.
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
          layoutParams.rightMargin, bottomMargin);
      view.requestLayout();
    }
  }
}

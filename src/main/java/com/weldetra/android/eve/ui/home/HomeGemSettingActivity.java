/*
 * A settings screen where the user reorders gems by dragging and switches each one on or off, then
 * saves the result. The gem list arrives through LiveData observed in onCreate and is held by
 * SettingAdapter. Drags reach the adapter through drop, and toggles change the Gems objects inside
 * that same list. The Save menu item passes the list to gemManager.saveGemSettings, whose callback
 * shows a toast and closes the screen. A journal thumbnail is loaded on each resume into
 * background for MOMENTS rows and is recycled in onDestroy.
 */
package com.weldetra.android.eve.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ActivityHomeGemSettingBinding;
import com.weldetra.android.eve.databinding.HomeGemSettingItemBinding;
import com.weldetra.android.eve.db.service.SyncableAttributeService;
import com.weldetra.android.eve.gems.GemType;
import com.weldetra.android.eve.gems.NewGemManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.ui.LexieBaseActivity;
import com.weldetra.android.eve.util.ImageUtil;
import com.weldetra.android.eve.util.PixelUtil;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.log.Blaster;
import com.mobeta.android.dslv.DragSortListView;
import com.squareup.pollexor.Thumbor;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * DragSortListView calls drop on this activity once the user releases a dragged row.
 */
public class HomeGemSettingActivity extends LexieBaseActivity
    implements DragSortListView.DropListener {

  public Context context;

  public AccountManager accountManager;
  public UserManager userManager;
  public UserApi userApi;
  public UserClient userClient;
  public NewGemManager gemManager;
  public SyncableAttributeService syncableAttributeService;
  public PredictionEngine predictionEngine;
  public Thumbor thumbor;

  public SettingAdapter adapter;
  public ActivityHomeGemSettingBinding binding;

  /**
   * Stays null until the thumbnail load succeeds, and it is set back to null in onDestroy after
   * being recycled.
   */
  public Bitmap background = null;

  /**
   * A null emission is skipped, so the rows already shown stay in place.
   */
  private void updateGems(List<Gems> gems) {
    if (gems != null) {
      adapter.setGems(gems);
    }
  }

  /**
   * Static, so it reads the gem from the view's tag, which getView sets on each bind. It flips the
   * enabled flag on the object in the adapter's list, and the change is only sent on when Save
   * hands over that list. switch_on logs the new state: a gem that was off logs "1".
   */
  public static void onSwitchClick(View view) {
    final Gems gem = (Gems) view.getTag();

    Boolean before = gem.isEnabled();

    Blaster.logEvent( "button_click_my_gems_switch_gem",
        "switch_on", String.valueOf(before ? 0 : 1),
        "gem_id", String.valueOf(gem.getGemId()),
        "type", String.valueOf(gem.getGemType().value) );

    gem.setEnabled(!before);
  }

  /**
   * One listener is shared by every row, which works because the gem comes from the tag and is not
   * captured.
   */
  public View.OnClickListener switchClickListener = HomeGemSettingActivity::onSwitchClick;

  @Override public void trackPageImpression() {
    Blaster.logEvent( "page_impression_home_my_gems");
  }

  public void observeGems() {
    // The activity is the lifecycle owner, so updates arrive only while it is active and stop once
    // it is destroyed.
    gemManager.getGemSettingListLiveData().observe( this, gems ->
     updateGems( gems) );
  }

  /**
   * Runs as the completion callback of saveGemSettings.
   */
  private void onSaveSuccess() {
    showToast("Successfully saved", Toast.LENGTH_SHORT);
    finish();
  }

  /**
   * The ArrayAdapter's own item list is never filled; getCount and getView read gems instead.
   */
  public class SettingAdapter extends ArrayAdapter<GemProduct> {

    public List<Gems> gems = new ArrayList<Gems>();

    public SettingAdapter(Context context, int resource) {
      super(context, resource);

    }

    /**
     * Removes the item and then inserts it, so end is an index into the shortened list. Moving 0
     * to 2 in [A,B,C,D] gives [B,C,D] and then [B,C,A,D]. An index out of range throws, and the
     * list must support remove and add.
     */
    public void moveItem( int before, int end) {
      Gems elem = this.gems.get(before);

      this.gems.remove( before);
      this.gems.add( end, elem);

      this.notifyDataSetChanged();
    }

    public List<Gems> getGems() {
      return this.gems;
    }

    /**
     * Keeps the given list itself, so later drags and toggles change that same list.
     */
    public void setGems(List<Gems> gems) {
      this.gems = gems;
      this.notifyDataSetChanged();
    }

    @Override public int getCount() {
      return gems.size();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      HomeGemSettingItemBinding itemBinding;
      // A recycled row is rebound rather than inflated again.
      if (convertView == null) {
        itemBinding = DataBindingUtil.inflate(getLayoutInflater(),
            R.layout.home_gem_setting_item, parent, false);
      } else {
        itemBinding = DataBindingUtil.bind(convertView);
      }

      final Gems gem = gems.get(position);

      itemBinding.gemView.setShape( gem.getShape());

      GemType type = gem.getGemType();
      String gemName = gem.getGemName();

      switch (type) {
        // BEDSIDER rows get the gradient plus a fixed icon drawable.
        case BEDSIDER:
          itemBinding.gemView.setHtmlContent(gemName , gem.getStartColor() , gem.getEndColor(),
              ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_bedsider), null);
          break;
        case MOMENTS:
          // Without the journal thumbnail the gem is drawn in solid black
          int begin = (background == null) ? Color.BLACK : Color.TRANSPARENT;
          itemBinding.gemView.setHtmlContent(gemName, begin, begin, null, background);
          break;
        default:
          // Every other type is drawn as gradient text only.
          itemBinding.gemView.setHtmlText( gemName, gem.getStartColor(), gem.getEndColor());
          break;
      }

      itemBinding.title.setText(GemProduct.removeMetaChar(gemName).toUpperCase());
      itemBinding.toggleSwitch.setChecked(gem.isEnabled());
      itemBinding.toggleSwitch.setOnClickListener(switchClickListener);
      // The tag must be reset on every bind, because a recycled view would otherwise still hold
      // the gem of its previous row.
      itemBinding.toggleSwitch.setTag(gem);
      return itemBinding.getRoot();
    }

  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so the dependency fields are set before any lifecycle
    // code reads them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home_gem_setting);
    setSupportActionBar(binding.toolbar);
    setTitle(R.string.gem_setting_title);
    enableHomeAsUp(true);

    adapter = new SettingAdapter(this, R.layout.home_gem_setting_item);
    binding.listView.setAdapter(adapter);
    binding.listView.setDropListener(this);

    binding.title.setOnClickListener( new View.OnClickListener() {
      @Override public void onClick(View v) {
        Blaster.logEvent("button_click_my_gems_get_more");
        startActivity( NativeNavigatorUtil.createGemStoreIntent(HomeGemSettingActivity.this));
      }
    }
    );

    observeGems();
  }

  @Override public void drop(int from, int to) {
    adapter.moveItem(from, to);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.gem_setting_menu, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.gem_setting_save:
        final HomeGemSettingActivity activity = this;
        // Sends the current order and enabled flags. Closing with the home button instead discards
        // these edits.
        gemManager.saveGemSettings(adapter.getGems(),
            () -> activity.onSaveSuccess());
        return true;
      case android.R.id.home:
        finish();
        return true;
      default:
        return false;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // Checking isRecycled avoids calling recycle twice on the same bitmap.
    if (background != null && !background.isRecycled()) {
      background.recycle();
    }
    background = null;
  }

  @Override public void onResume() {
    super.onResume();
    loadBackground();
  }

  public final void loadBackground() {
    // A usable bitmap already in place skips the load, so only the first resume, or one after a
    // failed load, fetches the thumbnail.
    if (background != null && !background.isRecycled()) {
      return;
    }
    String journal = syncableAttributeService.getExampleJournal().getJournal().getThumbnail();
    Timber.i("journal bg: " + journal);
    // The image is requested as a square of 100dp each side, converted to pixels.
    int size = (int) PixelUtil.dpToPx(getApplicationContext(), 100f);

    ImageUtil.loadThumborImage(thumbor, journal, size, size, new ImageUtil.StaticBitmapDataSubscriber() {
      @Override public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Timber.e("load bitmap failed in gem setting");
      }

      @Override public void onNewResultImpl(Bitmap bitmap) {
        Timber.i("bitmap loaded");
        if (bitmap != null) {
          background = Bitmap.createBitmap(bitmap);
          // The redraw lets the MOMENTS rows take up the image.
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

}

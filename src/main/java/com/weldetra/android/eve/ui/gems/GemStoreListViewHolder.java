/*
 * Binds one gem product row: a 1-based rank, a cleaned name, a description and the gem drawn as a
 * circle when free or a hexagon otherwise. The action button takes one of three states: Preview
 * for a product that is not available, Add for a cached gem that is disabled, and Opened for the
 * rest. Cached gems are looked up in a snapshot taken from GemsManager when the holder is built;
 * the snapshot is refreshed after an Add click. Click events carry the gem id and the holder's
 * category id, and page source 2 or 1 selects the event names.
 */
package com.weldetra.android.eve.ui.gems;

import timber.log.Timber;
import rx.schedulers.Schedulers;
import java.util.Collections;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ItemGemStoreListBinding;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.swerve.IapManager;

import java.util.List;

/**
 * A plain holder kept in the row view's tag by the list adapter and reused for recycled rows.
 */
public class GemStoreListViewHolder {
  GemsManager gemsManager;
  UserClient userClient;

  private Context context;
  /**
   * A snapshot taken at construction, searched by findGem on each bind; only an Add click replaces
   * it.
   */
  private List<Gems> gems;
  /**
   * Stored as an int and widened to long in logEvent; it is 0 when the four-argument constructor
   * is used.
   */
  private int categoryId;
  private int pageSource;
  private IapManager iapManager;
  private ItemGemStoreListBinding binding;

  public GemStoreListViewHolder(
      Context context, View itemView,
      IapManager iapManager, int pageSource) {
    this(context, itemView, iapManager, pageSource, 0);
  }

  public GemStoreListViewHolder(
      Context context, View itemView,
      IapManager iapManager, int pageSource,
      int categoryId) {
    this.context = context;
    // Must run before the lines below, because gemsManager is read right after this call.
    LexieApplication.getComponent(context).inject(this);

    this.iapManager = iapManager;
    this.pageSource = pageSource;
    this.categoryId = categoryId;
    this.gems = gemsManager.getGems();

    binding = DataBindingUtil.bind(itemView);
  }

  public void bind(final int position, final GemProduct product) {
    // Rank is 1-based: position 0 shows "1".
    binding.rank.setText(String.valueOf(position + 1));
    // The visible name has meta characters removed, while gemView below still receives the raw
    // name.
    binding.name.setText(GemProduct.removeMetaChar(product.getName()));
    binding.description.setText(product.getDescription());

    if (product.isFree()) {
      binding.gemView.setShape(HexagonCircleGemView.Shape.CIRCLE);
    } else {
      binding.gemView.setShape(HexagonCircleGemView.Shape.HEXAGON);
    }
    binding.gemView.setGem(product.getName(), product.getStartColor(), product.getEndColor());

    // page source 2: category "see all" list, 1: popular list
    if (!product.isAvailable()) {
      // One listener serves both the whole row and the action button, so either tap opens the same
      // preview.
      OnViewClickListener previewListener = new OnViewClickListener() {

        @Override
        public void onViewClick(View view) {
          int[] sourceLocation = new int[2];
          // The gem view's screen position, x at index 0 and y at index 1, is passed to the detail
          // activity along with the source name.
          binding.gemView.getLocationOnScreen(sourceLocation);
          context.startActivity(GemDetailActivity.createIntent(
              context, product, getSourceName(), sourceLocation
          ));
          if (pageSource == 2) {
            logEvent("button_click_gem_store_category_see_all_preview_gem", product.getId());
          } else if (pageSource == 1) {
            logEvent("button_click_gem_store_popular_preview_gem", product.getId());
          }
        }
      };
      binding.itemContainer.setOnClickListener(previewListener);

      binding.actionButton.setBackgroundResource(R.drawable.raised_btn_purple_bg_compat);
      binding.actionButton.setTextColor(ContextCompat.getColor(this.context, com.weldetra.android.eve.R.color.ButtonWhite));
      binding.actionButton.setOnClickListener(previewListener);
      binding.actionButton.setText(R.string.preview);
    } else {
      // Returns null when the product id is not in the snapshot; that case changes both the click
      // behavior and the button state below.
      final Gems gem = gemsManager.findGem(product.getId(), gems);

      OnViewClickListener detailListener;
      if (gem == null) {
        // With no cached gem a tap opens nothing: it only logs and shows a short toast.
        detailListener = new OnViewClickListener() {
          @Override
          public void onViewClick(View view) {
            if (pageSource == 2) {
              logEvent("button_click_gem_store_category_see_all_open_gem", product.getId());
            } else if (pageSource == 1) {
              logEvent("button_click_gem_store_popular_open_gem", product.getId());
            }
            Toast.makeText(context, "come back tomorrow for a new gem", Toast.LENGTH_SHORT).show();
          }
        };
      } else {
        detailListener = new OnViewClickListener() {
          @Override
          public void onViewClick(View view) {
            int[] sourceLocation = new int[2];
            binding.gemView.getLocationOnScreen(sourceLocation);
            // The detail screen gets a product built from the cached gem rather than the server
            // product.
            Intent intent = GemDetailActivity.createIntent(
                context, GemProduct.buildFromAvailableGems(gem), getSourceName(), sourceLocation
            );
            context.startActivity(intent);

            if (pageSource == 2) {
              logEvent("button_click_gem_store_category_see_all_open_gem", product.getId());
            } else if (pageSource == 1) {
              logEvent("button_click_gem_store_popular_open_gem", product.getId());
            }
          }
        };
      }

      binding.itemContainer.setOnClickListener(detailListener);

      // cached, but disabled, shown as "Add"
      if (gem != null && !gem.isEnabled()) {
        binding.actionButton.setText(com.weldetra.android.eve.R.string.add);
        // The button keeps its Add look after the click until the row is bound again.
        binding.actionButton.setOnClickListener(new OnViewClickListener() {
          @Override
          public void onViewClick(View view) {
            try {
              // If enableGem throws GemsNotFoundException, the snapshot refresh and the server
              // update are both skipped and only the message is logged.
              gemsManager.enableGem(gem.getGemId());
              gems = gemsManager.getGems();
              // The server update is fire-and-forget; a failure is only logged.
              userClient.updateGemsSetting(Collections.singletonList(gem))
                  .subscribeOn(Schedulers.io())
                  .subscribe(ignored -> { }, throwable -> Timber.e(throwable, "updateGemsSetting failed"));
            } catch (GemsManager.GemsNotFoundException e) {
              Timber.e(e.getMessage());
            }
          }
        });
        binding.actionButton.setBackgroundResource(R.drawable.raised_btn_purple_bg_compat);
        binding.actionButton.setTextColor(ContextCompat.getColor(this.context, com.weldetra.android.eve.R.color.ButtonWhite));
      } else { // otherwise shown as opened
        // Also reached when no cached gem exists, and the button then shows Opened but its
        // listener only shows the toast.
        binding.actionButton.setOnClickListener(detailListener);
        binding.actionButton.setText(com.weldetra.android.eve.R.string.opened);
        binding.actionButton.setBackgroundResource(com.weldetra.android.eve.R.drawable.rect_btn_w_dark_gray_border_bg);
        binding.actionButton.setTextColor(ContextCompat.getColor(this.context, com.weldetra.android.eve.R.color.Glow4));
      }
    }
  }

  /**
   * Maps page source 2 to "category_see_all" and 1 to "popular"; any other value gives "unknown".
   */
  private String getSourceName() {
    String source = "unknown";
    if (pageSource == 2) {
      source = "category_see_all";
    } else if (pageSource == 1) {
      source = "popular";
    }
    return source;
  }

  private void logEvent(String event, long gemId) {
    // Both values are sent as strings; for example gem 42 from a holder built without a category
    // gives gem_id "42" and category_id "0".
    Blaster.logEvent(event, LoggingUtil.buildParams(
        "gem_id", Long.toString(gemId),
        "category_id", Long.toString(categoryId)
    ));
  }
}

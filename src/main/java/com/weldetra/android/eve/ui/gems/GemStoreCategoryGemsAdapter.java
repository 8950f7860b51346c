/*
 * Binds one category's gem products into a horizontal RecyclerView strip. The constructor injects
 * its own dependencies, snapshots the user's gems from GemsManager and defines a position listener
 * that refreshes that snapshot and redraws one item. onBindViewHolder shows the name, a circle
 * shape for free products and a hexagon for paid ones, the gem colours, and a price line that is
 * hidden for premium users. Each ViewHolder builds click listeners that look up the product at the
 * holder's current adapter position, open GemDetailActivity or change homepage settings, and log
 * an event tagged with the gem and category ids.
 */
package com.weldetra.android.eve.ui.gems;

import rx.schedulers.Schedulers;
import java.util.Collections;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.weldetra.log.Blaster;
import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.databinding.ItemGemStoreCategoryGemBinding;
import com.weldetra.android.eve.gems.GemsManager;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.util.LoggingUtil;
import com.weldetra.android.prime.ui.widget.OnViewClickListener;
import com.weldetra.android.swerve.IapManager;

import java.util.List;

import javax.inject.Inject;

import com.weldetra.log.ErrorLogger;

public class GemStoreCategoryGemsAdapter
    extends RecyclerView.Adapter<GemStoreCategoryGemsAdapter.ViewHolder> {
  /**
   * Filled by the inject call in the constructor, so gemsManager is ready by the time getGems() is
   * called a few lines later.
   */
  @Inject GemsManager gemsManager;
  @Inject UserClient userClient;
  @Inject UserManager userManager;

  private Context context;

  private List<GemProduct> products;
  private IapManager iapManager;

  private long categoryId;
  private List<Gems> gemsList;
  private ViewHolder.OnPositionChangedListener positionListener;

  public GemStoreCategoryGemsAdapter(Context context, List<GemProduct> products,
      IapManager iapManager, long categoryId) {
    this.context = context;
    LexieApplication.getComponent(context).inject(this);
    this.products = products;
    this.iapManager = iapManager;
    this.categoryId = categoryId;
    // A snapshot of the user's gems, handed to each ViewHolder at creation and used by its click
    // listeners to map a product id to a Gems entry.
    this.gemsList = gemsManager.getGems();
    // Fired after a gem is added to the homepage: it re-reads the gem list from GemsManager and
    // redraws only the changed item.
    positionListener = new ViewHolder.OnPositionChangedListener() {
      @Override
      public void onPositionChanged(int position) {
        gemsList = gemsManager.getGems();
        notifyItemChanged(position);
      }
    };
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with no parent, so the item's root layout parameters come from the RecyclerView's
    // layout manager rather than from the XML.
    View view = LayoutInflater.from(context).inflate(2130968865, null);
    return new ViewHolder(view, gemsList, products, categoryId, positionListener);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    GemProduct product = products.get(position);
    // The displayed name is passed through removeMetaChar, while setGem below receives the raw
    // name.
    holder.binding.gemName.setText(GemProduct.removeMetaChar(product.getName()));
    if (product.isFree()) {
      holder.binding.gemView.setShape(HexagonCircleGemView.Shape.CIRCLE);
    } else {
      holder.binding.gemView.setShape(HexagonCircleGemView.Shape.HEXAGON);
    }
    holder.binding.gemView.setGem(product.getName(), product.getStartColor(), product.getEndColor());
    holder.binding.gemItem.setOnClickListener(holder.previewListener);
    // Clears any click listener left on the price text by an earlier bind of this recycled holder.
    holder.binding.priceText.setOnClickListener(null);
    // Premium users see no price. Others see a fixed string resource for free products and
    // getPrice() for paid ones, with visibility restored because the holder may have been hidden
    // during an earlier bind.
    if (userManager.isPremium()) {
      holder.binding.priceText.setText("");
      holder.binding.priceText.setVisibility(View.GONE);
    } else {
      holder.binding.priceText.setText(product.isFree() ? context.getString(2131427976)
          : product.getPrice());
      holder.binding.priceText.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return products.size();
  }

  /**
   * Static, so it holds no adapter reference; it receives the product list, gem snapshot, category
   * id and position listener through its constructor and gets its own injected fields.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Inject UserClient userClient;
    @Inject GemsManager gemsManager;
    ItemGemStoreCategoryGemBinding binding;
    OnViewClickListener previewListener, detailListener, addToHomepageListener,
        noContentListener;

    public ViewHolder(View itemView, final List<Gems> gemsList, final List<GemProduct> products,
        final long categoryId, final OnPositionChangedListener positionListener) {
      super(itemView);
      final Context context = itemView.getContext();
      // Injection uses the item view's context, so that context must reach the application
      // component.
      LexieApplication.getComponent(context).inject(this);
      binding = (ItemGemStoreCategoryGemBinding) DataBindingUtil.bind(itemView);
      previewListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
          // The product is read at click time from getAdapterPosition(), so the listener follows
          // the holder after rows move instead of fixing the position at bind time.
          final GemProduct product = products.get(getAdapterPosition());
          ErrorLogger.log("Click openPreviewListener for position: %s, gem_name: %s",
              getAdapterPosition(), product.getName());
          int[] location = new int[2];
          binding.gemView.getLocationOnScreen(location);
          ErrorLogger.log("location X:%s, Y:%s", location[0], location[1]);
          context.startActivity(GemDetailActivity.createIntent(context, product, "category_home", location));
          Blaster.logEvent("button_click_gem_store_category_preview_gem",
              LoggingUtil.buildParams("gem_id", Long.toString(product.getId()),
                  "category_id", Long.toString(categoryId)));
        }
      };
      noContentListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
          final GemProduct product = products.get(getAdapterPosition());
          ErrorLogger.log("Click noContentForTodayListener for position: %s, gem_name: %s",
              getAdapterPosition(), product.getName());
          Blaster.logEvent("button_click_gem_store_category_open_gem",
              LoggingUtil.buildParams("gem_id", Long.toString(product.getId()),
                  "category_id", Long.toString(categoryId)));
          Toast.makeText(context, 2131427625, Toast.LENGTH_SHORT).show();
        }
      };

      detailListener = new OnViewClickListener() {
        @Override public void onViewClick(View v) {
          final GemProduct product = products.get(getAdapterPosition());
          ErrorLogger.log("Click openDetailListener for position: %s, gem_name: %s",
              getAdapterPosition(), product.getName());
          // Maps the clicked product to the user's Gems entry through the list passed at holder
          // creation, then builds the detail intent from that entry.
          Gems gems = gemsManager.findGems(product.getId(), gemsList);
          int[] location = new int[2];
          binding.gemView.getLocationOnScreen(location);
          ErrorLogger.log("location X:%s, Y:%s", location[0], location[1]);
          Intent intent = GemDetailActivity.createIntent(context,
              GemProduct.buildFromAvailableGems(gems), "category_home", location);
          context.startActivity(intent);
          Blaster.logEvent("button_click_gem_store_category_open_gem",
              LoggingUtil.buildParams("gem_id", Long.toString(product.getId()),
                  "category_id", Long.toString(categoryId)));
        }
      };
      addToHomepageListener = new OnViewClickListener() {
        @Override public void onViewClick(View v) {
          // The position is read once so that the same index is passed to onPositionChanged after
          // the homepage change.
          final int position = getAdapterPosition();
          final GemProduct product = products.get(position);
          ErrorLogger.log("Click addToHomepageListener for position: %s, gem_name: %s",
              getAdapterPosition(), product.getName());
          Gems gems = gemsManager.findGems(product.getId(), gemsList);
          // If GemsManager throws GemsNotFoundException, neither the redraw nor the server update
          // runs, and only the message is logged.
          try {
            gemsManager.addToHomepage(gems.getGemId());
            if (positionListener != null) { positionListener.onPositionChanged(position); }

            // Sends the one changed Gems entry on the io scheduler and ignores the result; a
            // failure is only logged, and the local homepage change stays in place.
            userClient.updateGemsSetting(Collections.singletonList(gems))
                .subscribeOn(Schedulers.io())
                .subscribe(ignored -> { }, throwable -> ErrorLogger.log(throwable, "updateGemsSetting failed"));
          } catch (GemsManager.GemsNotFoundException gemsNotFoundException) {
            ErrorLogger.logError(gemsNotFoundException.getMessage());
          }
        }
      };
    }

    /**
     * Callback from a holder back to the adapter, carrying the adapter position of the item that
     * changed.
     */
    interface OnPositionChangedListener { void onPositionChanged(int position); }
  }
}

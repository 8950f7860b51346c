/*
 * Binds a list of gem products to hexagon gem views in a RecyclerView and opens a gem preview when
 * an item is tapped. The list passed to the constructor is used directly, not copied, so
 * updateData refills the caller's list as well. Taps log an analytics event under the name given
 * to setEventName.
 */
package com.weldetra.android.eve.ui.gems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ItemFeaturedGemBinding;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.ui.widget.BindingHolder;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.prime.ui.widget.OnSingleClickListener;
import com.weldetra.log.Blaster;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FeaturedGemsAdapter extends RecyclerView.Adapter<BindingHolder> {
    private List<GemProduct> gems = new ArrayList<>(0);

    /**
     * Empty until setEventName is called, so by default events are logged with an empty name.
     */
    private String eventName = "";

    public FeaturedGemsAdapter(List<GemProduct> gemProducts) {
        gems = gemProducts;
    }

    @Override public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFeaturedGemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_featured_gem,
                parent,
                false
        );
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, final int position) {
        final ItemFeaturedGemBinding binding = (ItemFeaturedGemBinding) holder.getBinding();

        final Context itemContext = binding.getRoot().getContext();

        // position is fixed when the item is bound, so a tap logs and opens the item that held
        // this index at that moment.
        final GemProduct gem = gems.get(position);
        binding.gemView.setShape(HexagonCircleGemView.Shape.HEXAGON);
        binding.gemView.setHtmlText(
                gem.getName(),
                gem.getStartColor(),
                gem.getEndColor()
        );
        binding.getRoot().setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                // Logs the gem id and its index: gem 42 in the third slot gives gem_id "42" and
                // selected_index "2".
                Blaster.logEvent(eventName, "gem_id", String.valueOf(gem.getId()), "selected_index",
                        String.valueOf(position));
                int[] location = new int[2];
                binding.gemView.getLocationOnScreen(location);
                itemContext.startActivity(NativeNavigatorUtil.createGemPreviewIntent(itemContext,
                        String.valueOf(gem.getId())));
            }
        });
    }

    @Override public int getItemCount() {
        return gems.size();
    }

    /**
     * Replaces the contents in place and redraws every item. data must not be null. Passing the
     * adapter's own list empties it, because clear runs before addAll.
     */
    public void updateData(List<GemProduct> data) {
        Timber.i("FeaturedGemsAdapter updateData");
        gems.clear();
        gems.addAll(data);
        notifyDataSetChanged();
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}

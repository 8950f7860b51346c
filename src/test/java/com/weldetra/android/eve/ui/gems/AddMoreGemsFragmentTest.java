/*
 * Puts one paid product into the server's gem_products table before opening the pager on the MORE
 * gem, so the last page's featured list has exactly one row. The test taps that page's get-more
 * title. The tap must start the RN shell on the gem store path and finish the gems activity. The
 * shell is then set up, to check that it builds its React root view.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The last gems page features the store's suggested gems; "get more" closes the gems
 * and opens the RN gem store (/eve/gem_store in the RN shell; RnGemStoreFragment has no caller).
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoreGemsFragmentTest {
  @Test public void featuresSuggestedGemsAndGetMoreOpensTheStore() {
    AppStart.server();
    AppStart.getStarted(GemsContainerActivityTest.MORE);
    // The table is created if it is missing; key 60 is the id in GemDetailActivityTest.PAID, whose
    // JSON is reused as the product.
    Map<Long, Object> products = BackendServer.start().table("gem_products", ConcurrentHashMap::new);
    products.put(60L, JsonParser.parseString(GemDetailActivityTest.PAID).getAsJsonObject());
    GemsContainerActivity activity = GemsStart.open(GemsContainerActivityTest.MORE);
    AddMoreGemsFragment page = fragment(activity, AddMoreGemsFragment.class);
    RecyclerView featured = page.getView().findViewById(R.id.recycler_view_2);
    // One row: the one product stored above.
    AppStart.await(() -> featured.getAdapter().getItemCount() == 1);

    android.widget.TextView getMore = page.getView().findViewById(R.id.title_view);
    assertEquals(activity.getString(R.string.gem_get_more), getMore.getText().toString());
    AppStart.tap(getMore);
    Intent store = AppStart.next();
    assertEquals(RNShellActivity.class.getName(), store.getComponent().getClassName());
    // The store path travels in the initialProps bundle's url entry, not as the intent's data.
    assertEquals("/eve/gem_store", store.getBundleExtra("initialProps").getString("url"));
    // The same tap closes the gems as well as opening the store.
    assertTrue(activity.isFinishing());
    assertTrue(Robolectric.buildActivity(RNShellActivity.class, store).setup().get().reactRootView != null);
  }
}

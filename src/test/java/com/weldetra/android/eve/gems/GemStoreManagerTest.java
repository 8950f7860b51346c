/*
 * Opens home with a quiz gem and the more-gems tile, then waits until the tile, the third row of
 * the gem list, has a label. That label must read the new-gem count over the word New.
 */
package com.weldetra.android.eve.gems;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.gems.HexagonCircleGemView;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's "more gems" tile asks the server how many gems the store has (gem/count) and shows
 * those not seen yet as new.
 */
@RunWith(RobolectricTestRunner.class)
public class GemStoreManagerTest {
  @Test public void moreGemsTileShowsTheNewCount() throws Exception {
    AppStart.server();
    HomeActivity home = HomeStart.open("{gem_id: 31, type: 3, title: Quiz, quiz: {id: 7}}",
        "{gem_id: 99, type: 99, title: More}");
    RecyclerView list = HomeStart.gemList(home);
    // A one-element array lets the lambda below hand the label out, since a lambda may only
    // capture effectively final locals.
    TextView[] label = new TextView[1];
    // The label is read again on each poll until it has text, because its text is filled in later
    // than the rows appear.
    AppStart.await(() -> list.getChildCount() == 3
        && (label[0] = list.getChildAt(2).<HexagonCircleGemView>findViewById(R.id.gem_view).binding
            .labelText).length() > 0);
    assertEquals("2\nNew", label[0].getText().toString());
  }
}

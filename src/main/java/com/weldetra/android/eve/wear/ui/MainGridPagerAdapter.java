/*
 * Supplies the watch's grid pager with two rows of one column each: a StatusFragment, then a
 * PeriodFragment, both created once in the constructor and reused. Row backgrounds come from a
 * three-entry LruCache. On a miss it returns a white placeholder at once and loads the row's color
 * drawable in the background. When loaded, it swaps the cache entry for a fade from placeholder to
 * color and tells the pager the row background changed.
 */
package com.weldetra.android.eve.wear.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;
import android.support.wearable.view.FragmentGridPagerAdapter;
import android.util.Log;

import com.weldetra.android.eve.R;

import java.util.ArrayList;
import java.util.List;

public class MainGridPagerAdapter extends FragmentGridPagerAdapter {
  /**
   * Rows pick a color by index modulo the array length, so with one entry every row gets coral.
   */
  private static final int[] COLORS = {R.color.coral};
  private final Context context;
  private List<Row> rows;
  private ColorDrawable placeholderDrawable;

  public MainGridPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;

    rows = new ArrayList<>();
    // MainActivity reaches these fragments by row position, so reordering rows changes which page
    // it updates.
    rows.add(new Row(StatusFragment.newInstance()));
    rows.add(new Row(PeriodFragment.newInstance()));

    placeholderDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.white));
  }

  @Override public Fragment getFragment(int row, int column) {
    return rows.get(row).getFragment(column);
  }

  @Override public int getRowCount() {
    return rows.size();
  }

  @Override public int getColumnCount(int row) {
    return rows.get(row).getCount();
  }

  @Override public Drawable getBackgroundForRow(final int row) {
    // The first call for a row returns the placeholder; once the load finishes, later calls return
    // the cached TransitionDrawable.
    return drawableCache.get(row);
  }

  LruCache<Integer, Drawable> drawableCache = new LruCache(3) {
    @Override protected Object create(Object o) {
      return createDrawable((Integer) o);
    }

    protected Drawable createDrawable(final Integer position) {
      // Example: row 1 gives 1 % 1 = 0, so COLORS[0].
      final int resource = COLORS[position % COLORS.length];

      new DrawableLoadingTask(context) {
        @Override protected void onPostExecute(Drawable result) {
          showDrawable(result);
        }

        protected void showDrawable(Drawable drawable) {
          final TransitionDrawable background = new TransitionDrawable(new Drawable[] {
              placeholderDrawable, drawable
          });

          // Get ready to transition from the placeholder drawable
          // to the image we've just loaded.
          drawableCache.put(position, background);

          // Without this the pager would keep showing the placeholder it already fetched.
          MainGridPagerAdapter.this.notifyRowBackgroundChanged(position);

          // Perform the transition
          background.startTransition(100);
        }
      }.execute(resource);
      return placeholderDrawable;
    }
  };

  /**
   * A convenient container for a row of fragments.
   */
  private class Row {
    final List<Fragment> fragments = new ArrayList<>();

    public Row(Fragment... fragments) {
      for (Fragment f : fragments) {
        addFragment(f);
      }
    }

    public void addFragment(Fragment fragment) {
      fragments.add(fragment);
    }

    Fragment getFragment(int index) {
      return fragments.get(index);
    }

    public int getCount() {
      return fragments.size();
    }
  }

  class DrawableLoadingTask extends AsyncTask<Integer, Void, Drawable> {
    private Context context;

    DrawableLoadingTask(Context context) {
      this.context = context;
    }

    /**
     * params[0] is the color resource id passed to execute; the hex form is used only for the log
     * line.
     */
    @Override protected Drawable doInBackground(Integer... params) {
      Log.d("Loader", "Loading asset 0x" + Integer.toHexString(params[0]));
      return ContextCompat.getDrawable(context, params[0]);
    }
  }
}

// Stands in for android.support.wearable.view.FragmentGridPagerAdapter of the wearable support library
// (com.google.android.support:wearable, not served): the fragments of a GridViewPager, by row and column.
package android.support.wearable.view;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.app.FragmentManager;

/**
 * Extends nothing here, while the library's class extends GridPagerAdapter.
 */
public abstract class FragmentGridPagerAdapter {
  final FragmentManager fragmentManager;

  public FragmentGridPagerAdapter(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public abstract Fragment getFragment(int row, int column);

  public abstract int getRowCount();

  public abstract int getColumnCount(int row);

  /** A row's background; none unless the adapter gives one. */
  public Drawable getBackgroundForRow(int row) {
    return null;
  }

  /** The pager draws no row backgrounds, so there is nothing to redraw. */
  public void notifyRowBackgroundChanged(int row) {
  }
}

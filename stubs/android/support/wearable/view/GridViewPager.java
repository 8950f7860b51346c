// Stands in for android.support.wearable.view.GridViewPager of the wearable support library
// (com.google.android.support:wearable, not served): the pager of rows of pages. Here the pages are laid
// one under the other, each holding its fragment; there is no paging by swipe.
package android.support.wearable.view;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class GridViewPager extends LinearLayout {
  public GridViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /** Makes a page for each row and column of the adapter and adds the adapter's fragment to it. */
  public void setAdapter(FragmentGridPagerAdapter adapter) {
    removeAllViews();
    FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
    for (int row = 0; row < adapter.getRowCount(); row++) {
      for (int column = 0; column < adapter.getColumnCount(row); column++) {
        FrameLayout page = new FrameLayout(getContext());
        page.setId(View.generateViewId());
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        transaction.add(page.getId(), adapter.getFragment(row, column));
      }
    }
    transaction.commit();
  }
}

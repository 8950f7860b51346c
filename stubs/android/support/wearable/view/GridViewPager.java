// Stands in for android.support.wearable.view.GridViewPager of the wearable support library
// (com.google.android.support:wearable, not served): the pager of rows of pages. Each page is as large as
// the pager and shows its fragment; the pager shows one page, and a swipe up or down goes to the next or
// the previous row, a swipe left or right to the next or the previous page of the row.
package android.support.wearable.view;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewGroup {
  private final int touchSlop;
  private FragmentGridPagerAdapter adapter;
  /** The row and column of each page, in the order of the children. */
  private final List<int[]> pagePositions = new ArrayList<>();
  private int currentRow;
  private int currentColumn;
  private float downX;
  private float downY;

  public GridViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  /** Makes a page for each row and column of the adapter and adds the adapter's fragment to it. */
  public void setAdapter(FragmentGridPagerAdapter adapter) {
    this.adapter = adapter;
    removeAllViews();
    pagePositions.clear();
    currentRow = 0;
    currentColumn = 0;
    FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
    for (int row = 0; row < adapter.getRowCount(); row++) {
      for (int column = 0; column < adapter.getColumnCount(row); column++) {
        FrameLayout page = new FrameLayout(getContext());
        page.setId(View.generateViewId());
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pagePositions.add(new int[] {row, column});
        // Every page's fragment is added at once in one transaction, whereas the library's pager
        // makes only the pages near the current one as it scrolls.
        transaction.add(page.getId(), adapter.getFragment(row, column));
      }
    }
    transaction.commit();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    setMeasuredDimension(width, height);
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    int height = b - t;
    for (int i = 0; i < getChildCount(); i++) {
      int[] position = pagePositions.get(i);
      getChildAt(i).layout(position[1] * width, position[0] * height,
          (position[1] + 1) * width, (position[0] + 1) * height);
    }
    scrollTo(currentColumn * width, currentRow * height);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      downY = event.getY();
      return false;
    }
    return Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        return true;
      case MotionEvent.ACTION_UP:
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (adapter == null || Math.max(Math.abs(dx), Math.abs(dy)) <= touchSlop) {
          return true;
        }
        if (Math.abs(dy) >= Math.abs(dx)) {
          int row = Math.max(0, Math.min(adapter.getRowCount() - 1, currentRow + (dy < 0 ? 1 : -1)));
          if (row != currentRow) {
            currentRow = row;
            currentColumn = 0;
          }
        } else {
          currentColumn = Math.max(0, Math.min(adapter.getColumnCount(currentRow) - 1,
              currentColumn + (dx < 0 ? 1 : -1)));
        }
        // The page does not follow the finger; it jumps on release with no animation or fling, and
        // no page-change listener is told, unlike the library's pager.
        scrollTo(currentColumn * getWidth(), currentRow * getHeight());
        return true;
      default:
        return true;
    }
  }
}

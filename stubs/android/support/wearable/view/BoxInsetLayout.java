// Stands in for android.support.wearable.view.BoxInsetLayout of the wearable support library
// (com.google.android.support:wearable, not served): a FrameLayout that, on a round screen, would
// inset its children into the inscribed square; here the screen is square and nothing is inset.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BoxInsetLayout extends FrameLayout {
  /**
   * The library's one- and three-argument constructors are absent here.
   */
  public BoxInsetLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

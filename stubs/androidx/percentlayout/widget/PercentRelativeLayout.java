// Stands in for androidx.percentlayout.widget.PercentRelativeLayout (androidx.percentlayout, not served):
// a RelativeLayout; its children's percent sizes are not read.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
  public PercentRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

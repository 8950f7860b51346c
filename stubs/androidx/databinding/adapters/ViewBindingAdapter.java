// Stands in for the androidx.databinding runtime (databinding-adapters, not served): ViewBindingAdapter.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The binding adapters of View attributes that the app's bindings set.
 */
public class ViewBindingAdapter {

    /**
     * android:background.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}

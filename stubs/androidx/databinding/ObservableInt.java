// Stands in for the androidx.databinding runtime (databinding-runtime, not served): ObservableInt.
package androidx.databinding;

import java.io.Serializable;

/**
 * An int holder whose listeners hear of each change of its value.
 */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    public ObservableInt() {
    }


    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

// Stands in for the androidx.databinding runtime (databinding-runtime, not served): ObservableBoolean.
package androidx.databinding;

import java.io.Serializable;

/**
 * A boolean holder whose listeners hear of each change of its value.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean() {
    }


    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

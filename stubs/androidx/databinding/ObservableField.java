// Stands in for the androidx.databinding runtime (databinding-runtime, not served): ObservableField.
package androidx.databinding;

import java.io.Serializable;

/**
 * An object holder whose listeners hear of each change of its value.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }


    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

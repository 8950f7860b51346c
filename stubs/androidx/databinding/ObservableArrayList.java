// Stands in for the androidx.databinding runtime (databinding-runtime, not served): ObservableArrayList.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayList whose OnListChangedCallbacks hear of inserted, removed and changed items.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final List<ObservableList.OnListChangedCallback> mListeners = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        mListeners.remove(listener);
    }

    /**
     * Only add(T), remove(int) and set notify callbacks in this stub; add at an index, addAll,
     * clear and remove(Object) change the list silently, unlike androidx.
     */
    @Override
    public boolean add(T object) {
        super.add(object);
        for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onItemRangeInserted(this, size() - 1, 1);
        }
        return true;
    }

    @Override
    public T remove(int index) {
        T value = super.remove(index);
        for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onItemRangeRemoved(this, index, 1);
        }
        return value;
    }

    @Override
    public T set(int index, T object) {
        T value = super.set(index, object);
        for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onItemRangeChanged(this, index, 1);
        }
        return value;
    }
}

// Stands in for the androidx.databinding runtime (not served): the DataBindingComponent interface that
// data binding generates for the app. The app's layouts use no instance binding adapters, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stands in for the androidx.databinding runtime (not served): the androidx.databinding.DataBinderMapperImpl
// that data binding generates for the app, merging the app module's mapper.
package androidx.databinding;

/**
 * The app's mapper, com.weldetra.android.eve.DataBinderMapperImpl (with its dependencies: the base
 * adapters' and prime's mappers), and the wear module's, com.weldetra.android.eve.wear.DataBinderMapperImpl,
 * are added by their package, as feature modules are, and loaded on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.weldetra.android.eve");
        addMapper("com.weldetra.android.eve.wear");
    }
}

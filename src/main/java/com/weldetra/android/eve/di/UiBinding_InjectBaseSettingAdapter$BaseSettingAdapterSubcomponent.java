/*
 * Dagger Android injector for BaseSettingAdapter instances, created per instance through the
 * nested Factory.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.eve.ui.widget.BaseSettingAdapter;

import dagger.android.AndroidInjector;

public interface UiBinding_InjectBaseSettingAdapter$BaseSettingAdapterSubcomponent extends AndroidInjector<BaseSettingAdapter> {

	interface Factory extends AndroidInjector.Factory<BaseSettingAdapter> {

	}

}

/*
 * Injects any target through the Android injector of the context's application.
 */
package com.weldetra.android.trion.di

import android.content.Context

import dagger.android.HasAndroidInjector

class Injection {
    companion object {
        fun inject(context: Context, target: Any) {
            // Fails with a ClassCastException unless the application implements
            // HasAndroidInjector.
            val application = context.applicationContext as HasAndroidInjector
            application.androidInjector().inject(target)
        }
    }
}

/*
 * Sets the GDPRApi that Dagger supplies into the activity's gdprApi field.
 */
package com.weldetra.android.prima.gdpr;

import com.weldetra.android.prima.rest.GDPRApi;

public final class GDPRActivity_MembersInjector {
	public static void injectGdprApi(GDPRActivity instance, GDPRApi gdprApi) {
		instance.gdprApi = gdprApi;
	}
}

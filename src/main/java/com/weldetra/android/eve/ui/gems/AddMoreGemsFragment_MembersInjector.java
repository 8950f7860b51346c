/*
 * Sets AddMoreGemsFragment's userClient by direct field assignment, so that field must stay
 * package-visible.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.api.user.UserClient;

public final class AddMoreGemsFragment_MembersInjector {
    public static void injectUserClient(AddMoreGemsFragment instance, UserClient userClient) {
        instance.userClient = userClient;
    }
}

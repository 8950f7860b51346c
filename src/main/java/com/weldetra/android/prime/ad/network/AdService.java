package com.weldetra.android.prime.ad.network;

/**
 * An empty interface used only as an injected type here.
 */
public interface AdService {
}

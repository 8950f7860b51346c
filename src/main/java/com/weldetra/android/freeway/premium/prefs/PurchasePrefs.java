/*
 * Keeps purchase data in the "FreewayPurchase" preferences through BasePrefs. Verified tokens are
 * a string set, and purchase stubs are one JSON array written with Gson. Adding a stub reads the
 * whole list, appends to it and writes it back.
 */
package com.weldetra.android.freeway.premium.prefs;

import android.content.Context;

import com.weldetra.android.auto.pref.BasePrefs;
import com.weldetra.android.freeway.premium.model.IapPurchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Tokens the server has verified, and a stub of every purchase made here: stores that do not
 * report the order id or a-la-carte account of owned items get them back from the stub.
 */
public class PurchasePrefs extends BasePrefs {
  public PurchasePrefs(Context context) {
    super(context, "FreewayPurchase");
  }

  public boolean isVerified(String token) {
    // A token counts as verified only after verifyToken has stored it.
    return stringSetContains("verified_tokens", token);
  }

  public void verifyToken(String token) {
    addToStringSet("verified_tokens", token);
  }

  public List<IapPurchase> getPurchaseStubs() {
    List<IapPurchase> stubs = new Gson().fromJson(getString("purchase_stubs", "[]"),
        new TypeToken<List<IapPurchase>>() {}.getType());
    // A stored value that parses to null gives an empty, mutable list, so addPurchaseStub can
    // append to it.
    return stubs == null ? new ArrayList<>() : stubs;
  }

  public void addPurchaseStub(IapPurchase purchase) {
    List<IapPurchase> stubs = getPurchaseStubs();
    // Appends without checking for the same token, so a purchase saved twice is stored twice.
    stubs.add(purchase);
    putString("purchase_stubs", new Gson().toJson(stubs));
  }
}

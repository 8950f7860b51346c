/*
 * Turns in-app purchase products into display price strings, optionally spread over several
 * months, and looks up currency symbols for store products. Amounts come in micro-units, are
 * scaled to the currency's fraction digits and truncated rather than rounded. The nested class
 * describes a yearly offer parsed by Gson.
 */
package com.weldetra.android.swerve.util;

import com.anjlab.android.iab.v3.SkuDetails;
import com.weldetra.android.freeway.premium.model.IapProduct;
import com.google.gson.annotations.SerializedName;

import java.util.Currency;

public class PriceUtil {

    public static String formatPrice(IapProduct product) {
        return formatPriceForMonths(product, 1);
    }

    /**
     * A null product yields the placeholder "-.--". Example: 59990000 micros in USD over 12 months
     * gives 4.999166…, truncated to 4.99, shown as "$4.99".
     */
    public static String formatPriceForMonths(IapProduct product, int monthNum) {
        if (product == null) {
            return "-.--";
        }
        // Currency.getInstance throws if the code is not a valid ISO 4217 currency code.
        Currency currency = Currency.getInstance(product.getPriceCurrencyCode());
        int fractionDigits = currency.getDefaultFractionDigits();
        // Currency reports -1 for pseudo-currencies, so two digits are used instead.
        if (fractionDigits < 0) {
            fractionDigits = 2;
        }
        long fractionRatio = 1;
        for (int i = 0; i < fractionDigits; i++) {
            fractionRatio *= 10;
        }
        double priceAmount = product.getPriceAmountMicros() / 1000000F;
        double monthlyPrice = Double.valueOf(priceAmount) / monthNum;
        // Floor instead of rounding, so the shown monthly price never exceeds the real one.
        Double priceDisplay = (Math.floor(monthlyPrice * fractionRatio) * 1.0) / fractionRatio;
        // The format precision matches fractionDigits, so a zero-digit currency prints no decimal
        // point.
        return String.format("%s%." + String.valueOf(fractionDigits) + "f",
                currency.getSymbol(),
                priceDisplay);
    }


    /** The symbol of the currency a Play Store product is priced in. */
    public static String getPriceSymbol(SkuDetails skuDetails) {
        return Currency.getInstance(skuDetails.currency).getSymbol();
    }

    /**
     * Gson fields mapping "month_num" and "product_id"; it is a non-static inner class, so
     * instances belong to a PriceUtil.
     */
    public class YearlyPremiumInfo {
        @SerializedName("month_num")
        public int monthNum;

        @SerializedName("product_id")
        public String productId;
    }
}

/*
 * Shop item with a price and an optional original price, both JSON objects mapping a currency code
 * to an amount. Each object is parsed once through Gson into a HashMap and cached. Display strings
 * then format the amount for the locale's currency, or fall back to the KRW amount in Korean
 * format. A null locale is treated as Locale.KOREA.
 */
package com.tortefen.android.rest.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class ShopItem {
    public String id;
    public String brandName;
    public String name;
    public String url;
    public Picture picture;

    /**
     * Caches built on first display. Once set, they are not rebuilt if the JSON fields change
     * later.
     */
    HashMap<String, Integer> mPriceMap;
    HashMap<String, Integer> mPriceOriginalMap;

    @NonNull
    public JsonObject price;
    @Nullable
    public JsonObject price_original;


    @NonNull
    public String getDisplayPrice(Locale locale) {
        if (mPriceMap == null) {
            mPriceMap = initPriceMap(price);
        }

        Locale curLocale = locale == null ? Locale.KOREA : locale;

        return getCurrencyDisplayPrice(mPriceMap, curLocale);
    }

    @Nullable
    public String getDisplayPriceOriginal(Locale locale) {
        // Without an original price the result is null rather than a fallback amount.
        if (price_original == null) return null;

        if (mPriceOriginalMap == null) {
            mPriceOriginalMap = initPriceMap(price_original);
        }

        Locale curLocale = locale == null ? Locale.KOREA : locale;

        return getCurrencyDisplayPrice(mPriceOriginalMap, curLocale);
    }

    HashMap<String, Integer> initPriceMap(JsonObject priceObject) {
        Gson gson = new Gson();
        // ShopItem$1 supplies the generic map type Gson needs. For example, {"KRW":15000,"USD":13}
        // becomes a map with two entries.
        Type type = new ShopItem$1(this).getType();
        return gson.fromJson(priceObject, type);
    }

    private String getCurrencyDisplayPrice(@NonNull HashMap<String, Integer> priceMap, @NonNull Locale curLocale) {
        NumberFormat nf = NumberFormat.getCurrencyInstance(curLocale);
        // The currency code comes from the locale, so Locale.US gives USD. With a USD entry of 13
        // the result is "$13.00". Without a USD entry, the KRW amount is shown instead.
        String curCurrency = nf.getCurrency().getCurrencyCode();

        // When the locale's currency is missing, the KRW amount is shown in the Korean currency
        // format. The map must then hold "KRW".
        if (priceMap.containsKey(curCurrency)) {
            return nf.format(priceMap.get(curCurrency));
        } else {
            // 기본은 한국 원 단위 표시
            return NumberFormat.getCurrencyInstance(Locale.KOREA).format(priceMap.get("KRW"));
        }
    }
}

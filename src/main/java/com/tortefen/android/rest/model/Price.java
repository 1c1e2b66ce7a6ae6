package com.tortefen.android.rest.model;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Price amounts keyed by currency code, formatted for a locale.
 */
public class Price {

    HashMap<String, Integer> mPriceMap;

    public Price(JsonObject priceObject) {
        // The map is parsed once at construction from the JSON object.
        mPriceMap = initPriceMap(priceObject);
    }


    HashMap<String, Integer> initPriceMap(JsonObject priceObject) {
        Gson gson = new Gson();
        // PriceMapType captures HashMap<String, Integer> so Gson keeps the generic types.
        Type type = new PriceMapType(this).getType();
        return gson.fromJson(priceObject, type);
    }

    private String getCurrencyDisplayPrice(@NonNull HashMap<String, Integer> priceMap, @NonNull Locale curLocale) {
        NumberFormat nf = NumberFormat.getCurrencyInstance(curLocale);
        // The currency is taken from the locale. For example, Locale.KOREA gives "KRW".
        String curCurrency = nf.getCurrency().getCurrencyCode();

        // When the locale's currency has no amount, the KRW amount is formatted with the Korean
        // currency format instead.
        if (priceMap.containsKey(curCurrency)) {
            return nf.format(priceMap.get(curCurrency));
        } else {
            // 기본은 한국 원 단위 표시
            return NumberFormat.getCurrencyInstance(Locale.KOREA).format(mPriceMap.get("KRW"));
        }
    }

    public String getDisplayPrice(Locale locale) {
        // A null locale falls back to Locale.KOREA.
        Locale curLocale = locale == null ? Locale.KOREA : locale;

        return getCurrencyDisplayPrice(mPriceMap, curLocale);
    }

    /**
     * A TypeToken subclass keeps the generic map type, which is erased at runtime, available to Gson.
     */
    static class PriceMapType extends TypeToken<HashMap<String, Integer>> {
        final Price outer;

        PriceMapType(Price price) {
            super();
            this.outer = price;
        }

    }
}

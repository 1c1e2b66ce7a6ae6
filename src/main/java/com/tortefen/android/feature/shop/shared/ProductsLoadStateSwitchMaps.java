/*
 * Holds one int array, indexed by ProductsStore.LoadState ordinal(), that maps each listed load
 * state to a case number from 1 to 6 so switch code can branch on an array lookup. The static
 * block fills it once, at class initialisation.
 */
package com.tortefen.android.feature.shop.shared;

/**
 * Ordinal lookup table used by switch statements over {@link ProductsStore.LoadState}.
 */
public final class ProductsLoadStateSwitchMaps {
    /**
     * Sized from values().length, so a constant added to LoadState gets a slot that stays 0 until
     * the static block assigns it.
     */
    public static final int[] $SwitchMap$com$tortefen$android$feature$shop$shared$ProductsStore$LoadState = new int[ProductsStore.LoadState.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$shop$shared$ProductsStore$LoadState[ProductsStore.LoadState.LOADING_PRODUCTS.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shop$shared$ProductsStore$LoadState[ProductsStore.LoadState.LOADED_PRODUCTS_FAILED.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$shop$shared$ProductsStore$LoadState[ProductsStore.LoadState.LOADED_PRODUCTS.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$shop$shared$ProductsStore$LoadState[ProductsStore.LoadState.LOADED_MORE_PRODUCTS_FAILED.ordinal()] = 4;
        $SwitchMap$com$tortefen$android$feature$shop$shared$ProductsStore$LoadState[ProductsStore.LoadState.LOADED_MORE_PRODUCTS.ordinal()] = 5;
        $SwitchMap$com$tortefen$android$feature$shop$shared$ProductsStore$LoadState[ProductsStore.LoadState.END_OF_PRODUCTS.ordinal()] = 6;
    }
}

/*
 * Maps each GoodsType ordinal to a small case number, so a switch can branch on an int taken from
 * this table.
 */
package com.tortefen.android.repository;

import com.tortefen.network.model.search.GoodsType;

// Switch case indices for GoodsType, indexed by ordinal.
public final class GoodsTypeSwitchMap {
    /**
     * Sized to the full set of GoodsType constants; any constant not set below keeps the int
     * default of 0.
     */
    public static final int[] $SwitchMap$com$tortefen$network$model$search$GoodsType = new int[GoodsType.values().length];

    static {
        // Example: GoodsType.ALL.ordinal() indexes a slot that holds 1, BRAND gives 2, PREMIUM 3
        // and SOHO 4.
        $SwitchMap$com$tortefen$network$model$search$GoodsType[GoodsType.ALL.ordinal()] = 1;
        $SwitchMap$com$tortefen$network$model$search$GoodsType[GoodsType.BRAND.ordinal()] = 2;
        $SwitchMap$com$tortefen$network$model$search$GoodsType[GoodsType.PREMIUM.ordinal()] = 3;
        $SwitchMap$com$tortefen$network$model$search$GoodsType[GoodsType.SOHO.ordinal()] = 4;
    }
}

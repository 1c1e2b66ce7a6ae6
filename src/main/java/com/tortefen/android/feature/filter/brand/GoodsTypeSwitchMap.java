/*
 * Holds two identical lookup tables indexed by GoodsType ordinal, mapping ALL to 1, BRAND to 2,
 * PREMIUM to 3 and SOHO to 4; any other constant keeps 0.
 */
package com.tortefen.android.feature.filter.brand;

import com.tortefen.network.model.search.GoodsType;

public final class GoodsTypeSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$network$model$search$GoodsType = new int[GoodsType.values().length];
    /**
     * This final field has no initializer, so it must be assigned exactly once in the static block
     * below.
     */
    public static final int[] $SwitchMap$com$tortefen$network$model$search$GoodsType$;

    static {
        GoodsType all = GoodsType.ALL;
        $SwitchMap$com$tortefen$network$model$search$GoodsType[all.ordinal()] = 1;
        GoodsType brand = GoodsType.BRAND;
        $SwitchMap$com$tortefen$network$model$search$GoodsType[brand.ordinal()] = 2;
        GoodsType premium = GoodsType.PREMIUM;
        $SwitchMap$com$tortefen$network$model$search$GoodsType[premium.ordinal()] = 3;
        GoodsType soho = GoodsType.SOHO;
        $SwitchMap$com$tortefen$network$model$search$GoodsType[soho.ordinal()] = 4;
        // This allocation must come before the writes that follow, or they would hit a null array.
        // Those writes reuse the constants read above, so both tables get the same entries.
        $SwitchMap$com$tortefen$network$model$search$GoodsType$ = new int[GoodsType.values().length];
        $SwitchMap$com$tortefen$network$model$search$GoodsType$[all.ordinal()] = 1;
        $SwitchMap$com$tortefen$network$model$search$GoodsType$[brand.ordinal()] = 2;
        $SwitchMap$com$tortefen$network$model$search$GoodsType$[premium.ordinal()] = 3;
        $SwitchMap$com$tortefen$network$model$search$GoodsType$[soho.ordinal()] = 4;
    }
}

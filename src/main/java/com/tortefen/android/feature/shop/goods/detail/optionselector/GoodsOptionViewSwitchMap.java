/*
 * Maps each PurchaseType ordinal to a case number: GIFT to 1 and BUY to 2. Any other constant
 * keeps the array default of 0, which matches no case.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

// Ordinal lookup table used by switches over GoodsOptionView.PurchaseType.
public final class GoodsOptionViewSwitchMap {
    /**
     * The array is sized from values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$tortefen$android$feature$shop$goods$detail$optionselector$GoodsOptionView$PurchaseType = new int[GoodsOptionView.PurchaseType.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$shop$goods$detail$optionselector$GoodsOptionView$PurchaseType[GoodsOptionView.PurchaseType.GIFT.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shop$goods$detail$optionselector$GoodsOptionView$PurchaseType[GoodsOptionView.PurchaseType.BUY.ordinal()] = 2;
    }
}

/*
 * Fills three int arrays once, when the class is initialized. Each array is indexed by a
 * constant's ordinal and holds a fixed case number starting at 1, while constants that are not
 * listed keep the default 0. Each array is sized from values().length, so a constant added later
 * maps to 0 rather than overflowing the index.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import com.tortefen.network.model.search.GoodsType;

// Ordinal lookup tables for switches over GoodsType and GoodsBundleDetailFragment.Mode.
public final class GoodsBundleSwitchMaps {
  /**
   * ALL maps to 1, PREMIUM to 2, BRAND to 3 and SOHO to 4. For example, the slot at
   * PREMIUM.ordinal() holds 2.
   */
  public static final int[] $SwitchMap$com$tortefen$network$model$search$GoodsType = new int[GoodsType.values().length];
  public static final int[] $SwitchMap$com$tortefen$android$feature$shop$goodsbundle$detail$GoodsBundleDetailFragment$Mode;
  public static final int[] $SwitchMap$com$tortefen$network$model$search$GoodsType$;

  static {
    GoodsType type = GoodsType.ALL;
    $SwitchMap$com$tortefen$network$model$search$GoodsType[type.ordinal()] = 1;
    GoodsType type1 = GoodsType.PREMIUM;
    $SwitchMap$com$tortefen$network$model$search$GoodsType[type1.ordinal()] = 2;
    GoodsType type2 = GoodsType.BRAND;
    $SwitchMap$com$tortefen$network$model$search$GoodsType[type2.ordinal()] = 3;
    GoodsType type3 = GoodsType.SOHO;
    $SwitchMap$com$tortefen$network$model$search$GoodsType[type3.ordinal()] = 4;
    // SELECTOR maps to 1 and CANCELABLE to 2.
    $SwitchMap$com$tortefen$android$feature$shop$goodsbundle$detail$GoodsBundleDetailFragment$Mode = new int[GoodsBundleDetailFragment.Mode.values().length];
    $SwitchMap$com$tortefen$android$feature$shop$goodsbundle$detail$GoodsBundleDetailFragment$Mode[GoodsBundleDetailFragment.Mode.SELECTOR.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$feature$shop$goodsbundle$detail$GoodsBundleDetailFragment$Mode[GoodsBundleDetailFragment.Mode.CANCELABLE.ordinal()] = 2;
    // This array gets the same four GoodsType entries as the first one.
    $SwitchMap$com$tortefen$network$model$search$GoodsType$ = new int[GoodsType.values().length];
    $SwitchMap$com$tortefen$network$model$search$GoodsType$[type.ordinal()] = 1;
    $SwitchMap$com$tortefen$network$model$search$GoodsType$[type1.ordinal()] = 2;
    $SwitchMap$com$tortefen$network$model$search$GoodsType$[type2.ordinal()] = 3;
    $SwitchMap$com$tortefen$network$model$search$GoodsType$[type3.ordinal()] = 4;
  }
}

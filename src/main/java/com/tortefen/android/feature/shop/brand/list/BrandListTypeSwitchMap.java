/*
 * Holds two ordinal-indexed BrandSortOrder tables, each read by a separate switch statement.
 * FOLLOWING maps to 1 and TRENDING to 2 in the first table.
 */
package com.tortefen.android.feature.shop.brand.list;

// Lookup tables mapping BrandListType ordinals to switch case indices.
public final class BrandListTypeSwitchMap {
  public static final int[] $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListType = new int[BrandSortOrder.values().length];
  /**
   * Final with no initializer, so it must be assigned exactly once in the static block.
   */
  public static final int[] $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListType$;

  static {
    $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListType[BrandSortOrder.FOLLOWING.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListType[BrandSortOrder.TRENDING.ordinal()] = 2;
    // The second table maps only ETC, to 1. Every other constant reads 0 here.
    $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListType$ = new int[BrandSortOrder.values().length];
    $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListType$[BrandSortOrder.ETC.ordinal()] = 1;
  }
}

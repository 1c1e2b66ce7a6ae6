/*
 * Maps each BrandListViewModel.BrandListState constant to a small case number for a switch
 * statement. The table is indexed by the constant's ordinal, so a case number stays tied to its
 * constant even if the enum's constants are reordered.
 */
package com.tortefen.android.feature.shop.brand.list;

// Lookup table mapping BrandListViewModel.BrandListState ordinals to switch case indices.
public final class BrandListStateSwitchMap {
  /**
   * Sized to the number of states. Any state not assigned below keeps 0, which matches no case.
   */
  public static final int[] $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListViewModel$BrandListState = new int[BrandListViewModel.BrandListState.values().length];

  static {
    // Case numbers 1 to 5 follow the order of these assignments. For example, BRAND_INIT_LOADING's
    // ordinal indexes the slot that holds 1.
    $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListViewModel$BrandListState[BrandListViewModel.BrandListState.BRAND_INIT_LOADING.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListViewModel$BrandListState[BrandListViewModel.BrandListState.BRAND_INIT_LOADED.ordinal()] = 2;
    $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListViewModel$BrandListState[BrandListViewModel.BrandListState.BRAND_INIT_ERROR.ordinal()] = 3;
    $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListViewModel$BrandListState[BrandListViewModel.BrandListState.BRAND_MORE_LOADED.ordinal()] = 4;
    $SwitchMap$com$tortefen$android$feature$shop$brand$list$BrandListViewModel$BrandListState[BrandListViewModel.BrandListState.BRAND_LIST_INVALIDATE.ordinal()] = 5;
  }
}

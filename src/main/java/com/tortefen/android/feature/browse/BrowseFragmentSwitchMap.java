/*
 * One int table, indexed by BrowseTab ordinal and filled when the class loads, maps GOODS to 1,
 * RANKING to 2 and BRAND to 3 for switch statements. Any tab not listed reads 0.
 */
package com.tortefen.android.feature.browse;

/** Ordinal lookup table for switches over {@link BrowseFragment.BrowseTab}. */
public final class BrowseFragmentSwitchMap {
   public static final int[] $SwitchMap$com$tortefen$android$feature$browse$BrowseFragment$BrowseTab = new int[BrowseFragment.BrowseTab.values().length];

   static {
      $SwitchMap$com$tortefen$android$feature$browse$BrowseFragment$BrowseTab[BrowseFragment.BrowseTab.GOODS.ordinal()] = 1;
      $SwitchMap$com$tortefen$android$feature$browse$BrowseFragment$BrowseTab[BrowseFragment.BrowseTab.RANKING.ordinal()] = 2;
      $SwitchMap$com$tortefen$android$feature$browse$BrowseFragment$BrowseTab[BrowseFragment.BrowseTab.BRAND.ordinal()] = 3;
   }
}

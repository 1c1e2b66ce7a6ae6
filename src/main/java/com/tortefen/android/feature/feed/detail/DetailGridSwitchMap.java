/*
 * Maps each GridType's ordinal to a case number: ONE_GRID gives 1, TWO_GRID gives 2, and any other
 * constant keeps 0, the default for a new int array.
 */
package com.tortefen.android.feature.feed.detail;

// Switch lookup table for GridType constants.
public final class DetailGridSwitchMap {
   public static final int[] $SwitchMap$com$tortefen$android$feature$feed$detail$GridType = new int[GridType.values().length];

   static {
      $SwitchMap$com$tortefen$android$feature$feed$detail$GridType[GridType.ONE_GRID.ordinal()] = 1;
      $SwitchMap$com$tortefen$android$feature$feed$detail$GridType[GridType.TWO_GRID.ordinal()] = 2;
   }
}

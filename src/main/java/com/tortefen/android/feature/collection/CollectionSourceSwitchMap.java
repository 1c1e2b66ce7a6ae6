/*
 * Maps the EditCollection, NewStyleInCollectionDetailView and DetailView request codes to cases 1,
 * 2 and 3 through an ordinal-indexed table filled when the class initializes; every other code
 * reads 0.
 */
package com.tortefen.android.feature.collection;

import com.tortefen.android.shared.utils.RequestCode;

/**
 * Maps request codes to the case indices used when switching over them.
 */
public final class CollectionSourceSwitchMap {
  public static final int[] $SwitchMap$com$tortefen$android$shared$utils$RequestCode = new int[RequestCode.values().length];

  static {
    $SwitchMap$com$tortefen$android$shared$utils$RequestCode[RequestCode.EditCollection.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$shared$utils$RequestCode[RequestCode.NewStyleInCollectionDetailView.ordinal()] = 2;
    $SwitchMap$com$tortefen$android$shared$utils$RequestCode[RequestCode.DetailView.ordinal()] = 3;
  }
}

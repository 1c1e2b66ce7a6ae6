/*
 * Keeps a table from each CollectionViewModel.State to a fixed case number from 1 to 8, so switch
 * statements can branch on the table entry rather than on the enum's ordinal. The array has one
 * slot per enum constant and is filled once when the class initializes; any constant not listed
 * keeps 0.
 */
package com.tortefen.android.feature.collection;

/**
 * Maps collection view model states to the case indices used when switching over them.
 */
public final class CollectionLoadStateSwitchMap {
  /**
   * Indexed by ordinal, e.g. the COLLECTION_LOADING slot holds 3 wherever that constant sits in
   * the enum.
   */
  public static final int[] $SwitchMap$com$tortefen$android$feature$collection$CollectionViewModel$State = new int[CollectionViewModel.State.values().length];

  static {
    $SwitchMap$com$tortefen$android$feature$collection$CollectionViewModel$State[CollectionViewModel.State.COLLECTION_LOAD_COMPLETE.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$feature$collection$CollectionViewModel$State[CollectionViewModel.State.MORE_COLLECTION_LOAD_COMPLETE.ordinal()] = 2;
    $SwitchMap$com$tortefen$android$feature$collection$CollectionViewModel$State[CollectionViewModel.State.COLLECTION_LOADING.ordinal()] = 3;
    $SwitchMap$com$tortefen$android$feature$collection$CollectionViewModel$State[CollectionViewModel.State.MORE_COLLECTION_LOADING.ordinal()] = 4;
    $SwitchMap$com$tortefen$android$feature$collection$CollectionViewModel$State[CollectionViewModel.State.COLLECTION_LOAD_FAILED.ordinal()] = 5;
    $SwitchMap$com$tortefen$android$feature$collection$CollectionViewModel$State[CollectionViewModel.State.MORE_COLLECTION_LOAD_FAILED.ordinal()] = 6;
    $SwitchMap$com$tortefen$android$feature$collection$CollectionViewModel$State[CollectionViewModel.State.COLLECTION_UPDATE.ordinal()] = 7;
    $SwitchMap$com$tortefen$android$feature$collection$CollectionViewModel$State[CollectionViewModel.State.COLLECTION_DELETE.ordinal()] = 8;
  }
}

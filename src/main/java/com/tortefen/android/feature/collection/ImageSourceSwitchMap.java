package com.tortefen.android.feature.collection;

import com.tortefen.android.shared.utils.RequestCode;

/**
 * Maps request codes to the case indices used when switching over them.
 */
public final class ImageSourceSwitchMap {
  /**
   * Indexed by RequestCode ordinal. Only CropImage and DetailView map to cases, and every other
   * code stays 0.
   */
  public static final int[] $SwitchMap$com$tortefen$android$shared$utils$RequestCode = new int[RequestCode.values().length];

  static {
    $SwitchMap$com$tortefen$android$shared$utils$RequestCode[RequestCode.CropImage.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$shared$utils$RequestCode[RequestCode.DetailView.ordinal()] = 2;
  }
}

/*
 * Maps each UploadType ordinal to a switch case number, so code switching on UploadType can index
 * this array; every other constant keeps the default 0.
 */
package com.tortefen.android.feature.upload.mvrx.style;

import com.tortefen.android.feature.upload.mvrx.UploadType;

/** Ordinal lookup table for switches over {@link UploadType}. */
public final class StyleTypeSwitchMap {
  public static final int[] $SwitchMap$com$tortefen$android$feature$upload$mvrx$UploadType =
      new int[UploadType.values().length];

  static {
    $SwitchMap$com$tortefen$android$feature$upload$mvrx$UploadType[UploadType.BEAUTY.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$feature$upload$mvrx$UploadType[UploadType.LIFESTYLE.ordinal()] = 2;
  }
}

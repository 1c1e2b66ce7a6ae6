/*
 * Three ordinal-indexed tables for switches over UploadType, each sized to the constant count and
 * filled when the class loads. The first and third map QnA to 1 and GoodsReview to 2. The second
 * maps only QnA to 1, so GoodsReview reads 0 there and falls to the default case.
 */
package com.tortefen.android.feature.upload;

/**
 * Ordinal lookup tables for switches over {@link UploadStyleService.UploadType}.
 */
public final class UploadTypeSwitchMap {
  public static final int[] $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType = new int[UploadStyleService.UploadType.values().length];
  /**
   * Declared final with no value, so the static block must assign it exactly once.
   */
  public static final int[] $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType$;
  public static final int[] $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType$$;

  static {
    // Each constant is read once and reused for every table; indexing by ordinal() at load time
    // keeps the tables matched to the current constant order.
    UploadStyleService.UploadType qnA = UploadStyleService.UploadType.QnA;
    $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType[qnA.ordinal()] = 1;
    UploadStyleService.UploadType goodsReview = UploadStyleService.UploadType.GoodsReview;
    $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType[goodsReview.ordinal()] = 2;
    // Created after the first table is filled, since the field has no initializer.
    $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType$ = new int[UploadStyleService.UploadType.values().length];
    $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType$[qnA.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType$$ = new int[UploadStyleService.UploadType.values().length];
    $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType$$[qnA.ordinal()] = 1;
    $SwitchMap$com$tortefen$android$feature$upload$UploadStyleService$UploadType$$[goodsReview.ordinal()] = 2;
  }
}

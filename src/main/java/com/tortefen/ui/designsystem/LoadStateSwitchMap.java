/*
 * Sized to DownloadStatus.values() and indexed by ordinal, so reordering the enum keeps each
 * constant's case number; it is filled once by the static initializer.
 */
package com.tortefen.ui.designsystem;

// Maps each download status to its case index for switch statements.
public final class LoadStateSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$ui$designsystem$ShoppableCouponView$DownloadStatus =
            new int[ShoppableCouponView.DownloadStatus.values().length];

    static {
        // LOADING gets 1, COMPLETE 2 and FAIL 3; any other slot stays 0.
        $SwitchMap$com$tortefen$ui$designsystem$ShoppableCouponView$DownloadStatus[ShoppableCouponView.DownloadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$tortefen$ui$designsystem$ShoppableCouponView$DownloadStatus[ShoppableCouponView.DownloadStatus.COMPLETE.ordinal()] = 2;
        $SwitchMap$com$tortefen$ui$designsystem$ShoppableCouponView$DownloadStatus[ShoppableCouponView.DownloadStatus.FAIL.ordinal()] = 3;
    }
}

/*
 * Holds two int arrays, each indexed by an enum constant's ordinal(), that turn the constant into
 * a small case number so switch code can branch on an array lookup. The static block fills them
 * once, when the class is first initialised, and any constant it does not list keeps the default
 * 0.
 */
package com.tortefen.android.feature.shop.order;

import com.tortefen.android.feature.shared.webview.SSSchemeParseHelper;
import com.tortefen.android.feature.webview.ExternalUrlType;

/**
 * Ordinal lookup tables used by switch statements over these enums.
 */
public final class OrderSwitchMaps {
    public static final int[] $SwitchMap$com$tortefen$android$feature$shared$webview$SSSchemeParseHelper$Result = new int[SSSchemeParseHelper.Result.values().length];
    /**
     * Declared without an initializer; the static block assigns it later, sized to
     * ExternalUrlType.values().length.
     */
    public static final int[] $SwitchMap$com$tortefen$android$feature$webview$ExternalUrlType;

    static {
        $SwitchMap$com$tortefen$android$feature$shared$webview$SSSchemeParseHelper$Result[SSSchemeParseHelper.Result.OrderComplete.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shared$webview$SSSchemeParseHelper$Result[SSSchemeParseHelper.Result.SendAnalytics.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$shared$webview$SSSchemeParseHelper$Result[SSSchemeParseHelper.Result.DoNothing.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$webview$ExternalUrlType = new int[ExternalUrlType.values().length];
        $SwitchMap$com$tortefen$android$feature$webview$ExternalUrlType[ExternalUrlType.INTENT.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$webview$ExternalUrlType[ExternalUrlType.KFTC_BANK_PAY.ordinal()] = 2;
    }
}

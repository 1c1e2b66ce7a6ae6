/*
 * Maps each SnsProvider ordinal to a case number when the class first loads: FACEBOOK to 1,
 * GOOGLE_PLUS to 2 and TWITTER to 3. Any provider not listed reads as 0.
 */
package com.tortefen.android.feature.setting.sns;

/**
 * Ordinal lookup table for switches over {@link SnsProvider}.
 */
public final class SnsProviderSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider = new int[SnsProvider.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider[SnsProvider.FACEBOOK.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider[SnsProvider.GOOGLE_PLUS.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider[SnsProvider.TWITTER.ordinal()] = 3;
    }
}

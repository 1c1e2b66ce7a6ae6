/*
 * Fills two identical int tables, indexed by RelatedService ordinal, that turn FACEBOOK,
 * GOOGLE_PLUS and TWITTER into the case numbers 1, 2 and 3. Every other constant keeps the default
 * 0, so a switch that reads either table takes its default branch for it.
 */
package com.tortefen.android.feature.setting.sns;

/**
 * Ordinal lookup tables for switches over {@link SnsProvider}.
 */
public final class SnsProviderOrdinalMap {
    public static final int[] $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider = new int[RelatedService.values().length];
    public static final int[] $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$;

    static {
        RelatedService facebook = RelatedService.FACEBOOK;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider[facebook.ordinal()] = 1;
        RelatedService googlePlus = RelatedService.GOOGLE_PLUS;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider[googlePlus.ordinal()] = 2;
        RelatedService twitter = RelatedService.TWITTER;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider[twitter.ordinal()] = 3;
        // The second table is allocated here rather than at its declaration, and it reuses the
        // three constants held in the locals above.
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$ = new int[RelatedService.values().length];
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$[facebook.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$[googlePlus.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$[twitter.ordinal()] = 3;
    }
}

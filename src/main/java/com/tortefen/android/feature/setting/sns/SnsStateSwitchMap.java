/*
 * Fills three int tables when the class first loads, each indexed by an enum constant's ordinal
 * and holding a one-based case number. The first maps the nine SnsState.Status constants to 1
 * through 9, and the other two are identical SnsProvider tables. A constant that is not listed
 * reads as 0, which no case number uses, so a switch on it falls to its default branch.
 */
package com.tortefen.android.feature.setting.sns;

/**
 * Ordinal lookup tables for switches over {@link SnsState.Status} and {@link SnsProvider}.
 */
public final class SnsStateSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status = new int[SnsState.Status.values().length];
    public static final int[] $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider;
    public static final int[] $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$;

    static {
        // Numbers follow the order written here, not declaration order: CREDENTIALS_LOADED gets 4
        // whatever its ordinal is.
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status[SnsState.Status.LOADING_CREDENTIALS.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status[SnsState.Status.REGISTERING_CREDENTIAL.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status[SnsState.Status.UNREGISTERING_CREDENTIAL.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status[SnsState.Status.CREDENTIALS_LOADED.ordinal()] = 4;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status[SnsState.Status.REGISTER_CREDENTIAL_COMPLETE.ordinal()] = 5;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status[SnsState.Status.UNREGISTER_CREDENTIAL_COMPLETE.ordinal()] = 6;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status[SnsState.Status.FAIL_TO_LOAD_CREDENTIALS.ordinal()] = 7;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status[SnsState.Status.FAIL_TO_REGISTER_CREDENTIAL.ordinal()] = 8;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsState$Status[SnsState.Status.FAIL_TO_UNREGISTER_CREDENTIAL.ordinal()] = 9;
        // The table is created after the Status table is filled. Its length comes from
        // SnsProvider.values(), so every provider ordinal is a valid index.
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider = new int[SnsProvider.values().length];
        SnsProvider facebook = SnsProvider.FACEBOOK;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider[facebook.ordinal()] = 1;
        SnsProvider googlePlus = SnsProvider.GOOGLE_PLUS;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider[googlePlus.ordinal()] = 2;
        SnsProvider twitter = SnsProvider.TWITTER;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider[twitter.ordinal()] = 3;
        // Same contents as the table above, built from the same three locals.
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$ = new int[SnsProvider.values().length];
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$[facebook.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$[googlePlus.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$setting$sns$SnsProvider$[twitter.ordinal()] = 3;
    }
}

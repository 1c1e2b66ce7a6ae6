/*
 * Switch lookup for UserActivityKore.Event: only INITIALIZE_UPLOAD_STYLES_COMPLETE maps to case 1;
 * every other event's slot stays 0 and reaches no case.
 */
package com.tortefen.android.feature.profile;

public final class ProfileUploadSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$feature$profile$UserActivityKore$Event = new int[UserActivityKore.Event.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$profile$UserActivityKore$Event[UserActivityKore.Event.INITIALIZE_UPLOAD_STYLES_COMPLETE.ordinal()] = 1;
    }
}

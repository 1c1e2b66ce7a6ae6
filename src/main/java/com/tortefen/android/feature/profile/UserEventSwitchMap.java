/*
 * Two switch lookups over UserListKore.Event with identical contents: LOAD_USERS_COMPLETE maps to
 * 1 and USER_FOLLOWING_STATUS_CHANGED to 2, all other events to 0. Both are filled once, when the
 * class loads.
 */
package com.tortefen.android.feature.profile;

public final class UserEventSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event = new int[UserListKore.Event.values().length];
    public static final int[] $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event$;

    static {
        // The two constants are read into locals once and reused for both arrays, so the second
        // array mirrors the first entry for entry.
        UserListKore.Event loadUsersComplete = UserListKore.Event.LOAD_USERS_COMPLETE;
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event[loadUsersComplete.ordinal()] = 1;
        UserListKore.Event followingStatusChanged = UserListKore.Event.USER_FOLLOWING_STATUS_CHANGED;
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event[followingStatusChanged.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event$ = new int[UserListKore.Event.values().length];
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event$[loadUsersComplete.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event$[followingStatusChanged.ordinal()] = 2;
    }
}

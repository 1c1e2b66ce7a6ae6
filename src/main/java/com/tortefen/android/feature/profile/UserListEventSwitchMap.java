/*
 * Switch lookup over UserListKore.Event, filled at class load: LOADING_USERS gives 1,
 * LOAD_USERS_COMPLETE 2, LOAD_MORE_USERS_COMPLETE 3; any other ordinal keeps 0 and matches no
 * case.
 */
package com.tortefen.android.feature.profile;

public final class UserListEventSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event = new int[UserListKore.Event.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event[UserListKore.Event.LOADING_USERS.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event[UserListKore.Event.LOAD_USERS_COMPLETE.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event[UserListKore.Event.LOAD_MORE_USERS_COMPLETE.ordinal()] = 3;
    }
}

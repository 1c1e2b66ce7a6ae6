/*
 * Maps UserListKore.Event ordinals to case numbers once, when the class loads; its three entries
 * equal those in UserListEventSwitchMap, and unlisted events read 0, matching no case.
 */
package com.tortefen.android.feature.profile;

public final class UserListStateSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event = new int[UserListKore.Event.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event[UserListKore.Event.LOADING_USERS.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event[UserListKore.Event.LOAD_USERS_COMPLETE.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$profile$UserListKore$Event[UserListKore.Event.LOAD_MORE_USERS_COMPLETE.ordinal()] = 3;
    }
}

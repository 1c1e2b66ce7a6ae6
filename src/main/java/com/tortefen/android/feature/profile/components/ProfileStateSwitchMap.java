/*
 * Gives four ProfileState change types small consecutive case numbers, indexed by each constant's
 * ordinal, so that a switch can branch on an int. The table is filled once, when the class is
 * first loaded.
 */
package com.tortefen.android.feature.profile.components;

import com.tortefen.android.feature.profile.ProfileState;

public final class ProfileStateSwitchMap {
    // Maps each change type's ordinal to its case index in the switch that uses it.
    public static final int[] $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType = new int[ProfileState.ChangeType.values().length];

    static {
        // The ordinals are read when the class loads, so reordering the enum cannot break the
        // table. Any change type not listed keeps the array's default 0, which matches no numbered
        // case and so reaches the switch's default branch.
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.LIKE_ACTIVITY_IS_SELECTED.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.UPLOAD_ACTIVITY_IS_SELECTED.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.INITIALIZE_LIKE_PRODUCTS_COMPLETE.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.REFRESHED_USER.ordinal()] = 4;
    }
}

/*
 * Gives the six upload-related ProfileState change types the case numbers 1 to 6, indexed by each
 * constant's ordinal, so that a switch can branch on an int. The static block fills the table
 * once, when the class is first loaded.
 */
package com.tortefen.android.feature.profile.components;

import com.tortefen.android.feature.profile.ProfileState;

public final class UploadStateSwitchMap {
    // Maps each change type's ordinal to its case index in the switch that uses it.
    public static final int[] $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType = new int[ProfileState.ChangeType.values().length];

    static {
        // Case numbers belong to this table alone: UPLOAD_ACTIVITY_IS_SELECTED is 1 here but 2 in
        // ProfileStateSwitchMap. Types not listed, such as LIKE_ACTIVITY_IS_SELECTED, stay 0 and
        // reach the switch's default branch.
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.UPLOAD_ACTIVITY_IS_SELECTED.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.INITIALIZE_UPLOAD_STYLES_COMPLETE.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.LOAD_MORE_UPLOAD_STYLES_COMPLETE.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.LOAD_COMPLETE_UPLOAD_STYLES_REACTION_BATCH_DATA.ordinal()] = 4;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_BLOG_VIEW.ordinal()] = 5;
        $SwitchMap$com$tortefen$android$feature$profile$ProfileState$ChangeType[ProfileState.ChangeType.UPLOAD_STYLE_VIEW_MODE_IS_CHANGED_TO_THUMBNAIL_VIEW.ordinal()] = 6;
    }
}

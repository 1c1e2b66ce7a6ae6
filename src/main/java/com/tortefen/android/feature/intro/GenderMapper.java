/*
 * Builds a table, indexed by Gender2 ordinal, that gives FEMALE case 1 and MALE case 2; any other
 * constant reads 0.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.android.feature.shared.Gender2;

// Ordinal lookup table used when switching over Gender.
public final class GenderMapper {
    public static final int[] $SwitchMap$com$tortefen$android$feature$shared$Gender = new int[Gender2.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$shared$Gender[Gender2.FEMALE.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shared$Gender[Gender2.MALE.ordinal()] = 2;
    }
}

/*
 * Builds one table indexed by Validation.Result ordinal that gives NOT_FOUND 1, ALREADY_EXISTS 2
 * and INVALID 3, the same values as each array in ValidationResultMapper; other constants read 0.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.network.model.auth.Validation;

// Ordinal lookup table used when switching over Validation.Result.
public final class ValidationResultOrdinalMapper {
    public static final int[] $SwitchMap$com$tortefen$network$model$auth$Validation$Result = new int[Validation.Result.values().length];

    static {
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result[Validation.Result.NOT_FOUND.ordinal()] = 1;
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result[Validation.Result.ALREADY_EXISTS.ordinal()] = 2;
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result[Validation.Result.INVALID.ordinal()] = 3;
    }
}

/*
 * Builds two separate tables indexed by Validation.Result ordinal, each giving NOT_FOUND 1,
 * ALREADY_EXISTS 2 and INVALID 3, with every other constant at 0. The first array is created at
 * its declaration. The second is created in the static block after the first is filled and reuses
 * the three local constants, so both exist once class initialization ends.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.network.model.auth.Validation;

// Ordinal lookup tables used when switching over Validation.Result.
public final class ValidationResultMapper {
    public static final int[] $SwitchMap$com$tortefen$network$model$auth$Validation$Result = new int[Validation.Result.values().length];
    public static final int[] $SwitchMap$com$tortefen$network$model$auth$Validation$Result$;

    static {
        Validation.Result notFound = Validation.Result.NOT_FOUND;
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result[notFound.ordinal()] = 1;
        Validation.Result alreadyExists = Validation.Result.ALREADY_EXISTS;
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result[alreadyExists.ordinal()] = 2;
        Validation.Result invalid = Validation.Result.INVALID;
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result[invalid.ordinal()] = 3;
        // The field is final with no initializer, so this block must assign it exactly once.
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result$ = new int[Validation.Result.values().length];
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result$[notFound.ordinal()] = 1;
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result$[alreadyExists.ordinal()] = 2;
        $SwitchMap$com$tortefen$network$model$auth$Validation$Result$[invalid.ordinal()] = 3;
    }
}

/*
 * Maps ResetPasswordEditText.State ordinals to case numbers when the class loads: NORMAL to 1,
 * VALID to 2 and INVALID to 3. The table's length follows State.values(), and any state that is
 * not listed stays 0, so a switch takes no numbered case for it.
 */
package com.tortefen.android.feature.shared.components;

/**
 * Ordinal lookup table for switches over {@link ResetPasswordEditText.State}.
 */
public final class ResetPasswordEditTextSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$feature$shared$components$ResetPasswordEditText$State = new int[ResetPasswordEditText.State.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$shared$components$ResetPasswordEditText$State[ResetPasswordEditText.State.NORMAL.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$shared$components$ResetPasswordEditText$State[ResetPasswordEditText.State.VALID.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$shared$components$ResetPasswordEditText$State[ResetPasswordEditText.State.INVALID.ordinal()] = 3;
    }
}

/*
 * Maps seven LoginViewModel.LoginState constants, by ordinal, to case numbers 1 to 7:
 * initialization, edits to the e-mail or user name and to the password, the two missing-input
 * states and the two invalid-input errors. Constants not listed here, such as ON_REQUEST_TO_LOGIN
 * or LOGIN_COMPLETE, keep 0.
 */
package com.tortefen.android.feature.intro;

// Ordinal lookup table used when switching over LoginViewModel.State for form updates.
public final class LoginFormStateMapper {
    /**
     * Sized from values().length, so the table grows with the enum; lookups index it with a
     * constant's ordinal().
     */
    public static final int[] $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State = new int[LoginViewModel.LoginState.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.INITIALIZED.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.EMAIL_OR_USER_NAME_MODIFIED.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.REQUIRED_EMAIL_OR_USER_NAME.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.REQUIRED_PASSWORD.ordinal()] = 4;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.PASSWORD_MODIFIED.ordinal()] = 5;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.ERROR_INVALID_EMAIL_OR_USER_NAME.ordinal()] = 6;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.ERROR_INVALID_PASSWORD.ordinal()] = 7;
    }
}

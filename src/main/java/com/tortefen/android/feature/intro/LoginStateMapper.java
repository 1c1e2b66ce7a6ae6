/*
 * Maps eight LoginViewModel.LoginState constants, by ordinal, to case numbers 1 to 8: the login
 * request, its completion, the server, parameter and no-internet errors, the two
 * invalid-credential errors and DORMANT_ACCOUNT. ERROR_INVALID_EMAIL_OR_USER_NAME and
 * ERROR_INVALID_PASSWORD also appear in LoginFormStateMapper and get 6 and 7 in both tables. Form
 * states such as INITIALIZED keep 0 here.
 */
package com.tortefen.android.feature.intro;

// Ordinal lookup table used when switching over LoginViewModel.State.
public final class LoginStateMapper {
    public static final int[] $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State = new int[LoginViewModel.LoginState.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.ON_REQUEST_TO_LOGIN.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.LOGIN_COMPLETE.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.ERROR_CANNOT_CONNECT_TO_SERVER.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.ERROR_INVALID_PARAMETER.ordinal()] = 4;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.ERROR_NO_INTERNET.ordinal()] = 5;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.ERROR_INVALID_EMAIL_OR_USER_NAME.ordinal()] = 6;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.ERROR_INVALID_PASSWORD.ordinal()] = 7;
        $SwitchMap$com$tortefen$android$feature$intro$LoginViewModel$State[LoginViewModel.LoginState.DORMANT_ACCOUNT.ordinal()] = 8;
    }
}

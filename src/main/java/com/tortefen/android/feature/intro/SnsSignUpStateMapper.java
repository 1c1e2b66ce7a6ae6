/*
 * Maps SignUpViewModel.SignUpState constants, by ordinal, to case numbers 1 through 29 for SNS
 * sign-up. It follows the order of SignUpStateMapper, but starts with INITIALIZED_WITH_SNS_ACCOUNT
 * and leaves out the password states, so numbers drift apart further down the list. For example,
 * USER_NAME_MODIFIED is 3 here against 2 there, and ERROR_NO_INTERNET is 29 here against 38. The
 * table is filled once, when the class is first used, and is only read after that.
 */
package com.tortefen.android.feature.intro;

// Ordinal lookup table used when switching over SignUpViewModel.SignUpState during SNS sign-up.
public final class SnsSignUpStateMapper {
    /**
     * Indexed by SignUpViewModel.SignUpState ordinal, like SignUpStateMapper, but it lists
     * INITIALIZED_WITH_SNS_ACCOUNT. PASSWORD_MODIFIED, PASSWORD_VALID and all PASSWORD_IS_* states
     * are left out and stay 0.
     */
    public static final int[] $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State = new int[SignUpViewModel.SignUpState.values().length];

    static {
        // Case 1 exists only in this table; SignUpStateMapper leaves this state at 0.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.INITIALIZED_WITH_SNS_ACCOUNT.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.EMAIL_MODIFIED.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_MODIFIED.ordinal()] = 3;
        // With no PASSWORD_MODIFIED step, the case after the user-name edit is the date-of-birth
        // edit, at 4.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_MODIFIED.ordinal()] = 4;
        // Cases 5 to 12 equal those in SignUpStateMapper, because the added
        // INITIALIZED_WITH_SNS_ACCOUNT and the dropped PASSWORD_MODIFIED cancel out.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATING_EMAIL.ordinal()] = 5;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATING_USER_NAME.ordinal()] = 6;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.EMAIL_IS_EMPTY.ordinal()] = 7;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_EMAIL_INVALID.ordinal()] = 8;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_USER_NAME_ALREADY_EXISTS.ordinal()] = 9;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_EMAIL_ALREADY_EXISTS.ordinal()] = 10;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_EMAIL_AVAILABLE.ordinal()] = 11;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_USER_NAME_AVAILABLE.ordinal()] = 12;
        // From here the missing PASSWORD_VALID lowers each number by one: DATE_OF_BIRTH_SKIPPED is
        // 13 here and 14 in SignUpStateMapper.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_SKIPPED.ordinal()] = 13;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_VALID.ordinal()] = 14;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_IS_EMPTY.ordinal()] = 15;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_IS_TOO_SHORT.ordinal()] = 16;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_IS_TOO_LONG.ordinal()] = 17;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_IS_ALL_DIGIT.ordinal()] = 18;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_DOES_NOT_MATCH_FORMAT.ordinal()] = 19;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_USER_NAME_INVALID.ordinal()] = 20;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_EMAIL.ordinal()] = 21;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_USER_NAME.ordinal()] = 22;
        // The gap widens to nine here, because the password sign-up failure and the seven password
        // states at 25 to 31 in SignUpStateMapper are absent: DATE_OF_BIRTH_INVALID_UNDER_FOURTEEN
        // is 23 here and 32 there.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_INVALID_UNDER_FOURTEEN.ordinal()] = 23;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_INVALID.ordinal()] = 24;
        // Cases 25 to 29 cover the same submission and outcome states as 34 to 38 in
        // SignUpStateMapper.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGNING_UP.ordinal()] = 25;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGN_UP_COMPLETE.ordinal()] = 26;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.ERROR_CANNOT_CONNECT_TO_SERVER.ordinal()] = 27;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGN_UP_FAILED_DUE_TO_PARAMETER_INVALID.ordinal()] = 28;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.ERROR_NO_INTERNET.ordinal()] = 29;
    }
}

/*
 * Maps SignUpViewModel.SignUpState constants, by ordinal, to case numbers 1 through 38 for e-mail
 * sign-up. These cover field edits, pending checks and their results, local checks on user name,
 * password and date of birth, and the final sign-up outcome with its connection errors. The table
 * is filled once, in the static block, when the class is first used, and is only read after that.
 * Case numbers follow this file's own order rather than the enum ordinals, so one state can get
 * different numbers here and in SnsSignUpStateMapper; for example, EMAIL_MODIFIED is 1 here and 2
 * there.
 */
package com.tortefen.android.feature.intro;

// Ordinal lookup table used when switching over SignUpViewModel.SignUpState during e-mail sign-up.
public final class SignUpStateMapper {
    /**
     * One slot per SignUpViewModel.SignUpState constant, indexed by ordinal.
     * INITIALIZED_WITH_SNS_ACCOUNT and any other constant not assigned below keep 0, and no case
     * number matches 0.
     */
    public static final int[] $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State = new int[SignUpViewModel.SignUpState.values().length];

    static {
        // Cases 1 to 4 are the four *_MODIFIED states in the order e-mail, user name, password,
        // date of birth.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.EMAIL_MODIFIED.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_MODIFIED.ordinal()] = 2;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.PASSWORD_MODIFIED.ordinal()] = 3;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_MODIFIED.ordinal()] = 4;
        // Every constant named in this block must exist in SignUpViewModel.SignUpState when the class
        // loads. If one does not, initialization fails and the whole table becomes unusable.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATING_EMAIL.ordinal()] = 5;
        // Cases 5 and 6 mark a pending e-mail or user-name check, and EMAIL_IS_EMPTY follows at 7.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATING_USER_NAME.ordinal()] = 6;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.EMAIL_IS_EMPTY.ordinal()] = 7;
        // Cases 8 to 12 are VALIDATION_RESULTED_IN_* outcomes; the user-name invalid result is
        // placed later, at 21.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_EMAIL_INVALID.ordinal()] = 8;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_USER_NAME_ALREADY_EXISTS.ordinal()] = 9;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_EMAIL_ALREADY_EXISTS.ordinal()] = 10;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_EMAIL_AVAILABLE.ordinal()] = 11;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_USER_NAME_AVAILABLE.ordinal()] = 12;
        // Cases 13 to 15 accept the password and date of birth, with a skipped date of birth at
        // 14.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.PASSWORD_VALID.ordinal()] = 13;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_SKIPPED.ordinal()] = 14;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_VALID.ordinal()] = 15;
        // Cases 16 to 20 are local user-name format failures, ahead of the invalid-user-name
        // result at 21.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_IS_EMPTY.ordinal()] = 16;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_IS_TOO_SHORT.ordinal()] = 17;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_IS_TOO_LONG.ordinal()] = 18;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_IS_ALL_DIGIT.ordinal()] = 19;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.USER_NAME_DOES_NOT_MATCH_FORMAT.ordinal()] = 20;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.VALIDATION_RESULTED_IN_USER_NAME_INVALID.ordinal()] = 21;
        // Cases 22 to 24 are sign-up failures for one field each; the parameter-level failure is
        // at 37.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_EMAIL.ordinal()] = 22;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_USER_NAME.ordinal()] = 23;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_PASSWORD.ordinal()] = 24;
        // Password checks come in two runs: 25 to 27 without and 28 to 31 with the _REAL_TIME
        // suffix. PASSWORD_VALID_REAL_TIME is 29, inside the second run, while PASSWORD_VALID is
        // 13.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.PASSWORD_IS_EMPTY.ordinal()] = 25;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.PASSWORD_IS_TOO_SHORT.ordinal()] = 26;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.PASSWORD_IS_TOO_SIMPLE.ordinal()] = 27;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.PASSWORD_IS_EMPTY_REAL_TIME.ordinal()] = 28;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.PASSWORD_VALID_REAL_TIME.ordinal()] = 29;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.PASSWORD_IS_TOO_SHORT_REAL_TIME.ordinal()] = 30;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.PASSWORD_IS_TOO_SIMPLE_REAL_TIME.ordinal()] = 31;
        // Cases 32 and 33 are the two date-of-birth rejections.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_INVALID_UNDER_FOURTEEN.ordinal()] = 32;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.DATE_OF_BIRTH_INVALID.ordinal()] = 33;
        // Cases 34 to 38 track the submission itself and its server or network outcome.
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGNING_UP.ordinal()] = 34;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGN_UP_COMPLETE.ordinal()] = 35;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.ERROR_CANNOT_CONNECT_TO_SERVER.ordinal()] = 36;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.SIGN_UP_FAILED_DUE_TO_PARAMETER_INVALID.ordinal()] = 37;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpViewModel$State[SignUpViewModel.SignUpState.ERROR_NO_INTERNET.ordinal()] = 38;
    }
}

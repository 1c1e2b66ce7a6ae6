/*
 * Maps SignUpStepFlipper.SignUpMethod, by ordinal, to case 1 for EMAIL and case 2 for SNS; any
 * other constant reads 0 until it is listed here.
 */
package com.tortefen.android.feature.intro;

// Ordinal lookup table used when switching over SignUpStepFlipper.SignUpType.
public final class SignUpStepMapper {
    public static final int[] $SwitchMap$com$tortefen$android$feature$intro$SignUpStepFlipper$SignUpType = new int[SignUpStepFlipper.SignUpMethod.values().length];

    static {
        $SwitchMap$com$tortefen$android$feature$intro$SignUpStepFlipper$SignUpType[SignUpStepFlipper.SignUpMethod.EMAIL.ordinal()] = 1;
        $SwitchMap$com$tortefen$android$feature$intro$SignUpStepFlipper$SignUpType[SignUpStepFlipper.SignUpMethod.SNS.ordinal()] = 2;
    }
}

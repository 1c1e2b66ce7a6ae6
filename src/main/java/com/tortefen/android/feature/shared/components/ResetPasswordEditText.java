package com.tortefen.android.feature.shared.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password field of the reset-password screen.
 */
public class ResetPasswordEditText extends AppCompatEditText {

    /** The field's validation state, as ResetPasswordEditTextSwitchMap orders it. */
    public enum State { NORMAL, VALID, INVALID }

    public ResetPasswordEditText(Context context) {
        super(context);
    }

    public ResetPasswordEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

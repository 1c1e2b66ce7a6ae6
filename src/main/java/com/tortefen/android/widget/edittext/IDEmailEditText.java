/*
 * Login field that checks whether its text is a usable account ID, accepting either an email
 * address or a username.
 */
package com.tortefen.android.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Patterns;

import java.util.regex.Pattern;

public final class IDEmailEditText extends LoginEditText {
    public IDEmailEditText(final Context context) {
        super(context);
    }

    public IDEmailEditText(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public IDEmailEditText(final Context context, final AttributeSet attributeSet, final int n) {
        super(context, attributeSet, n);
    }

    @Override
    protected void onSetup() {
    }

    public final boolean isValidId() {
        final CharSequence text = this.getText().toString();
        if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            return true;
        }
        // Fallback username rule: 3 to 32 characters from lowercase letters, digits, '-', '_' or
        // '.'. The lookahead rejects text made only of digits, so 'kim_01' passes while '12345'
        // and 'Kim' fail.
        return Pattern.matches("^(?!\\d{3,32}$)[-_.a-z0-9]{3,32}$", text);
    }
}

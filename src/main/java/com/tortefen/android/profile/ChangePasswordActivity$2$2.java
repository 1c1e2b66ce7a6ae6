/*
 * Second handler passed with the changePassword request. It shows the not-valid-password toast on
 * the activity reached through the enclosing $2 handler, prints the stack trace, and leaves the
 * screen open for another try.
 */
package com.tortefen.android.profile;

import android.widget.Toast;

import com.tortefen.android.R;

class ChangePasswordActivity$2$2 implements g.c.b_2 {

    final ChangePasswordActivity$2 parent;

    ChangePasswordActivity$2$2(ChangePasswordActivity$2 tokenAction) {
        super();
        parent = tokenAction;
    }

    public void onPasswordChangeError(Throwable throwable) {
        Toast.makeText(parent.activity, parent.activity.getString(R.string.not_valid_password), 0).show();
        throwable.printStackTrace();
    }

    @Override
    public void call(Object obj) {
        onPasswordChangeError((Throwable)obj);
    }
}

/*
 * Shows the "changed" toast and finishes the activity, reaching it through the enclosing $2
 * handler. The Void argument is ignored.
 */
package com.tortefen.android.profile;

import android.widget.Toast;

import com.tortefen.android.R;

class ChangePasswordActivity$2$1 implements g.c.b_2 {

    final ChangePasswordActivity$2 parent;

    ChangePasswordActivity$2$1(ChangePasswordActivity$2 tokenAction) {
        super();
        parent = tokenAction;
    }

    public void onPasswordChanged(Void void1) {
        Toast.makeText(parent.activity, parent.activity.getString(R.string.changed), 0).show();
        parent.activity.finish();
    }

    @Override
    public void call(Object obj) {
        onPasswordChanged((Void)obj);
    }
}

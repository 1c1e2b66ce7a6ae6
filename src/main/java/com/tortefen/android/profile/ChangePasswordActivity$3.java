/*
 * Prints the stack trace of the Throwable passed to call. It is the second handler for the
 * reset-token request and shows nothing on screen.
 */
package com.tortefen.android.profile;

class ChangePasswordActivity$3 implements g.c.b_2 {

    final ChangePasswordActivity activity;

    ChangePasswordActivity$3(ChangePasswordActivity changepasswordactivity) {
        super();
        activity = changepasswordactivity;
    }

    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void call(Object obj) {
        onError((Throwable)obj);
    }
}

/*
 * Takes the RequestToken and sends it, together with the current and new passwords, to
 * changePassword. It passes $2$1 and $2$2 as that request's two handlers.
 */
package com.tortefen.android.profile;

import com.tortefen.android.R;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.PasswordFormat;
import com.tortefen.android.rest.model.RequestToken;

class ChangePasswordActivity$2 implements g.c.b_2 {

	final ChangePasswordActivity activity;

	ChangePasswordActivity$2(ChangePasswordActivity changepasswordactivity) {
		super();
		activity = changepasswordactivity;
	}

	public void onTokenReceived(RequestToken requesttoken) {
		// Both passwords are read from the fields at this moment, not when Done was pressed, so
		// any edits made while the token was pending are what get sent.
		PasswordFormat passwordformat = activity.createPasswordFormat(requesttoken.requestToken, activity.getPasswordText(R.id.current_password), activity.getPasswordText(R.id.new_password));
		ApiServiceClient.get().changePassword(passwordformat)
				.a(g.a.b.a_2.a())
				.a(new ChangePasswordActivity$2$1(this), new ChangePasswordActivity$2$2(this));
	}

	@Override
	public void call(Object obj) {
		onTokenReceived((RequestToken) obj);
	}
}

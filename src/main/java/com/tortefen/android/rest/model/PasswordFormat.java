/*
 * Password change body: a request token plus the old and new passwords, all set once in the
 * constructor.
 */
package com.tortefen.android.rest.model;

public class PasswordFormat {
    String newPassword;
    String oldPassword;
    String requestToken;

    public PasswordFormat(String token, String oldPassword, String newPassword) {
        super();
        this.requestToken = token;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}

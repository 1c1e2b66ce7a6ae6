/*
 * Holds one text each for credential, description, nickname, email, username and password.
 */
package com.tortefen.android.rest.model;

public class JoinError {
    public String credential;
    public String description;
    public String nickname;
    public String email;
    public String username;
    public String password;
}

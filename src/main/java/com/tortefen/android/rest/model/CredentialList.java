/*
 * Holds one Credential per named provider; Gson leaves a field null when its key is absent.
 */
package com.tortefen.android.rest.model;

public class CredentialList {
    public Credential admin;
    public Credential facebook;
    public Credential googleplus;
    public Credential login;
    public Credential twitter;
    public Credential weibo;
}

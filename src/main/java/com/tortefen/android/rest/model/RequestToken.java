/*
 * Response wrapper holding a single request token string.
 */
package com.tortefen.android.rest.model;

public class RequestToken {
    public String requestToken;

    public RequestToken() {
        super();
    }
}

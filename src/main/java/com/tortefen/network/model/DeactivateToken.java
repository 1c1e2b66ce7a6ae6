/*
 * Carries a single request token string in the field reqtoken.
 */
package com.tortefen.network.model;

public class DeactivateToken {
    public String reqtoken;
}

/*
 * Carries a single reqtoken string as its only field.
 */
package com.tortefen.android.rest.model;

public class DeactivateToken {
    public String reqtoken;
}

/*
 * Pairs a validity flag with an accompanying message string.
 */
package com.tortefen.android.rest.model;

public class JoinValidation {
    public boolean valid;
    public String message;
}

/*
 * Holds an error message; the constructor sets only the text, leaving mCode at zero.
 */
package com.tortefen.android.rest.model;

public class ErrorMessage {
    public int mCode;
    public String message;

    public ErrorMessage(String message) {
        this.message = message;
    }   
}

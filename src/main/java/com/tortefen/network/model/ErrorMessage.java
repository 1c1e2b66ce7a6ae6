/*
 * Error payload whose fields map to the JSON keys description, code and message; the constructor
 * fills only message and leaves mCode at 0.
 */
package com.tortefen.network.model;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage {
    @SerializedName("description")
    public String description;
    @SerializedName("code")
    public int mCode;
    @SerializedName("message")
    public String message;

    public ErrorMessage(String message) {
        this.message = message;
    }
}

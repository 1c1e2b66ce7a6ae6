/*
 * Gson model of one credential; the JSON key "public" is mapped to mPublic because public is a
 * Java keyword.
 */
package com.tortefen.android.rest.model;

import com.google.gson.annotations.SerializedName;

public class Credential {
    @SerializedName("public")
    public String mPublic;
    public String key;
    public String name;
    public String id;
    public String profielName;
    public String type;
}

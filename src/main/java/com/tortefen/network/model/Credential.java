/*
 * Credential record; Gson maps the JSON key "public" to mPublic, since public is a Java keyword.
 */
package com.tortefen.network.model;

import com.google.gson.annotations.SerializedName;

public class Credential {
    public String id;
    public String name;
    public String type;
    public String profielName;
    public String key;

    @SerializedName("public")
    public String mPublic;
}

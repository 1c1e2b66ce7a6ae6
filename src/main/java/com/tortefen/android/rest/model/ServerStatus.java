/*
 * Server status response with two JSON sections. android holds the latest and minimum supported
 * app versions, a force-update flag and a download URL. server holds the API and CDN base URLs and
 * a status string. Each getter reads one key straight from its section.
 */
package com.tortefen.android.rest.model;

import com.google.gson.JsonObject;

/**
 * Ask Server Status, if App is valid
 */
public class ServerStatus {
    private JsonObject android;
    private JsonObject server;

    public String getAndroidLatestVersion(){
        // A missing key makes JsonObject.get return null, so this call throws instead of returning
        // null.
        return android.get("latest_version").getAsString();
    }

    public String getAndroidMinSupportVersion(){
        return android.get("min_support_version").getAsString();
    }

    public boolean isForceUpdate() {
        return android.get("force_update").getAsBoolean();
    }

    public String getMarketUrl(){
        return android.get("download_url").getAsString();
    }

    public String getApiBaseUrl(){
        return server.get("api_base_url").getAsString();
    }

    public String getCDNBaseUrl(){
        return server.get("cdn_base_url").getAsString();
    }

    public String getServerStatus() {return server.get("status").getAsString();}
}

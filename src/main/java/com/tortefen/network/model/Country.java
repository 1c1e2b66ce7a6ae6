/*
 * Describes one country; its continent code is kept in a private field that is reached only
 * through the getter and the setter.
 */
package com.tortefen.network.model;

public class Country {
    public String countryCode;
    public String countryName;
    public String curationGroup;
    public boolean listable;
    private String mContinentCode;

    public String getContinentCode() {
        return mContinentCode;
    }

    public void setContinentCode(String continentCode) {
        mContinentCode = continentCode;
    }
}

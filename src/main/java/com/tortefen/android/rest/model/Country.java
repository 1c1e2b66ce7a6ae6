/*
 * Holds one country's code, name, curation group and listable flag, with the continent code kept
 * privately behind a getter and a setter.
 */
package com.tortefen.android.rest.model;

public class Country {
    public String countryCode;
    public String countryName;
    public String curationGroup;
    public boolean listable;

    private String mContinentCode;

    public String getContinentCode() {
        return mContinentCode;
    }

    public void setContinentCode(String mContinentCode) {
        this.mContinentCode = mContinentCode;
    }
}

/*
 * Plain data holder for one continent: its name, its code and its list of countries.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class Continent {
    public String continentName;
    public String continentCode;

    public ArrayList<Country> countries;

    boolean mIsMyContinent;
}

/*
 * Groups countries under one continent code and display name.
 */
package com.tortefen.network.model;

import java.util.ArrayList;

public class Continent {
    public String continentCode;
    public String continentName;
    public ArrayList<Country> countries;
}

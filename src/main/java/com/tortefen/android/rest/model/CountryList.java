/*
 * Indexes the continent list into three lookup maps and answers country, continent and
 * curation-group queries from them. buildMap must run before the query methods; getContinentInfo
 * then returns null, while getCountriesByContinent and getCurationGroupCountries read the maps
 * without checking them. Only getContinentByCountryCode checks for an unbuilt map. Once built, the
 * maps are never rebuilt, so later changes to data are not reflected.
 */
package com.tortefen.android.rest.model;

import android.util.Log;
import android.util.Pair;

import com.tortefen.android.util.ListJoiner;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryList {
    public ArrayList<Continent> data;

    /**
     * Country code mapped to a pair of (curation group, continent code).
     */
    HashMap<String, Pair<String, String>> mCountryCurationGroupMap;
    HashMap<String, Continent> mContinentMap;
    /**
     * Curation group mapped to its country codes, in the order they appear in data.
     */
    HashMap<String, ArrayList<String>> mCurationCountryMap;

    public void buildMap() {
        // A null continent map marks the unbuilt state, so every call after the first returns at
        // once.
        if (mContinentMap == null) {
            mContinentMap = new HashMap<>();
            mCountryCurationGroupMap = new HashMap<>();
            mCurationCountryMap = new HashMap<>();

            if (data != null) {
                for (Continent continent : data) {
                    // When two continents share a code, only the first is indexed and the later
                    // one's countries are skipped entirely.
                    if (!mContinentMap.containsKey(continent.continentCode)) {
                        mContinentMap.put(continent.continentCode, continent);

                        for (Country country : continent.countries) {
                            String curationGroup = country.curationGroup;
                            String countryCode = country.countryCode;
                            Pair<String, String> pair = new Pair<>(curationGroup, continent.continentCode);
                            // A country code that appears again under another continent overwrites
                            // the earlier pair, so the last occurrence wins.
                            mCountryCurationGroupMap.put(countryCode, pair);

                            // Group lists grow in order of appearance; for example, FR then BE in
                            // group G gives [FR, BE].
                            if (mCurationCountryMap.containsKey(curationGroup)) {
                                mCurationCountryMap.get(curationGroup).add(countryCode);
                            } else {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(countryCode);
                                mCurationCountryMap.put(curationGroup, list);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the maps are unbuilt or the country code is unknown.
     */
    public String getContinentByCountryCode(String countryCode) {
        String continentCode = null;
        if (mCountryCurationGroupMap != null && mCountryCurationGroupMap.containsKey(countryCode)) {
            continentCode = mCountryCurationGroupMap.get(countryCode).second;
        }
        return continentCode;
    }

    public HashMap<String, Continent> getContinentInfo() {
        return mContinentMap;
    }

    /**
     * Returns only listable country codes. An unknown continent code is logged and gives null,
     * while a known continent with no listable countries gives an empty list.
     */
    public ArrayList<String> getCountriesByContinent(String continentCode) {
        ArrayList<String> countryCodeList = null;
        if (mContinentMap.containsKey(continentCode)) {
            Continent continent = mContinentMap.get(continentCode);
            countryCodeList = new ArrayList<>();
            for (Country country : continent.countries) {
                if (country.listable) {
                    countryCodeList.add(country.countryCode);
                }
            }
        } else {
            Log.e("countryListInfo:   ", continentCode);
        }
        return countryCodeList;
    }

    /**
     * Joins every country in the same curation group through ListJoiner. For example, with group G
     * holding [FR, BE], passing BE joins [FR, BE]. An unknown code is returned unchanged.
     */
    public String getCurationGroupCountries(String countryCode) {
        String countriesOfCurationGroup = countryCode;
        if (mCountryCurationGroupMap.containsKey(countryCode)) {
            Pair<String, String> pair = mCountryCurationGroupMap.get(countryCode);
            ArrayList<String> countryList = mCurationCountryMap.get(pair.first);
            if (countryList != null) {
                countriesOfCurationGroup = ListJoiner.join(countryList);
            }
        }

        return countriesOfCurationGroup;
    }
}

/*
 * Holds continents with their countries and, once buildMap has run, three lookups: country code to
 * a pair of curation group and continent code, continent code to continent, and curation group to
 * its country codes. buildMap must be called before the lookups; until then
 * getContinentByCountryCode returns null.
 */
package com.tortefen.network.model;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryList {
    public ArrayList<Continent> data;

    HashMap<String, Pair<String, String>> mCountryCurationGroupMap;
    HashMap<String, Continent> mContinentMap;
    HashMap<String, ArrayList<String>> mCurationCountryMap;


    public void buildMap() {
        // The maps are built only once; a later call returns immediately, even if data has since
        // changed.
        if(mContinentMap == null) {
            mContinentMap = new HashMap<String, Continent>();
            mCountryCurationGroupMap = new HashMap<String, Pair<String, String>>();
            mCurationCountryMap = new HashMap<String, ArrayList<String>>();

        } else {
            return;
        }

        // With null data the maps are still created but left empty, so lookups find nothing.
        if(data == null) return;

        for(Continent continent : data) {
            String continentCode = continent.continentCode;

            // When two continents share a code, only the first is stored and only its countries
            // are indexed.
            if(mContinentMap.containsKey(continentCode)) {
                continue;
            } else {
                mContinentMap.put(continentCode, continent);
            }

            for(Country country : continent.countries) {
                String cg = country.curationGroup;
                String cc = country.countryCode;

                Pair<String, String> cgpair = new Pair<String, String>( cg, continentCode ); // Pair<CurationGroup, ContinentCode>
                // A country code that appears again replaces the earlier pair.
                mCountryCurationGroupMap.put(cc, cgpair);

                if(mCurationCountryMap.containsKey(cg)) {
                    mCurationCountryMap.get(cg).add(cc);
                } else {
                    ArrayList<String> ccList = new ArrayList<String>();
                    ccList.add(cc);
                    mCurationCountryMap.put(cg, ccList);
                }
            }
        }
    }

    public String getContinentByCountryCode(String country) {
        if(mCountryCurationGroupMap == null || !mCountryCurationGroupMap.containsKey(country)) return null;

        Pair<String, String> pair = mCountryCurationGroupMap.get(country);
        return pair.second;
    }

    public HashMap<String, Continent> getContinentInfo() {
        return mContinentMap;
    }

    /**
     * Reads the continent's countries directly rather than the curation map, returning a new list
     * of listable country codes, or null for an unknown continent.
     */
    public ArrayList<String> getCountriesByContinent(String continent) {
        if(mContinentMap.containsKey(continent)) {
            Continent c = mContinentMap.get(continent);
            ArrayList<String> result = new ArrayList<String>();

            for(Country country : c.countries) {
                if(country.listable) result.add(country.countryCode);
            }

            return result;
        } else {
            return null;
        }
    }
}

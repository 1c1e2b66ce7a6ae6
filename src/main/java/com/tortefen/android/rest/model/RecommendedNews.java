/*
 * Style card that also carries an advertisement id.
 */
package com.tortefen.android.rest.model;

public class RecommendedNews extends StyleCard {

    public String advertisementId;

    public RecommendedNews() {
        super();
    }

}

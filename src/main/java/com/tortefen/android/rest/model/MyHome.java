/*
 * Extends BaseFeedData with featured user groups and followed collections, both attached through
 * setters and null until then. The two empty checks treat a missing object or a missing or empty
 * list as empty, and collections also count as empty when their total is zero.
 */
package com.tortefen.android.rest.model;

public class MyHome extends BaseFeedData {
    private FeaturedUserGroups mFeaturedUserGroups;

    CollectionList mFollowingCollections;

    public FeaturedUserGroups getFeaturedUser() {
        return mFeaturedUserGroups;
    }

    public boolean isFeaturedUserEmpty() {
        return mFeaturedUserGroups == null || mFeaturedUserGroups.data == null || mFeaturedUserGroups.data.size() == 0;
    }

    public CollectionList getFollowingCollections() {
        return mFollowingCollections;
    }

    public boolean isFollowingCollectionEmpty() {
        // A total of zero counts as empty even when the list itself holds items.
        return mFollowingCollections == null || mFollowingCollections.isEmpty() || mFollowingCollections.total == 0;
    }

    public void setFollowingCollections(CollectionList followingCollections) {
        mFollowingCollections = followingCollections;
    }

    public void setFeaturedUser(FeaturedUserGroups featuredUserGroups) {
        mFeaturedUserGroups = featuredUserGroups;

    }

}

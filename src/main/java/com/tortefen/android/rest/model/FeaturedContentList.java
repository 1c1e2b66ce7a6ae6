/*
 * Holds a page of featured items and attaches follow and like status to them. setFollowingStatus
 * splits the item ids by type and sends two requests; each success callback parses the reply into
 * an id-to-boolean map and writes the flags into the matching Collection or Article objects in
 * data. setCollectionFollowingStatus and setArticleFollowingStatus apply a reply passed in
 * directly. They also record the updated objects in maps that the two getters return, and those
 * maps stay null until the matching setter first runs.
 */
package com.tortefen.android.rest.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.article.Article;

import g.c.b_2;

import java.util.ArrayList;
import java.util.HashMap;

public class FeaturedContentList {
    public ArrayList<FeaturedContent> data;

    /**
     * Collections updated through setCollectionFollowingStatus, keyed by id.
     */
    HashMap<String, Collection> mCollectionFollowingStatusMap;
    /**
     * Articles updated through setArticleFollowingStatus, keyed by id.
     */
    HashMap<String, Article> mArticleLikeStatusMap;

    int total;
    public String nextUrl;

    public boolean isEmpty() {
        return data == null || data.size() == 0;
    }

    /**
     * Returns false on an empty list; otherwise position must lie within data or get throws.
     */
    public boolean isPositionType(int position, String type) {
        return !isEmpty() && type.equals(data.get(position).type);
    }

    /**
     * Parses the item lazily on first access; pos must be a valid index.
     */
    public Object getFeaturedContent(int pos) {
        return data.get(pos).getFeaturedContent();
    }

    /**
     * Does nothing for a null or empty list.
     */
    public void setFollowingStatus() {
        if (!isEmpty()) {
            ArrayList<String> collectionIds = new ArrayList<>();
            ArrayList<String> articleIds = new ArrayList<>();
            // Builds both id lists in one pass; any item whose type is not "collection" counts as
            // an article. getId reads the already-parsed object.
            for (FeaturedContent featuredContent : data) {
                if (FeaturedContent.TYPE.COLLECTION.getValue().equals(featuredContent.type)) {
                    collectionIds.add(featuredContent.getId());
                } else {
                    articleIds.add(featuredContent.getId());
                }
            }

            // Each request is sent only when its joined id string is not null.
            requestCollectionFollowingStatus(ListJoiner.joinIds(collectionIds));
            requestArticleFollowingStatus(ListJoiner.joinIds(articleIds));

        }
    }

    private void requestCollectionFollowingStatus(String collectionIds) {
        if (collectionIds != null) {
            // The first callback handles the reply object; the second receives a Throwable and
            // does nothing, so a failed request leaves every status as it was.
            ApiServiceClient.get().getCollectionFollowing(collectionIds)
                    .a(new b_2<JsonObject>() {
                        @Override
                        public void call(JsonObject jsonObject) {
                            // The anonymous TypeToken subclass keeps the generic type, so Gson
                            // builds a String-to-Boolean map; for example, {"c1": true} marks
                            // collection c1 as followed.
                            HashMap<String, Boolean> map = new Gson().fromJson(jsonObject, new TypeToken<HashMap<String, Boolean>>() {
                            }.getType());
                            for (FeaturedContent content : data) {
                                if (FeaturedContent.TYPE.COLLECTION.getValue().equals(content.type)) {
                                    Collection collection = (Collection) content.getFeaturedContent();
                                    // Ids absent from the reply are left untouched.
                                    if (map.containsKey(collection.id)) {
                                        collection.setFollowedByMe(map.get(collection.id));
                                    }
                                }
                            }
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    private void requestArticleFollowingStatus(String articleIds) {
        if (articleIds != null) {
            // Article status comes from the likes endpoint and is stored with setLikedByMe.
            ApiServiceClient.get().getArticleLikes(articleIds)
                    .a(new b_2<JsonObject>() {
                        @Override
                        public void call(JsonObject jsonObject) {
                            HashMap<String, Boolean> map = new Gson().fromJson(jsonObject, new TypeToken<HashMap<String, Boolean>>() {
                            }.getType());

                            for (FeaturedContent content : data) {
                                if (FeaturedContent.TYPE.ARTICLE.getValue().equals(content.type)) {
                                    Article article = (Article) content.getFeaturedContent();
                                    if (map.containsKey(article.id)) {
                                        article.setLikedByMe(map.get(article.id));
                                    }
                                }
                            }
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * Null until setCollectionFollowingStatus has run once.
     */
    public HashMap<String, Collection> getCollectionFollowingStatusMap() {
        return mCollectionFollowingStatusMap;
    }

    /**
     * Applies the map to every item, not only collections, so a matching article id also sets that
     * article's like flag. Only collections are recorded in mCollectionFollowingStatusMap. data
     * must be non-null here, and entries accumulate across calls because the map is never cleared.
     */
    public void setCollectionFollowingStatus(JsonObject jsonObject) {
        HashMap<String, Boolean> map = new Gson().fromJson(jsonObject, new TypeToken<HashMap<String, Boolean>>() {
        }.getType());
        if (mCollectionFollowingStatusMap == null) {
            mCollectionFollowingStatusMap = new HashMap<>();
        }

        for (FeaturedContent content : data) {
            if (FeaturedContent.TYPE.COLLECTION.getValue().equals(content.type)) {
                Collection collection = (Collection) content.getFeaturedContent();
                if (collection != null && map.containsKey(collection.id)) {
                    mCollectionFollowingStatusMap.put(collection.id, collection);
                    collection.setFollowedByMe(map.get(collection.id));
                }
            } else {
                // An item with a null type is never parsed, so it lands here as a null article,
                // which the check below skips.
                Article article = (Article) content.getFeaturedContent();
                if (article != null && map.containsKey(article.id)) {
                    article.setLikedByMe(map.get(article.id));
                }
            }
        }
    }

    /**
     * Null until setArticleFollowingStatus has run once.
     */
    public HashMap<String, Article> getArticleFollowingStatusMap() {
        return mArticleLikeStatusMap;
    }

    /**
     * Mirrors setCollectionFollowingStatus by updating both kinds of item, but records only
     * articles in mArticleLikeStatusMap.
     */
    public void setArticleFollowingStatus(JsonObject jsonObject) {
        HashMap<String, Boolean> map = new Gson().fromJson(jsonObject, new TypeToken<HashMap<String, Boolean>>() {
        }.getType());
        if (mArticleLikeStatusMap == null) {
            mArticleLikeStatusMap = new HashMap<>();
        }

        for (FeaturedContent content : data) {
            if (FeaturedContent.TYPE.COLLECTION.getValue().equals(content.type)) {
                Collection collection = (Collection) content.getFeaturedContent();
                if (collection != null && map.containsKey(collection.id)) {
                    collection.setFollowedByMe(map.get(collection.id));
                }
            } else {
                Article article = (Article) content.getFeaturedContent();
                if (article != null && map.containsKey(article.id)) {
                    mArticleLikeStatusMap.put(article.id, article);
                    article.setLikedByMe(map.get(article.id));
                }
            }
        }
    }


}

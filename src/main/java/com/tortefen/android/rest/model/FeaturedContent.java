/*
 * Wraps one featured item whose JSON body stays raw until it is first read, then parses it with
 * Gson into a Collection or an Article according to type. getFeaturedContent parses lazily on its
 * first call, and setData can supply the object directly instead. getId casts the stored object
 * without parsing it, so getFeaturedContent or objectifyData must have run first.
 */
package com.tortefen.android.rest.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tortefen.android.rest.model.article.Article;

public class FeaturedContent {
    public String type;

    private JsonObject data;

    private Object mData;

    public Object getFeaturedContent() {
        if (mData == null) {
            objectifyData();
        }

        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    public String getId() {
        return (TYPE.COLLECTION.getValue().equals(type)) ? ((Collection) mData).id : ((Article) mData).id;
    }

    public void objectifyData() {
        // With a null type, nothing is parsed and mData stays null.
        if (type != null) {
            Gson gson = new Gson();
            if (TYPE.COLLECTION.getValue().equals(type)) {
                mData = gson.fromJson(data, Collection.class);
            } else {
                mData = gson.fromJson(data, Article.class);
            }
        }
    }

    public static enum TYPE {
        COLLECTION("collection"),
        ARTICLE("article");

        String mType;

        TYPE(String type) {
            mType = type;
        }

        public String getValue() {
            return mType;
        }
    }

}

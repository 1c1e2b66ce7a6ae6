/*
 * Wraps one related item for a style, which is goods, an article or a collection, and derives its
 * kind from whichever reference is set. Callers pass a kind to the cover, scheme path and title
 * methods. Each of these dereferences the matching field, so the kind passed must belong to a
 * non-null reference. The object also carries the related style id and a displayed flag.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.rest.model.article.Article;
import com.tortefen.android.rest.model.goods.Goods;

public class StyleRelatedContents {
    public enum TYPE {
        GOODS,
        ARTICLE,
        COLLECTION
    }

    private TYPE mType;

    private String mRelatedStyleId;

    public Goods goods;
    public Article article;
    public Collection collection;

    public TYPE getType() {

        // The kind is computed once and cached. When several references are set, article wins over
        // collection, and collection wins over goods. With none set it stays null and is computed
        // again on the next call.
        if ( mType == null) {

            if ( article != null) {
                mType = TYPE.ARTICLE;
            } else if (collection != null) {
                mType = TYPE.COLLECTION;
            } else if (goods != null) {
                mType = TYPE.GOODS;
            }
        }

        return mType;
    }

    private boolean mDisplayed;

    public boolean haveContent() {
        return (article != null || collection != null || goods != null);
    }

    public String getCoverUrl(TYPE type) {
        String url = "";
        switch( type) {

        case COLLECTION:
            url = collection.getCoverImage(1);
            break;
        case ARTICLE:
            url = article.getCoverImage();
            break;
        // Goods have no cover here, so the empty default is returned.
        case GOODS:
            break;
        }

        return url;
    }

    public boolean isDisplayed() {
        return mDisplayed;
    }

    public void setDisplayed(boolean mDisplayed) {
        this.mDisplayed = mDisplayed;
    }

    public String getRelatedStyleId() {
        return mRelatedStyleId;
    }

    public void setRelatedStyleId(String mRelatedStyleId) {
        this.mRelatedStyleId = mRelatedStyleId;
    }

    public String getSchemePath(TYPE type) {

        String path = "";
        switch( type) {

            case COLLECTION:
                path = "stsh://collection/" + collection.id;
                break;
            case ARTICLE:
                path = "stsh://article/" + article.id;
                break;
            case GOODS:
                path = "stsh://goods/" + goods.id;
                break;
        }

        return path;
    }

    public String getTitle(TYPE type) {

        String title = "";
        switch( type) {

            case COLLECTION:
                title = collection.title;
                break;
            case ARTICLE:
                title = article.title;
                break;
            // Goods yield an empty title.
            case GOODS:
                break;
        }

        return title;
    }

    public String getID() {

        String id = "";
        // Uses the cached kind from getType rather than a parameter. With no reference set getType
        // returns null, and a switch on null throws NullPointerException.
        switch( getType()) {

            case COLLECTION:
                id = collection.id;
                break;
            case ARTICLE:
                id = article.id;
                break;
            case GOODS:
                id = goods.id;
                break;
        }

        return id;
    }

}

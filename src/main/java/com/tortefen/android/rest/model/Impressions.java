/*
 * Collects exposure events into four lists, one per kind of content, and stamps each event with
 * the time it was created. addEvent picks the list from the event's runtime class. Each subclass
 * stores its id under its own field name through setId, which the base constructor calls before it
 * sets the time.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.util.DateFormatUtil;

import java.util.ArrayList;

public class Impressions {

    ArrayList<AdvertisementExposureEvent> advertisements;
    ArrayList<BannerExposureEvent> banners;
    ArrayList<ArticleExposureEvent> articles;
    ArrayList<CollectionExposureEvent> collections;

    /**
     * The lists start empty here, so addEvent never adds to a null list.
     */
    public Impressions() {
        advertisements = new ArrayList<>();
        banners = new ArrayList<>();
        articles = new ArrayList<>();
        collections = new ArrayList<>();
    }

    /**
     * Only the four checked kinds are kept; any other ExposureEvent subclass, and null, matches no
     * branch and is ignored.
     */
    public void addEvent(ExposureEvent event) {
        if (event instanceof AdvertisementExposureEvent) {
            advertisements.add((AdvertisementExposureEvent) event);
        } else if (event instanceof BannerExposureEvent) {
            banners.add((BannerExposureEvent) event);
        } else if (event instanceof ArticleExposureEvent) {
            articles.add((ArticleExposureEvent) event);
        } else if(event instanceof  CollectionExposureEvent) {
            collections.add((CollectionExposureEvent)event);
        }
    }

    /**
     * Stores the id as collectionId.
     */
    static public class CollectionExposureEvent extends ExposureEvent {
        String collectionId;

        public CollectionExposureEvent(String id) {
            super(id);
        }

        @Override
        void setId(String id) {
            this.collectionId = id;
        }
    }
    /**
     * Stores the id as advertisementId.
     */
    static public class AdvertisementExposureEvent extends ExposureEvent {
        String advertisementId;

        public AdvertisementExposureEvent(String id) {
            super(id);
        }

        @Override
        void setId(String id) {
            this.advertisementId = id;
        }
    }

    /**
     * Stores the id as bannerId.
     */
    static public class BannerExposureEvent extends ExposureEvent {
        String bannerId;

        public BannerExposureEvent(String id) {
            super(id);
        }

        @Override
        void setId(String id) {
            this.bannerId = id;
        }
    }

    /**
     * Stores the id as articleId.
     */
    static public class ArticleExposureEvent extends ExposureEvent {
        String articleId;

        public ArticleExposureEvent(String id) {
            super(id);
        }

        @Override
        void setId(String id) {
            this.articleId = id;
        }
    }

    /**
     * Stores the id as videoId and extends ExposureEvent directly, so it is not an
     * ArticleExposureEvent.
     */
    static public class ArticleVideoExposureEvent extends ExposureEvent {
        String videoId;

        public ArticleVideoExposureEvent(String id) {
            super(id);
        }

        @Override
        void setId(String id) {
            this.videoId = id;
        }
    }

    /**
     * Base for every exposure event: the constructor hands the id to the subclass's setId, then
     * records DateFormatUtil.now() as the time.
     */
    public static abstract class ExposureEvent {
        String time;
        public ExposureEvent(String id) {
            // setId runs inside the base constructor, before subclass field initializers; the id
            // fields have no initializers, so the value written here survives.
            setId(id);
            time = DateFormatUtil.now();
        }

        abstract void setId(String id);
    }
}

/*
 * Collects advertisement exposure events, each stamped with the UTC time it was created and,
 * optionally, the screen it was seen on. addEvent keeps only AdvertisementExposureEvent instances
 * and drops any other subclass.
 */
package com.tortefen.network.model;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Impressions {
    ArrayList<AdvertisementExposureEvent> advertisements = new ArrayList<>();

    public void addEvent(ExposureEvent event) {
        if (event instanceof AdvertisementExposureEvent)
            advertisements.add((AdvertisementExposureEvent) event);
    }

    public static class AdvertisementExposureEvent extends ExposureEvent {
        String advertisementId;

        public AdvertisementExposureEvent(String advertId) {
            super(advertId);
        }

        public AdvertisementExposureEvent(String advertId, String currentScreen) {
            super(advertId, currentScreen);
        }
        @Override
        void setId(String advertId) {
            this.advertisementId = advertId;
        }
    }

    public static abstract class ExposureEvent {
        String currentScreen;

        String time;



        public ExposureEvent(String id) {
            this.setId(id);
            this.time = getCurrentTimeISO8601();
        }

        abstract void setId(String id);

        public ExposureEvent(String id, String currentScreen) {
            this(id);
            this.currentScreen = currentScreen;
        }

        public static String getCurrentTimeISO8601() {
            // Formats to whole seconds with a literal Z suffix, which is correct because the next
            // line forces the GMT zone; a new formatter is built on every call.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
            return dateFormat.format(Calendar.getInstance().getTime());
        }

    }
}

/*
 * Collects ad impression records, each an id paired with a time string, into one list for
 * advertisements and one for banners.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class AdImpression {
	/**
	 * Both lists stay null until the first add of that kind, so a kind with no entries is null
	 * rather than empty.
	 */
	ArrayList<AdvertisementTracking> advertisements;
	ArrayList<BannerTracking> banners;

	public void addAdvertisement(String id, String time) {
		if (advertisements == null) {
			advertisements = new ArrayList<AdImpression.AdvertisementTracking>();
		}
		advertisements.add(new AdvertisementTracking(id, time));
	}

	public void addBanner(String id, String time) {
		if (banners == null) {
			banners = new ArrayList<AdImpression.BannerTracking>();
		}
		banners.add(new BannerTracking(id, time));
	}

	/**
	 * Inner, non-static classes, so each record also holds a reference to its enclosing
	 * AdImpression.
	 */
	class BannerTracking {
		String bannerId;
		String time;

		public BannerTracking(String id, String time) {
			bannerId = id;
			this.time = time;
		}
	}

	class AdvertisementTracking {
		String advertisementId;
		String time;

		public AdvertisementTracking(String id, String time) {
			advertisementId = id;
			this.time = time;
		}
	}
}

/*
 * Extends a looping ViewPager to track advertisement pages. After a reset, the first page change
 * is skipped; each later one is checked against the real position range and the
 * AdvertisementPagerAdapter. A change that passes logs an exposure impression, moves a running
 * absolute counter by scroll direction, and posts selection and position events on EventHub.bus.
 * reset() rewinds the counter and re-arms the skip, while the getters expose the counter, the last
 * non-zero loop position and the advertisement at the current item.
 */
package com.tortefen.android.feed;

import android.content.Context;
import android.util.AttributeSet;

import app.core.events.EventHub;
import com.tortefen.android.events.AdvertisementPageSelectedEvent;
import com.tortefen.android.events.AdvertisementPositionEvent;
import com.tortefen.android.widget.viewpager.FakePagerAdapter;
import com.tortefen.android.widget.viewpager.PageScrollHandler;
import com.tortefen.network.model.Advertisement;
import com.tortefen.network.model.Impressions;

public class AdvertisementPager extends com.tortefen.android.widget.viewpager.LoopViewPager {
    /**
     * False means the next onPageChanged call is swallowed; that call flips it to true, and only
     * reset() sets it back to false.
     */
    boolean skipNextCallback = false;
    protected int currentAbsPosition = 0;
    private int loopPosition = 0;

    public AdvertisementPager(Context context) {
        super(context);
    }

    public AdvertisementPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPageChanged(int currentPosition) {

        // The first callback after a reset is ignored.
        if (!skipNextCallback) {
            skipNextCallback = true;
            return;
        }

        FakePagerAdapter fakeAdapter = getFakeAdapter();
        // Positions outside the first and last real positions, and any other adapter type, produce
        // no events.
        if (currentPosition < fakeAdapter.getFirstRealPosition() || currentPosition > fakeAdapter.getLastRealPosition() || !(getAdapter() instanceof AdvertisementPagerAdapter)) {
            return;
        }

        int position = loopHelper.toRealPosition(currentPosition);
        Advertisement advertisement = ((AdvertisementPagerAdapter) getAdapter()).getAdvertisement(position);
        onAdvertisementShown(advertisement);

        EventHub.bus.post(new AdvertisementPageSelectedEvent());


        // At real position 0, loopPosition keeps its previous value.
        if (position == 0) {
            playVideos(advertisement, 0);
        } else {
            loopPosition = currentPosition;
            playVideos(advertisement, currentPosition);
        }
    }

    public int getCurrentAbsPosition() {
        return currentAbsPosition;
    }

    private void playVideos(Advertisement advertisement, int position) {
        if (advertisement == null || advertisement.haveVideos() == false) return;
    }

    public Advertisement getCurrentAdvertisement() {
        if (getAdapter() instanceof AdvertisementPagerAdapter) {
            return ((AdvertisementPagerAdapter) getAdapter()).getAdvertisement(getCurrentItem());
        }
        return null;
    }

    private void onAdvertisementShown(Advertisement advertisement) {
        if (advertisement != null) {
            EventHub.impressionLogger.log(Impressions.AdvertisementExposureEvent.class, advertisement.advertisementId);
        }

        // Example: starting from 0, two changes in a non-LEFT direction and then one LEFT change
        // leave 1, and the new value is posted each time.
        if (scrollDirection == PageScrollHandler.Direction.LEFT)
            currentAbsPosition--;
        else
            currentAbsPosition++;
        EventHub.bus.post(new AdvertisementPositionEvent(currentAbsPosition));
    }

    public int getCurrentLoopPagerPosition() {
        return loopPosition;
    }

    public void reset() {
        loopHelper = null;
        currentAbsPosition = 0;
        skipNextCallback = false;
    }
}

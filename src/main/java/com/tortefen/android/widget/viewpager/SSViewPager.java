/*
 * Shows the pages of one StyleCard through a StyleCardPagerAdapter and hides the app-wide GNB on
 * every move event it sees. setCardAtPosition stores a start position that setCard passes to the
 * new adapter once and then resets. Touch events go to a gesture detector until it reports one as
 * handled, and that state is cleared on ACTION_UP.
 */
package com.tortefen.android.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.tortefen.android.TorteFenApp;
import com.tortefen.android.feed.StyleCardPagerAdapter;
import com.tortefen.android.rest.model.StyleCard;

public class SSViewPager extends ViewPager {

    private GestureDetector gestureDetector;
    private PagerAdapter adapter;
    /**
     * -1 unless setCardAtPosition gives a position; setCard uses it once and resets it.
     */
    private int initialPosition = -1;
    private RecyclerView recyclerView;
    /**
     * Once the detector returns true, later events of the same gesture are not passed to it until
     * ACTION_UP.
     */
    private boolean gestureHandled = false;

    public SSViewPager(Context context) {
        super(context);
        initGestureDetector();
    }

    public SSViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initGestureDetector();
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
    }

    public void setCardAtPosition(StyleCard card, String derivationType, int initialPosition, String eventValue) {

        this.initialPosition = initialPosition;

        setCard(card, derivationType, eventValue);
    }

    public void setCard(StyleCard card, String derivationType, String eventValue) {
        adapter = new StyleCardPagerAdapter(LayoutInflater.from(getContext()), card, derivationType, initialPosition, eventValue);
        // Reset before setAdapter so that a later plain setCard call passes -1 again.
        initialPosition = -1;
        setAdapter(adapter);
    }

    public void setPreventVerticalScrollView(RecyclerView recyclerView) {
    }

    public int getItemCount() {
        // Returns 0 until setCard has created an adapter.
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves seen while intercepting also hide the GNB, before the pager may take over
                // the gesture.
                TorteFenApp.getInstance().setGnbVisible(false);
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureHandled) {
            gestureHandled = gestureDetector.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            gestureHandled = false;
        }

        // A held RecyclerView is asked not to intercept, so this pager keeps receiving the
        // gesture.
        if(recyclerView != null) {
            recyclerView.requestDisallowInterceptTouchEvent(true);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                TorteFenApp.getInstance().setGnbVisible(false);
        }

        // The pager itself still gets every event, whatever the detector returned.
        return super.onTouchEvent(event);
    }
}

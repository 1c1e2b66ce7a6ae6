/*
 * A follow toggle for a user, built on FollowCheckBox. Each constructor subscribes to
 * FollowChangedEvent posts on the app EventBus, so every button tagged with the same user id shows
 * the same checked state. follow and unfollow send the request for the inherited targetId and
 * update the bound User only in their success handlers, so the model changes after the server
 * answers. Errors are printed and nothing is rolled back. Each click also plays a grow-in
 * animation before the normal click handling.
 */
package com.tortefen.android.widget.button;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.EventBus;
import com.tortefen.android.AppConfig;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.User;

import g.c.b_2;

public class FollowUserButton extends FollowCheckBox {

    /**
     * Optional and set through setUser, and when it is null the success handlers just skip the
     * model update.
     */
    User user;

    public FollowUserButton(Context context) {
        super(context);
        subscribeEvents();
    }

    public FollowUserButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        subscribeEvents();
    }

    public FollowUserButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        subscribeEvents();
    }

    private void subscribeEvents() {
        EventBus.getInstance().toObservable()
                .b(FollowChangedEvent.class)
                .a(g.a.b.a_2.a())
                .b(new b_2() {
                    public void onFollowStateChanged(FollowChangedEvent event) {
                        // The view's tag must hold the user id as a String. A null tag never
                        // matches, and a tag of another type throws at this cast.
                        String userId = (String) getTag();
                        if (event.userId.equals(userId)) {
                            // Reflects a change made elsewhere, e.g. an event with followed true
                            // checks every button whose tag equals its userId.
                            setChecked(event.followed);
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onFollowStateChanged((FollowChangedEvent) o);
                    }
                });
    }

    @Override
    public void follow() {
        // Logged before the request, so the click is tracked whether or not the follow succeeds.
        AnalyticsTracker.track("Click Follow", logRef);
        ApiServiceClient.get().followUser(targetId, AppConfig.actionSource).a(new b_2() {
            public void onFollowSuccess(Void aVoid) {
                if (user != null) {
                    user.setFollowedByMe(true);
                }
            }

            @Override
            public void call(Object o) {
                onFollowSuccess((Void) o);
            }
        }, new b_2() {
            public void onFollowError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void call(Object o) {
                onFollowError((Throwable) o);
            }
        });
    }

    @Override
    public void unfollow() {
        ApiServiceClient.get().unfollowUser(targetId).a(new b_2() {
            public void onUnfollowSuccess(Void aVoid) {
                if (user != null) {
                    user.setFollowedByMe(false);
                }
            }

            @Override
            public void call(Object o) {
                onUnfollowSuccess((Void) o);
            }
        }, new b_2() {
            public void onUnfollowError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void call(Object o) {
                onUnfollowError((Throwable) o);
            }
        });
    }

    @Override
    public boolean performClick() {
        
        // Both axes scale from half size to full size over 400 ms, and an OvershootInterpolator
        // with tension 0 eases out without passing 1.
        AnimatorSet scaleUp = new AnimatorSet();
        ObjectAnimator x = ObjectAnimator.ofFloat(this, "scaleX",0.5f,1f);
        x.setDuration(400);
        x.setInterpolator(new OvershootInterpolator(0));
        ObjectAnimator y = ObjectAnimator.ofFloat(this, "scaleY", 0.5f,1f);
        y.setDuration(400);
        y.setInterpolator(new OvershootInterpolator(0));
        scaleUp.playTogether(x,y);
        scaleUp.start();

        // The animation starts first, and then the inherited click handling runs.
        return super.performClick();
    }

    public void setUser(User user) {
        this.user = user;
    }
}

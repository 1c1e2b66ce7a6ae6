/*
 * Follow button for a user that stays in sync with FollowEvents on an RxBus. Each event whose
 * userId matches the view's tag is applied through setChecked. The subscription starts in the
 * constructor, is disposed on detach and made again on reattach. With an id set, onFollow posts a
 * FollowUserAction, while both onFollow and onUnfollow call the me repository, set the user
 * model's followed flag on success and notify the listener. setChecked also swaps the label.
 */
package com.tortefen.android.widget.button;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.tortefen.android.R;
import com.tortefen.android.action.FollowUserAction;
import com.tortefen.android.util.RxBus;
import com.tortefen.network.model.User;

import app.event.dispatch.EventBus;

public class FollowUserTextButton extends FollowCheckBox {
    /**
     * Optional; when null, no callback is made.
     */
    FollowStatusListener listener;
    /**
     * Kept so detach can dispose it. On attach a new subscription is made only if this is null or
     * disposed, which avoids a second one.
     */
    private Disposable followEventsDisposable;
    public FollowUserTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        subscribeFollowEvents();
    }

    private void subscribeFollowEvents() {
        // Events are delivered on the main thread, so setChecked touches the view there. The tag
        // must be the user id as a String; a tag of another type throws ClassCastException inside
        // the handler.
        followEventsDisposable = RxBus.getInstance().toObservable().b(FollowEvent.class).a(AndroidSchedulers.mainThread()).c(new Consumer<FollowEvent>() {
            @Override
            public void accept(FollowEvent event) throws Exception {
                String userId = (String) getTag();
                if (event.userId.equals(userId)) {
                    // With a follow id set, this setChecked also fires onFollow or onUnfollow, so
                    // a matching event sends a request of its own.
                    setChecked(event.followed);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (followEventsDisposable == null || followEventsDisposable.isDisposed()) {
            subscribeFollowEvents();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposes before super so no event reaches a detached view.
        if (followEventsDisposable != null) {
            followEventsDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFollow() {
        // FollowUserAction 이벤트 보내기
        EventBus.INSTANCE.post(new FollowUserAction());

        //해당 유저 팔로잉 api 호출
        getMeRepository().followUser(followId)
            .subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    // user is read when the request completes, so a setUser call in between
                    // changes which model gets updated.
                    if(user != null){
                        user.setFollowedByMe(true);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    e.printStackTrace();
                }
            });

        //리스너 콜백
        if(listener!=null){
            // Called right after the request is started, not when it completes, so the listener
            // cannot tell success from failure.
            listener.onFollow(followId);
        }
    }

    @Override
    public void onUnfollow() {
        //해당 유저 언팔로우 api 호출
        getMeRepository().unfollowUser(followId)
            .subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    if(user != null){
                        user.setFollowedByMe(false);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    e.printStackTrace();
                }
            });

        //리스너 콜백
        if(listener!=null){
            listener.onUnfollow(followId);
        }

    }

    /**
     * Starts the animation before super.performClick toggles the state. Both axes grow from 0.5 to
     * 1 over 400 ms. An OvershootInterpolator with tension 0 is a cubic ease-out with no
     * overshoot.
     */
    @Override
    public boolean performClick() {
        //버튼 애니메이션
        AnimatorSet buttonAnimationSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1f);
        scaleX.setDuration(400);
        scaleX.setInterpolator(new OvershootInterpolator(0));
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1f);
        scaleY.setDuration(400);
        scaleY.setInterpolator(new OvershootInterpolator(0));

        buttonAnimationSet.playTogether(scaleX, scaleY);
        buttonAnimationSet.start();

        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // super is FollowCheckBox.setChecked, so onFollow or onUnfollow runs before the label
        // changes.
        super.setChecked(checked);
        if(checked) {
            setText(getContext().getResources().getText(R.string.following));
        }
        else {
            setText(getContext().getResources().getText(R.string.follow));
        }
    }


    User user;
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Replaces any earlier listener. Its callbacks receive followId as the key.
     */
    public void setOnChangeFollowStatus(FollowStatusListener listener){
        this.listener = listener;
    }

    public interface FollowStatusListener{
        void onFollow(String followKey);
        void onUnfollow(String followKey);
    }


    /**
     * Plain holder posted on the RxBus. userId is compared with each button's tag, and followed
     * becomes the checked state.
     */
    public static class FollowEvent {
        public String userId;
        public boolean followed;
    }
}

/*
 * Follow button for a collection. initButton styles the button and calls setChecked(false) before
 * any id exists, so only the label changes. After setFollowId, checking sets the following label,
 * logs an action with the collection's web address, marks the model followed and sends the follow
 * request. Unchecking restores the label and model and sends the unfollow request. Both requests
 * subscribe with empty success and error handlers.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.tortefen.android.R;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.data.remote.api.ApiServiceManager;
import com.tortefen.android.widget.ActionLogger;
import com.tortefen.network.model.Collection;
import com.tortefen.network.model.User;

public class FollowCollectionButton extends FollowCheckBox {

    /**
     * Set through setCollection and may be null. When it is null, onFollow skips the label, the
     * log and the request, but still raises the app's following-changed flag.
     */
    Collection collection;

    public FollowCollectionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButton();
    }

    public FollowCollectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButton();
    }

    public FollowCollectionButton(Context context) {
        super(context);
        initButton();
    }

    /**
     * Only the collection is kept; name is not stored.
     */
    public void setCollection(Collection collection, String name) {
        this.collection = collection;
    }

    @Override
    public void onCheckedWithoutId(boolean checked) {
        if(checked) {
            setText(R.string.collection_following);
        }
        else {
            setText(R.string.collection_follow);
        }
    }

    @Override
    public void onFollow() {
        User user;
        if (collection != null) {
            // Forms the web base URL, then "collections", then "/" and the id. No slash is
            // inserted between the base and "collections", so the base needs its own trailing
            // slash to form a path.
            String target = String.format("%1$s%2$s/%3$s",
                    TorteFenApp.AppInstance.getInstance().getServerConfig().getWebUrl(),
                    "collections",
                    collection.id);
            setText(getContext().getResources().getString(R.string.collection_following));
            user = TorteFenApp.AppInstance.getInstance().getCurrentUser();
            // The last argument is true only when the current user is known, has an id, and that
            // id equals the collection's creatorId. A null user or user id gives false.
            ActionLogger.log(
                    getContext(),
                    R.string.collection_following,
                    target,
                    ActionLogger.TargetType.COLLECTION,
                    collection.id,
                    user != null && user.id != null && user.id.equals(collection.creatorId)
            );

            // The model is marked followed before the request is sent, so it reads as followed
            // even if the request fails.
            collection.setFollowedByMe(true);
            getApiServiceManager().followCollection(followId)
                .a(1L)
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                });
        }

        // Runs whether or not collection is null.
        TorteFenApp.AppInstance.getInstance().setFollowingChanged(true);
    }

    @Override
    public void onUnfollow() {
        setText(getContext().getResources().getString(R.string.collection_follow));
        // followId is always non-null when this is reached through FollowCheckBox.setChecked, so
        // this check matters only for direct calls.
        if(followId != null) {
            if (collection != null) {
                collection.setFollowedByMe(false);
            }
            getApiServiceManager().unfollowCollection(followId)
                .a(1L)
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                });
        }
    }

    /**
     * Picks the text-appearance call by API level: the Context-taking form below M. The button
     * drawable is removed so only the text and the selector background show. setChecked(false)
     * runs while no id is set, so it reaches onCheckedWithoutId and sets the follow label.
     */
    public void initButton() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            setTextAppearance(R.style.FollowButtonStyle);
        }else {
            setTextAppearance(getContext(), R.style.FollowButtonStyle);
        }
        setButtonDrawable(null);
        setChecked(false);
        setBackgroundResource(R.drawable.selector_follow_button);

    }

    /**
     * Same body as the inherited getter, but made public.
     */
    @Override
    public ApiServiceManager getApiServiceManager() {
        return TorteFenApp.AppInstance.getInstance().getApiServiceManager();
    }
}

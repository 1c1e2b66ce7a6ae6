/*
 * Lists users with a profile image, nickname, optional bio, an official mark and a follow button.
 * A map from user id to follow state is filled asynchronously from an API response for each batch
 * of users, including users added later through addItems. getView reads that map when binding
 * rows. The buttons' change callbacks write back into the map so rows rebound later keep the new
 * state. Every item is treated as a User.
 */
package com.tortefen.android.uicommon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tortefen.android.R;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.feature.shared.components.UserFollowButton;
import com.tortefen.android.shared.utils.IntentHelpers;
import com.tortefen.android.widget.imageview.GlideImageView;
import com.tortefen.network.model.user.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 좋아요를 누른 사람들 리스트를 보여주는 어댑터이다.
 */
public class LikeUserAdapter<T> extends ArrayListAdapter<T> {
    LayoutInflater inflater;
    /**
     * Null until the first response or merge arrives, in which case every row shows not-following.
     */
    Map<Integer, Boolean> followStates;
    boolean loadStates;
    boolean showFollowButton;
    private String source;
    private String referrer;

    public LikeUserAdapter(LayoutInflater inflater, ArrayList<T> list, String source, String referrer) {
        super(list);

        this.inflater = inflater;
        this.source = source;
        this.referrer = referrer;
    }

    /**
     * Fetches follow states for the initial list right away.
     */
    public LikeUserAdapter(LayoutInflater inflater, ArrayList<T> list, boolean loadFollowStates, String referrer, String source) {
        this(inflater, list, source, referrer);
        loadStates = loadFollowStates;
        loadFollowStates(list);
    }

    /**
     * Climbs three parents from the name view to the row and clicks its profile image, so a name
     * tap acts like an image tap. This depends on the row layout's nesting depth.
     */
    View.OnClickListener onNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            View itemView = (View) v.getParent().getParent().getParent();

            itemView.findViewById(R.id.profile_image).performClick();
        }
    };


    View.OnClickListener onImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GlideImageView profileImage = (GlideImageView) ViewCache.findCachedView(v, R.id.profile_image);
            profileImage.performClick();
        }
    };

    /**
     * Joins the users' ids into one request and parses the JSON reply as id-to-boolean. It merges
     * the result into followStates on the main thread and then redraws the list.
     */
    private void loadFollowStates(ArrayList<T> objects) {
        if (objects == null) {
            return;
        }

        ArrayList<String> ids = new ArrayList<String>();

        for (User user : (ArrayList<User>) objects) {
            ids.add(String.valueOf(user.getId()));
        }

        String userIds = IntentHelpers.NavigationActions.joinIds(ids);

        // An empty list gives no ids, so no request is sent.
        if (userIds != null && userIds.length() > 0) {
            getApiService().getUserJson(userIds)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
                @Override
                public void accept(JsonObject jsonObject) throws Exception {
                    Gson gson = TorteFenApp.Companion.getInstance().getGson();
                    Type TYPE_FOLLOW_STATES = new TypeToken<Map<Integer, Boolean>>() {
                    }.getType();

                    // The first reply becomes the map. Later replies overwrite only the keys they
                    // contain.
                    if (followStates == null) {
                        followStates = gson.fromJson(jsonObject, TYPE_FOLLOW_STATES);
                    } else {
                        Map<Integer, Boolean> newFollowStates = gson.fromJson(jsonObject, TYPE_FOLLOW_STATES);

                        for (Integer key : newFollowStates.keySet()) {
                            followStates.put(key, newFollowStates.get(key));
                        }
                    }
                    notifyDataSetChanged();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failures are only logged, and the affected rows keep showing not-following.
                    throwable.printStackTrace();
                }
            });
        }
    }

    @Override
    public void addItems(ArrayList<T> objects) {
        // With no list yet, the given list is adopted directly. States are then fetched only for
        // the newly added users.
        if (items == null) items = objects;
        else super.addItems(objects);

        loadFollowStates(objects);
    }

    /**
     * JsonObject로 리턴되는 follow 여부를 병합.
     */
    public void mergeFollowStates(JsonObject jsonObject) {
        // Uses the same parsing and merging as the fetch path but does not call
        // notifyDataSetChanged, so the caller must refresh the list.
        Gson gson = TorteFenApp.Companion.getInstance().getGson();
        Type TYPE_FOLLOW_STATES = new TypeToken<Map<Integer, Boolean>>() {
        }.getType();

        if (followStates == null) {
            followStates = gson.fromJson(jsonObject, TYPE_FOLLOW_STATES);
        } else {
            Map<Integer, Boolean> newFollowStates = gson.fromJson(jsonObject, TYPE_FOLLOW_STATES);
            followStates.putAll(newFollowStates);
        }
    }

    public ApiServiceManager getApiService() {
        return TorteFenApp.Companion.getInstance().getStorage();
    }

    /**
     * Only ids already present in the map are changed; unknown ids are ignored.
     */
    public void updateFollowState(int userId, boolean following) {
        if (followStates != null && followStates.containsKey(userId)) {
            followStates.put(userId, following);
        }
    }


    /**
     * Recycles convertView when it is given and otherwise inflates a new row. Views are looked up
     * through ViewCache.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        GlideImageView profileImage;
        TextView profileName;
        TextView profileBio;
        UserFollowButton userFollowButton;
        View officialView;


        if (v == null) {
            v = inflater.inflate(R.layout.style_likes_user_profile_with_follow, null);
        }

        final User user = (User) getItem(position);

        // A null item leaves the row as inflated or recycled, without binding.
        if (user != null) {
            profileImage = (GlideImageView) ViewCache.findCachedView(v, R.id.profile_image);
            profileName = (TextView) ViewCache.findCachedView(v, R.id.profile_name);
            profileBio = (TextView) ViewCache.findCachedView(v, R.id.profile_bio);
            userFollowButton = (UserFollowButton) ViewCache.findCachedView(v, R.id.follow);
            officialView = ViewCache.findCachedView(v, R.id.official_mark);

            profileImage.loadProfile(user.getProfileImageUrl());
            profileImage.bindUser(user, position, showFollowButton);
            v.setOnClickListener(onImageClickListener);

            profileName.setText(user.getNickname());
            profileName.setOnClickListener(onNameClickListener);

            if (user.getBio() != null && user.getBio().length() > 0) {
                profileBio.setText(user.getBio());
                profileBio.setVisibility(View.VISIBLE);
            } else {
                profileBio.setVisibility(View.GONE);
            }

            if (user.isOfficial()) {
                officialView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the space for the mark, so the row layout stays
                // the same.
                officialView.setVisibility(View.INVISIBLE);
            }
            final User currentUser = TorteFenApp.Companion.getInstance().getAppComponent().getUserStore().getState().getUser();


            // The signed-in user's own row gets no follow button.
            if (currentUser != null && user.getId() == currentUser.getId()) {
                // 자기 자신에 대해서는 팔로잉을 하거나 하는 버튼 자체를 보여주지 않는다.
                userFollowButton.setVisibility(View.GONE);
            } else {
                userFollowButton.setVisibility(View.VISIBLE);

                boolean following = false;

                // A user missing from the map is shown as not following.
                if (followStates != null && followStates.containsKey(user.getId())) {
                    following = followStates.get(user.getId());
                }

                userFollowButton.bind(user, referrer, source, following, null, null);

            }

            // The listener writes toggles back into followStates, so a recycled row shows the new
            // state without another request.
            userFollowButton.setOnFollowingChanged(new Function2<Integer, Boolean, Unit>() {
                @Override
                public Unit invoke(Integer userId, Boolean isFollowing) {
                    updateFollowState(userId, isFollowing);

                    // Returns null for the Kotlin Unit result.
                    return null;
                }
            });
        }

        return v;
    }
}

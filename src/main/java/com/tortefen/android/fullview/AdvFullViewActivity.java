/*
 * Shows one sponsored post full screen. onCreate sets the layout and toolbar, then
 * loadAdvertisement takes the advertisement from the app instance and either binds it or finishes.
 * bindAdvertisement builds a User from the advertisement's author fields, passes it to bindAuthor,
 * binds the description and hands the id and user to the base class's bindStyle. A click on the
 * author name sends an ad-click tracking request and opens the landing URL at once.
 */
package com.tortefen.android.fullview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.util.AdClickSource;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.Advertisement;
import com.tortefen.android.rest.model.BooleanData;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.widget.button.FollowUserButton;
import com.tortefen.android.widget.button.ViewDetailButton;
import com.tortefen.android.widget.imageview.PicassoImageView;
import com.tortefen.android.widget.textview.HyperLinkTextView;

import g.a.b.a_2;
import g.a.c.f_2;
import g.c.b_2;

/**
 * Full-screen view of the single advertisement held on the app instance. It reads that shared slot
 * when created and clears it in onDestroy, unless the activity is only being recreated.
 */
public class AdvFullViewActivity extends BaseFullViewActivity {
    /**
     * Set by loadAdvertisement from the app instance and read by every bind method and click
     * handler; bindAdvertisement runs only when it is non-null.
     */
    Advertisement advertisement;

    private void bindAuthor(final User user) {
        // The author block is looked up only while authorView is still unset, so a view set
        // earlier is reused.
        if (authorView == null) {
            authorView = findViewById(R.id.style_author);
        }
        PicassoImageView profileImageView = (PicassoImageView) authorView.findViewById(R.id.profile_image);
        profileImageView.loadImage(user.getProfileImage());
        profileImageView.setAdvertisement(advertisement, true, AdClickSource.DEFAULT);

        TextView profileNameView = (TextView) authorView.findViewById(R.id.profile_name);
        profileNameView.setText(user.nickname);
        // A name click sends the tracking request with advertisementId and the DEFAULT source code
        // as a string, then opens landingUrl without waiting for the request to finish.
        f_2.a(profileNameView).b(new b_2() {
            @Override
            public void call(Object event) {
                ApiServiceClient.get().trackingAdClick(advertisement.advertisementId, String.valueOf(AdClickSource.DEFAULT.getCode())).a(new b_2() {
                    @Override
                    public void call(Object aVoid) {
                        // The tracking response is ignored.
                    }
                }, new b_2() {
                    @Override
                    public void call(Object throwable) {
                        // Tracking failures are ignored.
                    }
                });
                ListJoiner.openUrl(AdvFullViewActivity.this, advertisement.landingUrl);
            }
        });

        TextView profileBioView = (TextView) authorView.findViewById(R.id.profile_bio);
        // An empty or null bio hides the bio line and gives the name a top margin from a dimension
        // resource; the name's layout params are changed in place.
        if (user.bio != null && user.bio.length() > 0) {
            profileBioView.setText(user.bio);
        } else {
            profileBioView.setVisibility(View.GONE);
            LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) profileNameView.getLayoutParams();
            lParam.topMargin = getResources().getDimensionPixelOffset(R.dimen.profile_author_name_top_margin);
        }

        ImageView officialMarkView = (ImageView) authorView.findViewById(R.id.official_mark);
        if (user.isOfficial) {
            officialMarkView.setVisibility(View.VISIBLE);
        } else {
            officialMarkView.setVisibility(View.GONE);
        }

        final FollowUserButton followButton = (FollowUserButton) authorView.findViewById(R.id.follow);
        User me = TorteFenApp.getInstance().getUser();
        // The follow button is hidden only when the signed-in user's id is non-null and equals the
        // author's id; a null id falls through to the follow lookup.
        if (me.id != null && me.id.equals(user.id)) {
            followButton.setVisibility(View.GONE);
        } else {
            // The button starts as not following and turns on only if the server answers true.
            // bindUser runs only in the success callback, so after a failed lookup the button is
            // never bound to the author.
            followButton.setFollowing(false);
            ApiServiceClient.get().getFollowedByMe(user.id).a(a_2.a()).a(new b_2() {
                @Override
                public void call(Object result) {
                    BooleanData booleanData = (BooleanData) result;
                    if (booleanData.data) {
                        followButton.setFollowing(true);
                    }
                    followButton.bindUser(user.id, "style_fullview");
                }
            }, new b_2() {
                @Override
                public void call(Object throwable) {
                    // The follow state is left as not followed on failure.
                }
            });
        }
    }

    private void loadAdvertisement() {
        // itemPosition is -1 when the launching intent has no item_position extra.
        itemPosition = getIntent().getIntExtra("item_position", -1);
        advertisement = TorteFenApp.getInstance().getAdvertisement();
        // With no advertisement in the shared slot, for example after an earlier screen cleared it
        // in onDestroy, the activity finishes rather than showing empty views.
        if (advertisement != null) {
            bindAdvertisement();
        } else {
            finish();
        }
    }

    private void bindAdvertisement() {
        if (advertisement != null) {
            // The title is the someones_style format filled with the author nickname, and
            // sponsored is passed as the toolbar's second text.
            setToolbarTitle(String.format(getResources().getString(R.string.someones_style), advertisement.authorNickname), getString(R.string.sponsored));
            showPictures(advertisement.pictures);

            // bindAuthor and bindStyle receive the same User, built from the advertisement's
            // author fields.
            User user = new User(advertisement.authorId, advertisement.authorNickname, advertisement.authorBio, advertisement.authorProfilePictureId, advertisement.authorIsOfficial);
            bindAuthor(user);
            bindDescription();
            // The base class gets advertisement.id, not advertisementId, which is the value sent
            // with click tracking.
            bindStyle(advertisement.id, user);
        }
    }

    private void bindDescription() {
        HyperLinkTextView styleDescription = (HyperLinkTextView) findViewById(R.id.style_description);
        if (advertisement.description != null && advertisement.description.length() > 0) {
            styleDescription.setText(advertisement.description);
            styleDescription.linkify(advertisement.linkEnabled, "style_fullview");
        } else {
            styleDescription.setVisibility(View.GONE);
        }
        ViewDetailButton button = (ViewDetailButton) findViewById(R.id.view_detail_btn);
        // The detail button gets the BUTTON source, while the author name and picture use DEFAULT,
        // so each click path reports its own source code.
        button.setAdvertisement(advertisement, AdClickSource.BUTTON);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and loadAdvertisement, because both look up
        // views by id.
        setContentView(R.layout.ad_full_view);
        setupToolbar(R.id.fullview_toolbar, R.id.style_author, true);
        loadAdvertisement();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared advertisement so a later launch with no new one set finishes instead
        // of showing this one again. It is kept when the screen is only recreated, as on rotation,
        // since the new instance reads it again.
        if (!isChangingConfigurations()) {
            TorteFenApp.getInstance().setAdvertisement(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new intent. The extras are read only in onCreate, so a new
        // intent alone does not rebind the screen.
        setIntent(intent);
    }
}

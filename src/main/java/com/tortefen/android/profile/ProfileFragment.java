/*
 * Shows a user's profile: a header with profile details, follow counts and three tabs (styles,
 * likes, collections) above one shared ListView, with the list's adapter swapped for each tab.
 * bindViews loads the signed-in user's own profile. onResume loads another user's profile when a
 * "user_id" argument is present. The fetched user sets the per-tab request paths, and showProfile
 * then builds the header and loads the current tab. Each path field also works as a paging cursor:
 * loadTab requests it and stores the response's next link back into it, and a null path means
 * there are no more pages. Scrolling near the end, pull-to-refresh, follow taps and results from
 * started activities all change the same shared fields.
 */
package com.tortefen.android.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.ab;
import com.squareup.a.ah;
import com.squareup.a.aw;
import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.b.AnalyticsTracker;
import com.tortefen.android.b.EventLogger;
import com.tortefen.android.b.FeedPrefs;
import com.tortefen.android.b.ListJoiner;
import com.tortefen.android.b.PermissionCallback;
import com.tortefen.android.b.PermissionHelper;
import com.tortefen.android.collection.CollectionAdapter;
import com.tortefen.android.collection.CreateCollectionActivity;
import com.tortefen.android.feed.FeedItemListener;
import com.tortefen.android.gnb.GNBMainActivity;
import com.tortefen.android.goods.OrderListActivity;
import com.tortefen.android.intro.SplashActivity;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.BooleanData;
import com.tortefen.android.rest.model.Collection;
import com.tortefen.android.rest.model.CollectionList;
import com.tortefen.android.rest.model.StyleCard;
import com.tortefen.android.rest.model.StyleList;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.uicommon.AbstractFragment;
import com.tortefen.android.uicommon.UserDialogFragment;
import com.tortefen.android.uicommon.ViewFinder;
import com.tortefen.android.upload.SelectPhotoActivity;
import com.tortefen.android.widget.SSToolbar;
import com.tortefen.android.widget.imageview.BlurImageView;
import com.tortefen.android.widget.imageview.PicassoImageView;
import com.tortefen.android.widget.textview.HyperLinkTextView;

import retrofit.RetrofitError;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;

/**
 * The listeners below share the view and adapter fields with the load callbacks. initListView must
 * run (from onActivityCreated) before any load, and initHeaderViews must run before the
 * header-dependent fields are used.
 */
@SuppressLint("InflateParams")
public class ProfileFragment extends AbstractFragment implements FeedItemListener {

    /**
     * Kept in a field so the dialog's own OK and cancel listeners can dismiss it.
     */
    Dialog storageDialog;

    SSToolbar toolbar;
    /**
     * Set only by loadOwnProfile. When true, buildTabPath uses the "/me/..." paths, refreshProfile
     * refetches with getUserProfile, and the order button and order notice can appear.
     */
    boolean isOwnProfile = false;
    /**
     * Read from the "enable_tabname" argument in onResume. initHeaderViews selects the styles tab
     * when this is null and the likes tab when it equals "tab_liked_styles".
     */
    String tabName;
    /**
     * Assigned only in updateAddButtonVisibility. Until then, updateAddButton wires the click
     * listener but leaves the button's text and icon unchanged.
     */
    TextView addButtonContent;
    ListView listView;
    View emptyView;
    View footerView;
    View followersLayout;
    View followingsLayout;
    TextView collectionsCountText;
    TextView stylesCountText;
    TextView likesCountText;
    TextView orderListButton;
    TextView followersCountText;
    TextView followingsCountText;
    View headerView;
    /**
     * The selected tab's view. Its id decides which tab loadTab pages, which adapter removeItemAt
     * and notifyTabChanged touch, and whether scrolling reports collection impressions. It is
     * reassigned only in selectTab.
     */
    View currentTab;
    
    BlurImageView coverImage;

    Dialog notFoundDialog;

    /**
     * A null adapter means the tab has not loaded yet or came back empty; switchTab treats null as
     * "load needed". The styles and likes adapters are built with a last argument of 0 and 1
     * respectively.
     */
    CollectionAdapter<Collection> collectionAdapter;
    StyleCardAdapter<StyleCard> styleAdapter;
    StyleCardAdapter<StyleCard> likeAdapter;

    /**
     * Filled in onActivityCreated and passed into each StyleCardAdapter.
     */
    int userCountryCode;

    /**
     * The profile being shown. Its id builds the other-user paths, the follower URLs and the
     * follow requests, and is compared with the signed-in user's id to decide ownership.
     */
    User user;
    User defaultUser;
    
    /**
     * True while a page request is in flight. The idle-scroll handler checks it so the same page
     * is not requested twice; every success and error callback in loadTab clears it.
     */
    boolean isLoading = false;

    /**
     * Paging cursors for each tab. For example, stylesPath starts as "/me/styles". After each
     * response loadTab replaces it with clientList.getNext(). When that returns null, later
     * scrolls stop at getTabPath and the footer spinner stops.
     */
    String collectionsPath;
    String stylesPath;
    String likesPath;

    /**
     * Set on a successful follow and immediately on any unfollow tap; read from outside through
     * isFollowChanged().
     */
    boolean isFollowChanged;

    /**
     * Pull-to-refresh reloads the current tab from its first page and refetches the user.
     */
    final OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshProfile();
        }
    };

    final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (toolbar == null)
                return;

            if (firstVisibleItem == 0) {
                if (view == null || headerView == null)
                    return;

                // The alpha comes from the header's height and how far its top has moved above the
                // list. A header 600px tall with top at -300 is passed as 600 and 300.
                toolbar.updateScrollAlpha(headerView.getHeight(), Math.abs(headerView.getTop()));
            } else {
                toolbar.getBackground().setAlpha(255);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        	if (scrollState == SCROLL_STATE_IDLE) {
        		// ListView counts include the header and footer rows. With a count of 23, a last
        		// visible position of 20 or more (20 >= 23 - 3) requests the next page, unless a
        		// request is already running.
        		if (!isLoading && view.getLastVisiblePosition() >= view.getCount() - 3) {
        			loadTab(currentTab.getId(), false);
        		}
                // Only the collections tab reports which rows became visible once scrolling stops.
                if (currentTab.getId() == R.id.collections) {
                	int start = listView.getFirstVisiblePosition();
                	int end = listView.getLastVisiblePosition();
                    prefetchCollectionThumbnails(start, end);
                }
        	}

        }
    };

    /**
     * Sets a tab's title and returns that tab's count TextView, which callers keep for later count
     * updates.
     */
    private TextView bindTabHeader(View tabView, int title) {
        ((TextView) tabView.findViewById(R.id.header)).setText(title);
        return (TextView) tabView.findViewById(R.id.total);
    }

    final OnClickListener collectionClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // the parent view's id holds the item position
            int position = ((View)v.getParent()).getId();
            if (collectionAdapter != null) {
                Collection selectedCollection = collectionAdapter.getItems().get(position);
                // Request code 11 routes the collection screen's result to the case 11 branch of
                // onActivityResult.
                ListJoiner.openCollection(inflater.getContext(), 11, selectedCollection, position, false);
            }
        }
    };

    /**
     * Despite the name, this only sends an analytics impression for each position from start to
     * end, tagged "profile". An end below zero (no visible rows) or an empty or missing adapter
     * sends nothing. Any exception from the item lookup, such as a position outside the item list,
     * is caught and printed so scrolling goes on.
     */
    private void prefetchCollectionThumbnails(int start, int end) {
    	try {
	        if (end < 0 || collectionAdapter == null || collectionAdapter.getCount() == 0)
	            return;
	
	        for (int i = start; i <= end; i++) {
	            Collection collection = collectionAdapter.getItems().get(i);
	            AnalyticsTracker.trackCollectionImpression(collection, i, "profile");
	        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Un-highlights the previous tab (grey background, plain shadow, grey text) before
     * highlighting the new one (white background, selected shadow, dark text), then records it as
     * currentTab. With a null rootView the tab is looked up in the activity instead of in the
     * header.
     */
    @SuppressWarnings("deprecation")
    private void selectTab(int id, View rootView) {
        View selectedTabView = null;
        if (rootView == null)
            selectedTabView = ((Activity) inflater.getContext()).findViewById(id);
        else
            selectedTabView = rootView.findViewById(id);

        if (currentTab != null) {
            currentTab.findViewById(R.id.tab_menu_container).setBackgroundColor(
                    inflater.getContext().getResources().getColor(R.color.tag_category_item_bg));

            highlightTab(currentTab, false);
            ListJoiner.setBackgroundDrawable(currentTab.findViewById(R.id.shadow),
                    inflater.getContext().getResources().getDrawable(R.drawable.profile_tap_shadow));
        }

        selectedTabView.findViewById(R.id.tab_menu_container).setBackgroundColor(
                inflater.getContext().getResources().getColor(android.R.color.white));
        ListJoiner.setBackgroundDrawable(selectedTabView.findViewById(R.id.shadow),
                inflater.getContext().getResources().getDrawable(R.drawable.profile_tap_select_2));

        highlightTab(selectedTabView, true);

        currentTab = selectedTabView;
    }

    final OnClickListener tabClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Tapping the already-selected tab does nothing. Otherwise the tab is highlighted and
            // the add button rewired first. switchTab either reattaches an existing adapter or
            // resets the tab's path, and only in the reset case is the first page requested.
            if (currentTab.getId() != v.getId()) {
                int targetTabId = v.getId();

                selectTab(targetTabId, null);
                updateAddButton(targetTabId);
                if (switchTab(targetTabId))
                    loadTab(targetTabId, false);
            }

        }
    };

    /**
     * Wires the pull-to-refresh layout and scroll listener to the card list and attaches the
     * footer spinner. The header is added later by initHeaderViews.
     */
    private void initListView(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.card_list);
        setupRefreshListView(rootView, R.id.refresh_layout, refreshListener, listView);

        progressBar = (ProgressBar) rootView.findViewById(R.id.profile_progress);

        listView.setOnScrollListener(scrollListener);

        showFooterLoading();
    }

    /**
     * The selected tab gets dark title and count colors; an unselected tab gets the line color for
     * both.
     */
    private void highlightTab(View tabView, boolean isSelected) {
        TextView headerText = (TextView) tabView.findViewById(R.id.header);
        TextView countText = (TextView) tabView.findViewById(R.id.total);

        int headerTextColorId = R.color.line;
        int countTextColorId = R.color.line;

        if (isSelected) {
            headerTextColorId = R.color.dialog_label_text;
            countTextColorId = R.color.ss_black;
        }

        headerText.setTextColor(inflater.getContext().getResources().getColor(headerTextColorId));
        countText.setTextColor(inflater.getContext().getResources().getColor(countTextColorId));
    }

    final OnClickListener createCollectionClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            Intent intent = new Intent();
            intent.setClass(inflater.getContext(), CreateCollectionActivity.class);
            // A position of -1 is sent with the create request; request code 25 is handled in
            // onActivityResult.
            intent.putExtra("item_position", -1);
            startActivityForResult(intent, 25);

        }
    };

    final OnClickListener uploadStyleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The storage permission is requested first. permissionCallback, or
            // onRequestPermissionsResult for request code 36, then opens the photo picker or shows
            // the denial dialog.
            PermissionHelper.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    (Activity) inflater.getContext(), permissionCallback);
        }
    };

    final OnClickListener exploreClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                // Switches the host to its feed tab only when it is a GNBMainActivity; in any
                // other host the tap does nothing.
                if (getActivity() instanceof GNBMainActivity) {
                    GNBMainActivity activity = (GNBMainActivity) getActivity();
                    activity.selectFeedTab();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    final OnClickListener settingsClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            final Intent intent = new Intent();
            intent.setClass(inflater.getContext(), SettingsActivity.class);
            // Request code 10. The settings result can trigger logout or a profile refetch in
            // onActivityResult.
            startActivityForResult(intent, 10);

        }
    };

    final OnClickListener followersClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The followers list URL is built from the shown user's id, for example
            // "/42/followers". The dialog fragment loads that URL itself.
            String url = String.format("/%1$s/followers", user.id);

            showUserListDialog(url, R.string.followers);
        }
    };

    final OnClickListener followingsClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            String url = String.format("/%1$s/followings", user.id);

            showUserListDialog(url, R.string.following);
        }
    };

    final OnClickListener followClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            TorteFenApp application = TorteFenApp.getInstance();
            User loginUser = application.getUser();

            // Falls back to defaultUser when no user is signed in. Without either, no request is
            // sent, but the button and count below still change.
            loginUser = loginUser == null ? defaultUser : loginUser;

            if (loginUser != null)
                ApiServiceClient.get().followUser(user.id, AppConfig.FOLLOW_REFERRER).a(AndroidSchedulers.mainThread())
                        .a(new Action1<Void>() {

                            @Override
                            public void call(Void arg0) {
                                // isFollowChanged is set only after the server accepts the follow,
                                // together with the analytics event and toast.
                                isFollowChanged = true;

                                AnalyticsTracker.trackEvent("Click Follow", "profile_fullview");
                                Toast.makeText(inflater.getContext(), R.string.follow, Toast.LENGTH_SHORT).show();
                            }
                        }, new Action1<Throwable>() {

                            @Override
                            public void call(Throwable t) {
                                t.printStackTrace();
                            }
                        });

            // The button and follower count change right away, before the server answers, and they
            // are not rolled back if the request fails.
            updateFollowButton(true);
            if (followersCountText != null) {
                String followersCountString = followersCountText.getText().toString();
                // The count is parsed back from the displayed text, so the view must hold a plain
                // integer; "12" becomes "13".
                int followersCount = Integer.parseInt(followersCountString);
                followersCountText.setText(String.valueOf(followersCount + 1));
            }
        }
    };

    final OnClickListener unfollowClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            TorteFenApp application = TorteFenApp.getInstance();
            User loginUser = application.getUser();

            // Set before the request, so an unfollow tap counts as a change even if the request
            // later fails.
            isFollowChanged = true;

            loginUser = loginUser == null ? defaultUser : loginUser;

            if (loginUser != null)
                ApiServiceClient.get().unfollowUser(user.id).a(AndroidSchedulers.mainThread()).a(new Action1<Void>() {

                    @Override
                    public void call(Void arg0) {
                        Toast.makeText(inflater.getContext(), R.string.unfollow, Toast.LENGTH_SHORT).show();

                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable t) {
                        t.printStackTrace();
                    }
                });

            updateFollowButton(false);
            if (followersCountText != null) {
                String followersCountString = followersCountText.getText().toString();
                int followersCount = Integer.parseInt(followersCountString);
                // The displayed count is never taken below zero: "5" becomes "4", while "0" stays
                // "0".
                if (followersCount != 0)
                    followersCountText.setText(String.valueOf(followersCount - 1));
            }

        }
    };

    /**
     * Points all three cursors at the signed-in user's "/me" endpoints.
     */
    private void setUser(User user) {
        this.user = user;
        collectionsPath = "/me/collections";
        likesPath = "/me/likes";
        stylesPath = "/me/styles";
    }

    /**
     * Points all three cursors at the given user's endpoints; for id "42" the collections path
     * becomes "/42/collections". The user must be non-null.
     */
    private void setUserWithPaths(User user) {
        this.user = user;

        collectionsPath = String.format("/%1$s/collections", user.id);
        likesPath = String.format("/%1$s/likes", user.id);
        stylesPath = String.format("/%1$s/styles", user.id);
    }

    /**
     * Returns the current cursor for a tab without changing it. Any id that is not collections or
     * likes falls to the styles path.
     */
    private String getTabPath(int tabId) {
        String path = null;
        switch (tabId) {
            case R.id.collections:
                path = collectionsPath;
                break;

            case R.id.likes:
                path = likesPath;
                break;

            case R.id.styles:
            default:
                path = stylesPath;
                break;
        }

        return path;
    }

    /**
     * Resets a tab's cursor to its first page (the "/me" form when isOwnProfile is set, otherwise
     * built from user.id), stores it and returns it. With no user yet it returns null and leaves
     * the cursors untouched.
     */
    private String buildTabPath(int tabId) {
        String path = null;

        if (user == null)
            return null;

        switch (tabId) {
            case R.id.collections:
                collectionsPath = (isOwnProfile) ? "/me/collections" : String.format(
                        "/%1$s/collections", user.id, user.id);
                path = collectionsPath;
                break;

            case R.id.likes:
                likesPath = (isOwnProfile) ? "/me/likes" : String.format("/%1$s/likes", user.id);
                path = likesPath;
                break;

            case R.id.styles:
            default:
                stylesPath = (isOwnProfile) ? "/me/styles" : String.format("/%1$s/styles", user.id);
                path = stylesPath;
                break;
        }

        return path;
    }

    private void showUserListDialog(String url, int resource) {
        // Uses the child fragment manager so the dialog belongs to this fragment. The dialog
        // receives the list URL, the localized title and the "profile" referrer.
        FragmentManager fm = getChildFragmentManager();
        UserDialogFragment userDialogFragment = new UserDialogFragment();

        Bundle args = new Bundle();
        args.putString("request_url", url);
        args.putString("title", getString(resource));
        args.putString("referrer", "profile");
        userDialogFragment.setArguments(args);

        userDialogFragment.show(fm, "user_dialog");
    }

    /**
     * Returns true only when the target tab has no adapter. In that case its cursor is reset to
     * the first page so the caller's loadTab starts over. A tab that already has an adapter is
     * reattached as it was, with the footer spinner running only while a next-page path remains.
     * On the own profile, the main activity's back-press count is also reset.
     */
    final boolean switchTab(int tabId) {
        boolean isLoadNeeded = false;

        if (isOwnProfile) {
            TorteFenApp application = TorteFenApp.getInstance();
            GNBMainActivity mainActivity = application.getMainActivity();
            if (mainActivity != null)
                mainActivity.resetBackPressCount();
        }

        switch (tabId) {
            case R.id.collections:
                if (collectionAdapter != null) {
                    listView.setAdapter(collectionAdapter);
                    hideEmptyView();
                    if (collectionsPath == null)
                        hideFooterLoading();
                    else
                        showFooterLoading();
                } else {
                    isLoadNeeded = true;
                    collectionsPath = buildTabPath(R.id.collections);
                }
                break;

            case R.id.likes:
                if (likeAdapter != null) {
                    listView.setAdapter(likeAdapter);
                    hideEmptyView();
                    if (likesPath == null)
                        hideFooterLoading();
                    else
                        showFooterLoading();
                } else {
                    isLoadNeeded = true;
                    likesPath = buildTabPath(R.id.likes);
                }
                break;

            case R.id.styles:
                if (styleAdapter != null) {
                    listView.setAdapter(styleAdapter);
                    hideEmptyView();
                    if (stylesPath == null)
                        hideFooterLoading();
                    else
                        showFooterLoading();
                } else {
                    isLoadNeeded = true;
                    stylesPath = buildTabPath(R.id.styles);
                }

                break;

            default:
                isLoadNeeded = true;
                break;
        }

        return isLoadNeeded;
    }

    final void updateAddButton(int tabId) {
        try {
            if (headerView == null)
                return;

            String addButtonText = "";
            int drawableId = R.drawable.icon_collection_create;

            TorteFenApp application = TorteFenApp.getInstance();
            User loginUser = application.getUser();

            loginUser = loginUser == null ? defaultUser : loginUser;

            // The add button is shown and configured for the owner, or whenever no user is signed
            // in; for any other viewer it is hidden. The styles tab uploads, the likes tab opens
            // the feed, and the collections tab creates a collection with the default create icon.
            if (loginUser == null || user.id.equals(loginUser.id)) {
                switch (tabId) {
                    case R.id.styles:
                        addButtonText = inflater.getContext().getResources().getString(R.string.upload_a_style);
                        drawableId = R.drawable.icon_upload_style;
                        headerView.findViewById(R.id.add_btn).setOnClickListener(uploadStyleClickListener);
                        break;

                    case R.id.likes:
                        addButtonText = inflater.getContext().getResources().getString(R.string.explore_style_feed);
                        drawableId = R.drawable.icon_explore;
                        headerView.findViewById(R.id.add_btn).setOnClickListener(exploreClickListener);
                        break;

                    case R.id.collections:
                        addButtonText = inflater.getContext().getResources().getString(R.string.create_a_collection);
                        headerView.findViewById(R.id.add_btn).setOnClickListener(createCollectionClickListener);
                        break;

                    default:
                        break;
                }

                if (addButtonContent != null) {
                    addButtonContent.setText(addButtonText);
                    addButtonContent.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
                }

            } else {
                headerView.findViewById(R.id.add_btn).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateFollowButton(boolean isFollow) {
        // The header's settings button doubles as the follow toggle on other users' profiles. In
        // the following state, the next tap unfollows, and the other way round; the button is made
        // visible in both states.
        Button settingButton = (Button) cachedView.get().findViewById(R.id.settings);

        if (isFollow) {
            settingButton.setBackgroundResource(R.drawable.green_line_checked_bg);
            settingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            settingButton.setText(inflater.getContext().getString(R.string.following));
            settingButton.setOnClickListener(unfollowClickListener);
            settingButton.setTextColor(inflater.getContext().getResources().getColor(R.color.white));
            cachedView.get().findViewById(R.id.settings).setVisibility(View.VISIBLE);

        } else {
            settingButton.setBackgroundResource(R.drawable.setting_follow_btn);
            settingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            settingButton.setText(inflater.getContext().getString(R.string.follow));
            settingButton.setTextColor(inflater.getContext().getResources().getColor(R.color.white));
            settingButton.setOnClickListener(followClickListener);
            cachedView.get().findViewById(R.id.settings).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from loadTab after collectionsPath has already been replaced with the next link, so
     * the footer state below reflects whether more pages exist.
     */
    final void onCollectionsLoaded(ArrayList<Collection> collections, int total, boolean isRefresh) {
        updateAddButton(R.id.collections);

        // An empty result drops the adapter, so switching back to this tab later triggers a fresh
        // load.
        if (collections == null || total == 0) {
            showEmptyView(R.id.collections);
            collectionAdapter = null;
        } else {
            hideEmptyView();

            if (collectionsPath == null) {
                hideFooterLoading();
            } else {
                showFooterLoading();
            }

            // There are three cases: the first page creates the adapter (marked as the viewer's
            // own when the ids match), a refresh replaces the items and reattaches, and any other
            // page appends and notifies.
            if (collectionAdapter == null) {

                TorteFenApp application = TorteFenApp.getInstance();
                User loginUser = application.getUser();

                loginUser = loginUser == null ? defaultUser : loginUser;

                boolean isMyCollections = (loginUser == null) ? false : user.id.equals(loginUser.id);

                collectionAdapter = new CollectionAdapter<Collection>(inflater, collections,
                        ListJoiner.getThumbnailSize(inflater.getContext()), 1, total, isMyCollections, collectionClickListener);
                listView.setAdapter(collectionAdapter);
            } else if (isRefresh) {
                collectionAdapter.setItems(collections);
                listView.setAdapter(collectionAdapter);
            } else {
                collectionAdapter.addItems(collections);
                collectionAdapter.notifyDataSetChanged();
            }
            
            // The count shows the server total, not the number of loaded items.
            collectionsCountText.setText(String.valueOf(total));
            collectionsCountText.invalidate();
        }

        // Highlights collections once the data arrives, whichever tab was shown before.
        selectTab(R.id.collections, headerView);
        updateAddButton(R.id.collections);
    }

    final void onStylesLoaded(ArrayList<StyleCard> styles, int total, boolean isRefresh) {
        // The first styles or likes result reveals the list and header and hides the full-screen
        // progress bar.
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
            
            listView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        }

        updateAddButton(R.id.styles);

        // An empty result shows the styles placeholder and drops the adapter so a later tab switch
        // reloads.
        if (styles == null || total == 0) {
            styleAdapter = null;
            showEmptyView(R.id.styles);
        } else {
            hideEmptyView();
            headerView.findViewById(R.id.empty_view).setVisibility(View.GONE);

            if (stylesPath == null) {
                hideFooterLoading();
            } else {
                showFooterLoading();
            }

            // The adapter is created on the first page, replaced on refresh and appended to
            // otherwise; the count shows the server total.
            if (styleAdapter == null) {
                styleAdapter = new StyleCardAdapter<StyleCard>(inflater.getContext(), styles, userCountryCode, 0);
                listView.setAdapter(styleAdapter);

            } else if (isRefresh) {
                styleAdapter.setItems(styles);
                listView.setAdapter(styleAdapter);
            } else {
                styleAdapter.addItems(styles);
                styleAdapter.notifyDataSetChanged();
            }
            stylesCountText.setText(String.valueOf(total));
            stylesCountText.invalidate();
        }

        selectTab(R.id.styles, headerView);
        updateAddButton(R.id.styles);
        hideLoading();
    }

    /**
     * Mirrors onStylesLoaded for the liked-styles tab, using likesPath and likeAdapter; its
     * adapter is built with 1 as the last argument instead of 0.
     */
    final void onLikesLoaded(ArrayList<StyleCard> likes, int total, boolean isRefresh) {
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
            
            listView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        updateAddButton(R.id.likes);
        if (likes == null || total == 0) {
            showEmptyView(R.id.likes);
            likeAdapter = null;
        } else {
            hideEmptyView();

            if (likesPath == null) {
                hideFooterLoading();
            } else {
                showFooterLoading();
            }

            if (likeAdapter == null) {
                likeAdapter = new StyleCardAdapter<StyleCard>(inflater.getContext(), likes, userCountryCode, 1);
                listView.setAdapter(likeAdapter);
            } else if (isRefresh) {
                likeAdapter.setItems(likes);
                listView.setAdapter(likeAdapter);
            } else {
                likeAdapter.addItems(likes);
                likeAdapter.notifyDataSetChanged();
            }
            likesCountText.setText(String.valueOf(total));
            likesCountText.invalidate();
        }

        selectTab(R.id.likes, headerView);
        updateAddButton(R.id.likes);
    }

    /**
     * Picks the placeholder image and text for the tab (unknown ids get the collections one),
     * detaches the list adapter so only the header rows remain, and stops the footer spinner.
     */
    final void showEmptyView(int tabId) {
        emptyView.setVisibility(View.VISIBLE);
        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.content_image);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.content_text);

        switch (tabId) {
            case R.id.styles:
                emptyImage.setImageResource(R.drawable.non_upload_style);
                emptyText.setText(inflater.getContext().getResources().getString(R.string.no_styles));
                break;

            case R.id.likes:
                emptyImage.setImageResource(R.drawable.non_liked);
                emptyText.setText(inflater.getContext().getResources().getString(R.string.no_liks));
                break;

            case R.id.collections:
            default:
                emptyImage.setImageResource(R.drawable.non_collection);
                emptyText.setText(inflater.getContext().getResources().getString(R.string.no_collections));
                break;
        }

        listView.setAdapter(null);
        hideFooterLoading();
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        listView.invalidate();
    }

    /**
     * A null cursor means the tab has no further pages or no user yet, so the loading indicators
     * are stopped and no request is sent.
     */
    private void loadTab(int tabId, final boolean isRefresh) {
        String path = getTabPath(tabId);
        if (path == null) {
        	hideFooterLoading();
            hideLoading();
            return;
        }

        // Cleared by every callback below. An error leaves the cursor unchanged, so the next idle
        // scroll retries the same page.
        isLoading = true;
        switch (tabId) {
            case R.id.collections:
                // The two Action1 arguments handle the response and the error on the main thread,
                // so the view updates inside them run on the UI thread.
                ApiServiceClient.get().getMyCollections(path).a(AndroidSchedulers.mainThread()).a(new Action1<CollectionList>() {

                    @Override
                    public void call(CollectionList clientList) {
                    	isLoading = false;
                        if (clientList != null) {
                            // The next link replaces the cursor before the list is updated; a null
                            // next link ends paging for this tab.
                            collectionsPath = clientList.getNext();
                            onCollectionsLoaded(clientList.data, clientList.total, isRefresh);
                            hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable t) {
                    	isLoading = false;
                        t.printStackTrace();
                    }
                });
                break;

            case R.id.styles:
                ApiServiceClient.get().getStyles(path).a(AndroidSchedulers.mainThread()).a(new Action1<StyleList>() {

                    @Override
                    public void call(StyleList clientList) {
                    	isLoading = false;
                        stylesPath = clientList.getNext();
                        onStylesLoaded(clientList.data, clientList.total, isRefresh);
                        hideLoading();
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable t) {
                    	isLoading = false;
                        t.printStackTrace();
                        // A failure with nothing loaded yet still reveals the list and header and
                        // shows the empty placeholder instead of leaving the progress bar up.
                        if (styleAdapter == null) {
                            listView.setVisibility(View.VISIBLE);
                            headerView.setVisibility(View.VISIBLE);
                            showEmptyView(R.id.styles);
                        }
                        hideLoading();
                    }
                });
                break;

            case R.id.likes:
                // The likes tab uses the same style-list request as the styles tab; only the path
                // differs.
                ApiServiceClient.get().getStyles(path).a(AndroidSchedulers.mainThread()).a(new Action1<StyleList>() {

                    @Override
                    public void call(StyleList clientList) {
                    	isLoading = false;
                        if (clientList != null) {
                            likesPath = clientList.getNext();
                            onLikesLoaded(clientList.data, clientList.total, isRefresh);
                            hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable t) {
                    	isLoading = false;
                        t.printStackTrace();
                        if (likeAdapter == null) {
                            listView.setVisibility(View.VISIBLE);
                            headerView.setVisibility(View.VISIBLE);
                            showEmptyView(R.id.likes);
                        }
                        hideLoading();
                    }
                });
                break;

            default:
                break;
        }
    }

    final void refreshProfile() {
        if (currentTab != null) {
            // The cursor is reset to page one first, so loadTab with isRefresh true replaces the
            // adapter's items rather than appending.
            buildTabPath(currentTab.getId());
            loadTab(currentTab.getId(), true);

            if (isOwnProfile) {
                ApiServiceClient.get().getUserProfile().a(AndroidSchedulers.mainThread()).a(new Action1<User>() {

                    @Override
                    public void call(User user) {
                    	hideLoading();
                        if (user == null)
                            return;

                        // The fetched user replaces the shown one. The app-wide user is updated
                        // too, but only when both have the same id.
                        ProfileFragment.this.user = user;

                        TorteFenApp application = TorteFenApp.getInstance();
                        User loginUser = application.getUser();

                        if (loginUser != null && ProfileFragment.this.user.id.equals(loginUser.id))
                            application.setUser(ProfileFragment.this.user);

                        refreshUserViews();
                    }
                }, new Action1<Throwable>() {


                    @Override
                    public void call(Throwable t) {
                    	hideLoading();
                        t.printStackTrace();
                    }
                });
            } else if (user != null) {
                // Other users are refetched by id. When no user is known yet, only the tab reload
                // above runs.
                ApiServiceClient.get().getSomeonesProfile(user.id).a(AndroidSchedulers.mainThread())
                        .a(new Action1<User>() {

                            @Override
                            public void call(User user) {
                            	hideLoading();
                                if (user == null)
                                    return;

                                ProfileFragment.this.user = user;

                                TorteFenApp application = TorteFenApp.getInstance();
                                User loginUser = application.getUser();

                                if (loginUser != null && ProfileFragment.this.user.id.equals(loginUser.id))
                                    application.setUser(ProfileFragment.this.user);

                                refreshUserViews();

                            }
                        }, new Action1<Throwable>() {


                            @Override
                            public void call(Throwable t) {
                            	hideLoading();
                                t.printStackTrace();
                            }
                        });
            }
        }
    }

    /**
     * Rebinds the header from the current user. The tab counts are set again after bindCounts
     * under the same non-negative checks.
     */
    final void refreshUserViews() {
        bindProfileDetails();
        updateAddButtonVisibility();
        bindCounts();
        updateFollowButtonState();

        if (user.collectionsCount >= 0)
            collectionsCountText.setText(String.valueOf(user.collectionsCount));
        if (user.likesCount >= 0)
            likesCountText.setText(String.valueOf(user.likesCount));

    }

    /**
     * Binds avatar, nickname, country, bio and website into the header. The avatar bitmap is also
     * loaded into the cover image behind the header.
     */
    final void bindProfileDetails() {
        PicassoImageView profileImageView = (PicassoImageView) headerView.findViewById(R.id.profile_image);
        TextView nicknameTextView = (TextView) headerView.findViewById(R.id.profile_nickname);
        HyperLinkTextView websiteTextView = (HyperLinkTextView) headerView.findViewById(R.id.profile_website);
        TextView descTextView = (TextView) headerView.findViewById(R.id.profile_desc);
        TextView countryTextView = (TextView) headerView.findViewById(R.id.profile_country);
        View profileInfo = headerView.findViewById(R.id.profile_info);
        
        coverImage = (BlurImageView)headerView.findViewById(R.id.cover);
        ImageView officialMark = (ImageView) ViewFinder.find(headerView, R.id.official_mark);
        // The official mark is shown or hidden on every bind, so a reused header never keeps a
        // stale mark.
        if (user.isOfficial) {
        	officialMark.setVisibility(View.VISIBLE);
        } else {
        	officialMark.setVisibility(View.GONE);
        }

        final String nickname = user.nickname;
        final String profileImage = user.getProfileImage();
        final String website = user.website;
        // With a profile image, the cover is shown, the info area gets a translucent background
        // and the cover is filled asynchronously. Without one, the cover is hidden.
        if (profileImage != null) {
        	coverImage.setVisibility(View.VISIBLE);
	        ApiServiceClient.getPICASSO()
	        .a(profileImage)
	        .a(Bitmap.Config.ARGB_8888)
	        .a(new aw() {
				
				@Override
				public void a(Drawable arg0) {
				}
				
				@Override
				public void a(Bitmap arg0, ah arg1) {
					// Of the three callbacks, only the one that receives a Bitmap does anything; a
					// non-null bitmap becomes the cover image.
					if (arg0 != null)
						coverImage.setImageBitmap(arg0);
				}
				
				@Override
				public void b(Drawable arg0) {
				}
			});
	        profileInfo.setBackgroundColor(inflater.getContext().getResources().getColor(R.color.grid_thumbnail_opacity));
        } else {
        	coverImage.setVisibility(View.GONE);
        }
        profileImageView.loadBorderedImage(user.getProfileImage(), inflater.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.profile_border));
        nicknameTextView.setText(nickname);
        
        // The country line is set only when ab.b(user.country) returns false; otherwise it keeps
        // its previous text.
        if(!ab.b(user.country)) {
        	countryTextView.setText(ListJoiner.getCountryName(user.country));
        }
        descTextView.setText(user.bio);
        
        // A null website hides the link view; otherwise the text is shown and linkified according
        // to user.linkEnabled.
        if (website == null) {
        	websiteTextView.setVisibility(View.GONE);
        } else {
        	websiteTextView.setText(user.website);
        	websiteTextView.linkify(user.linkEnabled, null);
        }
    }

    /**
     * Hides the add button when a signed-in or fallback user is viewing someone else's profile.
     * For the owner it configures the button for the current tab and then caches the button's text
     * view.
     */
    private void updateAddButtonVisibility() {
        TorteFenApp application = TorteFenApp.getInstance();
        User loginUser = application.getUser();

        loginUser = loginUser == null ? defaultUser : loginUser;

        if (loginUser != null && !user.id.equals(loginUser.id)) {
            headerView.findViewById(R.id.add_btn).setVisibility(View.GONE);

        } else {
            if (currentTab != null)
                updateAddButton(currentTab.getId());
            addButtonContent = (TextView) headerView.findViewById(R.id.add_btn_content);
        }
    }

    /**
     * Negative counts leave the existing text. The follower and following rows become clickable
     * only when a user is signed in.
     */
    private void bindCounts() {
        int following = user.followingsCount;
        int follower = user.followersCount;
        int collection = user.collectionsCount;
        int uploadedStyle = user.uploadedStylesCount;
        int like = user.likesCount;
        TorteFenApp application = TorteFenApp.getInstance();
        User loginUser = application.getUser();

        if (following >= 0) {
            followingsCountText.setText(String.valueOf(following));
            if (loginUser != null)
                followingsLayout.setOnClickListener(followingsClickListener);
        }

        if (follower >= 0) {
            followersCountText.setText(String.valueOf(follower));
            if (loginUser != null)
                followersLayout.setOnClickListener(followersClickListener);
        }

        if (collection >= 0) {
            collectionsCountText.setText(String.valueOf(collection));
        }

        if (uploadedStyle >= 0) {
            stylesCountText.setText(String.valueOf(uploadedStyle));
        }

        if (like >= 0) {
            likesCountText.setText(String.valueOf(like));
        }
    }

    /**
     * initHeaderViews must run first: it creates the header and selects the initial tab, which
     * currentTab.getId() below relies on. The current tab then loads with isRefresh true.
     */
    final void showProfile() {
        initHeaderViews();

        refreshUserViews();
        loadTab(currentTab.getId(), true);
    }

    public void loadOwnProfile() {
        // Marks the fragment as the owner's view before the request, so the paths and header
        // options match when the response arrives.
        isOwnProfile = true;

      EventLogger.logEvent("Visit My Profile", false);
      ApiServiceClient.get().getUserProfile().a(AndroidSchedulers.mainThread()).a(new Action1<User>() {

          @Override
          public void call(User user) {
              // The fetched user is stored app-wide and shown with the "/me" paths.
              TorteFenApp.getInstance().setUser(user);
              setUser(user);
              showProfile();

          }

      }, new Action1<Throwable>() {

          @Override
          public void call(Throwable t) {
        	  t.printStackTrace();
              try{
                  // A 401 goes to the shared unauthorized handler, and any other HTTP status shows
                  // the generic message with " ( 0 )" appended. If the throwable is not a
                  // RetrofitError or has no response, the cast or call throws and the catch shows
                  // the plain message instead.
                  if (((RetrofitError)t).getResponse().getStatus() == 401) {
                      ListJoiner.handleUnauthorized(inflater.getContext(), null);
                  } else {
                      Toast.makeText(inflater.getContext(),
                              inflater.getContext().getResources().getString(R.string.couldnt_reach_content) + " ( "
                                      + String.valueOf(0) + " )", Toast.LENGTH_SHORT).show();
                  }
              } catch (Exception e) {
                  Toast.makeText(inflater.getContext(), inflater.getContext().getResources().getString(R.string.couldnt_reach_content), Toast.LENGTH_SHORT).show();
              }

          }
      });
    }
    
    /**
     * Clears the stored "CookiePrefsFile" preferences, opens the splash screen and finishes the
     * host activity. A failure to clear is printed, and navigation still happens.
     */
    private void logout() {
        try {
            SharedPreferences sharedPref = inflater.getContext().getSharedPreferences("CookiePrefsFile", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent loginIntent = new Intent();
        loginIntent.setClass(inflater.getContext(), SplashActivity.class);

        startActivity(loginIntent);
        getActivity().finish();
    }
    
    private void initHeaderToolbar() {
    	// Only sets up the list views on the cached root view; there is no toolbar setup here.
    	initListView(cachedView.get());
    }
    
    private void loadProfile() {
    	// The user id comes from the "user_id" argument, or from FeedPrefs when there are no
    	// arguments.
    	Bundle arguments = getArguments();
        final String userId;
        if (arguments == null) {
            userId = FeedPrefs.getUserId(inflater.getContext());
        } else {
            userId = arguments.getString("user_id");
        }

        try {
            TorteFenApp application = TorteFenApp.getInstance();
            User loginUser = application.getUser();

            // When the id matches the signed-in user, the cached user is shown with the "/me"
            // paths and no request is sent.
            if (loginUser != null && userId.equals(loginUser.id)) {
                setUser(loginUser);
                showProfile();
            } else {
                // A null id falls back to the id saved in FeedPrefs before the request.
                String targetUserId = (userId == null) ? FeedPrefs.getUserId(inflater.getContext()) : userId;
                ApiServiceClient.get().getSomeonesProfile(targetUserId).a(AndroidSchedulers.mainThread()).a(new Action1<User>() {

                    @Override
                    public void call(User u) {
                        setUserWithPaths(u);
                        showProfile();
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable t) {
                        if (t != null) {
                            RetrofitError retrofitError = (RetrofitError)t;
                            // A 404 opens a dialog whose button dismisses it and finishes the host
                            // activity. Any other failure only shows a toast.
                            if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 404) {
                                notFoundDialog = ListJoiner.createAlertDialog(inflater.getContext(), R.string.app_name, R.string.not_found_user,
                                        new OnClickListener() {

                                            @Override
                                            public void onClick(View arg0) {
                                                notFoundDialog.dismiss();
                                                ((Activity)inflater.getContext()).finish();
                                            }
                                        });
                                notFoundDialog.show();
                            } else
                                Toast.makeText(inflater.getContext(), R.string.couldnt_reach_content, Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(inflater.getContext(), R.string.couldnt_reach_content, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            
            Toast.makeText(inflater.getContext(), R.string.couldnt_reach_content, Toast.LENGTH_SHORT).show();
        }
    }

    private void initHeaderViews() {
        // The header is inflated once and added to the list hidden; the first styles or likes
        // result makes it visible. Every later call just re-finds its child views.
        if (headerView == null) {
            headerView = inflater.inflate(R.layout.profile_header, null);
            headerView.setVisibility(View.GONE);
            listView.addHeaderView(headerView);
        }

        followingsCountText = (TextView) headerView.findViewById(R.id.following_number);
        followersCountText = (TextView) headerView.findViewById(R.id.followers_number);
        followingsLayout = headerView.findViewById(R.id.followings_layout);
        followersLayout = headerView.findViewById(R.id.followers_layout);
        orderListButton  = (TextView) headerView.findViewById(R.id.order_list_btn);
        updateOrderListButton();
        updateOrderNotice();

        View collectionsTab = headerView.findViewById(R.id.collections);
        View likesTab = headerView.findViewById(R.id.likes);
        View stylesTab = headerView.findViewById(R.id.styles);

        // A null tabName selects styles and "tab_liked_styles" selects likes. Any other value
        // leaves the tab selection as it was.
        if (tabName == null)
            selectTab(R.id.styles, headerView);
        else if (tabName.equals("tab_liked_styles"))
            selectTab(R.id.likes, headerView);

        // The count TextViews returned here are the ones the load and count methods write to
        // later.
        collectionsCountText = bindTabHeader(collectionsTab, R.string.collections);
        stylesCountText = bindTabHeader(stylesTab, R.string.styles);
        likesCountText = bindTabHeader(likesTab, R.string.like);

        collectionsTab.setOnClickListener(tabClickListener);
        likesTab.setOnClickListener(tabClickListener);
        stylesTab.setOnClickListener(tabClickListener);

        emptyView = (View) headerView.findViewById(R.id.empty_view);

        // set setting button listener
        headerView.findViewById(R.id.settings).setOnClickListener(settingsClickListener);

    }

    /**
     * The order-list button is shown only on the owner's profile when the signed-in user's country
     * is "KR". The click listener is attached in every case.
     */
    private void updateOrderListButton() {
    	if (orderListButton == null)
    		return;

    	TorteFenApp application = TorteFenApp.getInstance();
        User loginUser = application.getUser();
        
        if (isOwnProfile && loginUser != null && "KR".equals(loginUser.country)) {
        	orderListButton.setVisibility(View.VISIBLE);
        } else {
        	orderListButton.setVisibility(View.GONE);
        }
        orderListButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
                intent.setClass(inflater.getContext(), OrderListActivity.class);
                inflater.getContext().startActivity(intent);
			}
		});
    }

    private void updateOrderNotice() {
    	if (headerView == null) {
    		return;
    	}
    	
    	TorteFenApp application = TorteFenApp.getInstance();
        User loginUser = application.getUser();
        
        TextView orderNotice = (TextView)headerView.findViewById(R.id.order_noti);

        // The notice needs the FeedPrefs flag, the owner's profile and a signed-in "KR" user. When
        // shown, the list is scrolled back to the first row after 300 ms.
        if (FeedPrefs.isOrderNoticeEnabled(inflater.getContext()) && isOwnProfile && loginUser != null && "KR".equals(loginUser.country)) {
        	orderNotice.setVisibility(View.VISIBLE);
        	
    		final Handler handler = new Handler();
    		handler.postDelayed(new Runnable() {
    		  @Override
    		  public void run() {  
    			  listView.setSelection(0);
    			  listView.scrollTo(0, 0);
    		  }
    		}, 300);
        } else {
        	orderNotice.setVisibility(View.GONE);
        }
    }

    /**
     * With no signed-in user, the settings/follow button is hidden. On one's own profile it is
     * shown with its settings listener. For another user, the server's answer picks the follow
     * state, and an error falls back to "not following".
     */
    private void updateFollowButtonState() {
        TorteFenApp application = TorteFenApp.getInstance();
        User loginUser = application.getUser();

        if (loginUser == null)
            cachedView.get().findViewById(R.id.settings).setVisibility(View.GONE);
        else if (user.id.equals(loginUser.id))
            cachedView.get().findViewById(R.id.settings).setVisibility(View.VISIBLE);
        else {
            ApiServiceClient.get().getFollowedByMe(user.id).a(AndroidSchedulers.mainThread()).a(new Action1<BooleanData>() {

                @Override
                public void call(BooleanData data) {
                    updateFollowButton(data.data);
                }
            }, new Action1<Throwable>() {

                @Override
                public void call(Throwable t) {
                    t.printStackTrace();
                    updateFollowButton(false);
                }
            });
        }
    }

    /**
     * The first call inflates the footer, attaches its spinning animation and adds it to the list.
     * Later calls only restart the animation, so the footer row stays for the fragment's lifetime
     * and hideFooterLoading only stops it spinning.
     */
    private void showFooterLoading() {
        if (footerView == null) {
            footerView = (View) inflater.inflate(R.layout.feed_more_loading, null);

            Animation animation = (Animation) AnimationUtils.loadAnimation(inflater.getContext(), R.anim.spining);
            ImageView spinChu = (ImageView) footerView.findViewById(R.id.danchu_icon);
            spinChu.setAnimation(animation);

            listView.addFooterView(footerView);
        } else {
            Animation animation = (Animation) AnimationUtils.loadAnimation(inflater.getContext(), R.anim.spining);
            ImageView spinChu = (ImageView) footerView.findViewById(R.id.danchu_icon);
            spinChu.startAnimation(animation);
        }
    }

    private void hideFooterLoading() {
        if (footerView != null) {
            ImageView spinChu = (ImageView) footerView.findViewById(R.id.danchu_icon);
            if (spinChu != null)
                spinChu.clearAnimation();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.profile_list;
    }

    /**
     * Dropping all three adapters makes every tab load from scratch for the own profile.
     */
    @Override
    public void bindViews() {
        styleAdapter = null;
        collectionAdapter = null;
        likeAdapter = null;
        loadOwnProfile();
    }

    /**
     * On the collections tab, removes the item and decrements the stored and displayed count; the
     * removal is skipped if that adapter is missing. Every other tab is treated as the styles tab.
     */
    @Override
    public void removeItemAt(int position) {
        if (currentTab.getId() == R.id.collections) {
            if (collectionAdapter != null) {
                user.collectionsCount--;
                collectionsCountText.setText(String.valueOf(user.collectionsCount));
                collectionAdapter.removeItem(position);
                collectionAdapter.notifyDataSetChanged();
            }
        } else {
            user.uploadedStylesCount--;
            stylesCountText.setText(String.valueOf(user.uploadedStylesCount));
            styleAdapter.removeItem(position);
            styleAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getFragmentName() {
        try {
            listView.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void notifyTabChanged(int positio) {
        if (currentTab.getId() == R.id.collections) {
            if (collectionAdapter != null)
                collectionAdapter.notifyDataSetChanged();
        } else {
            styleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    public void setToolbar(SSToolbar toolbar) {
        this.toolbar = toolbar;
    }
    
    public void refresh() {
    	refreshProfile();
    }
    
    public boolean isFollowChanged() {
    	return this.isFollowChanged;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userCountryCode = ListJoiner.getUserCountryCode(inflater.getContext());
        
        initHeaderToolbar();

        Bundle argument = getArguments();
        if (argument != null) {
            boolean isViewCreated = argument.getBoolean("create_and_show");
            if (isViewCreated)
                bindViews();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 10:
                try {
                    if (data != null) {
                        // From settings: logout takes priority. A profile change refetches the
                        // user, stores it app-wide and rebinds only the header details; a failed
                        // refetch is silently ignored.
                        boolean isLogout = data.getBooleanExtra("go_to_login", false);
                        boolean isProfileChanged = data.getBooleanExtra("profile_changed", false);

                        if (isLogout) {
                            logout();
                            return;
                        } else if (isProfileChanged) {
                            ApiServiceClient.get().getUserProfile().a(AndroidSchedulers.mainThread())
                                    .a(new Action1<User>() {

                                        @Override
                                        public void call(User profileUser) {
                                            TorteFenApp.getInstance().setUser(profileUser);
                                            user = TorteFenApp.getInstance().getUser();

                                            bindProfileDetails();

                                        }
                                    }, new Action1<Throwable>() {

                                        @Override
                                        public void call(Throwable t) {
                                        }
                                    });
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 25:
                try {
                    if (data != null) {
                        int resultState = data.getIntExtra("result_state", -1);
                        int position = data.getIntExtra("item_position", -1);

                        if (collectionAdapter != null) {
                            // From the create screen (request 25): result state 11 with a valid
                            // position removes that collection, and 12 reloads the profile.
                            // Nothing happens while no collection adapter exists.
                            if (resultState == 11) {
                                if (position != -1) {
                                    collectionAdapter.removeItem(position);
                                    collectionAdapter.notifyDataSetChanged();
                                }
                            } else if (resultState == 12) {
                                refreshProfile();
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 11:
                try {
                    if (data != null) {
                        int resultState = data.getIntExtra("result_state", -1);
                        int position = data.getIntExtra("item_position", -1);

                        // From the collection screen (request 11): a missing state or position is
                        // ignored, state 10 redraws the current tab, and 11 removes the item and
                        // decrements the count.
                        if (resultState == -1 || position == -1)
                            return;

                        if (resultState == 10) {
                            notifyTabChanged(position);
                        } else if (resultState == 11) {
                            removeItemAt(position);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 23:
                try {
                    // Redraws the collections list when "need_update_profile" is set; any
                    // exception is printed.
                    if (data != null && data.getBooleanExtra("need_update_profile", false)) {
                        collectionAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Copies the viewed user's id into the saved state so the shown profile can be identified
        // after recreation.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.get("user_id") != null)
                outState.putString("user_id", (String) arguments.get("user_id"));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 36:
                // Request code 36 is the storage request: a grant opens the photo picker, and a
                // denial shows the explanation dialog.
                if (PermissionHelper.isGranted(grantResults))
                    openPhotoSelector();
                else
                    showStoragePermissionDialog();
                break;

            default:
                break;
        }
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Arguments are re-read on every resume. Another user's profile is loaded only while
    	// neither the styles nor the likes adapter exists, so returning to a loaded screen does
    	// not refetch.
    	final Bundle arguments = getArguments();
        if (arguments != null) {
        	tabName = arguments.getString("enable_tabname");
        	if (arguments.getString("user_id") != null) {
        		if (styleAdapter == null && likeAdapter == null)
        			loadProfile();
        	}
        }
    	// The order button and notice are re-evaluated on each resume, since the signed-in user or
    	// the preference may have changed.
    	updateOrderListButton();
    	updateOrderNotice();
    }

    final void openPhotoSelector() {
        final Intent intent = new Intent();
        intent.setClass(inflater.getContext(), SelectPhotoActivity.class);
        // The "clear_pref" extra is sent as true to the photo picker.
        intent.putExtra("clear_pref", true);
        startActivity(intent);
    }

    final void showStoragePermissionDialog() {
        // OK dismisses the dialog and requests the storage permission again, passing true as the
        // extra argument; cancel only dismisses it.
        OnClickListener okListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                storageDialog.dismiss();
                PermissionHelper.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, (Activity) inflater.getContext(),
                        permissionCallback, true);
            }
        };

        OnClickListener cancelListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                storageDialog.dismiss();
            }
        };

        storageDialog = PermissionHelper.createDeniedDialog(inflater.getContext(), R.string.description_storage_deny, okListener,
                cancelListener);
        storageDialog.show();
    }

    /**
     * Shared by the upload button and the dialog's retry: a grant opens the picker, and a denial
     * shows the explanation dialog again.
     */
    final PermissionCallback permissionCallback = new PermissionCallback() {

        @Override
        public void onDenied() {
            showStoragePermissionDialog();

        }

        @Override
        public void onGranted() {
            openPhotoSelector();

        }
    };

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// The order notice is re-checked each time the fragment becomes the visible one.
		if (menuVisible) {
			updateOrderNotice();
		}
	}
	
}

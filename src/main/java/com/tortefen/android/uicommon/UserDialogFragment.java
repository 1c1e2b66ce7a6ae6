/*
 * Dialog that lists users page by page from a URL passed in the arguments. onActivityCreated reads
 * the arguments, setupList binds an empty adapter, and loadFirstPage fetches the first page. Later
 * pages come through loadMoreListener, which follows nextUrl until the server reports no further
 * page. Every page passes through fetchUserPage, which also starts a request for follow states
 * that are merged into the adapter. In featured mode a scroll listener sends one tracking event
 * per user row seen.
 */
package com.tortefen.android.uicommon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortefen.android.R;
import com.tortefen.android.analytics2.SeeFeaturedUsers;
import com.tortefen.android.widget.listview.LoadMoreListView;
import com.tortefen.common.CommonUtils;
import com.tortefen.network.model.UserList;
import com.tortefen.network.model.user.User;

import app.tracking.TrackerHolder;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class UserDialogFragment extends AbstractSelectDialogFragment{
	ProgressBar loadingIcon;
	LoadMoreListView userList;
	String title;
	/**
	 * Holds the request URL before the first load and the next page's URL afterwards; null means
	 * the last page has been loaded.
	 */
	String nextUrl;
	LikeUserAdapter<User> adapter;
	boolean featuredOnly;
	boolean loaded;
    /**
     * Total taken from the first page and passed with every later page.
     */
    int totalCount;
    int loadedOffset = 0;
    /**
     * Starts at -1 so the first scroll callback is handled at any position.
     */
    int lastScrolledPosition = -1;
    String currentScreen;
    String previousScreen;

	/**
	 * Passed to userList.update as the load-more callback.
	 */
	CommonUtils.Callback loadMoreListener = new CommonUtils.Callback()
    {
        @Override
        public void onComplete()
        {
            // With no next page the footer is removed instead of sending a request; otherwise
            // nextUrl advances, or is cleared on the last page.
            if (nextUrl != null)
            {
                fetchUserPage(nextUrl)
                        .subscribe(
                                new Consumer<UserList>() {
                                    @Override
                                    public void accept(UserList userList) throws Exception {
                                        if (userList.hasNext()) {
                                            nextUrl = userList.getNext();
                                        }
                                        else
                                            nextUrl = null;

                                        showUsers(userList.data, totalCount);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        // On failure the load-more footer is removed.
                                        userList.removeLoadMore();
                                    }
                                });

            } else {
                userList.removeLoadMore();
            }
        }
    };

    LoadMoreListView.ScrolledListener scrollListener = new LoadMoreListView.ScrolledListener()
     {
        @Override
        public void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            try
            {
                // Repeated callbacks with the same first row are ignored, so a row is tracked once
                // each time it becomes the first visible row.
                if (lastScrolledPosition == firstVisibleItem) return;
                if (adapter == null) return;
                lastScrolledPosition = firstVisibleItem;

                // For first row 5, 4 visible rows and a total of 9, the end is 9, which equals the
                // total, so rows 6 to 8 are tracked as well; otherwise only row 5 is.
                int endItemPosition = firstVisibleItem + visibleItemCount;
                trackUserView(firstVisibleItem);

                //last position
                if (endItemPosition == totalItemCount) {
                    for (int i = firstVisibleItem + 1; i < endItemPosition; i++)
                    {
                        trackUserView(i);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    private void loadFirstPage(String url) {
        fetchUserPage(url)
        .subscribe(new Consumer<UserList>()
        {
            @Override
            public void accept(UserList userList) throws Exception
            {

                loadedOffset = 0;
                // The first page resets paging: nextUrl comes from the response and totalCount
                // from its total.
                if (userList.hasNext()) {
                    nextUrl = userList.getNext();
                } else {
                    nextUrl = null;
                }

                totalCount = userList.total;
                showUsers(userList.data, totalCount);

                // Asks once more for this page's follow states; an error is ignored.
                String ids = userList.getUserIds();
                if (ids != null && ids.length() > 0)
                {
                    getApiService().getUserJson(ids)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception
                        {
                            if (adapter != null)
                            {
                                adapter.mergeFollowStates(jsonObject);
                            }
                        }
                    }, new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable throwable) throws Exception
                        {

                        }
                    });
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // On failure the spinner is hidden and the footer removed.
                setLoadingVisible(false);
                userList.removeLoadMore();
            }
        });
    }

    private void showUsers(ArrayList<User> users, int totalCount)
	{
		setLoadingVisible(false);

		// A zero total or an empty page stops here after hiding the spinner, leaving the list as
		// it was.
		if(totalCount == 0)
		{
			return;
		}

		try
		{
			if(users == null || users.size() == 0) return;
			userList.setVisibility(View.VISIBLE);

			// Once there is no next page the footer is removed, so no further load is offered.
			if (nextUrl == null)
            {
                userList.removeLoadMore();
            }

			// setupList has already bound an adapter, so pages are appended to it and the list is
			// refreshed.
			if(adapter != null)
			{
				adapter.addItems(users);
				adapter.notifyDataSetChanged();
			}
			else
			{
				adapter = new LikeUserAdapter<User>(layoutInflater, users, featuredOnly, currentScreen, previousScreen);
				userList.setAdapter(adapter);
			}

			userList.update(LoadMoreListView.footerType, totalCount, users.size(), layoutInflater, loadMoreListener, true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void setupList(){
		this.userList = (LoadMoreListView) getView().findViewById(R.id.user_list);

        // Row-view tracking runs only for the featured users list.
        if (featuredOnly) {
            userList.setScrolledListener(scrollListener);
        }

		TextView titleView = (TextView)getView().findViewById(R.id.title);
		titleView.setText(title);

		loadingIcon = (ProgressBar)getView().findViewById(R.id.user_loading_icon);

		// The adapter starts with no items; showUsers appends the first page.
		adapter = new LikeUserAdapter<User>(layoutInflater, null, featuredOnly, currentScreen, previousScreen);
		userList.setAdapter(adapter);
	}
	
	private void setLoadingVisible(boolean visible){
		if(visible) loadingIcon.setVisibility(View.VISIBLE);
		else loadingIcon.setVisibility(View.GONE);
	}

    private void trackUserView(int index)
    {
        // A null item is skipped, so no event is sent for it.
        User user = (User) adapter.getItem(index);
        if (user != null)
        {
            TrackerHolder.eventTracker.track(new SeeFeaturedUsers(Integer.valueOf(user.getId()), user.getNickname()));
        }
    }

    Single<UserList> fetchUserPage(final String url) {
        // Observes on the main thread, then for each page fires a separate follow-state request
        // whose result is merged into the adapter if one exists. The page is emitted unchanged
        // without waiting for that request.
        return getApiService().getUsers(url).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<UserList, SingleSource<? extends UserList>>() {
            @Override
            public SingleSource<? extends UserList> apply(UserList userList) throws Exception {
                String ids = userList.getUserIds();
                if (ids != null && ids.length() > 0)
                {
                    getApiService().getUserJson(ids)
                            .subscribe(new Consumer<JsonObject>() {
                                @Override
                                public void accept(JsonObject jsonObject) throws Exception
                                {
                                    if (adapter != null)
                                    {
                                        adapter.mergeFollowStates(jsonObject);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception
                                {
                                    throwable.printStackTrace();
                                }
                            });
                }
                return Single.just(userList);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_dialog_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle extras = getArguments();
        if(extras != null){
            // The request URL is stored in nextUrl, which loadFirstPage then replaces with the
            // following page's URL.
            nextUrl = extras.getString("request_url");
            title = extras.getString("title");
            featuredOnly = extras.getBoolean("is_featured_users");
            currentScreen = extras.getString("CURRENT_SCREEN");
            previousScreen = extras.getString("PREVIOUS_SCREEN");
        }

        loaded = true;
        keepOpen = true;

        // setupList must run before the spinner is shown, because it looks up loadingIcon.
        setupList();

        setLoadingVisible(true);
        loadFirstPage(nextUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ItemDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }
}

/*
 * Shows users from a search in a LoadMoreListView, fetching pages by url and adding each page to a
 * UserListAdapter. The first url comes from the "user_url" argument or from reload; each response
 * replaces nextUrl with its next page or null, and the scroll listener uses nextUrl and the
 * loading flag to fetch further pages near the end of the list. requestUsers also starts a second
 * request for the follow states of each page's users and applies it to whatever adapter exists
 * when it returns. A null adapter marks a fresh result set, for which showUsers builds a new
 * adapter instead of appending. Results from other screens come back through onActivityResult and
 * are broadcast as a FollowChangedEvent.
 */
package com.tortefen.android.uicommon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.tortefen.android.R;
import com.tortefen.android.helper.EventBus;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.BooleanData;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.UserList;
import com.tortefen.android.search.SearchBaseFragment;
import com.tortefen.android.widget.button.FollowChangedEvent;
import com.tortefen.android.widget.listview.LoadMoreListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import g.c.b_2;
import g.c.f_2;

public class UserViewFragment extends SearchBaseFragment {
    /**
     * URL of the next page; null means no further page, which the scroll listener treats as the
     * end and showUsers uses to drop the footer.
     */
    String nextUrl;
    /**
     * While true, the scroll listener starts no new request, so it fetches one page at a time.
     */
    boolean loading = false;
    /**
     * Set to null by reload so that showUsers builds a new adapter for the new results.
     */
    UserListAdapter<User> adapter;
    private LoadMoreListView listView;
    private View emptyView;
    private ProgressBar progressBar3;
    /**
     * Rows from the end at which the next page is requested: with 20 rows, a last visible position
     * of 15 or more triggers it.
     */
    final int pageSize = 5;

    @Override
    public int getLayoutResId() {
        return R.layout.user_view;
    }

    private void initViews(View anchorView) {
        listView = (LoadMoreListView) anchorView.findViewById(R.id.user_list);
        emptyView = anchorView.findViewById(R.id.user_empty);
        progressBar3= (ProgressBar) anchorView.findViewById(R.id.search_progress);
        // Starts with no users and is non-null from here on, so the first page is appended to it
        // rather than replacing it.
        adapter = new UserListAdapter<User>(inflater, null, "search_result.user");
        adapter.setFollowEnabled(true);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // loads the next page once the last few rows are visible
            if (!UserViewFragment.this.loading && view.getLastVisiblePosition() >= view.getCount() - UserViewFragment.this.pageSize) {
                // The check runs only when the scroll state changes, not on every scroll step;
                // with no next page the loading flag is just cleared.
                if (UserViewFragment.this.nextUrl != null) {
                    setLoading(true);
                    UserViewFragment.this.requestUsers(UserViewFragment.this.nextUrl).a(new b_2<UserList>() {
                        @Override
                        public void call(UserList object) {
                            setLoading(false);
                            if (object != null) {
                                if (object.hasNext()) {
                                    UserViewFragment.this.nextUrl = object.getNext();
                                } else {
                                    UserViewFragment.this.nextUrl = null;
                                }
                                UserViewFragment.this.showUsers(object.data, object.total);
                            }
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            setLoading(false);
                            throwable.printStackTrace();
                        }
                    });
                } else {
                    setLoading(false);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * With no next page the footer is removed, and a total of zero shows the empty view instead of
     * the list and stops. Otherwise the list becomes visible and the users either start a new
     * adapter, if reload nulled it, or are appended to the current one.
     */
    final void showUsers(ArrayList<User> users, int total) {
        if (nextUrl == null) {
            listView.removeFooter();
            if (total == 0) {
                setEmptyVisible(true);
                return;
            }
        }
        setEmptyVisible(false);
        if (adapter == null) {
            adapter = new UserListAdapter<User>(inflater, users, "search_result.user");
            // A new adapter comes with a re-initialised list view before it is attached.
            listView.init(LoadMoreListView.DEFAULT_TYPE, null, inflater, null, false);
            listView.setAdapter(adapter);
        } else {
            adapter.addUsers(users);
            adapter.notifyDataSetChanged();
        }
    }

    private void setEmptyVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        if (this.loading) {
            this.progressBar3.setVisibility(View.VISIBLE);
        } else {
            this.progressBar3.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one page without checking the loading flag; the flag and progress bar are cleared
     * after the page is shown, or on error.
     */
    private void loadUsers(String nextUrl) {

        requestUsers(nextUrl).a(new b_2<UserList>() {
            @Override
            public void call(UserList object) {
                if (object != null) {
                    if (object.hasNext()) {
                        UserViewFragment.this.nextUrl = object.getNext();
                    } else {
                        UserViewFragment.this.nextUrl = null;
                    }
                    UserViewFragment.this.showUsers(object.data, object.total);
                }
                UserViewFragment.this.setLoading(false);
            }
        }, new b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                UserViewFragment.this.setLoading(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * A missing bundle or key leaves nextUrl as it was.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString("user_url");
            if (url != null) {
                nextUrl = url;
            }
        }
    }

    /**
     * Drops the adapter so the response replaces the list rather than extending it. nextUrl is
     * cleared after loadArguments, so during the request the scroll listener sees no next page and
     * starts nothing; the response then sets the real next url.
     */
    public void reload(String url) {
        adapter = null;
        this.loadArguments();
        nextUrl = null;
        loadUsers(url);
    }

    g.c_2<UserList> requestUsers(String url) {
        // The mapping function returns g.c_2.a(userList) built from the same list, so callers
        // receive the users while the follow states arrive separately through the nested callback.
        return ApiServiceClient.get().getUsers(url).a(g.a.b.a_2.a()).a(new f_2<UserList, g.c_2<UserList>>() {
            @Override
            public g.c_2<UserList> a(UserList userList) {
                // fetches the follow state of the loaded users
                ApiServiceClient.get().getUserFollowing(userList.getUserIds())
                        .a(new b_2<JsonObject>() {
                            @Override
                            public void call(JsonObject object) {
                                // If reload has nulled the adapter and no new one exists yet, the
                                // follow states for this page are dropped.
                                if (UserViewFragment.this.adapter != null) {
                                    UserViewFragment.this.adapter.setFollowingStates(object);
                                    UserViewFragment.this.adapter.notifyDataSetChanged();
                                }
                            }
                        }, new b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
                return g.c_2.a(userList);
            }
        });
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void getFragmentName() {
        // Scrolls back to the first row; the null check covers calls before initViews.
        if (listView != null)
            listView.setSelection(0);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments come first so nextUrl holds the first page url; views come before setLoading,
        // which touches the progress bar.
        this.loadArguments();
        this.initViews(getView());
        this.setLoading(true);
        this.loadUsers(nextUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    if (data != null) {
                        int itemPosition = data.getIntExtra("item_position", -1);
                        if (itemPosition != -1) {
                            // A returned position re-reads that user's follow state from the
                            // server, updates the adapter and posts a FollowChangedEvent so other
                            // listeners see the same change.
                            final User item = (User) this.adapter.getItem(itemPosition);
                            ApiServiceClient.get().getFollowedByMe(item.id)
                                    .a(g.a.b.a_2.a())
                                    .a(new b_2<BooleanData>() {
                                        @Override
                                        public void call(BooleanData booleanData) {
                                            // The adapter may have been set to null by a reload
                                            // while the request ran.
                                            if (booleanData != null && adapter != null) {
                                                adapter.setFollowing(item.id, booleanData.data);
                                                EventBus.getInstance().post(new FollowChangedEvent(item.id, booleanData.data));
                                            }
                                        }
                                    }, new b_2<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    });
                        }
                    }
                    break;
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is kept on the fragment because initViews and showUsers build adapters with
        // it.
        this.inflater = inflater != null ? inflater : getLayoutInflater(savedInstanceState);
        // reuses the previously inflated view while it is still alive
        View view = cachedView == null ? null : (View)cachedView.get();
        if (view != null) {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned.
            ViewParent parent = view.getParent();
            if(parent != null && parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(view);
            }
        } else {
            // Without a live cached view a new one is inflated and held only weakly, so it can
            // still be garbage collected.
            view = this.inflater.inflate(R.layout.user_view,null,false);
            cachedView = new WeakReference(view);
        }
        return view;
    }


}

/*
 * Fills a sectioned list with the user's followings, loaded page by page from the API.
 * onActivityCreated runs initViews and then loadFollowings. The first page builds both sections,
 * and each later page from loadMoreListener is appended to the friends section. nextPageUrl is
 * shared by the page callbacks, and null means there are no more pages. Users whose ids are in
 * excludedUserIds are filtered out of every page, and the current user is prepended to the first
 * page.
 */
package com.tortefen.android.upload;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tortefen.android.OnLoadMoreListener;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.UserListAdapter;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.UserList;
import com.tortefen.android.uicommon.AbstractSelectDialogFragment;
import com.tortefen.android.uicommon.SectionedListAdapter;
import com.tortefen.android.widget.button.UserCheckBox;
import com.tortefen.android.widget.listview.LoadMoreListView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Dialog listing the user's followings in two sections. Taps move users between "Selected Friends"
 * and "TorteFen friends".
 */
public class ModelTagSelectFragment extends AbstractSelectDialogFragment {
    LoadMoreListView listView;
    SectionedListAdapter<User> userAdapter;
    Button doneButton;
    /**
     * This list backs the Selected section when that section is first created. Nothing here
     * assigns it, so it must be set before the first page arrives.
     */
    ArrayList<User> selectedUsers;
    /**
     * Keys are the ids of users to hide, and only the keys are checked. A null map disables
     * filtering.
     */
    HashMap<String, String> excludedUserIds;
    String nextPageUrl;

    /**
     * The same list is returned when there is no map; otherwise a new filtered list is returned.
     * For example, keys {a} with users a, b, c give b, c.
     */
    private ArrayList<User> excludeSelected(ArrayList<User> users) {
        if(excludedUserIds != null) {
            ArrayList<User> filtered = new ArrayList<User>();
            for (User u : users) {
                if(!excludedUserIds.containsKey(u.id)) {
                    filtered.add(u);
                }
            }
            users = filtered;
        }
        return users;
    }

    /**
     * Callers update nextPageUrl before calling this. Whether the friends section already exists
     * decides between appending a page and building the list for the first time.
     */
    private void updateFriends(ArrayList<User> users, int total, boolean isFirstLoad) {
        if(nextPageUrl == null) {
            listView.disableLoadMore();
        } else {
            listView.setLoading(false);
        }

        if (userAdapter.hasSection(allFriendsLabel)) { // additional load
            userAdapter.addItems(allFriendsLabel, excludeSelected(users));
            userAdapter.notifyDataSetChanged();
        } else {
            // The Selected section is added only once, before the friends section, and the done
            // button is enabled at the same moment.
            if (!userAdapter.hasSection(selectedLabel)) {
                doneButton.setEnabled(true);
                userAdapter.addSection(selectedLabel, new UserListAdapter(rootView, selectedUsers, true, removeClickListener));
            }

            // The current user is prepended before filtering, so an excluded id can remove them
            // too.
            users.add(0, TorteFenApp.getInstance().getUser());

            users = excludeSelected(users);

            userAdapter.addSection(allFriendsLabel, new UserListAdapter(rootView, users, false, addClickListener));
            // The list view receives the total and the loaded count, which it needs to decide on
            // further loading.
            listView.setup(LoadMoreListView.TYPE_DEFAULT, total, users.size(), rootView, loadMoreListener, true);
            listView.setAdapter(userAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.model_select;
    }

    Observable<UserList> fetchFriends(String url) {
        // Results are delivered on the main thread because the callbacks update the list and its
        // adapter.
        return ApiServiceClient.get().getFriends(url).observeOn(AndroidSchedulers.mainThread());
    }

    void loadFollowings() {

        // The first page comes from this path. Later pages use the next URL the server returns.
        fetchFriends("/me/followings").subscribe(new Action1<UserList>() {
            @Override
            public void call(UserList response) {
                if(response.hasNext()) {
                    nextPageUrl = response.getNext();
                } else {
                    nextPageUrl = null;
                    listView.setLoading(false);
                    listView.disableLoadMore();
                }

                updateFriends(response.data, response.total, true);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listView.setLoading(false);
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    public void initViews() {
        // rootView and getView must already exist, which is why this runs from onActivityCreated.
        userAdapter = new SectionedListAdapter<User>(rootView.getContext());

        listView = (LoadMoreListView) getView().findViewById(R.id.list);
        doneButton = (Button)getView().findViewById(R.id.done);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // initViews must run first, because the load callbacks use listView and userAdapter.
        loadFollowings();
    }

    private final String selectedLabel = "Selected Friends";
    private final String allFriendsLabel = "TorteFen friends";

    /**
     * The checkbox's position is its index in the friends section. The user is moved from the
     * friends section to the end of the Selected section.
     */
    View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = ((UserCheckBox) v).position;
            User user = userAdapter.getItems(allFriendsLabel).get(position);

            userAdapter.addItem(selectedLabel, user);
            userAdapter.removeItem(allFriendsLabel, position);
            userAdapter.notifyDataSetChanged();

            doneButton.setEnabled(true);
        }
    };

    View.OnClickListener removeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // This reverses the add: the user at this index in Selected is appended to the end of
            // the friends section, not returned to its original place.
            int position = ((UserCheckBox) v).position;
            User user = userAdapter.getItems(selectedLabel).get(position);
            userAdapter.removeItem(selectedLabel, position);
            userAdapter.addItem(allFriendsLabel, user);

            userAdapter.notifyDataSetChanged();
        }
    };

    OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // When no next page is known, the spinner is stopped and further loading is disabled
            // without a request.
            if(nextPageUrl != null) {
                fetchFriends(nextPageUrl).subscribe(new Action1<UserList>() {
                    @Override
                    public void call(UserList userList) {
                        if(userList.hasNext()) {
                            nextPageUrl = userList.getNext();
                        } else {
                            nextPageUrl = null;
                            listView.setLoading(false);
                            listView.disableLoadMore();
                        }

                        updateFriends(userList.data, userList.total, false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        listView.setLoading(false);
                    }
                });
            } else {
                listView.setLoading(false);
                listView.disableLoadMore();
            }
        }
    };
}

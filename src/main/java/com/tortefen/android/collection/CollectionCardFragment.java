/*
 * Shows a vertical, endlessly scrolling card list of collections loaded page by page from a URL
 * given in the fragment arguments, drawn by CollectionCardAdapter. onActivityCreated sets up the
 * recycler view and a scroll listener, then requests the first page. Every page that arrives goes
 * through bindCollectionList, which stores the page, keeps its next-page URL in nextUrl and shows
 * or hides the adapter's loading footer. The scroll listener's onLoadMore reads nextUrl to fetch
 * later pages, and refresh clears the list and starts again from a given URL. Only after the first
 * load does a second request fetch following status for that page's collection ids.
 */
package com.tortefen.android.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tortefen.android.R;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.Collection;
import com.tortefen.android.rest.model.CollectionList;
import com.tortefen.android.uicommon.AbstractFragment;
import com.tortefen.android.uicommon.EndlessScrollListener;
import com.tortefen.android.widget.recyclerview.RecyclerDividerBuilder;
import com.tortefen.android.widget.recyclerview.SSRecyclerView;

import java.util.ArrayList;

public class CollectionCardFragment extends AbstractFragment {
    /**
     * Argument key for the URL of the first page; CollectionCardListActivity fills it from its
     * "url" extra.
     */
    public static String urlKey = "collection_url";
    /**
     * Argument key for the value stored in requestFollowing; bindCollectionList passes the
     * negation of that value to the adapter.
     */
    public static String requestFollowingKey = "request_following_status";

    SSRecyclerView recyclerView;
    CollectionCardAdapter adapter;
    EndlessScrollListener scrollListener;
    CollectionList collectionList;
    boolean requestFollowing;

    /**
     * URL of the next page to request, or null once the last bound page reported no next page.
     */
    String nextUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.collection_card_list;
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void bindEvents() {

    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views and the adapter are created here rather than in bindViews, so refresh and
        // onActivityResult rely on this method having run; onActivityResult checks adapter for
        // null.
        recyclerView = (SSRecyclerView) getView().findViewById(R.id.collection_card_list);
        LinearLayoutManager llm = new LinearLayoutManager(inflater.getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(
                new RecyclerDividerBuilder(inflater.getContext())
                        .setColor(getResources().getColor(R.color.body_bg))
                        .setSize(getResources().getDimensionPixelSize(R.dimen.card_divider))
                        .build()
        );
        recyclerView.attachLayoutManager(-1, llm);
        adapter = new CollectionCardAdapter(inflater);
        recyclerView.setAdapter(adapter);

        scrollListener = new EndlessScrollListener(llm) {
            @Override
            public void onScrolled(int dy) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onLoadMore() {
                // nextUrl is null after the final page, so scrolling past the end sends no
                // request.
                if (nextUrl != null) {
                    CollectionCardFragment.this.fetchCollectionList(nextUrl)
                            .a(
                                    new g.c.b_2<CollectionList>() {
                                        @Override
                                        public void call(CollectionList collectionList) {
                                            onCollectionLoaded(collectionList);
                                        }

                                        public void onCollectionLoaded(CollectionList c) {
                                            // Later pages replace the stored collectionList with
                                            // the new page, and no following-status request is
                                            // made for them.
                                            bindCollectionList(c);
                                        }
                                    },
                                    new g.c.b_2<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            onError(throwable);
                                        }

                                        public void onError(Throwable ex) {

                                        }
                                    });
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        // With no arguments, nothing loads and a toast appears; with arguments but no URL, nothing
        // loads and no message is shown.
        Bundle bundle = getArguments();

        if (bundle != null) {
            String url = bundle.getString(urlKey);
            // Reads the same key as requestFollowingKey, with false when it is absent.
            requestFollowing = bundle.getBoolean("request_following_status");

            if (url != null) {
                CollectionCardFragment.this.fetchCollectionList(url)
                        .a(
                                new g.c.b_2<CollectionList>() {
                                    @Override
                                    public void call(CollectionList collectionList) {
                                        onCollectionLoaded(collectionList);
                                    }

                                    public void onCollectionLoaded(CollectionList c) {
                                        bindCollectionList(c);

                                        // Null entries are skipped, so ids holds only the ids of
                                        // non-null collections on this first page.
                                        ArrayList<String> ids = new ArrayList<String>();
                                        for (Collection s : c.data) {
                                            if (s != null) {
                                                ids.add(s.id);
                                            }
                                        }

                                        String query = ListJoiner.join(ids);

                                        // An empty join result, for example a first page with no
                                        // collections, skips the following-status request
                                        // entirely.
                                        if (query != null && query.length() > 0) {
                                            ApiServiceClient.get().getCollectionFollowing(query)
                                                    .a(g.a.b.a_2.a())
                                                    .a(
                                                            new g.c.b_2<JsonObject>() {
                                                                @Override
                                                                public void call(JsonObject jsonObject) {
                                                                    onFollowingLoaded(jsonObject);
                                                                }

                                                                public void onFollowingLoaded(JsonObject obj) {
                                                                    // The status is applied to the stored
                                                                    // collectionList, and notifyDataSetChanged redraws
                                                                    // the cards with it.
                                                                    collectionList.setFollowingStatus(obj);
                                                                    adapter.notifyDataSetChanged();
                                                                }
                                                            },
                                                            new g.c.b_2<Throwable>() {
                                                                @Override
                                                                public void call(Throwable throwable) {
                                                                    onError(throwable);
                                                                }

                                                                public void onError(Throwable ex) {
                                                                    ex.printStackTrace();
                                                                }
                                                            });
                                        }
                                    }
                                },
                                new g.c.b_2<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        onError(throwable);
                                    }

                                    public void onError(Throwable ex) {
                                        ex.printStackTrace();
                                    }
                                });
            }
        } else {
            Toast.makeText(inflater.getContext(), "콜렉션 url이 argument로 넘겨져야합니다. ", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Handles every loaded page. For example, a page whose hasNext is true sets nextUrl to
     * getNext() and shows the footer, while a final page clears nextUrl and hides it. The adapter
     * receives the negation of requestFollowing as its second argument.
     */
    private void bindCollectionList(CollectionList c) {
        collectionList = c;
        if (c.hasNext()) {
            nextUrl = c.getNext();
        } else {
            nextUrl = null;
        }
        adapter.setCollectionList(c, !requestFollowing);
        setHasMore(c.hasNext());
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter is cleared and the scroll listener reset before the fetch, so the new first page
     * starts a fresh list. Unlike the first load, no following-status request follows, and a
     * failure shows a toast.
     */
    public void refresh(String url) {
        nextUrl = url;
        adapter.clear();
        if (scrollListener != null) {
            scrollListener.reset();
        }
        fetchCollectionList(nextUrl)
                .a(
                        new g.c.b_2<CollectionList>() {
                            @Override
                            public void call(CollectionList collectionList) {
                                onCollectionLoaded(collectionList);
                            }

                            public void onCollectionLoaded(CollectionList c) {
                                bindCollectionList(c);
                            }
                        },
                        new g.c.b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onError(throwable);
                            }

                            public void onError(Throwable ex) {
                                ex.printStackTrace();
                                Toast.makeText(inflater.getContext(), "콜렉션을 불러오지 못했습니다. ", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Used by the first load, onLoadMore and refresh. It returns the result of getCollectionList
     * after passing it through a, and each caller attaches its own success and error callbacks.
     */
    public g.c_2<CollectionList> fetchCollectionList(String url) {
        return ApiServiceClient.get().getCollectionList(url)
                .a(g.a.b.a_2.a());
    }

    /**
     * The footer follows hasNext, so it is visible while another page can still be requested.
     */
    private void setHasMore(boolean hasNext) {
        if (hasNext) {
            adapter.showLoadingFooter();
        } else {
            adapter.hideLoadingFooter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 11 redraws the list from the adapter's
        // current data; nothing is refetched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}

/*
 * Shows a paged list of styles in an SSRecyclerView together with a row of goods found by the
 * keyword in the style url. The style url comes from the "style_url" argument or from reload;
 * setStyleUrl stores it as the next style page to fetch and derives the goods search url from its
 * keyword. loadStyles and loadGoods each fetch one page, keep the next-page url the response
 * reports, and set it to null when there is none, so scrolling (styles) and the adapter's
 * load-more callback (goods) stop on their own at the end. The loading flag and progress bar are
 * set by the style requests in reload and loadStyles; loadGoods never touches them.
 */
package com.tortefen.android.uicommon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;

import com.google.common.base.Optional;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.tortefen.android.R;
import com.tortefen.android.feed.FeedItemListener;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.StyleList;
import com.tortefen.android.rest.model.goods.SearchGoodsList;
import com.tortefen.android.search.SearchBaseFragment;
import com.tortefen.android.search.SearchResultAdapter;
import com.tortefen.android.widget.recyclerview.LoadMoreListener;
import com.tortefen.android.widget.recyclerview.SSRecyclerView;

import java.util.Map;

import g.c.b_2;

public class StyleViewFragment extends SearchBaseFragment implements FeedItemListener {
    SSRecyclerView recyclerView;
    ProgressBar progressBar2;
    boolean loading;
    int page = 1;
    /**
     * URL of the next style page; once a response reports no further page it becomes null, and
     * loadStyles then only hides the progress bar.
     */
    String nextUrl;
    /**
     * URL of the next goods page, first built by buildSearchUrl and then replaced by each
     * response's paging.next; loadGoods sends nothing while it is null.
     */
    String goodsUrl;
    SearchResultAdapter adapter;
    EndlessScrollListener scrollListener;
    /**
     * Latest goods page received; showGoods hands it to the adapter.
     */
    SearchGoodsList goodsList;
    android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // toggles the list between its two view modes
            scrollListener.reset();
            // Mode 1 is the one set in initViews, so the first click switches to mode 0 and the
            // next one back to 1.
            if (adapter.getViewMode() == 0) {
                recyclerView.setViewMode(1, adapter);
            } else {
                recyclerView.setViewMode(0, adapter);
            }
            adapter.notifyDataSetChanged();
        }
    };
    @Override
    public int getLayoutResId() {
        return R.layout.searchview_style;
    }

    private void initViews(View anchorView) {
        progressBar2= (ProgressBar) anchorView.findViewById(R.id.search_progress);
        recyclerView= (SSRecyclerView) anchorView.findViewById(R.id.search_style_recycleview);
        // The adapter starts with no styles and in mode 1, matching the setViewMode call below,
        // and receives clickListener for its rows.
        adapter = new SearchResultAdapter(null,inflater,clickListener,1);
        recyclerView.setViewMode(1,adapter);
        recyclerView.setAdapter(adapter);
        // The cast requires the recycler view's layout manager to be a LinearLayoutManager;
        // reaching the end of the list calls loadStyles for the next page.
        scrollListener = new EndlessScrollListener((LinearLayoutManager) this.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                StyleViewFragment.this.loadStyles();
            }

            @Override
            public void onScrolled(int dy) {

            }

            @Override
            public void onScrollStateChanged(int newState) {

            }
        };
        recyclerView.setOnScrollListener(scrollListener);
    }

    /**
     * Given to the adapter by showGoods, so the adapter can ask for the next goods page through
     * loadGoods.
     */
    LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadGoods();
        }
    };

    private void appendStyles(StyleList styleList) {
        int previousItemCount = this.adapter.getItemCount();
        this.adapter.addStyles(styleList);
        // With one item before the add, the list held only its first row, so everything is
        // redrawn; with more, an insertion at the old end is announced, e.g. 11 items before means
        // position 11.
        if (previousItemCount == 1) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemInserted(previousItemCount);
        }
    }

    private void setLoading(boolean isLoading) {
        this.loading = isLoading;
        if (this.loading) {
            this.progressBar2.setVisibility(View.VISIBLE);
        } else {
            this.progressBar2.setVisibility(View.GONE);
        }
    }
    /**
     * The goods url is always derived from the style url, so both change together; a null or empty
     * url gives an empty goods url, not null.
     */
    private void setStyleUrl(String url) {
        this.nextUrl = url;
        this.goodsUrl = buildSearchUrl(this.nextUrl);
    }
    private String buildSearchUrl(String path) {
        // e.g. "/styles?keyword=red&page=2" becomes "/search/goods?keyword=red".
        return Strings.isNullOrEmpty(path) ? "" : String.format("/search/goods?keyword=%s", extractKeyword(path));
    }

    /**
     * Starts over with a new style url; unlike loadStyles, the success path clears the adapter
     * before appending the first page and then requests goods. A null url stores the new state but
     * sends no request.
     */
    public void reload(String url) {
        setLoading(true);
        setStyleUrl(url);
        // The null check lets reload run before initViews has created the listener.
        if (scrollListener!= null) {
            scrollListener.reset();
        }
        if (url != null) {
            requestStyles(url).a(new b_2<StyleList>() {
                @Override
                public void call(StyleList styleList) {
                    // Clearing waits for the response, so the old styles stay visible while the
                    // request runs.
                    StyleViewFragment.this.adapter.clear();
                    setLoading(false);
                    if (styleList != null) {
                        if (styleList.hasNext()) {
                            StyleViewFragment.this.nextUrl = styleList.getNext();
                        } else {
                            StyleViewFragment.this.nextUrl = null;
                        }
                        appendStyles(styleList);
                        // Goods are requested only after a successful style response, using the
                        // goods url set by setStyleUrl.
                        StyleViewFragment.this.loadGoods();
                    }
                }
            }, new b_2<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    setLoading(false);
                    throwable.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onItemChanged(int index) {
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onItemRemoved(int index) {
        // The row leaves the adapter's data before the removal is announced, so the adapter's
        // count already matches.
        adapter.removeItem(index);
        adapter.notifyItemRemoved(index);
    }

    @Override
    public void getFragmentName() {
        // Scrolls the list back to the top; the null check covers calls before initViews.
        if (recyclerView!=null)
            recyclerView.scrollToPosition(0);
    }


    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        page = 1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // style_url becomes both the first style page to fetch and the source of the goods
            // keyword.
            setStyleUrl(bundle.getString("style_url"));
        }
        // Views must exist before setLoading, which touches the progress bar; goods are requested
        // right after styles here, not from the style callback as in reload.
        this.initViews(getView());
        this.setLoading(true);
        this.loadStyles();
        this.loadGoods();
    }

    /**
     * Shared style request used by both reload and loadStyles; the callers pass a success callback
     * for the StyleList and an error callback for a Throwable.
     */
    g.c_2<StyleList> requestStyles(String url) {
        return ApiServiceClient.get().getStyles(url).a(g.a.b.a_2.a());
    }
    /**
     * Each call fetches the page at nextUrl and appends it; with no next url it only hides the
     * progress bar, which ends the endless scroll.
     */
    final void loadStyles() {
        if (nextUrl != null) {
            setLoading(true);
            requestStyles(nextUrl).a(new b_2<StyleList>() {
                @Override
                public void call(StyleList styleList) {
                    setLoading(false);
                    if (styleList != null) {
                        if (styleList.hasNext()) {
                            nextUrl = styleList.getNext();
                        } else {
                            nextUrl = null;
                        }
                        appendStyles(styleList);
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
    final void loadGoods() {
        if (this.goodsUrl != null) {
            // Runs whenever goodsUrl is non-null; the callback records the page and its
            // paging.next for the next call from loadMoreListener.
            ApiServiceClient.get().searchGoods(this.goodsUrl).a(g.a.b.a_2.a()).a(new b_2<SearchGoodsList>() {
                @Override
                public void call(SearchGoodsList object) {
                    StyleViewFragment.this.goodsList = object;
                    // Otherwise goodsUrl becomes null, so later loadGoods calls send nothing.
                    if (Optional.a(object).isPresent()) {
                        StyleViewFragment.this.goodsUrl = object.paging.next;
                    } else
                        StyleViewFragment.this.goodsUrl = null;
                    StyleViewFragment.this.showGoods();
                }
            }, new b_2<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }
    }
    /**
     * Only item 0, the position that carries the goods, is refreshed; nothing happens before a
     * goods page has arrived.
     */
    final void showGoods() {
        if(goodsList!=null){
            adapter.setGoodsList(goodsList);
            adapter.setLoadMoreListener(loadMoreListener);
            adapter.notifyItemChanged(0);
        }
    }

    // reads the "keyword" query parameter of the given url
    private String extractKeyword(String path) {
        String keyword = "";
        try {
            // The part after '?' is the query, e.g. "keyword=red&page=2" maps to {keyword=red,
            // page=2}; a url without '?' throws on [1], and the catch leaves the keyword as "".
            String query = path.split("\\?")[1];
            Splitter.MapSplitter pair = Splitter.on('&').a().withKeyValueSeparator("=");
            Map<String, String> map = pair.split(query);
            keyword = map.get("keyword");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return keyword;
    }






    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 with RESULT_OK carries the state and position of an item; the -1
        // defaults mark missing extras, and such results are ignored.
        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    int resultState = data.getIntExtra("result_state", -1);
                    int itemPosition = data.getIntExtra("item_position", -1);
                    if (resultState != -1 && itemPosition != -1) {
                        // 10: item changed, 11: item removed
                        switch (resultState) {
                            case 10:
                                onItemChanged(itemPosition);
                                break;
                            case 11:
                                onItemRemoved(itemPosition);
                                break;
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void bindViews() {

    }


}

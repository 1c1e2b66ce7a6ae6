/*
 * Shows a paged list of featured collections and articles and, for each page, asks the server
 * which of those collections the user follows and which articles they like. onCreate wires the
 * views, the toolbar and an endless-scroll listener, then loads the first page from a path built
 * from the user's country. Later pages are requested from the next URL that each response returns,
 * kept in pageUrl. When the user leaves by back or by the toolbar's up button, the follow and like
 * flags gathered in the adapter are written onto the app-wide featured list, so other screens
 * share them.
 */
package com.tortefen.android.feed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.IntentCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.gnb.GNBMainActivity;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.Collection;
import com.tortefen.android.rest.model.FeaturedContent;
import com.tortefen.android.rest.model.FeaturedContentList;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.article.Article;
import com.tortefen.android.uicommon.BaseActivity;
import com.tortefen.android.uicommon.EndlessScrollListener;
import com.tortefen.android.widget.SSToolbar;
import com.tortefen.android.widget.recyclerview.FeaturedContentsVRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class FeaturedContentsViewAllActivity extends BaseActivity {
	FeaturedContentsVRecyclerView recyclerView;
	SSToolbar toolbar;

	EndlessScrollListener scrollListener;
	FeaturedContentsAdapter adapter;

	/**
	 * Path of the next page to fetch. It starts as the list path from buildListUrl and is replaced
	 * by each response's nextUrl, so null means there is no further page.
	 */
	String pageUrl;

	/**
	 * Each collection id from a fetched page is entered here with false; article ids go into
	 * articleLikeStatus the same way.
	 */
	HashMap<String, Boolean> collectionFollowingStatus = new HashMap<String, Boolean>();
	HashMap<String, Boolean> articleLikeStatus = new HashMap<String, Boolean>();

	// Copies the follow/like state held by the adapter into the app's shared featured contents.
	final void applyFollowingStatus() {
		FeaturedContentList updatedList = TorteFenApp.getInstance().getFeaturedContents();
		if (updatedList != null && adapter != null) {
			FeaturedContentList list = adapter.getContents();
			HashMap<String, Article> articleMap = list.getArticleFollowingStatusMap();
			HashMap<String, Collection> collectionMap = list.getCollectionFollowingStatusMap();

			// Matches items by id and overwrites each app-wide item's flag with the adapter's
			// copy; items missing from the adapter's maps keep their current value. Any entry
			// whose type is not the collection type is treated as an article.
			for (FeaturedContent featuredContent : updatedList.data) {
				if (FeaturedContent.TYPE.COLLECTION.getValue().equals(featuredContent.type)) {
					Collection collection = (Collection) featuredContent.getFeaturedContent();
					if (collection != null && collectionMap != null && collectionMap.containsKey(collection.id)) {
						Collection found = collectionMap.get(collection.id);
						if (found != null) {
							collection.setFollowedByMe(found.getFollowedByMe());
						}
					}
				} else {
					Article article = (Article) featuredContent.getFeaturedContent();
					if (article != null && articleMap != null && articleMap.containsKey(article.id)) {
						Article found = articleMap.get(article.id);
						if (found != null) {
							article.setLikedByMe(found.getLikedByMe());
						}
					}
				}
			}
		}
	}

	@Override
	public String getScreenName() {
		return getClass().getSimpleName();
	}

	private void initViews() {
		recyclerView = (FeaturedContentsVRecyclerView)findViewById(R.id.featured_contents_list);
		toolbar = (SSToolbar)findViewById(R.id.featured_contents_toolbar);
		// The cast requires the recycler's layout manager to already be a LinearLayoutManager when
		// initViews runs, or construction fails.
		scrollListener = new EndlessScrollListener((LinearLayoutManager)recyclerView.getLayoutManager()) {

			@Override
			public void onScrolled(int dy) {
			}

			@Override
			public void onScrollStateChanged(int newState) {
			}

			@Override
			public void onLoadMore() {
				// A null pageUrl means the last response had no next page, so scrolling to the end
				// requests nothing more.
				if (pageUrl != null) {
					fetchFeaturedContents()
							.a(g.a.b.a_2.a())
							.a(new g.c.b_2() {
								@Override
								public void call(Object featuredContentList) {

								}
							}, new g.c.b_2() {
								@Override
								public void call(Object throwable) {}
							});
				}
			}
		};
		recyclerView.addOnScrollListener(scrollListener);
	}

	private void setUpToolbar() {
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Up goes to GNBMainActivity as the parent instead of simply finishing. The flags
				// are then copied and RESULT_OK is set, as onBackPressed also does.
				navigateUpToFromChild(FeaturedContentsViewAllActivity.this,
						IntentCompat.makeMainActivity(new ComponentName(FeaturedContentsViewAllActivity.this, GNBMainActivity.class)));
				applyFollowingStatus();
				setResult(Activity.RESULT_OK);
				overridePendingTransition(0, 0);
			}
		});

		// Zero for both animation resources turns off the transition when this screen opens.
		overridePendingTransition(0, 0);

		getSupportActionBar().setTitle(getString(R.string.article_feature));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	private void loadFeaturedContents() {
		// Resetting pageUrl first makes this request always fetch the first page, whatever paging
		// had reached.
		pageUrl = buildListUrl();
		fetchFeaturedContents()
				.a(g.a.b.a_2.a())
				.a(new g.c.b_2() {
					@Override
					public void call(Object featuredContentList) {

					}
				}, new g.c.b_2() {
					@Override
					public void call(Object throwable) {

					}
				});
	}

	/**
	 * For example, a user whose country is "de" gives "featured-contents/list?country=de". A null
	 * user or a null or empty country gives the bare path. The country is appended without URL
	 * encoding.
	 */
	private String buildListUrl() {
		String urlString = "featured-contents/list";
		String country = null;

		User user = TorteFenApp.getInstance().getUser();
		if (user != null) {
			country = user.country;
		}

		if (country != null && country.length() != 0) {
			urlString = urlString + "?country=" + country;
		}

		return urlString;
	}

	/**
	 * Requests the page at the current pageUrl and handles the response in a single step. That
	 * step fills the adapter, advances pageUrl and fires the two status requests, then passes the
	 * same list on to whoever subscribes.
	 */
	g.c_2<FeaturedContentList> fetchFeaturedContents() {
		return ApiServiceClient.get().getFeaturedContentsList(pageUrl)
				.a(g.a.b.a_2.a())
				.a(new g.c.f_2<FeaturedContentList, g.c_2<? extends FeaturedContentList>>() {
					@Override
					public g.c_2<? extends FeaturedContentList> a(FeaturedContentList featuredContentList) {
						// The first response creates the adapter and attaches it. Later responses
						// append to it and redraw the whole list.
						if (adapter == null) {
							adapter = new FeaturedContentsAdapter(getLayoutInflater(), featuredContentList);
							recyclerView.setAdapter(adapter);
						} else {
							adapter.addContents(featuredContentList);
							adapter.notifyDataSetChanged();
						}

						// A response without nextUrl leaves pageUrl null, which ends paging.
						pageUrl = featuredContentList.nextUrl;

						ArrayList<String> collectionIds = new ArrayList<String>();
						ArrayList<String> articleIds = new ArrayList<String>();
						// Null entries are skipped. Collection-type entries supply collection ids,
						// and every other type is cast to Article.
						for (FeaturedContent content : featuredContentList.data) {
							if (content != null) {
								if (FeaturedContent.TYPE.COLLECTION.getValue().equals(content.type)) {
									Collection collection = (Collection) content.getFeaturedContent();
									collectionIds.add(collection.id);
									collectionFollowingStatus.put(collection.id, false);
								} else {
									Article article = (Article) content.getFeaturedContent();
									articleIds.add(article.id);
									articleLikeStatus.put(article.id, false);
								}
							}
						}

						// The follow-status request is sent only when the joined id string is
						// non-null and non-empty.
						String collectionJoined = ListJoiner.join(collectionIds);
						if (collectionJoined != null && collectionJoined.length() > 0) {
							ApiServiceClient.get().getCollectionFollowing(collectionJoined)
									.a(g.a.b.a_2.a())
									.a(new g.c.b_2() {
										@Override
										public void call(Object o) {
											// The adapter applies the follow flags from the
											// returned JSON, then the list is redrawn to show
											// them.
											adapter.setCollectionFollowing((JsonObject) o);
											adapter.notifyDataSetChanged();
										}
									}, new g.c.b_2() {
										@Override
										public void call(Object throwable) {

										}
									});
						}

						String articleJoined = ListJoiner.join(articleIds);
						if (articleJoined != null && articleJoined.length() > 0) {
							ApiServiceClient.get().getArticleLikes(articleJoined)
									.a(g.a.b.a_2.a())
									.a(new g.c.b_2() {
										@Override
										public void call(Object o) {
											adapter.setArticleLikes((JsonObject) o);
											adapter.notifyDataSetChanged();
										}
									}, new g.c.b_2() {
										@Override
										public void call(Object throwable) {

										}
									});
						}

						return g.c_2.a(featuredContentList);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// Request code 11 with result_state 10 redraws the list so that the adapter's
				// current state shows.
				case 11: {
					if (data != null) {
						int state = data.getIntExtra("result_state", -1);
                        if (data != null && state == 10 && adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
					}
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The result and the copied flags are set before super.onBackPressed finishes the
		// activity.
		setResult(Activity.RESULT_OK);
		applyFollowingStatus();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.featured_contents_view_all_list);
		initViews();
		setUpToolbar();
		loadFeaturedContents();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sets the toolbar background back to full opacity (255) each time the screen resumes.
		toolbar.getBackground().setAlpha(255);
	}
}

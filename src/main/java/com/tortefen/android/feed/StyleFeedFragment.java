/*
 * Shows a style feed in one shared recycler view with two sort modes, hot and new, each backed by
 * its own adapter that is created on demand and swapped onto the recycler view when a filter-bar
 * button is clicked. The sortMode field decides which adapter nearly every callback touches, so it
 * must change together with the attached adapter. Setup starts in onActivityCreated: arguments are
 * read before the superclass call, then the first page and a tutorial check are requested, then
 * the filter-bar click handlers are wired. Feed responses start batch requests for reactions,
 * comment previews and goods, which refresh a few rows as they arrive. Hot mode also fills header
 * row 0 with featured contents and a shoulder banner, and reloads itself once thirty minutes have
 * passed since the saved load time.
 */
package com.tortefen.android.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.AnalyticsTracker2;
import com.tortefen.android.util.DateFormatUtil;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.util.FeedPrefs;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.intro.TutorialActivity;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.BaseFeedData;
import com.tortefen.android.rest.model.Collection;
import com.tortefen.android.rest.model.FeaturedContent;
import com.tortefen.android.rest.model.FeaturedContentList;
import com.tortefen.android.rest.model.Folder;
import com.tortefen.android.rest.model.Impressions;
import com.tortefen.android.rest.model.ShoulderBannerList;
import com.tortefen.android.rest.model.StringData;
import com.tortefen.android.rest.model.StyleFeed;
import com.tortefen.android.rest.model.StyleReaction;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.article.Article;
import com.tortefen.android.rest.model.batch.CommentPreview;
import com.tortefen.android.rest.model.goods.Goods;
import com.tortefen.android.widget.button.FilterCheckButton;
import com.tortefen.android.widget.recyclerview.SSRecyclerView;

import java.util.ArrayList;
import java.util.Map;

public class StyleFeedFragment extends FeedBaseFragment {
	View filterBar;
	/**
	 * Holds SORT_HOT or SORT_NEW; callbacks read it when they run, not when their request was
	 * made, so a late response updates whichever adapter is current.
	 */
	int sortMode;
	final int SORT_HOT = 0;
	final int SORT_NEW = 1;
	/**
	 * Created in readArguments; supplies the filter query used by buildFeedUrl and the filter type
	 * and value sent with every log call.
	 */
	FeedRequestState feedState;
	/**
	 * Stays null until hot mode is first shown, either from setupRecyclerView or from the first
	 * hot-button click.
	 */
	HotFeedAdapter hotAdapter;
	NewFeedAdapter newAdapter;
	/**
	 * Last banner list received; it is also handed to whichever adapters exist when it arrives.
	 */
	ShoulderBannerList shoulderBanner;

	/**
	 * Defaults to hot mode; only the exact argument "newfeed" selects new mode (see
	 * parseSortMode). Runs before the superclass call in onActivityCreated, so sortMode and
	 * feedState are set before anything that follows.
	 */
	private void readArguments() {
		sortMode = SORT_HOT;
		Bundle args = getArguments();
		if (args != null) {
			String sort = args.getString("stylefeed_sort");
			sortMode = parseSortMode(sort);
		}
		feedState = new FeedRequestState(this);
	}

	/**
	 * Stamps the load time, shows the loading indicator and requests the first page for the
	 * current mode; hot results go to onFeedLoaded, which also logs the view and loads the banner,
	 * while new results go to showNewFeed. The tutorial check runs alongside it and does not wait
	 * for the feed.
	 */
	private void loadInitialData() {
		FeedPrefs.saveFeedLoadedTime(layoutInflater.getContext());
		setLoadingMore(true);
		if (sortMode == SORT_HOT) {
			fetchHotFeed()
					.a(new g.c.b_2<StyleFeed>() {
						@Override
						public void call(StyleFeed feed) {
							onFeedLoaded(feed);
						}
					}, new g.c.b_2<Throwable>() {
						@Override
						public void call(Throwable e) {
							setLoadingMore(false);
						}
					});
		} else {
			fetchNewFeed()
					.a(new g.c.b_2<StyleFeed>() {
						@Override
						public void call(StyleFeed feed) {
							showNewFeed(feed);
						}
					}, new g.c.b_2<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							setLoadingMore(false);
							throwable.printStackTrace();
						}
					});
		}
		// Tutorial
		ApiServiceClient.get().needTutorial().a(g.a.b.a_2.a())
				.a(new g.c.b_2<StringData>() {
					@Override
					public void call(StringData s) {
						// A missing response or missing data means the tutorial is still needed;
						// any non-null data skips it.
						if (s == null || s.data == null) {
							FeedPrefs.setTutorialShown(layoutInflater.getContext(), true);
							openTutorial();
						}
					}
				}, new g.c.b_2<Throwable>() {
					@Override
					public void call(Throwable e) {
						e.printStackTrace();
					}
				});
	}

	/**
	 * Request code 22 is matched in onActivityResult, where a "move_to_my_home" extra switches the
	 * main activity to tab 1.
	 */
	final void openTutorial() {
		Intent intent = new Intent();
		intent.setClass(layoutInflater.getContext(), TutorialActivity.class);
		startActivityForResult(intent, 22);
	}

	@Override
	public String getScreenName() {
		return StyleFeedFragment.this.getClass().getSimpleName();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.stylefeed;
	}

	/**
	 * Requests a feed from any URL, either a first page from buildFeedUrl or a next-page value,
	 * and starts the feed's batch-data request before passing the same feed on. Each batch
	 * callback stores its data in the adapter of the mode current at arrival time, then refreshes
	 * up to three rows from position 1 through notifyAdapterRange.
	 */
	g.c_2<StyleFeed> fetchFeed(String urlStr) {
		return ApiServiceClient.get().getStyleFeed(urlStr).a(g.a.b.a_2.a())
				.a(new g.c.f_2<StyleFeed, g.c_2<StyleFeed>>() {
					@Override
					public g.c_2<StyleFeed> a(StyleFeed feed) {
						feed.requestBatchData(new BaseFeedData.OnBatchDataReceived() {
							@Override
							public void onReactionReceived(StyleReaction reaction) {
								if (sortMode == SORT_HOT) {
									hotAdapter.setReaction(reaction);
									notifyAdapterRange(hotAdapter, 1);
								} else {
									newAdapter.setReaction(reaction);
									notifyAdapterRange(newAdapter, 1);
								}
							}

							@Override
							public void onCommentReceived(JsonObject comments, int styleId) {
								if (sortMode == SORT_HOT) {
									// In hot mode a comment arrival also re-stamps the load time
									// that refreshIfStale measures its thirty-minute gap from.
									FeedPrefs.saveFeedLoadedTime(layoutInflater.getContext());
									if (hotAdapter != null) {
										hotAdapter.setCommentPreview(new CommentPreview(comments), styleId);
										notifyAdapterRange(hotAdapter, 1);
									}
								} else {
									if (newAdapter != null) {
										newAdapter.setCommentPreview(new CommentPreview(comments), styleId);
										notifyAdapterRange(newAdapter, 1);
									}
								}
							}

							@Override
							public void onGoodsReceived(Map<String, ArrayList<Goods>> goodsMap) {
								if (sortMode == SORT_HOT) {
									hotAdapter.setGoods(goodsMap);
									notifyAdapterRange(hotAdapter, 1);
								} else {
									newAdapter.setGoods(goodsMap);
									notifyAdapterRange(newAdapter, 1);
								}
							}
						});
						return g.c_2.a(feed);
					}
				});
	}

	/**
	 * Rebinds one row in the active adapter; a sortMode outside the two constants changes nothing.
	 */
	@Override
	public void refreshItemAt(int pos) {
		if (sortMode == SORT_HOT) {
			hotAdapter.notifyItemChanged(pos);
		} else if (sortMode == SORT_NEW) {
			newAdapter.notifyItemChanged(pos);
		}
	}

	/**
	 * Replaces the active adapter's content with the first page, passing its current item count
	 * and a header-count label for logging, then re-requests the shoulder banner. Called by
	 * refreshIfStale.
	 */
	@Override
	public void reload() {
		if (sortMode == SORT_HOT) {
			loadMoreFeed(hotAdapter.getItemCount(), FeedLogLabels.label(hotAdapter.getHeaderCount()));
		} else {
			loadMoreFeed(newAdapter.getItemCount(), FeedLogLabels.label(newAdapter.getHeaderCount()));
		}
		loadShoulderBanner();
	}

	/**
	 * The row is removed from the adapter's data before notifying, so the recycler view sees the
	 * reduced count.
	 */
	@Override
	public void removeItemAt(int pos) {
		if (sortMode == SORT_HOT) {
			hotAdapter.removeItem(pos);
			hotAdapter.notifyItemRemoved(pos);
		} else if (sortMode == SORT_NEW) {
			newAdapter.removeItem(pos);
			newAdapter.notifyItemRemoved(pos);
		}
	}

	/**
	 * Switches by clicking the other radio button so that the click handlers wired in
	 * onActivityCreated do the adapter swap. With two modes, clicking the opposite button always
	 * reaches the requested one: with hot active and "newfeed" passed, parseSortMode returns new,
	 * which differs, so new_feed_btn is clicked. A request for the mode already active does
	 * nothing.
	 */
	public void selectSortTab(String sort) {
		if (parseSortMode(sort) != sortMode) {
			if (sortMode == SORT_NEW) {
				filterBar.findViewById(R.id.hot_feed_btn).performClick();
			} else {
				filterBar.findViewById(R.id.new_feed_btn).performClick();
			}
		}
	}

	/**
	 * Skipped while loading reports true, so repeated scroll events issue one page request. A null
	 * next-page value makes loadFeedPage do nothing, which ends paging.
	 */
	@Override
	public void loadMore() {
		if (!loading.get()) {
			if (sortMode == SORT_HOT) {
				if (hotAdapter != null) {
					String nextpage = hotAdapter.getNextPage();
					loadFeedPage(nextpage, hotAdapter.getItemCount(), FeedLogLabels.label(hotAdapter.getHeaderCount()));
				}
			} else if (newAdapter != null) {
				String nextpage = newAdapter.getNextPage();
				loadFeedPage(nextpage, newAdapter.getItemCount(), FeedLogLabels.label(newAdapter.getHeaderCount()));
			}
		}
	}

	/**
	 * Always reads the hot adapter, whatever the mode. Advertisement and sponsored rows log an
	 * exposure event under their key, and folder rows log the folder's tracking event. Any
	 * exception is printed and swallowed, so a tracking failure does not reach the scroll handling
	 * or trackVisibleItems.
	 */
	@Override
	public void onScrolled(int itemPosition) {
		try {
			if (hotAdapter != null) {
				if (hotAdapter.isAdvertisement(itemPosition)) {
					String seq = hotAdapter.getAdvertisementKey(itemPosition);
					if (seq != null) {
						AnalyticsTracker2.getInstance().trackImpression(
								Impressions.AdvertisementExposureEvent.class, seq);
					}
				} else if (hotAdapter.isFolder(itemPosition)) {
					// Folders are looked up one index below the row position, so row 5 reads
					// folder 4.
					Folder folder = hotAdapter.getFolder(itemPosition - 1);
					if (folder != null) {
						AnalyticsTracker.trackEvent(folder.trackingEvent);
					}
				} else if (hotAdapter.isSponsored(itemPosition)) {
					String seq = hotAdapter.getSponsoredKey(itemPosition);
					if (seq != null) {
						AnalyticsTracker2.getInstance().trackImpression(
								Impressions.AdvertisementExposureEvent.class, seq);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds only the adapter for the starting mode; the other is built on its first button click.
	 * The hot adapter gets no retry listener and registers its child recycler view with the shared
	 * view, while the new adapter gets retryListener. The last constructor argument is 0 here,
	 * whereas the click handlers pass the other adapter's header count.
	 */
	@Override
	public void setupRecyclerView() {
		recyclerView = (SSRecyclerView) getView().findViewById(R.id.stylefeed_recycleview);
		if (sortMode == SORT_HOT) {
			hotAdapter = new HotFeedAdapter(null, layoutInflater, null, 0);
			hotAdapter.attachRecyclerView(recyclerView);
			recyclerView.setAdapter(hotAdapter);
			recyclerView.setAdapterAt(0, hotAdapter);
			recyclerView.setChildRecyclerView(hotAdapter.getChildRecyclerView());
		} else {
			newAdapter = new NewFeedAdapter(null, layoutInflater, retryListener, 0);
			newAdapter.attachRecyclerView(recyclerView);
			recyclerView.setAdapter(newAdapter);
			recyclerView.setAdapterAt(0, newAdapter);
		}
		bindRefreshLayout(getView(), R.id.refresh_layout);
		setProgressBar((ProgressBar) getView().findViewById(R.id.stylefeed_progress));
	}

	/**
	 * Also run by view_mode_btn. Chooses slot 1 of setAdapterAt when the active adapter's header
	 * count is 0 and slot 0 otherwise, redraws every row, then resets the filter bar.
	 */
	@Override
	public void onRetry() {
		if (sortMode == SORT_HOT) {
			if (hotAdapter.getHeaderCount() == 0)
				recyclerView.setAdapterAt(1, hotAdapter);
			else
				recyclerView.setAdapterAt(0, hotAdapter);
			hotAdapter.notifyDataSetChanged();
		} else {
			if (newAdapter.getHeaderCount() == 0)
				recyclerView.setAdapterAt(1, newAdapter);
			else
				recyclerView.setAdapterAt(0, newAdapter);
			newAdapter.notifyDataSetChanged();
		}
		resetFilterBarPosition();
	}

	/**
	 * Longer sort name used only for the feed-exit log; getSortName gives the short form.
	 */
	public String getLogSortName() {
		if (sortMode == SORT_HOT) {
			return "hot_feed";
		} else {
			return "new_feed";
		}
	}

	/**
	 * Does nothing until both views exist. The filter bar and scroll listener state are reset
	 * before the jump, so the bar is not left partly hidden at the top.
	 */
	public void scrollToTop() {
		if (recyclerView != null && filterBar != null) {
			resetFilterBarPosition();
			recyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		readArguments();

		super.onActivityCreated(savedInstanceState);

		// data
		loadInitialData();

		// filter tab
		filterBar = getView().findViewById(R.id.filter_bar);

		// Checks the radio button that matches the mode read from the arguments, so the bar's
		// state agrees with the adapter built for that mode.
		if (sortMode == SORT_NEW) {
			RadioButton btn = (RadioButton) filterBar.findViewById(R.id.new_feed_btn);
			btn.setChecked(true);
			filterBar.findViewById(R.id.new_feed_btn).performClick();
		} else {
			RadioButton btn = (RadioButton) filterBar.findViewById(R.id.hot_feed_btn);
			btn.setChecked(true);
		}

		// A click in hot mode only checks staleness. Switching from new reuses an existing hot
		// adapter after copying the new adapter's header count and pointing the scroll listener at
		// its last row. Otherwise it builds the hot adapter with the new adapter's header count,
		// clears the scroll listener and loads the first hot page; onFeedLoaded then attaches it.
		g.a.c.f_2.a(filterBar.findViewById(R.id.hot_feed_btn)).b(new g.c.b_2<g.a.c.b_2>() {
			@Override
			public void call(g.a.c.b_2 eventOnClickButton) {
				if (sortMode == SORT_HOT) {
					refreshIfStale();
				} else {
					// sortMode changes first, so buildFeedUrl inside fetchHotFeed produces
					// "feeds/hot".
					sortMode = SORT_HOT;
					if (hotAdapter != null) {
						if (newAdapter != null) {
							hotAdapter.setHeaderCount(newAdapter.getHeaderCount());
							scrollListener.setLastPosition(hotAdapter.getItemCount() - 1);
						}
						recyclerView.setAdapter(hotAdapter);
						refreshIfStale();
					} else {
						hotAdapter = new HotFeedAdapter(null, layoutInflater, null, newAdapter.getHeaderCount());
						scrollListener.clearState();
						setLoadingMore(true);
						fetchHotFeed()
								.a(new g.c.b_2<StyleFeed>() {
									@Override
									public void call(StyleFeed feed) {
										onFeedLoaded(feed);
									}
								}, new g.c.b_2<Throwable>() {
									@Override
									public void call(Throwable e) {
										setLoadingMore(false);
									}
								});
					}
				}
			}
		});
		// Switching to new the first time builds the adapter with the hot adapter's header count
		// (0 when none exists), copies the header items, clears the scroll listener and loads the
		// first page; because sortMode is already new, buildFeedUrl yields "feeds/new". Later
		// switches only resync header count and items, point the scroll listener at the last row
		// and reattach.
		g.a.c.f_2.a(filterBar.findViewById(R.id.new_feed_btn)).b(new g.c.b_2<g.a.c.b_2>() {
			@Override
			public void call(g.a.c.b_2 eventOnClickButton) {
				if (sortMode != SORT_NEW) {
					sortMode = SORT_NEW;
					if (newAdapter == null) {
						int ofs = hotAdapter == null ? 0 : hotAdapter.getHeaderCount();
						newAdapter = new NewFeedAdapter(null, layoutInflater, retryListener, ofs);
						scrollListener.clearState();
						newAdapter.setHeaderItems(hotAdapter.getHeaderItems());
						setLoadingMore(true);
						fetchFeed(buildFeedUrl())
								.a(g.a.b.a_2.a())
								.a(new g.c.b_2<StyleFeed>() {
									@Override
									public void call(StyleFeed feed) {
										showNewFeed(feed);
									}
								}, new g.c.b_2<Throwable>() {
									@Override
									public void call(Throwable e) {
										setLoadingMore(false);
									}
								});
					} else {
						if (hotAdapter != null) {
							newAdapter.setHeaderCount(hotAdapter.getHeaderCount());
							newAdapter.setHeaderItems(hotAdapter.getHeaderItems());
						}
						scrollListener.setLastPosition(newAdapter.getItemCount() - 1);
						recyclerView.setAdapter(newAdapter);
					}
				}
			}
		});
		// Passes the button taken from the event to feedState.applyFilter, logs the click, then
		// unchecks the button.
		g.a.c.f_2.a(filterBar.findViewById(R.id.filter_select_btn)).b(new g.c.b_2<g.a.c.b_2>() {
			@Override
			public void call(g.a.c.b_2 view) {
				FilterCheckButton button = (FilterCheckButton) view.a();
				feedState.applyFilter((FilterCheckButton) view.a());
				EventLogger.logEvent("Click Filter Button", false);
				button.setChecked(false);
			}
		});
		g.a.c.f_2.a(filterBar.findViewById(R.id.view_mode_btn)).b(new g.c.b_2<g.a.c.b_2>() {
			@Override
			public void call(g.a.c.b_2 button) {
				onRetry();
			}
		});
		g.a.c.f_2.a(filterBar.findViewById(R.id.filter_bar_close_btn)).b(new g.c.b_2<g.a.c.b_2>() {
			@Override
			public void call(g.a.c.b_2 button) {
				filterBar.findViewById(R.id.filter_detail_layout).setVisibility(View.GONE);
			}
		});
		// The scroll listener receives the filter bar and is enabled only after the bar has been
		// looked up.
		if (scrollListener != null) {
			scrollListener.setFilterBar(filterBar);
			scrollListener.setEnabled(true);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 22 comes from openTutorial, 11 rebinds one hot row, and 29 rebinds hot row 0. Every
		// code is forwarded to the superclass afterwards.
		switch (requestCode) {
		case 22:
			if (data != null) {
				boolean move2MyHome = data.getBooleanExtra("move_to_my_home", false);
				if (move2MyHome) {
					TorteFenApp.getInstance().getMainActivity().selectTab(1);
				}
			}
			break;
		case 11:
			if (data != null) {
				int result = data.getIntExtra("result_state", -1);
				int pos = data.getIntExtra("item_position",
						-1);
				// Only result_state 10 with an existing hot adapter rebinds a row.
				if (data == null || result != 10
						|| hotAdapter == null)
					break;
				// A missing item_position arrives as -1 and falls back to row 0.
				hotAdapter.notifyItemChanged(pos < 0 ? 0 : pos);
			}
			break;

		case 29:
			if (hotAdapter != null) {
				hotAdapter.notifyItemChanged(0);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Reads the header count from the adapter of the current mode and sends it as a label
		// alongside item count, sort names and filter values.
		int leastColumns = sortMode == SORT_HOT ? hotAdapter.getHeaderCount() : newAdapter.getHeaderCount();
		AnalyticsTracker.logFeedExit(getItemCount(),
				getSortName(),
				FeedLogLabels.value(leastColumns), feedState.getFilterType(), feedState.getFilterValue(),
				getLogSortName());
	}

	/**
	 * Logs impressions for rows on screen and flushes the tracker before refreshIfStale can reload
	 * and replace those rows.
	 */
	@Override
	public void onResume() {
		super.onResume();
		trackVisibleItems();
		AnalyticsTracker2.getInstance().flush();
		refreshIfStale();
	}

	@Override
	public void onStop() {
		super.onStop();
		AnalyticsTracker2.getInstance().flush();
	}

	/**
	 * When the fragment becomes visible in hot mode with a recycler view set, rows on screen are
	 * logged again as impressions.
	 */
	@Override
	public void setMenuVisibility(final boolean visible) {
		super.setMenuVisibility(visible);
		if (visible) {
			if (recyclerView != null) {
				if (sortMode == SORT_HOT) {
					trackVisibleItems();
				}
			}
		}
	}

	/**
	 * Like fetchFeed, but batch data always goes to hotAdapter, and a featured-contents request
	 * starts alongside it and rebinds row 0 when done. The URL comes from buildFeedUrl, so
	 * sortMode must already be hot when this is called.
	 */
	g.c_2<StyleFeed> fetchHotFeed() {
		return ApiServiceClient.get().getStyleFeed(buildFeedUrl())
				.a(g.a.b.a_2.a())
				.a(new g.c.f_2<StyleFeed, g.c_2<StyleFeed>>() {
					@Override
					public g.c_2<StyleFeed> a(StyleFeed feed) {
						fetchFeaturedContents()
								.a(new g.c.b_2<FeaturedContentList>() {
									@Override
									public void call(FeaturedContentList featuredContentList) {
										hotAdapter.notifyItemChanged(0);
									}
								}, new g.c.b_2<Throwable>() {
									@Override
									public void call(Throwable e) {
										e.printStackTrace();
									}
								});
						feed.requestBatchData(new BaseFeedData.OnBatchDataReceived() {
							@Override
							public void onReactionReceived(StyleReaction reaction) {
								hotAdapter.setReaction(reaction);
								notifyAdapterRange(hotAdapter, 1);
							}

							@Override
							public void onCommentReceived(JsonObject comments, int styleId) {
								hotAdapter.setCommentPreview(new CommentPreview(comments), styleId);
								notifyAdapterRange(hotAdapter, 1);
							}

							@Override
							public void onGoodsReceived(Map<String, ArrayList<Goods>> goodsMap) {
								hotAdapter.setGoods(goodsMap);
								notifyAdapterRange(hotAdapter, 1);
							}
						});
						return g.c_2.a(feed);
					}
				});
	}

	/**
	 * Same as fetchHotFeed for the new adapter, without featured contents.
	 */
	g.c_2<StyleFeed> fetchNewFeed() {
		return ApiServiceClient.get().getStyleFeed(buildFeedUrl())
				.a(g.a.b.a_2.a())
				.a(new g.c.f_2<StyleFeed, g.c_2<StyleFeed>>() {
					@Override
					public g.c_2<StyleFeed> a(StyleFeed feed) {
						feed.requestBatchData(new BaseFeedData.OnBatchDataReceived() {
							@Override
							public void onReactionReceived(StyleReaction reaction) {
								newAdapter.setReaction(reaction);
								notifyAdapterRange(newAdapter, 1);
							}

							@Override
							public void onCommentReceived(JsonObject comments, int styleId) {
								newAdapter.setCommentPreview(new CommentPreview(comments), styleId);
								notifyAdapterRange(newAdapter, 1);
							}

							@Override
							public void onGoodsReceived(Map<String, ArrayList<Goods>> goodsMap) {
								newAdapter.setGoods(goodsMap);
								notifyAdapterRange(newAdapter, 1);
							}
						});
						return g.c_2.a(feed);
					}
				});
	}

	/**
	 * Loads the featured list, using the user's country when known, stores it in the hot adapter
	 * and re-registers its child recycler view. Item ids are split by type for two follow-up
	 * counts; each response rebinds row 0, and their failures are ignored. The list is passed on
	 * unchanged, so callers can rebind row 0 once more.
	 */
	g.c_2<FeaturedContentList> fetchFeaturedContents() {
		return ApiServiceClient.get().getFeaturedContentsList(buildFeaturedUrl())
				.a(g.a.b.a_2.a())
				.a(new g.c.f_2<FeaturedContentList, g.c_2<? extends FeaturedContentList>>() {
					@Override
					public g.c_2<? extends FeaturedContentList> a(FeaturedContentList featuredContentList) {
						hotAdapter.setFeaturedContents(featuredContentList);
						recyclerView.setChildRecyclerView(hotAdapter.getChildRecyclerView());

						ArrayList<String> collectionIdList = new ArrayList<>();
						ArrayList<String> articleIdList = new ArrayList<>();
						for (FeaturedContent featuredContent : featuredContentList.data) {
							if (featuredContent != null) {
								if (FeaturedContent.TYPE.COLLECTION.getValue().equals(
										featuredContent.type)) {
									Collection collection = (Collection) featuredContent
											.getFeaturedContent();
									collectionIdList.add(collection.id);
								} else {
									Article article = (Article) featuredContent.getFeaturedContent();
									articleIdList.add(article.id);
								}
							}
						}

						// 컬렉션 팔로잉 갯수
						String joinedCollectionStr = ListJoiner.join(collectionIdList);
						// Skips the request when there are no collection ids, for example when
						// every featured item is an article.
						if (joinedCollectionStr != null && joinedCollectionStr.length() > 0) {
							ApiServiceClient.get().getCollectionFollowing(joinedCollectionStr)
									.a(g.a.b.a_2.a())
									.a(new g.c.b_2<JsonObject>() {
										@Override
										public void call(JsonObject reaction) {
											hotAdapter.setCollectionFollowing(reaction);
											hotAdapter.notifyItemChanged(0);
										}
									}, new g.c.b_2<Throwable>() {
										@Override
										public void call(Throwable e) {
										}
									});
						}

						// 콘텐츠 좋아요 갯수
						String joinedContentStr = ListJoiner.join(articleIdList);
						if (joinedContentStr != null && joinedContentStr.length() > 0) {
							ApiServiceClient.get().getArticleLikes(joinedContentStr)
									.a(g.a.b.a_2.a())
									.a(new g.c.b_2<JsonObject>() {
										@Override
										public void call(JsonObject object) {
											hotAdapter.setArticleLikes(object);
											hotAdapter.notifyItemChanged(0);
										}
									}, new g.c.b_2<Throwable>() {
										@Override
										public void call(Throwable e) {
										}
									});
						}
						return g.c_2.a(featuredContentList);
					}
				});
	}

	/**
	 * Path from sortMode, then the filter query, then the liked-style parameter. With hot mode,
	 * query Q and keys K the result is "feeds/hot" + Q + "&liked_style_ids=" + K.
	 */
	final String buildFeedUrl() {
		return (sortMode == SORT_HOT ? "feeds/hot" : "feeds/new") + feedState.getQuery()
				+ buildLikedStyleParam();
	}

	/**
	 * A user with country "KR" gives "/featured-contents?country=KR"; without a user or country
	 * the path has no query.
	 */
	private String buildFeaturedUrl() {
		User user = TorteFenApp.getInstance().getUser();
		if (user != null && user.country != null) {
			return "/featured-contents" + "?country=" + user.country;
		}
		return "/featured-contents";
	}

	/**
	 * The keys are inserted into the parameter as returned, through String.format; the other
	 * branch adds nothing.
	 */
	private String buildLikedStyleParam() {
		String keys = TorteFenApp.getInstance().getRecentPackageKeys();
		if(!com.google.common.base.ab.b(keys)) {
			return "&" + String.format("liked_style_ids=%s", keys);
		} else {
			return "";
		}
	}

	// 자동 새로고침
	final void refreshIfStale() {
		// Runs only in hot mode with auto refresh enabled, and clears the pending flag before
		// checking the gap. The saved time is stamped by loadInitialData, onFeedLoaded, hot page
		// appends and hot comment arrivals.
		if (sortMode == SORT_HOT && !FeedPrefs.isAutoRefreshDisabled(layoutInflater.getContext())) {
			FeedPrefs.setAutoRefreshPending(false, layoutInflater.getContext());
			long habitTime = FeedPrefs.getFeedLoadedTime(layoutInflater.getContext());
			long gap = DateFormatUtil.now() - habitTime;
			// 30분
			if (gap >= 1800000L) {
				trackVisibleItems();
				setLoadingMore(true);
				reload();
			}
		}
	}

	/**
	 * A null next-page value does nothing. After logging the page view with the current item
	 * count, the response is appended to the adapter of the mode current on arrival, and only the
	 * new rows are announced: 20 rows before and 35 after gives notifyItemRangeInserted(20, 15).
	 */
	private void loadFeedPage(final String nextPageParam, final int itemCount, final String mid) {
		if (nextPageParam != null) {
			setLoadingMore(true);
			if (feedState != null) {
				trackFeedView(true, false, feedState.getFilterType(), feedState.getFilterValue(), itemCount, getSortName(), mid);
			}
			fetchFeed(nextPageParam).a(new g.c.b_2<StyleFeed>() {
						@Override
						public void call(StyleFeed feed) {
							if (sortMode == SORT_HOT) {
								FeedPrefs.saveFeedLoadedTime(layoutInflater.getContext());
								int insertPosition = hotAdapter.getItemCount();
								hotAdapter.appendFeed(feed);
								hotAdapter.notifyItemRangeInserted(insertPosition, hotAdapter.getItemCount() - insertPosition);
							} else {
								int insertPosition = newAdapter.getItemCount();
								newAdapter.appendFeed(feed);
								newAdapter.notifyItemRangeInserted(insertPosition, newAdapter.getItemCount() - insertPosition);
							}
							setLoadingMore(false);
						}
					},
					new g.c.b_2<Throwable>() {
						@Override
						public void call(Throwable e) {
							setLoadingMore(false);
							e.printStackTrace();
						}
					});
		}
	}

	/**
	 * Replaces the active feed with its first page rather than appending, using ofs only for the
	 * log. In hot mode it returns to the top if needed and refetches featured contents so row 0
	 * matches the new data. Both outcomes end through setLoading, not setLoadingMore.
	 */
	private void loadMoreFeed(final int ofs, final String mid) {
		if (feedState != null) {
			trackFeedView(false, true, feedState.getFilterType(), feedState.getFilterValue(), ofs, getSortName(), mid);
		}
		fetchFeed(buildFeedUrl()).a(new g.c.b_2<StyleFeed>() {
			@Override
			public void call(StyleFeed feed) {
				setLoading(false);
				if (sortMode == SORT_HOT) {
					hotAdapter.replaceFeed(feed);
					if (recyclerView.findFirstVisibleItemPosition() != 0) {
						scrollToTop();
					}
					fetchFeaturedContents()
							.a(new g.c.b_2<FeaturedContentList>() {
								@Override
								public void call(FeaturedContentList featuredContentList) {
									hotAdapter.notifyItemChanged(0);
								}
							}, new g.c.b_2<Throwable>() {
								@Override
								public void call(Throwable e) {
									e.printStackTrace();
								}
							});
				} else {
					newAdapter.replaceFeed(feed);
				}
			}
		}, new g.c.b_2<Throwable>() {
			@Override
			public void call(Throwable e) {
				setLoading(false);
			}
		});
	}

	/**
	 * Requested only when a user object exists, with platform, country and gender. Row 0 is
	 * rebound only in the adapter of the visible mode; the other adapter just keeps the data.
	 */
	private void loadShoulderBanner() {
		User user = TorteFenApp.getInstance().getUser();
		if (user != null) {
			ApiServiceClient.get().getShoulderBanner("android", user.country, user.gender)
					.a(g.a.b.a_2.a())
					.a(new g.c.b_2<ShoulderBannerList>() {
						@Override
						public void call(ShoulderBannerList data) {
							shoulderBanner = data;
							if (hotAdapter != null) {
								hotAdapter.setShoulderBanner(data);
								if (sortMode == SORT_HOT) {
									hotAdapter.notifyItemChanged(0);
								}
							}
							if (newAdapter != null) {
								newAdapter.setShoulderBanner(data);
								if (sortMode == SORT_NEW) {
									newAdapter.notifyItemChanged(0);
								}
							}
						}
					}, new g.c.b_2<Throwable>() {
						@Override
						public void call(Throwable e) {
							e.printStackTrace();
						}
					});
		}
	}

	/**
	 * Rebinds at most three rows from startIndex: count 10 from 1 gives 3, count 3 gives 2, and
	 * counts 1 or 0 give 0.
	 */
	private void notifyAdapterRange(RecyclerView.Adapter adapter, int startIndex) {
		int count = adapter.getItemCount();
		adapter.notifyItemRangeChanged(startIndex, Math.max(0, Math.min(3, count - startIndex)));
	}

	/**
	 * The scroll listener resets at once, and the bar's translation 100 ms later on the calling
	 * thread's looper.
	 */
	private void resetFilterBarPosition() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				filterBar.setTranslationY(0);
			}
		}, 100);
		scrollListener.resetPosition();
	}

	String getSortName() {
		return sortMode == SORT_HOT ? "hot" : "new";
	}

	/**
	 * Attaching the adapter here covers the hot-button path, where the new adapter was created but
	 * never attached. Logs the first view with offset 0, then loads the banner.
	 */
	private void onFeedLoaded(StyleFeed feed) {
		setLoadingMore(false);
		FeedPrefs.saveFeedLoadedTime(layoutInflater.getContext());
		hotAdapter.appendFeed(feed);
		recyclerView.setAdapter(hotAdapter);
		hotAdapter.notifyDataSetChanged();
		trackFeedView(false, false, feedState.getFilterType(), feedState.getFilterValue(), 0,
				getSortName(), FeedLogLabels.label(hotAdapter.getHeaderCount()));
		loadShoulderBanner();
	}

	/**
	 * Unlike onFeedLoaded, stamps no load time, logs nothing and loads no banner.
	 */
	private void showNewFeed(StyleFeed feed) {
		setLoadingMore(false);
		newAdapter.appendFeed(feed);
		recyclerView.setAdapter(newAdapter);
		newAdapter.notifyDataSetChanged();
	}

	/**
	 * Always uses the hot adapter. With a header count of 0, rows from one before to one after the
	 * first visible row are logged, with no step back from rows 0 or 1: first visible 5 logs 4 to
	 * 6, first visible 1 logs 1 and 2. Otherwise rows from first visible up to, but not including,
	 * last visible are logged.
	 */
	private void trackVisibleItems() {
		try {
			if (hotAdapter.getHeaderCount() == 0) {
				int pos = recyclerView.findFirstVisibleItemPosition();
				if (pos >= 0) {
					int from = (pos - 1) <= 0 ? pos : (pos - 1);
					int to = (pos + 1) < hotAdapter.getItemCount() ? (pos + 1)
							: pos;
					for (int i = from; i <= to; i++) {
						onScrolled(i);
					}
				}
			} else {
				int first = recyclerView.findFirstVisibleItemPosition();
				if (first >= 0) {
					int last = recyclerView.findLastVisibleItemPosition();
					for (int i = first; i < last; i++) {
						onScrolled(i);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the exact string "newfeed" selects new mode; null and every other value select hot.
	 */
	private int parseSortMode(String sort) {
		int mode = SORT_HOT;
		if (sort != null && "newfeed".equals(sort)) {
			mode = SORT_NEW;
		} else {
			mode = SORT_HOT;
		}
		return mode;
	}
}

/*
 * Base for feed fragments that supplies pull-to-refresh, endless scrolling, loading indicators,
 * reuse of the inflated view, and screen and feed-view tracking. Subclasses supply the layout, the
 * recycler setup and the loading steps through abstract methods. onCreateView inflates or reuses
 * the cached view, and onActivityCreated then calls setupRecyclerView, which must assign
 * recyclerView with a LinearLayoutManager before the scroll listener is attached. One loading flag
 * serves both refreshes and paging. Item results for request 11 are routed to onItemLiked or
 * onItemCommented.
 */
package com.tortefen.android.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.util.FeedPrefs;
import com.tortefen.android.uicommon.EndlessScrollListener;
import com.tortefen.android.widget.layout.RefreshLayout;
import com.tortefen.android.widget.recyclerview.SSRecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FeedBaseFragment extends Fragment implements FeedItemListener {
	protected LayoutInflater layoutInflater;
	protected ProgressBar progressBar;
	protected RefreshLayout refreshLayout;
	protected SSRecyclerView recyclerView;
	/**
	 * Created in onActivityCreated, so setLoading or setLoadingMore called earlier would
	 * dereference null.
	 */
	protected AtomicBoolean loading;
	protected EndlessScrollListener scrollListener;
	/**
	 * Held weakly so the inflated view can be reused across onCreateView calls without the
	 * fragment keeping it alive.
	 */
	protected WeakReference<View> cachedView = null;

	/**
	 * Resets the scroll listener so paging starts over before reload fetches fresh data.
	 */
	SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			setLoading(true);
			scrollListener.reset();
			reload();
		}
	};

	View.OnClickListener retryListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			scrollListener.reset();
			onRetry();
		}
	};

	public abstract int getLayoutResId();
	public abstract void setupRecyclerView();
	public abstract void onRetry();
	public abstract void reload();
	public abstract void loadMore();
	public abstract String getScreenName();
	public abstract void onScrolled(int offset);

	/**
	 * Returns 0 until onActivityCreated has created the scroll listener.
	 */
	public int getItemCount() {
		return scrollListener == null ? 0 : scrollListener.getItemCount();
	}

	protected void trackScreenView() {
		TorteFenApp.getInstance().trackScreen(getScreenName());
	}

	/**
	 * recyclerView must already be set, since it is handed to the refresh layout.
	 */
	public void bindRefreshLayout(View baseView, int refreshLayoutResId) {
		refreshLayout = (RefreshLayout)baseView.findViewById(refreshLayoutResId);
		refreshLayout.setRecyclerView(recyclerView);
		refreshLayout.setOnRefreshListener(refreshListener);
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public void showRefreshing() {
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(true);
		}
	}

	/**
	 * Also hides the progress bar, so ending a refresh clears a pending load-more indicator too.
	 */
	public void hideRefreshing() {
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	public void showProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * setLoading and setLoadingMore write the same flag and differ only in which indicator they
	 * toggle.
	 */
	protected void setLoading(boolean value) {
		loading.set(value);

		if (value) {
			showRefreshing();
		} else {
			hideRefreshing();
		}
	}

	protected void setLoadingMore(boolean value) {
		loading.set(value);

		if (value) {
			showProgress();
		} else {
			hideProgress();
		}
	}

	/**
	 * gender must not be null, because equals runs outside the try. "both" is logged as "all", and
	 * a failure inside the logging is printed instead of thrown.
	 */
	protected void trackFeedView(boolean isLoadMore, boolean isEagerRefresh, String gender, String countries, int numberOfItems, String sort, String feedViewType) {
		if (gender.equals("both"))
			gender = "all";

		try {
			Map<String, String> data = new HashMap<String, String>();
			data.put("Feed Gender", gender);
			data.put("Feed Countries", countries);
			data.put("Feed Sort", sort);
			data.put("Load More", String.valueOf(isLoadMore));
			data.put("Consumed Styles Count", String.valueOf(numberOfItems));
			data.put("Eager Refresh", String.valueOf(isEagerRefresh));
			data.put("Feed View Type", feedViewType);
			EventLogger.logEvent("See Style Feed", data, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loading = new AtomicBoolean();
		setupRecyclerView();

		scrollListener = new EndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {

			@Override
			public void onScrolled(int dy) {
				FeedBaseFragment.this.onScrolled(dy);
			}

			@Override
			public void onScrollStateChanged(int newState) {
			}

			@Override
			public void onLoadMore() {
				loadMore();
			}
		};
		// setOnScrollListener replaces any listener that was set earlier on this recycler.
		recyclerView.setOnScrollListener(scrollListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			int resultState = data.getIntExtra("result_state", -1);
			int positionNo = data.getIntExtra("item_position", -1);

			// Both extras must be present. result_state 10 counts as a like and 11 as a comment,
			// and any other value is ignored.
			if (resultState != -1 && positionNo != -1) {
				if (resultState == 10) {
					onItemLiked(positionNo);
				} else if (resultState == 11) {
					onItemCommented(positionNo);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layoutInflater = inflater == null ? getLayoutInflater(savedInstanceState) : inflater;
		View view;

		if (cachedView == null) {
			view = null;
		} else {
			view = cachedView.get();
		}

		// A reused view is first detached from its old parent, because a view cannot be added to a
		// second parent. Otherwise the layout is inflated without a root and cached.
		if (view != null) {
			ViewParent parent = view.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				((ViewGroup)parent).removeView(view);
			}
		} else {
			view = layoutInflater.inflate(getLayoutResId(), null, false);
			cachedView = new WeakReference<View>(view);
		}

		FeedPrefs.save(false, layoutInflater.getContext());

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // The screen view is tracked each time menu visibility turns true, not on resume.
        if (isVisibleToUser) {
            trackScreenView();
        }
    }
}

/*
 * A ListView that asks for more items when scrolling stops near its end, and shows a single
 * loading view as a footer or a header. Callers report each page through an updateLoadState
 * overload, which clears the loading flag, stores the load type and hasMore, and attaches the
 * loading view once the data passes a threshold. onScrollStateChanged then calls
 * DataChangeListener.onLoadMore once, and not again until the next updateLoadState. The view
 * registers itself as its own scroll listener and forwards positions to an optional
 * ScrollPositionListener.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.tortefen.android.DataChangeListener;
import com.tortefen.android.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

  public static int TYPE_FOOTER = 0;
  public static int TYPE_HEADER = 1;

  ScrollPositionListener scrollListener;

  Context context;
  View loadingView;
  DataChangeListener dataChangeListener;
  int loadType;
  int itemCount;

  boolean hasMore;

  public LoadMoreListView(Context context) {
    super(context);
    init(context);
  }

  /**
   * Set when scrolling requests onLoadMore and cleared by updateLoadState, so only one page is
   * requested at a time.
   */
  boolean loading;

  public LoadMoreListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    setOnScrollListener(this);
  }

  public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public void showFooter() {
    if (getFooterViewsCount() == 0) {
      addFooterView(loadingView);
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The loading view is attached only when itemCount exceeds both compare and compare2: with
   * thresholds 20 and 10, 25 items attach it and 15 do not. A null listener keeps the current one.
   */
  public void updateLoadState(int type, int itemCount, int compare, int compare2, LayoutInflater inflater, DataChangeListener listener, boolean hasMore) {
    this.loading = false;
    this.itemCount = itemCount;
    this.loadType = type;
    this.hasMore = hasMore;
    if (itemCount > compare && itemCount > compare2) {
      inflateLoadView(inflater, type);
    }
    if (listener != null) {
      this.dataChangeListener = listener;
    }
  }

  public void updateLoadState(int type, int itemCount, int compare, LayoutInflater inflater, DataChangeListener listener, boolean hasMore) {
    this.loading = false;
    this.itemCount = itemCount;
    this.loadType = type;
    this.hasMore = hasMore;

    if (itemCount > compare) {
      inflateLoadView(inflater, type);
    }
    if (listener != null) {
      this.dataChangeListener = listener;
    }
  }

  /**
   * Here a non-null nextUrl alone decides whether the loading view is attached.
   */
  public void updateLoadState(int type, String nextUrl, LayoutInflater inflater, DataChangeListener listener, boolean hasMore) {
    this.loading = false;
    this.loadType = type;
    this.hasMore = hasMore;
    if (nextUrl != null) {
      inflateLoadView(inflater, type);
    }
    if (listener != null) {
      this.dataChangeListener = listener;
    }
  }

  /**
   * loadingView is inflated once and then reused, so the first call with an inflater picks the
   * layout: a spinning loader when hasMore is set, the see-previous button for a header, otherwise
   * the plain loading layout. Later calls only reattach the view and show it.
   */
  public void inflateLoadView(LayoutInflater inflater, int type) {
    if (inflater != null) {
      if (loadingView == null) {
        if(hasMore) {
          loadingView = inflater.inflate(R.layout.feed_more_loading, null);
          ImageView loadingIcon = (ImageView) loadingView.findViewById(R.id.danchu_icon);
          Animation animationSpin = AnimationUtils.loadAnimation(inflater.getContext(), R.anim.spining);
          loadingIcon.setAnimation(animationSpin);
        } else if(type == TYPE_HEADER) {
          loadingView = inflater.inflate(R.layout.see_previous_comment, null);
          loadingView.findViewById(R.id.see_btn).setOnClickListener(seeButtonListener);
        } else {
          loadingView = inflater.inflate(R.layout.more_loading, null);
        }
      }

      if (type == TYPE_HEADER) {
        showHeader();
      } else {
        showFooter();
      }

      loadingView.setVisibility(View.VISIBLE);
    }
  }

  public void setLoadingVisible(boolean visible) {
    // Acts only on the plain footer layout, used when there are no more pages, swapping its text
    // for the loading icon.
    if (loadingView != null && !hasMore && loadType == TYPE_FOOTER) {
      if (visible) {
        loadingView.findViewById(R.id.more_text).setVisibility(View.INVISIBLE);
        loadingView.findViewById(R.id.loading_icon).setVisibility(View.VISIBLE);
      } else {
        loadingView.findViewById(R.id.more_text).setVisibility(View.VISIBLE);
        loadingView.findViewById(R.id.loading_icon).setVisibility(View.INVISIBLE);
      }
    }
  }

  public void showHeader() {
    if (getHeaderViewsCount() == 0) {
      addHeaderView(loadingView);
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
    }
  }

  public void removeLoadView() {
    // loadType from the last updateLoadState decides whether the view is removed from the headers
    // or the footers. Any failure is printed and ignored.
    try {
      if (loadingView != null) {
        if (loadType == TYPE_FOOTER) {
          if (getFooterViewsCount() > 0) {
            removeFooterView(loadingView);
          }
        } else {
          if (getHeaderViewsCount() > 0) {
            removeHeaderView(loadingView);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void stopLoadingAnimation() {
    if (loadingView != null) {
      ImageView loadingIcon = (ImageView) loadingView.findViewById(R.id.danchu_icon);
      if (loadingIcon != null) loadingIcon.clearAnimation();
    }
  }

  /**
   * A tap on the see-previous button requests the next load directly, without setting the loading
   * flag.
   */
  OnClickListener seeButtonListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      setLoadingVisible(true);
      if (dataChangeListener != null) {
        dataChangeListener.onLoadMore();
      }
    }
  };

  @Override
  public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    if (scrollListener != null) {
      scrollListener.onScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
    }
    if ((visibleItemCount + firstVisibleItem >= totalItemCount) && !loading) {
    }
  }

  /**
   * Example: with 20 rows counted, the last visible position must be 17 or more when scrolling
   * becomes idle.
   */
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    int count = view.getCount();
    int last = view.getLastVisiblePosition();
    if (scrollState == SCROLL_STATE_IDLE) {
      if (!loading && last >= (count - 3)) {
        if (hasMore) {
          if (dataChangeListener != null) {
            loading = true;
            dataChangeListener.onLoadMore();
          }
        }
      }
    }
  }

  public void setOnDataChangeListener(DataChangeListener dataChangeListener) {
    this.dataChangeListener = dataChangeListener;
  }

  /**
   * Replaces this view as its own scroll listener, so near-end loading and ScrollPositionListener
   * forwarding stop.
   */
  public void setScrollListener(OnScrollListener listener) {
    super.setOnScrollListener(listener);
  }

  public void setScrolledListener(ScrollPositionListener listener) {
    this.scrollListener = listener;
  }

}

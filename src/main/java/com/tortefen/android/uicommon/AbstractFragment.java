/*
 * Base fragment for screens. Subclasses supply the layout id, screen name and view binding.
 * onCreateView inflates that layout once and keeps it behind a weak reference, reusing it while it
 * is still alive. Screen tracking goes through TorteFenApp each time the fragment's menu becomes
 * visible. The refresh helpers store a single RefreshLayout that hideLoading later stops, together
 * with any progressBar, after a delay. onDetach clears the support Fragment's private child
 * manager field by reflection.
 */
package com.tortefen.android.uicommon;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.tortefen.android.TorteFenApp;
import com.tortefen.android.search.SearchBaseFragment;
import com.tortefen.android.widget.layout.RefreshLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public abstract class AbstractFragment extends Fragment {
  public LayoutInflater inflater;

  protected RefreshLayout refreshLayout;

  /**
   * A weak reference lets the root view be collected once nothing else holds it; onCreateView then
   * inflates a fresh one.
   */
  protected WeakReference<View> cachedView = null;

  protected ProgressBar progressBar;


  /**
   * Both setup helpers write the same refreshLayout field, so the last call wins. The view at id
   * must be a RefreshLayout, or the cast throws ClassCastException.
   */
  protected void setupRefreshListView(View v, final int id, final SwipeRefreshLayout.OnRefreshListener listener, final ListView listView) {
    refreshLayout = (RefreshLayout) v.findViewById(id);
    refreshLayout.setListView(listView);
    refreshLayout.setOnRefreshListener(listener);
  }

  protected void setupRefreshScrollView(View v, final int id, final SwipeRefreshLayout.OnRefreshListener listener, final ScrollView scrollView) {
    refreshLayout = (RefreshLayout) v.findViewById(id);
    refreshLayout.setScrollView(scrollView);
    refreshLayout.setOnRefreshListener(listener);
  }

  public abstract void bindViews();

  public abstract void getFragmentName();

  protected void trackScreen() {
    TorteFenApp.getInstance().trackScreen(getScreenName());
  }

  public abstract String getScreenName();

  public abstract int getLayoutResId();

  public void hideLoading() {
    // new Handler() uses the calling thread's looper, so this must run on a looper thread such as
    // the main thread. The null checks run 1500 ms later, because either field may never have been
    // set by then.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (refreshLayout != null) {
          refreshLayout.setRefreshing(false);
        }
        if (progressBar != null) {
          progressBar.setVisibility(View.GONE);
        }
      }
    }, 1500);
  }


  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater myInflater, ViewGroup container, Bundle savedInstanceState) {
    // Falls back to the fragment's own inflater when the framework passes null.
    this.inflater = myInflater != null ? myInflater : getLayoutInflater(savedInstanceState);
    View rootView = (cachedView == null) ? null : cachedView.get();
    if (rootView != null) {
      // Reuse the cached root view after detaching it from its previous parent
      ViewParent parent = rootView.getParent();
      // A view that still has a parent cannot be attached again, so the cached root is removed
      // from its old container first.
      if (parent != null && parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(rootView);
      }
    } else {
      // The null root and attachToRoot set to false leave attaching to the framework's container.
      rootView = this.inflater.inflate(getLayoutResId(), null, false);
      WeakReference<View> convertedRootView = new WeakReference<View>(rootView);
      cachedView = convertedRootView;
    }
    return rootView;
  }


  @Override public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    // Tracking happens only when the menu becomes visible, not when the view is created.
    if (menuVisible) {
      trackScreen();
    }
  }

  @Override public void onDetach() {
    super.onDetach();

    // Clear the child fragment manager through reflection
    try {
      // Each reflection failure, including a missing field name, is only printed, and detaching
      // continues.
      Field e = Fragment.class.getDeclaredField("mChildFragmentManager");
      e.setAccessible(true);
      e.set(this, null);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

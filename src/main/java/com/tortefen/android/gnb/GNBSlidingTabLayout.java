/*
 * Turns five tab views, held in a container passed in from outside, into the tab strip of a
 * sliding tab layout. Tapping a tab pages the ViewPager to that tab's position. Tapping the tab
 * that is already current instead reports its position to the stored OnTabClickListener. When the
 * layout reports a selection, the icon at the old selected position is deselected and the icon at
 * the new one is selected. bindTabs must run before any selection is reported, because the
 * selection listener reads tabContainer, and each tab must be a FrameLayout whose first child is
 * an IconImageView.
 */
package com.tortefen.android.gnb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tortefen.android.widget.imageview.IconImageView;
import com.tortefen.android.widget.viewpager.tablayout.OnTabClickListener;
import com.tortefen.android.widget.viewpager.tablayout.OnTabStatusChangedListener;
import com.tortefen.android.widget.viewpager.tablayout.SlidingTabLayout;

public class GNBSlidingTabLayout
  extends SlidingTabLayout
{
  LinearLayout tabContainer;
  OnTabClickListener tabClickCallback;
  /**
   * Registered through init, so the superclass calls it with the newly selected page index.
   */
  OnTabStatusChangedListener pageSelectedListener = new OnTabStatusChangedListener()
  {
    @Override
    public void onTabSelected(final int position)
    {
      // A negative selectedPosition skips the deselect step, so only the new icon is selected.
      if (GNBSlidingTabLayout.this.selectedPosition >= 0) {
        ((IconImageView)((FrameLayout)GNBSlidingTabLayout.this.tabContainer.getChildAt(GNBSlidingTabLayout.this.selectedPosition)).getChildAt(0)).deselect();
      }
      ((IconImageView)((FrameLayout)GNBSlidingTabLayout.this.tabContainer.getChildAt(position)).getChildAt(0)).select();
    }
  };
  View.OnClickListener tabClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      IconImageView iconImageView = (IconImageView)((FrameLayout)view).getChildAt(0);
      // The tab's position comes from its icon, not from its index in the container.
      if (iconImageView.getPosition() == GNBSlidingTabLayout.this.viewPager.getCurrentItem())
      {
        if (GNBSlidingTabLayout.this.tabClickCallback != null) {
          GNBSlidingTabLayout.this.tabClickCallback.onTabClick(iconImageView.getPosition());
        }
        return;
      }
      GNBSlidingTabLayout.this.viewPager.setCurrentItem(iconImageView.getPosition());
    }
  };

  public GNBSlidingTabLayout(Context context)
  {
    // Each constructor in the chain calls init, so this path runs it three times, and every run
    // sets the same listener again.
    this(context, null);
    init();
  }

  public GNBSlidingTabLayout(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
    init();
  }

  public GNBSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init()
  {
    setTabStatusChangedListener(this.pageSelectedListener);
  }

  public void bindTabs(LinearLayout tabContainer, OnTabClickListener tabClickCallback)
  {
    this.tabContainer = tabContainer;

    // 아이템 클릭이벤트 바인드
    this.tabContainer.getChildAt(0).setOnClickListener(this.tabClickListener);
    this.tabContainer.getChildAt(1).setOnClickListener(this.tabClickListener);
    this.tabContainer.getChildAt(2).setOnClickListener(this.tabClickListener);
    this.tabContainer.getChildAt(3).setOnClickListener(this.tabClickListener);
    this.tabContainer.getChildAt(4).setOnClickListener(this.tabClickListener);

    this.tabClickCallback = tabClickCallback;
  }
}

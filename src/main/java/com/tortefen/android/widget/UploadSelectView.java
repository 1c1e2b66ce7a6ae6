/*
 * A RelativeLayout that fades its three upload option children in and out when its visibility
 * changes. Showing applies VISIBLE at once and plays the fade-in; hiding plays the fade-out and
 * leaves the view visible until hideListener applies the stored hideTarget.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.tortefen.android.R;

public class UploadSelectView extends RelativeLayout {

  private final int animationDuration = 300;

  /**
   * The visibility that hideListener applies when a fade-out ends. A VISIBLE request made during
   * the fade sets it back to VISIBLE, so the pending hide becomes staying visible.
   */
  private int hideTarget = GONE;

  public UploadSelectView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public UploadSelectView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UploadSelectView(Context context) {
    super(context);
  }

  private void playShowAnimation() {
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
    // The fixed 300 ms replaces whatever duration the animation resource sets, for both fades.
    animation.setDuration(animationDuration);
    animation.setAnimationListener(showListener);
    findViewById(R.id.upload_style).startAnimation(animation);
    findViewById(R.id.create_collection).startAnimation(animation);
    findViewById(R.id.create_question).startAnimation(animation);
  }

  AnimationListener hideListener = new AnimationListener() {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
      UploadSelectView.super.setVisibility(hideTarget);
    }
  };


  /**
   * Called directly, it always ends in GONE; to end in INVISIBLE, setVisibility overwrites
   * hideTarget after this call.
   */
  public void playHideAnimation() {
    hideTarget = GONE;
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
    animation.setDuration(animationDuration);
    animation.setAnimationListener(hideListener);
    findViewById(R.id.upload_style).startAnimation(animation);
    findViewById(R.id.create_collection).startAnimation(animation);
    findViewById(R.id.create_question).startAnimation(animation);
  }

  @Override
  public void setVisibility(int visibility) {
    // Fades play only when the value changes. Showing is applied at once; hiding is applied when
    // the fade-out ends.
    if (getVisibility() != visibility) {
      if (visibility == VISIBLE) {
        playShowAnimation();
      } else if (visibility == INVISIBLE || visibility == GONE) {
        playHideAnimation();
        hideTarget = visibility;
        return;
      }
    } else if (visibility == VISIBLE) {
      hideTarget = VISIBLE;
    }
    super.setVisibility(visibility);
  }

  AnimationListener showListener = new AnimationListener() {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
      // By now the view is already VISIBLE, so this call takes the equal-value branch: no new fade
      // starts and hideTarget is reset to VISIBLE.
      setVisibility(VISIBLE);
    }
  };

}

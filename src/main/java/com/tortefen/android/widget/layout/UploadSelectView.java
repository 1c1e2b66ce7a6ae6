/*
 * Relative layout that, on devices older than Lollipop, fades three child views in or out when its
 * visibility changes. setVisibility starts an animation only on a real change, then always applies
 * the new visibility at once. When a fade ends, the listeners call setVisibility again; that call
 * finds no change and just reapplies the value.
 */
package com.tortefen.android.widget.layout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.tortefen.android.R;

public class UploadSelectView extends RelativeLayout {

	/**
	 * Fade length in milliseconds, which overrides whatever duration the animation resources
	 * define.
	 */
	private final int fadeDuration = 300;

	public UploadSelectView(Context context) {
		super(context);
	}

	public UploadSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UploadSelectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void fadeIn() {
		Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
		fadeInAnimation.setDuration(fadeDuration);
		fadeInAnimation.setAnimationListener(fadeInListener);
		// The same Animation object drives all three child views, so they fade in step.
		findViewById(R.id.upload_style).startAnimation(fadeInAnimation);
		findViewById(R.id.create_collection).startAnimation(fadeInAnimation);
		findViewById(R.id.create_question).startAnimation(fadeInAnimation);
	}

	public void fadeOut() {
		Animation fadeOutAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.fade_out);
		fadeOutAnimation.setDuration(fadeDuration);
		fadeOutAnimation.setAnimationListener(fadeOutListener);
		findViewById(R.id.upload_style).startAnimation(fadeOutAnimation);
		findViewById(R.id.create_collection).startAnimation(fadeOutAnimation);
		findViewById(R.id.create_question).startAnimation(fadeOutAnimation);
	}

	@Override
	public void setVisibility(int visibility) {
		// On Lollipop and newer the fades are skipped and the visibility is set directly.
		if(Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT){
			if (getVisibility() == visibility) {
			} else {
				if (visibility == VISIBLE) {
					fadeIn();
				} else if (visibility == INVISIBLE || visibility == GONE) {
					fadeOut();
				}
			}
		}
		super.setVisibility(visibility);

	}

	Animation.AnimationListener fadeOutListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			// Reapplies GONE after the fade, which turns an earlier INVISIBLE request into GONE.
			setVisibility(View.GONE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	Animation.AnimationListener fadeInListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};
}

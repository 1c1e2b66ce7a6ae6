/*
 * Shows an overlay with buttons for uploading a style photo and for creating a collection. Tapping
 * either one starts SelectPhotoActivity or CreateCollectionActivity and finishes this activity at
 * once. Back or the expand button plays a closing animation instead. The close slides the two
 * buttons apart horizontally and rotates the expand button. It finishes only when the upload
 * button's slide ends, which works because all three animations share the same duration.
 */
package com.tortefen.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import com.tortefen.android.collection.CreateCollectionActivity;
import com.tortefen.android.upload.SelectPhotoActivity;

public class UploadButtonLayerActivity extends Activity {

  ImageButton uploadStyleButton;
  ImageButton createCollectionButton;
  ImageButton expandButton;

  /**
   * Duration in milliseconds shared by every animation, so the close listener on one slide fires
   * when all three are done.
   */
  private final int animationDuration = 200;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before content is added, so this comes ahead of
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.upload_btn_layer);

    // Replaces the default window transition with a fade when this overlay opens.
    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);

    uploadStyleButton       = (ImageButton) findViewById(R.id.upload_style);
    createCollectionButton  = (ImageButton) findViewById(R.id.create_collection);
    expandButton            = (ImageButton) findViewById(R.id.upload_expand_btn);

    uploadStyleButton.setOnClickListener(uploadStyleClickListener);
    createCollectionButton.setOnClickListener(createCollectionClickListener);
    expandButton.setOnClickListener(expandClickListener);
  }

  /**
   * Loads the XML animation but overrides its interpolator and duration, keeping it in step with
   * the translate animations.
   */
  private Animation loadButtonAnimation(ImageButton imageButton, int animationResource) {
    final Animation animation = AnimationUtils.loadAnimation(UploadButtonLayerActivity.this, animationResource);
    animation.setInterpolator(new AccelerateDecelerateInterpolator());
    animation.setDuration(animationDuration);
    return animation;
  }

  /**
   * Offsets are fractions of the view's own width, so 2 moves a button two widths right and -2
   * moves it two widths left. fillAfter keeps the button at its end position so it does not jump
   * back before finish runs.
   */
  private TranslateAnimation createTranslateAnimation(ImageButton view, float fromXValue, float toXValue,
                                                      Animation.AnimationListener listener) {
    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXValue, Animation.RELATIVE_TO_SELF, toXValue,
        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
    translateAnimation.setDuration(animationDuration);
    translateAnimation.setFillAfter(true);
    translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    translateAnimation.setAnimationListener(listener);
    return translateAnimation;
  }

  /**
   * Attached only to the upload button's slide, so finish is called once per close.
   */
  Animation.AnimationListener closeAnimationListener = new Animation.AnimationListener() {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
      finish();
    }
  };

  View.OnClickListener uploadStyleClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      openSelectPhoto();
      finish();
    }
  };

  View.OnClickListener createCollectionClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      openCreateCollection();
      finish();
    }
  };

  /* expand button listener */
  View.OnClickListener expandClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      UploadButtonLayerActivity.this.onBackPressed();
    }
  };

  final void openCreateCollection() {
    Intent intent = new Intent();
    intent.setClass(UploadButtonLayerActivity.this, CreateCollectionActivity.class);
    startActivity(intent);
  }

  final void openSelectPhoto() {
    Intent intent = new Intent();
    intent.setClass(UploadButtonLayerActivity.this, SelectPhotoActivity.class);
    // Passes clear_pref as true to SelectPhotoActivity.
    intent.putExtra("clear_pref", true);
    startActivity(intent);
  }

  /**
   * Replaces the default immediate finish so back plays the closing animation;
   * closeAnimationListener finishes the activity when the animation ends.
   */
  @Override
  public void onBackPressed() {
    animateClose();
  }

  private void animateClose() {
    TranslateAnimation uploadStyleAnimation         = createTranslateAnimation(uploadStyleButton, 0, -2, closeAnimationListener);
    TranslateAnimation createCollectionAnimation    = createTranslateAnimation(createCollectionButton, 0, 2, null);
    Animation collapseAnimation                     = loadButtonAnimation(expandButton, R.anim.upload_btn_close_rotate);

    uploadStyleButton.startAnimation(uploadStyleAnimation);
    createCollectionButton.startAnimation(createCollectionAnimation);
    expandButton.startAnimation(collapseAnimation);
  }
}

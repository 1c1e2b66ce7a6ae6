/*
 * Assigns FeedUploadView's animationView and userImageView from the Utils.b results for two ids
 * under a source view. It keeps the target so that unbind() can clear both fields.
 */
package com.tortefen.android.feature.feed.hot;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortefen.android.R;
import com.tortefen.android.widget.imageview.PicassoImageView;

public final class FeedUploadView_ViewBinding implements Unbinder {
  private FeedUploadView target;

  @UiThread
  public FeedUploadView_ViewBinding(FeedUploadView target) {
    // The one-argument form passes the view itself as the source.
    this(target, target);
  }

  @UiThread
  public FeedUploadView_ViewBinding(FeedUploadView target, View source) {
    this.target = target;
    target.animationView = Utils.b(source, R.id.feedUploadAnimationViewId, "field 'animationView'", FeedUploadAnimationView.class);
    target.userImageView = Utils.b(source, R.id.feedUploadUserImageId, "field 'userImageView'", PicassoImageView.class);
  }

  @Override
  public void unbind() {
    FeedUploadView target = this.target;
    // Unlike the other bindings here, a repeated unbind() does nothing instead of throwing an
    // exception.
    if (target == null) {
      return;
    }
    this.target = null;
    target.animationView = null;
    target.userImageView = null;
  }
}

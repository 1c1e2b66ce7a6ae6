package com.tortefen.ui.feature.upload;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Model for a VideoGridItemView built in code. Equality covers the thumbnail URL, the duration,
 * and the presence of a click listener and the other listeners.
 */
public class VideoGridItemViewModel
    extends u<VideoGridItemView>
    implements a0<VideoGridItemView>, VideoGridItemViewBuilder {
  private v0<VideoGridItemViewModel, VideoGridItemView> boundListener;

  private z0<VideoGridItemViewModel, VideoGridItemView> unboundListener;

  private b1<VideoGridItemViewModel, VideoGridItemView> visibilityChangedListener;

  private a1<VideoGridItemViewModel, VideoGridItemView> visibilityStateChangedListener;

  /**
   * Thumbnail and click listener start as null, and the duration holder starts from null.
   */
  private String thumbnail_String = null;
  private c1 duration_StringAttributeData = new c1(null);
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void s7(VideoGridItemView object) {
    super.s7(object);
    // On a full bind, duration is set first, then the click listener, then the thumbnail.
    object.setDuration(duration_StringAttributeData.e(object.getContext()));
    object.setClickListener(clickListener_OnClickListener);
    object.setThumbnail(thumbnail_String);
  }

  @Override
  public void t7(VideoGridItemView object, u previousModel) {
    if (!(previousModel instanceof VideoGridItemViewModel)) {
      s7(object);
      return;
    }
    VideoGridItemViewModel that = (VideoGridItemViewModel) previousModel;
    // super.s7 is called directly so unchanged values are not set again.
    super.s7(object);
    // Only attributes that differ from the previous model are rebound.
    if (duration_StringAttributeData != null ? !duration_StringAttributeData.equals(that.duration_StringAttributeData) : that.duration_StringAttributeData != null) {
      object.setDuration(duration_StringAttributeData.e(object.getContext()));
    }
    // This check looks only at presence. If one non-null listener replaces another, this path does
    // not pass the new one to the view.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // The URL is compared with String.equals; null on both sides counts as unchanged.
    if (thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null) {
      object.setThumbnail(thumbnail_String);
    }
  }

  @Override
  protected VideoGridItemView v7(ViewGroup parent) {
    VideoGridItemView view = new VideoGridItemView(parent.getContext());
    // Full width, with height taken from the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public VideoGridItemViewModel clickListener(View.OnClickListener clickListener) {
    M7();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public VideoGridItemViewBuilder id(@Nullable CharSequence key) {
    return E7(key);
  }

  @Override
  public VideoGridItemViewModel duration(@Nullable CharSequence duration) {
    M7();
    this.duration_StringAttributeData.d(duration);
    return this;
  }

  @Override
  public void q1(VideoGridItemView viewModel, int position) {
    v0<VideoGridItemViewModel, VideoGridItemView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.a(this, viewModel, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x holder, VideoGridItemView object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VideoGridItemViewModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public VideoGridItemViewModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoGridItemViewModel)) return false;
    // Two models whose click listeners differ but are both non-null compare equal.
    if (!super.equals(o)) return false;
    VideoGridItemViewModel that = (VideoGridItemViewModel) o;
    // Listeners are compared by presence only.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null) {
      return false;
    }
    if (duration_StringAttributeData != null ? !duration_StringAttributeData.equals(that.duration_StringAttributeData) : that.duration_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void P7(float previouslyVisibleDx, float previouslyVisibleDy, int totalWidth,
      int totalHeight, VideoGridItemView view) {
    a1<VideoGridItemViewModel, VideoGridItemView> listener = this.visibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, view, previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight);
    }
    super.P7(previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight, view);
  }

  @Override
  public void Q7(int previousState, VideoGridItemView view) {
     b1<VideoGridItemViewModel, VideoGridItemView> listener = this.visibilityChangedListener;
    if (listener != null) {
      listener.a(this, view, previousState);
    }
    super.Q7(previousState, view);
  }

  @Override
  public VideoGridItemViewModel thumbnail(String thumbnail) {
    M7();
    this.thumbnail_String = thumbnail;
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (thumbnail_String != null ? thumbnail_String.hashCode() : 0);
    result = 31 * result + (duration_StringAttributeData != null ? duration_StringAttributeData.hashCode() : 0);
    // The click listener adds 1 or 0 by presence, which matches equals.
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void U7(VideoGridItemView view) {
    super.U7(view);
    z0<VideoGridItemViewModel, VideoGridItemView> listener = this.unboundListener;
    if (listener != null) {
      listener.a(this, view);
    }
    // Runs after the unbound listener. Once unbound, the view no longer holds this model's click
    // listener.
    view.setClickListener(null);
  }

  @Override
  public void q7(p holder) {
    super.q7(holder);
    r7(holder);
  }

  @Override
  public String toString() {
    // The click listener is printed, unlike the other listeners.
    return "VideoGridItemViewModel_{"
        + "thumbnail_String=" + thumbnail_String
        + ", duration_StringAttributeData=" + duration_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int w7() {
    // Always throws, because there is no layout resource and v7 builds the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }
}

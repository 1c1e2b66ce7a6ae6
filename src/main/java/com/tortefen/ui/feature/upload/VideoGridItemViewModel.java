/*
 * Epoxy model that creates a VideoGridItemView in code and gives it a duration text, a thumbnail
 * string and a click listener. Setters call onMutation and then store a value. bind pushes all
 * three values, and the two-argument bind pushes only those that differ from the previous model,
 * judging the click listener by null-ness alone. unbind clears the click listener from the view
 * after the unbound listener runs. equals and hashCode use the same comparison rules as the
 * partial bind, and debug checks around bind catch changes made after the model was added.
 */
package com.tortefen.ui.feature.upload;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class VideoGridItemViewModel
    extends EpoxyModel<VideoGridItemView>
    implements GeneratedModel<VideoGridItemView>, VideoGridItemViewBuilder {
  /**
   * This field and the three listener fields below are optional callbacks that are compared only
   * by whether they are set.
   */
  private OnModelBoundListener<VideoGridItemViewModel, VideoGridItemView> boundListener;

  private OnModelUnboundListener<VideoGridItemViewModel, VideoGridItemView> unboundListener;

  /**
   * Holds the OnModelVisibilityStateChangedListener that onVisibilityStateChanged calls.
   */
  private OnModelVisibilityStateChangedListener<VideoGridItemViewModel, VideoGridItemView> visibilityChangedListener;

  /**
   * Holds the OnModelVisibilityChangedListener that onVisibilityChanged calls.
   */
  private OnModelVisibilityChangedListener<VideoGridItemViewModel, VideoGridItemView> visibilityStateChangedListener;

  /**
   * Passed to setThumbnail as it is; it is null until thumbnail() is called, and null is also
   * pushed by a full bind.
   */
  private String thumbnail_String = null;
  /**
   * Holds the duration as a CharSequence; it becomes text through the view's Context at bind time
   * and starts with a null value.
   */
  private StringAttributeData duration_StringAttributeData = new StringAttributeData(null);
  /**
   * equals, hashCode and the partial bind compare this field only by null-ness, never by identity.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  /**
   * Full bind order: duration, click listener, then thumbnail. This runs for a new view or when
   * the previous model is of another type.
   */
  @Override
  public void bind(VideoGridItemView object) {
    super.bind(object);
    object.setDuration(duration_StringAttributeData.toString(object.getContext()));
    object.setClickListener(clickListener_OnClickListener);
    object.setThumbnail(thumbnail_String);
  }

  @Override
  public void bind(VideoGridItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof VideoGridItemViewModel)) {
      bind(object);
      return;
    }
    VideoGridItemViewModel that = (VideoGridItemViewModel) previousModel;
    // super.bind is called directly so unchanged values are not set again.
    super.bind(object);
    // Only attributes that differ from the previous model are rebound.
    if (duration_StringAttributeData != null ? !duration_StringAttributeData.equals(that.duration_StringAttributeData) : that.duration_StringAttributeData != null) {
      object.setDuration(duration_StringAttributeData.toString(object.getContext()));
    }
    // Example: the previous and the new model both hold non-null listeners, so setClickListener is
    // skipped and the view keeps the listener it already has.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Thumbnails compare with String.equals, so an equal string in a new model does not call
    // setThumbnail again.
    if (thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null) {
      object.setThumbnail(thumbnail_String);
    }
  }

  @Override
  public VideoGridItemView buildView(ViewGroup parent) {
    VideoGridItemView view = new VideoGridItemView(parent.getContext());
    // Full width, with the height taken from the view's own content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public VideoGridItemViewModel clickListener(View.OnClickListener clickListener) {
    // Like every setter here, it calls onMutation before storing, so a change after the model was
    // added can be caught.
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public VideoGridItemViewModel duration(@Nullable CharSequence duration) {
    onMutation();
    this.duration_StringAttributeData.setValue(duration);
    return this;
  }

  @Override
  public void handlePostBind(VideoGridItemView viewModel, int position) {
    // Read into a local once, so the null check and the call use the same reference.
    OnModelBoundListener<VideoGridItemViewModel, VideoGridItemView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, viewModel, position);
    }
    // Runs after the bound listener, so a change that the listener makes to this model is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VideoGridItemView object, int position) {
    // Catches changes made between adding the model to a controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VideoGridItemViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoGridItemViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoGridItemViewModel)) return false;
    if (!super.equals(o)) return false;
    VideoGridItemViewModel that = (VideoGridItemViewModel) o;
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
  public void onVisibilityChanged(float previouslyVisibleDx, float previouslyVisibleDy, int totalWidth,
      int totalHeight, VideoGridItemView view) {
    OnModelVisibilityChangedListener<VideoGridItemViewModel, VideoGridItemView> listener = this.visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight);
    }
    super.onVisibilityChanged(previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight, view);
  }

  @Override
  public void onVisibilityStateChanged(int previousState, VideoGridItemView view) {
     OnModelVisibilityStateChangedListener<VideoGridItemViewModel, VideoGridItemView> listener = this.visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, previousState);
    }
    super.onVisibilityStateChanged(previousState, view);
  }

  @Override
  public VideoGridItemViewModel thumbnail(String thumbnail) {
    onMutation();
    this.thumbnail_String = thumbnail;
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example with all listeners null, thumbnail hash t, duration hash d and a non-null click
    // listener, starting from base hash r: r*31^4, then r*31^5 + t, then 31*(r*31^5 + t) + d, then
    // 31 times that plus 1. Overflow wraps.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (thumbnail_String != null ? thumbnail_String.hashCode() : 0);
    result = 31 * result + (duration_StringAttributeData != null ? duration_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(VideoGridItemView view) {
    super.unbind(view);
    OnModelUnboundListener<VideoGridItemViewModel, VideoGridItemView> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
    // Cleared after the unbound listener runs, so that listener still sees the view as bound;
    // afterwards a recycled view cannot fire this model's listener.
    view.setClickListener(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public String toString() {
    // Lists the thumbnail, the duration and the click listener reference, then the base class
    // text.
    return "VideoGridItemViewModel_{"
        + "thumbnail_String=" + thumbnail_String
        + ", duration_StringAttributeData=" + duration_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Always throws, because there is no layout resource and buildView builds the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 for every instance, because no layout id exists to serve as the view type.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}

/*
 * Epoxy model that configures a StoreHome16to9Image built in code with an image URL, a padding
 * rectangle and a click listener. Builder setters call onMutation before writing. addTo registers
 * the model and records its state, and handlePreBind and handlePostBind check that hashCode still
 * matches that state around binding. The one-argument bind pushes all three values to the view;
 * the two-argument bind pushes only those that differ from the previous model. unbind detaches the
 * click listener.
 */
package com.tortefen.android.feature.shop.home.epoxy;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model for {@link StoreHome16to9Image}.
 */
public class StoreHome16to9ImageModel extends EpoxyModel<StoreHome16to9Image> implements GeneratedModel<StoreHome16to9Image>, StoreHome16to9ImageBuilder {
  /**
   * Optional lifecycle callbacks. Only whether each one is null enters equals and hashCode, so
   * replacing one non-null callback with another leaves the model equal.
   */
  private OnModelBoundListener<StoreHome16to9ImageModel, StoreHome16to9Image> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoreHome16to9ImageModel, StoreHome16to9Image> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoreHome16to9ImageModel, StoreHome16to9Image> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoreHome16to9ImageModel, StoreHome16to9Image> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Attribute values written by the builder setters. All start null, and bind passes a null
   * straight through to the view.
   */
  private String imageUrl_String = null;
  private Rect padding_Rect = null;
  private View.OnClickListener onClick_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // After the base registration, addWithDebugValidation records the model's state, so the
    // pre-bind and post-bind checks can detect changes made after the model was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(StoreHome16to9Image object) {
    // Full bind, used for a new view or when the previous model is another class. It sets every
    // attribute, nulls included, so no value left from a recycled view survives.
    super.bind(object);
    object.setImageUrl(imageUrl_String);

    object.setPaddingRect(padding_Rect);

    object.setItemClickListener(onClick_OnClickListener);
  }

  @Override
  public void bind(StoreHome16to9Image object, EpoxyModel previousModel) {
    // Diff bind. For example, if only imageUrl changed from a to b, only setImageUrl runs, and the
    // view keeps the padding and listener it already had.
    if (!(previousModel instanceof StoreHome16to9ImageModel)) {
      bind(object);
      return;
    }
    StoreHome16to9ImageModel that = (StoreHome16to9ImageModel) previousModel;
    super.bind(object);
    if (imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null) {
      object.setImageUrl(imageUrl_String);
    }
    if (padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null) {
      object.setPaddingRect(padding_Rect);
    }
    // Listeners are compared only by null-ness, so swapping one non-null listener for another does
    // not reach setItemClickListener on this path.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setItemClickListener(onClick_OnClickListener);
    }
  }

  @Override
  public StoreHome16to9Image buildView(ViewGroup parent) {
    // The view is created in code; it takes the parent's full width and sizes its height to its
    // content.
    StoreHome16to9Image view = new StoreHome16to9Image(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(StoreHome16to9Image object, int position) {
    // Runs after bind. The bound callback fires first and the state check second, so a callback
    // that changes the model makes the check fail with the during-bind message.
    OnModelBoundListener<StoreHome16to9ImageModel, StoreHome16to9Image> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    String epoxyAttributeErrorMessage = "The model was changed during the bind call.";
    validateStateHasNotChangedSinceAdded(epoxyAttributeErrorMessage, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StoreHome16to9Image object, int position) {
    // Checks that nothing changed the model between addTo and this bind.
    String epoxyAttributeErrorMessage = "The model was changed between being added to the controller and being bound.";
    validateStateHasNotChangedSinceAdded(epoxyAttributeErrorMessage, position);
  }

  /**
   * The id overloads return this concrete type, so a chain keeps access to this model's own
   * setters.
   */
  @Override
  public StoreHome16to9ImageModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoreHome16to9ImageModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoreHome16to9ImageModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public StoreHome16to9ImageModel imageUrl(String imageUrl) {
    // onMutation comes before the write, so Epoxy can refuse a change to an already added model
    // before any state is altered.
    onMutation();
    imageUrl_String = imageUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoreHome16to9ImageModel)) return false;
    if (!super.equals(o)) return false;
    StoreHome16to9ImageModel that = (StoreHome16to9ImageModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }

    if (imageUrl_String == null ? that.imageUrl_String != null : !imageUrl_String.equals(that.imageUrl_String)) {
      return false;
    }
    if (padding_Rect == null ? that.padding_Rect != null : !padding_Rect.equals(that.padding_Rect)) {
      return false;
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void unbind(StoreHome16to9Image object) {
    // The base unbind and the unbind callback run first. The click listener is then cleared, so a
    // recycled view stops calling this model's handler.
    super.unbind(object);
    OnModelUnboundListener<StoreHome16to9ImageModel, StoreHome16to9Image> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setItemClickListener(null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals: values hash by content, while listeners add 1 or 0. With super.hashCode()
    // equal to 0 and only onClick set, every step yields 0 until the last, giving 1, and any other
    // non-null listener also gives 1. The bind checks depend on this hash, so any new attribute
    // must be added here as well.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageUrl_String != null ? imageUrl_String.hashCode() : 0);
    result = 31 * result + (padding_Rect != null ? padding_Rect.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public StoreHome16to9ImageModel padding(Rect padding) {
    onMutation();
    // Rect hashes by its coordinates, so editing this same Rect after addTo changes hashCode and
    // makes the pre-bind check fail.
    padding_Rect = padding;
    return this;
  }

  @Override
  public StoreHome16to9ImageModel onClick(View.OnClickListener onClick) {
    onMutation();
    onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StoreHome16to9Image view) {
    // Both visibility events reach the model's own callback before the base handling.
    OnModelVisibilityChangedListener<StoreHome16to9ImageModel, StoreHome16to9Image> l = onVisibilityChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StoreHome16to9Image view) {
    OnModelVisibilityStateChangedListener<StoreHome16to9ImageModel, StoreHome16to9Image> l = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the item fill a whole grid row; with a spanCount of 3 it takes all
    // 3 columns.
    return spanCount;
  }

  @Override
  public String toString() {
    // Prints the listener object itself, unlike equals, which only checks whether it is null.
    return "StoreHome16to9ImageModel{"
        + "imageUrl_String=" + (imageUrl_String)
        + ", padding_Rect=" + (padding_Rect)
        + ", onClick_OnClickListener=" + (onClick_OnClickListener)
        + "}" + (super.toString())
        ;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of deriving the type from a layout resource, because
    // getDefaultLayout below throws and the view comes from buildView.
    return 0;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}

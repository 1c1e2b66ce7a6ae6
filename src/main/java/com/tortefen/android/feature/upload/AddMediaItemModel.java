/*
 * Epoxy model for an AddMediaItem view whose only data is a nullable click listener, set through
 * setOnClick after onMutation. bind attaches the listener, either fully or, against a previous
 * AddMediaItemModel, only when its nullness changed; unbind removes it. equals and hashCode check
 * only whether the click listener and the four Epoxy listeners are null, so models with different
 * non-null click handlers count as equal. Pre-bind and post-bind checks throw if the model changed
 * after it was added.
 */
package com.tortefen.android.feature.upload;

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

public class AddMediaItemModel
    extends EpoxyModel<AddMediaItem>
    implements GeneratedModel<AddMediaItem>, AddMediaItemModelBuilder {
  @Nullable
  private View.OnClickListener onClick_OnClickListener = null;

  private OnModelBoundListener<AddMediaItemModel, AddMediaItem> boundListener;

  private OnModelUnboundListener<AddMediaItemModel, AddMediaItem> unboundListener;

  private OnModelVisibilityChangedListener<AddMediaItemModel, AddMediaItem> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<AddMediaItemModel, AddMediaItem> visibilityStateChangedListener;

  @Override
  public void bind(AddMediaItem view) {
    super.bind(view);
    // The listener is always set, even when null, so a reused view drops the handler of its
    // previous model.
    view.setOnClick(onClick_OnClickListener);
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  @Override
  public void bind(final AddMediaItem view, EpoxyModel previousModel) {
    // Without a previous AddMediaItemModel there is nothing to compare, so a full bind runs.
    if (!(previousModel instanceof AddMediaItemModel)) {
      bind(view);
      return;
    }
    AddMediaItemModel that = (AddMediaItemModel) previousModel;
    super.bind(view);
    // Only a switch between null and non-null reaches the view; a new non-null listener replacing
    // an old one is not pushed here.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      view.setOnClick(onClick_OnClickListener);
    }
  }

  @Override
  public AddMediaItem buildView(ViewGroup parent) {
    AddMediaItem v = new AddMediaItem(parent.getContext());
    // Sized to its content in width and filling the parent's height, the reverse of a full-width
    // row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePostBind(final AddMediaItem view, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }

    // Runs after the bound listener, so changes made inside that listener are detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AddMediaItem view, int position) {
    // Detects setter calls made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddMediaItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddMediaItemModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public AddMediaItemModel setOnClick(@Nullable View.OnClickListener onClick) {
    // onMutation runs before the write, so an illegal change is reported before the field is
    // altered.
    onMutation();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddMediaItem view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    // The external listener is notified before the base class handles the state.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddMediaItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddMediaItemModel that = (AddMediaItemModel) o;
    // Epoxy listeners are compared only by presence, like the click listener below.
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
    return (onClick_OnClickListener == null) == (that.onClick_OnClickListener == null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AddMediaItem view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void unbind(AddMediaItem view) {
    super.unbind(view);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, view);
    }
    // Clears the click handler so the recycled view holds no reference to this model's listener.
    view.setOnClick(null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and the click handler adds 1 if set and 0 if not, consistent with equals; with
    // only the click handler set, the last step adds 1 to 31 times the running value.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state for the later bind checks; no property is required, so nothing
    // else is validated.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Prints only the click listener; the Epoxy listeners are left out.
    return "AddMediaItemModel_{"
        + "onClick_OnClickListener=" + onClick_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @SuppressWarnings("unchecked")
  @Override
  protected int getViewType() {
    // A fixed view type of 0, not one derived from a layout resource.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid the item fills a whole line.
    return totalSpanCount;
  }
}

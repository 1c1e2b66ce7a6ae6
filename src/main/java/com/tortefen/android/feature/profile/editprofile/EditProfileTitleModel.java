/*
 * Describes one full-width row of the edit-profile list that shows a title, so Epoxy can diff and
 * bind it. title(...) marks a mutation and stores the text. addTo registers the model with a
 * controller, and bind later resolves the text with the view's Context and pushes it into an
 * EditProfileTitle that buildView creates in code. Epoxy runs handlePreBind, bind and
 * handlePostBind in that order, and both checks compare against the state recorded at addTo, so
 * every setter call must come before the model is added. equals and hashCode decide whether a row
 * needs rebinding.
 */
package com.tortefen.android.feature.profile.editprofile;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class EditProfileTitleModel extends EpoxyModel<EditProfileTitle> implements GeneratedModel<EditProfileTitle>, EditProfileTextFieldModelBuilder {
  /**
   * Only whether each of these four listeners is set enters equals and hashCode; the callbacks
   * below call a listener only when it is present.
   */
  private OnModelBoundListener<EditProfileTitleModel, EditProfileTitle> onBoundListener;

  private OnModelUnboundListener<EditProfileTitleModel, EditProfileTitle> onUnboundListener;

  private OnModelVisibilityStateChangedListener<EditProfileTitleModel, EditProfileTitle> onVisibilityChangedListener;

  /**
   * The field named onVisibilityStateChangedListener holds an OnModelVisibilityChangedListener and
   * is read by onVisibilityChanged; the field above it is read by onVisibilityStateChanged.
   */
  private OnModelVisibilityChangedListener<EditProfileTitleModel, EditProfileTitle> onVisibilityStateChangedListener;

  private StringAttributeData title = new StringAttributeData(null);

  @Override
  public void bind(EditProfileTitle object) {
    super.bind(object);
    // The full bind sets the title even if the view already shows it.
    object.setTitle(title.toString(object.getContext()));
  }

  /**
   * Rebinds only the attributes that differ from the previously bound model.
   */
  @Override
  public void bind(EditProfileTitle object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare, so the full bind runs instead.
    if (!(previousModel instanceof EditProfileTitleModel)) {
      bind(object);
      return;
    }
    EditProfileTitleModel that = (EditProfileTitleModel) previousModel;
    super.bind(object);
    // Example: a previous title "Name" and a new "Name" skip setTitle, while "Name" to "Bio" calls
    // it once.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
  }

  @Override
  public EditProfileTitle buildView(ViewGroup parent) {
    EditProfileTitle o = new EditProfileTitle(parent.getContext());
    o.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return o;
  }

  @Override
  public void handlePostBind(EditProfileTitle object, int position) {
    OnModelBoundListener<EditProfileTitleModel, EditProfileTitle> listener = onBoundListener;
    if (listener != null) {
      // The listener runs before the post-bind check, so a listener that changes this model makes
      // that check fail.
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuilder, EditProfileTitle object, int position) {
    // Runs before bind and fails if a setter was called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EditProfileTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EditProfileTitleModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int top, EditProfileTitle view) {
    OnModelVisibilityChangedListener<EditProfileTitleModel, EditProfileTitle> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibilityState, top);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, top, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EditProfileTitle view) {
    OnModelVisibilityStateChangedListener<EditProfileTitleModel, EditProfileTitle> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditProfileTitleModel)) return false;
    if (!super.equals(o)) return false;
    EditProfileTitleModel that = (EditProfileTitleModel) o;
    // Two different non-null listeners still compare equal, because only set versus unset counts.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public EditProfileTitleModel title(@Nullable CharSequence title) {
    // onMutation runs before the store so Epoxy can refuse a change to a model that is already
    // added to a controller.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public void unbind(EditProfileTitle object) {
    super.unbind(object);
    OnModelUnboundListener<EditProfileTitleModel, EditProfileTitle> listener = onUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public int hashCode() {
    // With base hash h, listener flags b1 to b4 and title hash t, the result is 31^5·h + 31^4·b1 +
    // 31^3·b2 + 31^2·b3 + 31·b4 + t, wrapping on int overflow; setting all four listeners adds
    // 954304.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // super.addTo hands the model to the controller first, and addWithDebugValidation then records
    // the state that the bind checks compare against.
    addWithDebugValidation(holder);
  }

  @Override
  public String toString() {
    return "EditProfileTitleModel_{"
        + "title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // There is no layout resource because buildView builds the view. Any caller asking for one gets this
    // exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout-derived type, since this model has no layout.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full width: in a 3-span grid this returns 3.
    return totalSpanCount;
  }
}

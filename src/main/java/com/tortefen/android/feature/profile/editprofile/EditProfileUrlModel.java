/*
 * Describes one full-width edit-profile row that shows a URL and takes a click listener, so Epoxy
 * can diff and bind it. setUrl and setOnClick store their values and mark a mutation. bind then
 * sets the click listener and the URL text on an EditProfileUrl built in code, and unbind removes
 * the listener when the view is released. After addTo, the pre- and post-bind checks require that
 * neither setter is called again. equals and hashCode compare the URL text, and for the click
 * listener they check only whether it is set.
 */
package com.tortefen.android.feature.profile.editprofile;

import android.view.View;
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

public class EditProfileUrlModel extends EpoxyModel<EditProfileUrl> implements GeneratedModel<EditProfileUrl>, EditProfileUrlModelBuilder {
  private OnModelBoundListener<EditProfileUrlModel, EditProfileUrl> onBoundListener;

  private OnModelUnboundListener<EditProfileUrlModel, EditProfileUrl> onUnboundListener;

  private OnModelVisibilityStateChangedListener<EditProfileUrlModel, EditProfileUrl> onVisibilityChangedListener;

  private OnModelVisibilityChangedListener<EditProfileUrlModel, EditProfileUrl> onVisibilityStateChangedListener;

  /**
   * Holds no value until setUrl is called and is resolved against the view's Context at bind time.
   */
  private StringAttributeData url = new StringAttributeData(null);
  /**
   * Kept as given; equality looks only at whether it is null.
   */
  private View.OnClickListener onClick = null;

  @Override
  public void bind(EditProfileUrl object) {
    super.bind(object);
    // A full bind sets the click listener first, then the URL text.
    object.setOnClick(onClick);
    object.setUrl(url.toString(object.getContext()));
  }

  /**
   * Rebinds only the attributes that differ from the previously bound model.
   */
  @Override
  public void bind(EditProfileUrl object, EpoxyModel previousModel) {
    // Another model class gives nothing to diff against, so everything is bound.
    if (!(previousModel instanceof EditProfileUrlModel)) {
      bind(object);
      return;
    }
    EditProfileUrlModel that = (EditProfileUrlModel) previousModel;
    super.bind(object);
    // The listener is reapplied only when it goes from set to unset or back; when both models have
    // one, the view keeps the listener it already has.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
    // Example: a URL that goes from unset to "a" calls setUrl once, and "a" to "a" skips it.
    if (url != null ? !url.equals(that.url) : that.url != null) {
      object.setUrl(url.toString(object.getContext()));
    }
  }

  @Override
  public EditProfileUrl buildView(ViewGroup parent) {
    EditProfileUrl o = new EditProfileUrl(parent.getContext());
    o.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return o;
  }

  @Override
  public void handlePostBind(EditProfileUrl object, int position) {
    OnModelBoundListener<EditProfileUrlModel, EditProfileUrl> listener = onBoundListener;
    if (listener != null) {
      // The bound listener runs before the post-bind check, so any change it makes to this model
      // fails that check.
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuilder, EditProfileUrl object, int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EditProfileUrlModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EditProfileUrlModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EditProfileUrlModel setOnClick(View.OnClickListener onClick) {
    // onMutation lets Epoxy refuse the change once the model is added.
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int top, EditProfileUrl view) {
    // The field named onVisibilityStateChangedListener has the OnModelVisibilityChangedListener
    // type, so this callback reads that field.
    OnModelVisibilityChangedListener<EditProfileUrlModel, EditProfileUrl> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibilityState, top);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, top, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditProfileUrlModel)) return false;
    if (!super.equals(o)) return false;
    EditProfileUrlModel that = (EditProfileUrlModel) o;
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
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    // Two different non-null click listeners compare equal here.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EditProfileUrl view) {
    OnModelVisibilityStateChangedListener<EditProfileUrlModel, EditProfileUrl> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void unbind(EditProfileUrl object) {
    super.unbind(object);
    OnModelUnboundListener<EditProfileUrlModel, EditProfileUrl> listener = onUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // The click listener is cleared after the unbound callback, so a recycled view keeps no
    // handler from this row.
    object.setOnClick(null);
  }

  @Override
  public EditProfileUrlModel setUrl(@Nullable CharSequence url) {
    onMutation();
    this.url.setValue(url);
    return this;
  }


  @Override
  public int hashCode() {
    // With base hash 0, no listeners, URL hash 5 and a click listener set, the result is 31·5 + 1
    // = 156; larger values wrap on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // Records the state that the pre- and post-bind checks later compare against.
    addWithDebugValidation(holder);
  }

  @Override
  public String toString() {
    return "EditProfileUrlModel_{"
        + "url_StringAttributeData=" + url
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row, whatever totalSpanCount is.
    return totalSpanCount;
  }
}

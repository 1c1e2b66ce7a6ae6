/*
 * Describes one full-width AuthorSpec row in an Epoxy list: it holds a required BodySpec and an
 * optional expand callback, builds the view in code and writes both values into it on bind. A
 * controller takes the model through addTo, which throws unless setBodySpec ran first. Each setter
 * calls onMutation before writing, so the base class can check for changes made after the model
 * was added. Rebinding against an earlier AuthorSpecModel pushes only the values that differ, and
 * unbind detaches the callback and collapses the view. equals and hashCode compare the body spec
 * by value and each listener or callback only by whether it is set.
 */
package com.tortefen.ui.epoxy.feed;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.tortefen.network.model.user.BodySpec;

import java.util.BitSet;

import kotlin.Unit;

/**
 * Model for {@link AuthorSpec} views that are built programmatically.
 */
public class AuthorSpecModel extends EpoxyModel<AuthorSpec> implements GeneratedModel<AuthorSpec> {
  /**
   * The four listeners are called, when non-null, from handlePostBind, unbind and the two
   * visibility callbacks; equals and hashCode only see whether each one is set.
   */
  private OnModelBoundListener<AuthorSpecModel, AuthorSpec> onBindListener;
  private OnModelUnboundListener<AuthorSpecModel, AuthorSpec> onUnbindListener;
  private OnModelVisibilityStateChangedListener<AuthorSpecModel, AuthorSpec> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<AuthorSpecModel, AuthorSpec> onVisibilityChangedListener;
  /**
   * Compared with equals both in equals and in the diffing bind, so how often the view is updated
   * depends on BodySpec's own equals.
   */
  private BodySpec bodySpec;
  /**
   * Only bit 0 is used, and it records that setBodySpec was called. addTo throws while it is clear.
   */
  private final BitSet assignedFields = new BitSet(2);
  /**
   * This is compared by presence only. Replacing one non-null callback with another changes
   * neither equals nor hashCode, and the two-argument bind does not push the new one to the view.
   */
  private kotlin.jvm.functions.Function0<Unit> onExpandBodySpec_2 = null;

  @Override
  protected int getViewType() {
    // Returning a constant here means the base class never has to ask for a layout, which
    // getDefaultLayout refuses.
    return 0;
  }

  @Override
  public void bind(AuthorSpec object) {
    // super.bind runs first, then both properties are written without any check, nulls included,
    // so a new or recycled view always receives the full state.
    super.bind(object);
    object.setBodySpec(bodySpec);
    object.setOnExpandBodySpec(onExpandBodySpec_2);
  }

  @Override
  public void bind(AuthorSpec object, EpoxyModel previousModel) {
    // A previous model of another class, or a null one, gives nothing to compare against, so the
    // full single-argument bind runs instead.
    if (!(previousModel instanceof AuthorSpecModel)) {
      bind(object);
      return;
    }

    AuthorSpecModel that = (AuthorSpecModel) previousModel;
    super.bind(object);
    // A null-safe value comparison: the setter runs only when this spec differs from the one the
    // previous model put on the view, so two equal specs skip the call.
    if ((bodySpec != null ? !bodySpec.equals(that.bodySpec) : that.bodySpec != null)) {
      object.setBodySpec(bodySpec);
    }
    if ((onExpandBodySpec_2 == null) != (that.onExpandBodySpec_2 == null)) {
      object.setOnExpandBodySpec(onExpandBodySpec_2);
    }
  }

  /**
   * @return the given span count, so the view takes the full span.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  public AuthorSpecModel setBodySpec(BodySpec bodySpec) {
    // The null check runs before the bit is set. A rejected null therefore leaves the model
    // failing addTo exactly as before the call.
    if (bodySpec == null) {
      throw new IllegalArgumentException("bodySpec cannot be null");
    }
    this.assignedFields.set(0);
    // onMutation runs before the field is written, which lets the base class refuse a change to a
    // model that has already been added.
    onMutation();
    this.bodySpec = bodySpec;
    return this;
  }

  @Override
  public AuthorSpec buildView(ViewGroup parent) {
    // Width is MATCH_PARENT and height WRAP_CONTENT, so the row fills the list's width and its
    // height follows its content.
    AuthorSpec view = new AuthorSpec(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(AuthorSpec object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }

    // This check runs after the bound listener, so it also covers any change the listener makes to
    // the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AuthorSpec object, int position) {
    // Checks, before the view is bound, that the model still matches the state it had when it was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AuthorSpecModel id(long id) {
    // Both id overloads narrow the return type so that calls on an AuthorSpecModel can be chained.
    super.id(id);
    return this;
  }

  @Override
  public AuthorSpecModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public AuthorSpecModel setOnExpandBodySpec(kotlin.jvm.functions.Function0<Unit> onExpandBodySpec) {
    // There is no null check; null clears the callback, which is the same value unbind writes to
    // the view.
    onMutation();
    this.onExpandBodySpec_2 = onExpandBodySpec;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof test also returns false when o is null.
    if (!(o instanceof AuthorSpecModel)) return false;
    // The base model's own state is compared first, so the fields below only matter for models the
    // base class already treats as equal.
    if (!super.equals(o)) return false;
    AuthorSpecModel that = (AuthorSpecModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((bodySpec != null ? !bodySpec.equals(that.bodySpec) : that.bodySpec != null)) {
      return false;
    }
    if ((onExpandBodySpec_2 == null) != (that.onExpandBodySpec_2 == null)) {
      return false;
    }

    return true;
  }

  /**
   * The view is created in code, so there is no layout resource.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AuthorSpec object) {
    if (onVisibilityChangedListener != null) {
      // The listener sees each visibility change before the base implementation does.
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Stores the listener that onVisibilityStateChanged calls; onVisibilityChangedListener is left
   * as it was.
   */
  public AuthorSpecModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<AuthorSpecModel, AuthorSpec> onVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AuthorSpec object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int hashCode() {
    // Each term folds in with a factor of 31, and int overflow simply wraps. For a base hash h, no
    // listeners, a spec hash b and a callback set, the result is ((((h*31)*31)*31)*31*31 + b)*31 +
    // 1.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (bodySpec != null ? bodySpec.hashCode() : 0);
    result = 31 * result + (onExpandBodySpec_2 != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(AuthorSpec object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      // The unbind listener runs before the callback is removed, so it still sees the view as it
      // was bound.
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setOnExpandBodySpec(null);
    // The view is collapsed on unbind, so a recycled view does not keep the expanded state of an
    // earlier row.
    object.collapseSpecs();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value check comes after the base add and the debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setBodySpec");
    }
  }

  @Override
  public String toString() {
    // Only bodySpec is listed; the callback and the listeners are left out.
    return "AuthorSpecModel_{" +
        "bodySpec_BodySpec=" + bodySpec +
        "}" + super.toString();
  }
}

/*
 * Describes one full-width row of operation shortcuts in an Epoxy list. A controller sets the
 * shortcuts list, padding and click callback through chained setters and then calls addTo; Epoxy
 * later builds the row view in code and binds those values to it. Every setter calls onMutation,
 * and the pre- and post-bind checks compare the model with its state when it was added, so values
 * must be set before addTo and left alone afterwards. The two-argument bind reuses the comparisons
 * from equals to push only what differs from the previous model.
 */
package com.tortefen.android.feature.browse.goods.epoxy;

import android.graphics.Rect;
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
import com.tortefen.network.model.browse.BrowseHomeShortcuts.Operation;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BrowseGoodsOperationShortcutsRowModel
    extends EpoxyModel<BrowseGoodsOperationShortcutsRow>
    implements GeneratedModel<BrowseGoodsOperationShortcutsRow>, BrowseGoodsOperationShortcutsRowModelBuilder {
  /**
   * Optional listeners, null unless set; equals and hashCode look only at whether each one is
   * null.
   */
  private OnModelBoundListener<BrowseGoodsOperationShortcutsRowModel, BrowseGoodsOperationShortcutsRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BrowseGoodsOperationShortcutsRowModel, BrowseGoodsOperationShortcutsRow> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BrowseGoodsOperationShortcutsRowModel, BrowseGoodsOperationShortcutsRow> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BrowseGoodsOperationShortcutsRowModel, BrowseGoodsOperationShortcutsRow> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Required operations: shortcuts rejects null, and addTo throws if it was never set. The
   * caller's list is kept as given, not copied.
   */
  private List<Operation> shortcuts_List;
  // Bit 0 is set once shortcuts has been assigned.
  private final BitSet setFlags = new BitSet(3);

  /**
   * Optional padding, passed to setPadding as is, null included.
   */
  private Rect padding_Rect;

  /**
   * Compared only by nullness in equals and in the diffing bind, and cleared from the view on
   * unbind.
   */
  private Function1<? super Operation, Unit> onClick;

  /**
   * Pushes padding, shortcuts and onClick every time, nulls included; used on a first bind and
   * when no diff is possible.
   */
  @Override
  public void bind(BrowseGoodsOperationShortcutsRow object) {
    super.bind(object);
    object.setPadding(padding_Rect);

    object.setShortcuts(shortcuts_List);

    object.setOnClick(onClick);
  }

  @Override
  public void bind(BrowseGoodsOperationShortcutsRow object, EpoxyModel previousModel) {
    // instanceof is false for a null previous model and for other model classes, and then every
    // value is bound.
    if (!(previousModel instanceof BrowseGoodsOperationShortcutsRowModel)) {
      bind(object);
      return;
    }
    BrowseGoodsOperationShortcutsRowModel that = (BrowseGoodsOperationShortcutsRowModel) previousModel;
    // Calls super.bind rather than bind, so only the fields that differ from the previous model are
    // pushed below.
    super.bind(object);
    // Null-safe inequality: this null and previous non-null pushes null, both null skips the call,
    // and both non-null uses Rect.equals.
    if (padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null) {
      object.setPadding(padding_Rect);
    }
    // List.equals compares element by element, so a new list holding equal Operations in the same
    // order is not pushed again.
    if (shortcuts_List != null ? !shortcuts_List.equals(that.shortcuts_List) : that.shortcuts_List != null) {
      object.setShortcuts(shortcuts_List);
    }
    // Uses the same test as equals, null against non-null.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public BrowseGoodsOperationShortcutsRow buildView(ViewGroup parent) {
    BrowseGoodsOperationShortcutsRow row = new BrowseGoodsOperationShortcutsRow(parent.getContext());
    // Full width and wrap-content height. The view is built here, which is why getDefaultLayout
    // throws.
    row.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return row;
  }

  @Override
  public void handlePostBind(BrowseGoodsOperationShortcutsRow object, int position) {
    OnModelBoundListener<BrowseGoodsOperationShortcutsRowModel, BrowseGoodsOperationShortcutsRow> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a change that the bind or the listener made to this model is
    // reported here with its position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder c, BrowseGoodsOperationShortcutsRow object, int position) {
    // Called ahead of bind, so a model changed after addTo fails before any value reaches the
    // view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each id overload returns this model type so that it chains with the other setters; the id
   * itself is stored by the base class.
   */
  @Override
  public BrowseGoodsOperationShortcutsRowModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BrowseGoodsOperationShortcutsRowModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BrowseGoodsOperationShortcutsRowModel idWithSuffixes(@Nullable CharSequence key,
      @Nullable CharSequence... suffixes) {
    super.id(key, suffixes);
    return this;
  }

  @Override
  public BrowseGoodsOperationShortcutsRowModel shortcuts(List<Operation> shortcuts) {
    // Rejected before bit 0 is set, so a failed call leaves the required-value check in addTo
    // unmet.
    if (shortcuts == null) {
      throw new IllegalArgumentException("shortcuts cannot be null");
    }
    setFlags.set(0);
    onMutation();
    shortcuts_List = shortcuts;
    return this;
  }

  @Override
  public BrowseGoodsOperationShortcutsRowModel padding(Rect padding) {
    onMutation();
    padding_Rect = padding;
    return this;
  }

  @Override
  public BrowseGoodsOperationShortcutsRowModel onClick(
      Function1<? super Operation, Unit> onClick) {
    // Optional; when null, bind and unbind both leave the row with no callback.
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of the base default, which would look up the layout resource that
    // getDefaultLayout refuses to supply.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole grid row, e.g. 4 of 4 spans, whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  public void unbind(BrowseGoodsOperationShortcutsRow object) {
    // Base unbind, then the listener, then the callback is cleared so a recycled row keeps no
    // click handler from this model.
    super.unbind(object);
    OnModelUnboundListener<BrowseGoodsOperationShortcutsRowModel, BrowseGoodsOperationShortcutsRow> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // Bit 0 is the only flag checked; padding and onClick may stay unset.
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setShortcuts");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BrowseGoodsOperationShortcutsRowModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BrowseGoodsOperationShortcutsRowModel that = (BrowseGoodsOperationShortcutsRowModel) o;
    // Listeners count only by presence, so two models holding different non-null listeners are
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // List and padding compare by value, so equal contents built anew keep the models equal.
    if (shortcuts_List != null ? !shortcuts_List.equals(that.shortcuts_List) : that.shortcuts_List != null) {
      return false;
    }
    if (padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null) {
      return false;
    }
    // A lambda recreated on every build does not by itself make two models differ.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term by term so that equal models hash alike; each presence-only field adds 1
    // or 0, e.g. a set onClick makes the last step 31 * result + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (shortcuts_List != null ? shortcuts_List.hashCode() : 0);
    result = 31 * result + (padding_Rect != null ? padding_Rect.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and onClick are left out.
    return "BrowseGoodsOperationShortcutsRowModel{"
        + "shortcuts_List=" + shortcuts_List
        + ", padding_Rect=" + padding_Rect
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, BrowseGoodsOperationShortcutsRow view) {
    // The listener runs before super.onVisibilityChanged.
    OnModelVisibilityChangedListener<BrowseGoodsOperationShortcutsRowModel, BrowseGoodsOperationShortcutsRow> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth,
          visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BrowseGoodsOperationShortcutsRow view) {
    // The listener runs before super.onVisibilityStateChanged.
    OnModelVisibilityStateChangedListener<BrowseGoodsOperationShortcutsRowModel, BrowseGoodsOperationShortcutsRow> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}

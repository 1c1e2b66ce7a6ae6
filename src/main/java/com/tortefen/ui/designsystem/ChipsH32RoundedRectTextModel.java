/*
 * Describes one ChipsH32RoundedRectText chip for an Epoxy list, holding a keyword and a click
 * listener. Callers chain setKeyword, setOnClick and an id, then add the model to an
 * EpoxyController; Epoxy builds the view in code, binds both fields, and on a rebind against a
 * previous model of this class pushes only what differs. equals and hashCode over the keyword and
 * listener presence drive both diffing and the handlePreBind and handlePostBind checks that the
 * model was not edited after addTo. unbind clears the click listener.
 */
package com.tortefen.ui.designsystem;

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

public class ChipsH32RoundedRectTextModel extends EpoxyModel<ChipsH32RoundedRectText> implements GeneratedModel<ChipsH32RoundedRectText> {
  /**
   * The listener fields are read only by the callbacks below and compared by presence, not
   * identity, in equals and hashCode.
   */
  private OnModelBoundListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> boundListener;

  private OnModelUnboundListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> unboundListener;

  private OnModelVisibilityStateChangedListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> visibilityStateListener;

  private OnModelVisibilityChangedListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> visibilityListener;


  /**
   * This is the only listener with a setter here. Like the field setters, it calls onMutation() before
   * storing.
   */
  public ChipsH32RoundedRectTextModel onVisibilityChanged(
      OnModelVisibilityStateChangedListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> listener) {
    this.onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * Calls the listener held in visibilityListener first, then the base handler, with the same
   * sizes and percentages.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChipsH32RoundedRectText chipsH32RoundedRectText) {
    OnModelVisibilityChangedListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> listener = this.visibilityListener;
    if (listener != null) listener.onVisibilityChanged(this, chipsH32RoundedRectText, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, chipsH32RoundedRectText);
  }

  /**
   * The listener stored by the onVisibilityChanged setter above is the one called here, before the
   * base handler runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ChipsH32RoundedRectText chipsH32RoundedRectText) {
    OnModelVisibilityStateChangedListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> listener = this.visibilityStateListener;
    if (listener != null) listener.onVisibilityStateChanged(this, chipsH32RoundedRectText, visibilityState);
    super.onVisibilityStateChanged(visibilityState, chipsH32RoundedRectText);
  }

  /**
   * keyword is a StringAttributeData, so equality and diffing use StringAttributeData.equals, not the text's identity.
   */
  private StringAttributeData keyword = new StringAttributeData(null);

  /**
   * A null keyword is accepted; the existing StringAttributeData is updated in place, so later
   * comparisons see the new value.
   */
  public ChipsH32RoundedRectTextModel setKeyword(@Nullable CharSequence keyword) {
    this.onMutation();
    this.keyword.setValue(keyword);
    return this;
  }

  private View.OnClickListener onClick = null;

  public ChipsH32RoundedRectTextModel setOnClick(View.OnClickListener onClick) {
    this.onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public ChipsH32RoundedRectTextModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChipsH32RoundedRectTextModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Builds one id from key plus otherKeys through the base class and returns this for chaining.
   */
  public ChipsH32RoundedRectTextModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * The view is built in code with WRAP_CONTENT sizing, so getDefaultLayout always throws.
   */
  @Override
  public ChipsH32RoundedRectText buildView(ViewGroup viewGroup) {
    ChipsH32RoundedRectText view = new ChipsH32RoundedRectText(viewGroup.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ChipsH32RoundedRectText object, int position) {
    // The bound listener runs first, and the check after it fails if the listener or bind changed
    // this model since addTo.
    OnModelBoundListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ChipsH32RoundedRectText object, int position) {
    // Checked before binding so an edit made after addTo fails before the view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans every column: in a 4-span grid the chip takes all 4.
    return totalSpanCount;
  }
    
  @Override
  protected int getViewType() {
    // Returning 0 lets Epoxy assign a view type per model class, keeping the throwing
    // getDefaultLayout out of that path.
    return 0;
  }

  @Override
  public void unbind(ChipsH32RoundedRectText object) {
    // The unbound listener runs while the view still holds its click listener, which is cleared
    // last.
    super.unbind(object);
    OnModelUnboundListener<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void bind(ChipsH32RoundedRectText object) {
    super.bind(object);
    // The keyword is turned into text with the view's Context on each full bind.
    object.setKeyword(keyword.toString(object.getContext()));
    object.setOnClick(onClick);
  }

  @Override
  public void bind(ChipsH32RoundedRectText object, EpoxyModel previousModel) {
    // A previous model of another class leaves nothing to diff against, so the full bind pushes
    // both fields.
    if (!(previousModel instanceof ChipsH32RoundedRectTextModel)) {
      bind(object);
      return;
    }
    ChipsH32RoundedRectTextModel that = (ChipsH32RoundedRectTextModel) previousModel;
    // super.bind rather than bind, so the fields are not all pushed once here and again below.
    super.bind(object);
    // Same keyword text in both models skips setKeyword; a changed or newly null value pushes it.
    if ((keyword != null ? !keyword.equals(that.keyword) : that.keyword != null)) {
      object.setKeyword(keyword.toString(object.getContext()));
    }
    // Runs only when exactly one of the two models has a click listener set.
    if (((onClick == null) != (that.onClick == null))) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the base add, the model's state is recorded for the checks in handlePreBind and
    // handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChipsH32RoundedRectTextModel)) return false;
    // Base-class state must match before the keyword and listeners are compared.
    if (!super.equals(o)) return false;
    ChipsH32RoundedRectTextModel that = (ChipsH32RoundedRectTextModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((keyword != null ? !keyword.equals(that.keyword) : that.keyword != null)) {
      return false;
    }
    if (((onClick == null) != (that.onClick == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals field for field; for example, models that differ only in whether onClick is
    // set end up exactly 1 apart.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (keyword != null ? keyword.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints keyword and listener with their types, then the base-class string.
    return "ChipsH32RoundedRectTextModel_{" +
        "keyword_StringAttributeData=" + keyword +
        ", onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }
}

/*
 * Describes one keyword card, with keyword text, thumbnail URL, item size and click handler, for a
 * KeywordListItemModelView in an Epoxy list. Setters call onMutation before storing, and addTo
 * registers the model and then requires a keyword. Binding applies every field or, given a
 * previous model of this class, only the changed ones, and unbind removes the click handler.
 * Listeners take part in equals and hashCode only by presence, so Epoxy's diffing does not treat a
 * swapped handler as a change.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class KeywordListItemModelViewModel extends EpoxyModel<KeywordListItemModelView>
    implements GeneratedModel<KeywordListItemModelView> {
  /**
   * setKeyword sets bit 2 and addTo throws while it is clear; no other bit is set here.
   */
  private final BitSet assignedFlags = new BitSet(4);
  private OnModelBoundListener<KeywordListItemModelViewModel, KeywordListItemModelView> onBoundListener;
  private OnModelUnboundListener<KeywordListItemModelViewModel, KeywordListItemModelView> onUnboundListener;
  private OnModelVisibilityStateChangedListener<KeywordListItemModelViewModel, KeywordListItemModelView> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<KeywordListItemModelViewModel, KeywordListItemModelView> onVisibilityListener;

  /**
   * Starts at 0; the full bind passes it to the view only when it is positive.
   */
  private int itemSize_Int = 0;
  private String loadThumbnailUrl_String = null;
  private StringAttributeData keyword_StringAttributeData = new StringAttributeData();
  private View.OnClickListener clickCard_OnClickListener = null;

  @Override
  public void bind(KeywordListItemModelView object) {
    super.bind(object);
    // The keyword is resolved with the view's Context; the thumbnail URL is passed as stored, null
    // included.
    object.setKeyword(keyword_StringAttributeData.toString(object.getContext()));
    object.loadImage(loadThumbnailUrl_String);
    // A size of 0 or below leaves the view's size as it is, e.g. 0 skips setItemSize while 96
    // calls setItemSize(96).
    if (itemSize_Int > 0) {
      object.setItemSize(itemSize_Int);
    }
    object.setClickCard(clickCard_OnClickListener);
  }

  @Override
  public void bind(KeywordListItemModelView object, EpoxyModel previousModel) {
    // A previous model of another class has no comparable fields, so the full bind runs.
    if (!(previousModel instanceof KeywordListItemModelViewModel)) {
      bind(object);
      return;
    }
    KeywordListItemModelViewModel that = (KeywordListItemModelViewModel) previousModel;
    super.bind(object);
    // Each field is reapplied only when it differs from the previous model's value under null-safe
    // equals.
    if ((keyword_StringAttributeData != null ? !keyword_StringAttributeData.equals(that.keyword_StringAttributeData) : that.keyword_StringAttributeData != null)) {
      object.setKeyword(keyword_StringAttributeData.toString(object.getContext()));
    }
    if ((loadThumbnailUrl_String != null ? !loadThumbnailUrl_String.equals(that.loadThumbnailUrl_String) : that.loadThumbnailUrl_String != null)) {
      object.loadImage(loadThumbnailUrl_String);
    }
    // Compared as a plain int, so any change is pushed to the view, e.g. 96 to 120 calls
    // setItemSize(120).
    if (itemSize_Int != that.itemSize_Int) {
      object.setItemSize(itemSize_Int);
    }
    // Only a change between set and unset listener triggers a rebind
    if ((clickCard_OnClickListener == null) != (that.clickCard_OnClickListener == null)) {
      object.setClickCard(clickCard_OnClickListener);
    }
  }

  @Override
  public KeywordListItemModelView buildView(ViewGroup parent) {
    // Built in code from the parent's Context, full width and wrap-content height.
    KeywordListItemModelView view = new KeywordListItemModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(KeywordListItemModelView object, int position) {
    // The bound listener runs first, then the check that bind did not modify the model.
    OnModelBoundListener<KeywordListItemModelViewModel, KeywordListItemModelView> listener = onBoundListener;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      KeywordListItemModelView object, int position) {
    // With debug validation on, the current hashCode must match the one recorded when the model
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // buildView creates the view in code, so no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // 0 lets Epoxy assign a view type per model class instead of a layout id.
    return 0;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns the first argument, the total span count Epoxy passes, so each card fills a full
    // grid row.
    return width;
  }

  @Override
  public KeywordListItemModelViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KeywordListItemModelViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Bit 2 is set after onMutation but before the null check, so a null keyword sets the flag and
   * then throws.
   */
  public KeywordListItemModelViewModel setKeyword(@NonNull CharSequence keyword) {
    onMutation();
    assignedFlags.set(2);
    if (keyword == null) {
      throw new IllegalArgumentException("keyword cannot be null");
    }
    keyword_StringAttributeData.setValue(keyword);
    return this;
  }

  /**
   * A null URL is accepted and later handed to loadImage as is.
   */
  public KeywordListItemModelViewModel setLoadThumbnailUrl(String loadThumbnailUrl) {
    onMutation();
    this.loadThumbnailUrl_String = loadThumbnailUrl;
    return this;
  }

  public KeywordListItemModelViewModel setClickCard(View.OnClickListener clickCard) {
    onMutation();
    this.clickCard_OnClickListener = clickCard;
    return this;
  }

  /**
   * Stores the visibility-state listener that onVisibilityStateChanged calls.
   */
  public KeywordListItemModelViewModel setOnModelClickListener(OnModelVisibilityStateChangedListener<KeywordListItemModelViewModel, KeywordListItemModelView> listener) {
    onMutation();
    onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof KeywordListItemModelViewModel)) return false;
    // The base model's state, such as the id, must match before any field here is compared.
    if (!super.equals(o)) return false;
    KeywordListItemModelViewModel that = (KeywordListItemModelViewModel) o;
    // Listeners compare by presence only; two different non-null click handlers leave the models
    // equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    if (itemSize_Int != that.itemSize_Int) {
      return false;
    }
    if ((loadThumbnailUrl_String != null ? !loadThumbnailUrl_String.equals(that.loadThumbnailUrl_String) : that.loadThumbnailUrl_String != null)) {
      return false;
    }
    if ((keyword_StringAttributeData != null ? !keyword_StringAttributeData.equals(that.keyword_StringAttributeData) : that.keyword_StringAttributeData != null)) {
      return false;
    }
    if ((clickCard_OnClickListener == null) != (that.clickCard_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    // The size is added directly, e.g. a running result r becomes 31*r+96 for size 96.
    result = 31 * result + itemSize_Int;
    result = 31 * result + (loadThumbnailUrl_String != null ? loadThumbnailUrl_String.hashCode() : 0);
    result = 31 * result + (keyword_StringAttributeData != null ? keyword_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickCard_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data fields only, followed by the base model's description.
    return "KeywordListItemModelViewModel_{"
        + "itemSize_Int=" + itemSize_Int
        + ", loadThumbnailUrl_String=" + loadThumbnailUrl_String
        + ", keyword_StringAttributeData=" + keyword_StringAttributeData
        + ", clickCard_OnClickListener=" + clickCard_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int position, KeywordListItemModelView object) {
    // The listener runs before the base class handles the visibility state change.
    OnModelVisibilityStateChangedListener<KeywordListItemModelViewModel, KeywordListItemModelView> listener = onVisibilityStateChangedListener;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public void onVisibilityChanged(float x, float y, int visibleWidth, int visibleHeight, KeywordListItemModelView object) {
    OnModelVisibilityChangedListener<KeywordListItemModelViewModel, KeywordListItemModelView> listener = onVisibilityListener;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, x, y, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(x, y, visibleWidth, visibleHeight, object);
  }

  @Override
  public void unbind(KeywordListItemModelView object) {
    super.unbind(object);
    OnModelUnboundListener<KeywordListItemModelViewModel, KeywordListItemModelView> listener = onUnboundListener;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
    // Clearing the click handler keeps a recycled view from calling the previous card's handler.
    object.setClickCard(null);
  }

  @Override
  public void addTo(EpoxyController modelGroup) {
    super.addTo(modelGroup);
    addWithDebugValidation(modelGroup);
    // The model is added first; a missing setKeyword then surfaces as an IllegalStateException
    // from addTo.
    if (!assignedFlags.get(2)) {
      throw new IllegalStateException("A value is required for setKeyword");
    }

  }
}

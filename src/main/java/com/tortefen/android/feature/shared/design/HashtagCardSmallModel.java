/*
 * Describes a small hashtag card in an Epoxy list: chained setters fill a label, a thumbnail, a
 * position and a Kotlin click function, bind copies them into a HashtagCardSmall view built in
 * code, and unbind removes the click function. Each attribute setter calls onMutation first, addTo
 * records the state, and the pre- and post-bind hooks check that it has not changed. equals and
 * hashCode compare values but check the click function and the listeners only by whether they are
 * set, which lets the two-model bind skip unchanged setters.
 */
package com.tortefen.android.feature.shared.design;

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
import com.airbnb.epoxy.StringAttributeData;

import kotlin.Unit;

public class HashtagCardSmallModel extends EpoxyModel<HashtagCardSmall>
    implements GeneratedModel<HashtagCardSmall> {
  /**
   * Label text, literal or resource, resolved against the view's context at bind time; it is
   * created once with a null default and only updated via setValue, so it is never null.
   */
  private StringAttributeData hashtagLabel = new StringAttributeData(null);

  private OnModelBoundListener<HashtagCardSmallModel, HashtagCardSmall> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HashtagCardSmallModel, HashtagCardSmall> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HashtagCardSmallModel, HashtagCardSmall> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HashtagCardSmallModel, HashtagCardSmall> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Boxed so that null can mean unset; it is compared with Integer.equals, so two distinct Integer
   * objects holding 3 count as equal.
   */
  private Integer position = null;
  private String thumbnail = null;
  /**
   * A Kotlin function taking an Integer, stored and passed to the view unchanged.
   */
  private kotlin.jvm.functions.Function1<? super Integer, Unit> onClick = null;

  @Override
  public HashtagCardSmallModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HashtagCardSmallModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HashtagCardSmallModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Replaces the value inside the existing holder, which keeps the field non-null.
   */
  public HashtagCardSmallModel hashtagLabel(@Nullable CharSequence label) {
    onMutation();
    this.hashtagLabel.setValue(label);
    return this;
  }

  public HashtagCardSmallModel position(Integer position) {
    onMutation();
    this.position = position;
    return this;
  }

  public HashtagCardSmallModel thumbnail(String thumbnail) {
    onMutation();
    this.thumbnail = thumbnail;
    return this;
  }

  /**
   * Stored as given; swapping one non-null function for another changes neither equals nor
   * hashCode, because both look only at whether a function is set.
   */
  public HashtagCardSmallModel onClick(kotlin.jvm.functions.Function1<? super Integer, Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public HashtagCardSmallModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HashtagCardSmallModel, HashtagCardSmall> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Full bind: sets all four attributes, used on a fresh view and as the fallback from the
   * two-model bind.
   */
  @Override
  public void bind(HashtagCardSmall object) {
    super.bind(object);
    object.setThumbnail(thumbnail);
    object.setHashtagLabel(hashtagLabel.toString(object.getContext()));
    object.setOnClick(onClick);
    object.setPosition(position);
  }

  /**
   * Rebinds against the model last bound to this view and calls a setter only for a changed
   * attribute; moving from position 2 to 5, with all else equal, calls setPosition alone.
   */
  @Override
  public void bind(HashtagCardSmall object, EpoxyModel otherModel) {
    if (!(otherModel instanceof HashtagCardSmallModel)) {
      bind(object);
      return;
    }
    HashtagCardSmallModel that = (HashtagCardSmallModel) otherModel;
    super.bind(object);
    if (thumbnail != null ? !thumbnail.equals(that.thumbnail) : that.thumbnail != null) {
      object.setThumbnail(thumbnail);
    }
    if (hashtagLabel != null ? !hashtagLabel.equals(that.hashtagLabel) : that.hashtagLabel != null) {
      object.setHashtagLabel(hashtagLabel.toString(object.getContext()));
    }
    // The click function is set again only on a switch between set and unset, matching equals.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
    if (position != null ? !position.equals(that.position) : that.position != null) {
      object.setPosition(position);
    }
  }

  /**
   * Adds the model, then records its state for the checks in the bind hooks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * position here is the adapter position passed in, not the position field, which this parameter
   * hides.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, HashtagCardSmall object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HashtagCardSmall object, int position) {
    // The bind callback runs before the check, so a change it makes to the model is caught too.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, HashtagCardSmall object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HashtagCardSmall object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(HashtagCardSmall object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Removing the function keeps a recycled view from invoking one that belongs to a model no
    // longer bound to it.
    object.setOnClick(null);
  }

  /**
   * Full span, so the card takes a whole row in a grid; position is again the adapter position,
   * not the field.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Zero stands in place of a layout id, since no layout resource backs this view.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HashtagCardSmall buildView(ViewGroup parent) {
    // Built in code from the parent's context, full width and wrapping height, with margin-capable
    // params.
    HashtagCardSmall view = new HashtagCardSmall(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public String toString() {
    // The click function is not included in this text.
    return "HashtagCardSmallModel_{"
        + "position_Integer=" + position
        + ", thumbnail_String=" + thumbnail
        + ", hashtagLabel_StringAttributeData=" + hashtagLabel
        + "}"
        + super.toString();
  }

  /**
   * Value equality for list diffing: identity, class and base checks come first, then listeners by
   * null-ness, then position, thumbnail and label by value, then the click function by null-ness.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HashtagCardSmallModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HashtagCardSmallModel that = (HashtagCardSmallModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (position != null ? !position.equals(that.position) : that.position != null) {
      return false;
    }
    if (thumbnail != null ? !thumbnail.equals(that.thumbnail) : that.thumbnail != null) {
      return false;
    }
    if (hashtagLabel != null ? !hashtagLabel.equals(that.hashtagLabel) : that.hashtagLabel != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term by term, with result = 31 * result + term; one term follows
    // hashtagLabel, so a change that alters the label's hash by 1 alters the result by 31.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
    result = 31 * result + (hashtagLabel != null ? hashtagLabel.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }
}

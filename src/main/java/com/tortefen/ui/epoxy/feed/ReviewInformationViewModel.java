/*
 * Holds the values for one review-information row and pushes them onto a ReviewInformationView
 * that it builds in code. Each setter calls onMutation before storing its value, so Epoxy can
 * catch changes made after the model was added to a controller. The one-argument bind copies every
 * value to the view. The diffing bind copies only the values that differ from the previous model.
 * After either one, handlePostBind calls refresh once. equals and hashCode cover every value plus
 * whether each listener is set, which is how Epoxy decides that a row changed and must be rebound.
 */
package com.tortefen.ui.epoxy.feed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public class ReviewInformationViewModel
    extends EpoxyModel<ReviewInformationView>
    implements GeneratedModel<ReviewInformationView> {
  /**
   * Every value is boxed and starts as null, and bind still passes null to the view setter, so an
   * unset value reaches the view as null rather than being skipped.
   */
  private Integer rating = null;

  private List<String> bodySpecsAboutFashion = null;

  private List<String> bodySpecsAboutBeauty = null;

  private List<String> options = null;

  private List<String> answers = null;

  private Integer itemsTextAppearance = null;

  @StyleRes
  private Integer titleTextAppearance = null;

  @DrawableRes
  private Integer innerBackgroundResId = null;

  /**
   * Rect values are compared with Rect.equals, which compares the four edges, so a new Rect with
   * the same edges does not count as a change.
   */
  private Rect innerPadding = null;

  private Rect outerPadding = null;

  /**
   * Only whether each of these four listeners is null counts in equals and hashCode; the listener
   * instance itself is never compared.
   */
  private OnModelBoundListener<ReviewInformationViewModel, ReviewInformationView> onModelBoundListener;

  private OnModelVisibilityStateChangedListener<ReviewInformationViewModel, ReviewInformationView> onModelUnboundListener;

  private OnModelVisibilityChangedListener<ReviewInformationViewModel, ReviewInformationView> onVisibilityChangedListener;

  private OnModelUnboundListener<ReviewInformationViewModel, ReviewInformationView> onVisibilityStateChangedListener;

  /**
   * onMutation runs before the assignment, so a change rejected by Epoxy leaves the old list in
   * place.
   */
  public ReviewInformationViewModel setAnswers(List<String> answers) {
    this.onMutation();
    this.answers = answers;
    return this;
  }

  @Override
  public void bind(ReviewInformationView object) {
    // super.bind runs first, then every value is copied, whether or not it changed.
    super.bind(object);
    object.setBodySpecsAboutFashion(bodySpecsAboutFashion);
    object.setBodySpecsAboutBeauty(bodySpecsAboutBeauty);
    object.setOuterPadding(outerPadding);
    object.setItemsTextAppearance(itemsTextAppearance);
    object.setInnerPadding(innerPadding);
    object.setOptions(options);
    object.setRating(rating);
    object.setTitleTextAppearance(titleTextAppearance);
    object.setInnerBackgroundResId(innerBackgroundResId);
    object.setAnswers(answers);
  }

  /**
   * Used when Epoxy rebinds a view that showed an earlier model. If the earlier model has another
   * type, every value is copied. Otherwise each setter is called only for a value that differs:
   * with previous rating 4, new rating 5 and equal options, only setRating(5) is called.
   */
  @Override
  public void bind(ReviewInformationView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ReviewInformationViewModel)) {
      bind(object);
      return;
    }
    ReviewInformationViewModel that = (ReviewInformationViewModel) previousModel;
    super.bind(object);
    // Null-safe comparison: if both are null, nothing is set; if only one is null, the current
    // value is passed, even when it is null.
    if (bodySpecsAboutFashion != null ? !bodySpecsAboutFashion.equals(that.bodySpecsAboutFashion) : that.bodySpecsAboutFashion != null) {
      object.setBodySpecsAboutFashion(bodySpecsAboutFashion);
    }
    if (bodySpecsAboutBeauty != null ? !bodySpecsAboutBeauty.equals(that.bodySpecsAboutBeauty) : that.bodySpecsAboutBeauty != null) {
      object.setBodySpecsAboutBeauty(bodySpecsAboutBeauty);
    }
    if (outerPadding != null ? !outerPadding.equals(that.outerPadding) : that.outerPadding != null) {
      object.setOuterPadding(outerPadding);
    }
    if (itemsTextAppearance != null ? !itemsTextAppearance.equals(that.itemsTextAppearance) : that.itemsTextAppearance != null) {
      object.setItemsTextAppearance(itemsTextAppearance);
    }
    if (innerPadding != null ? !innerPadding.equals(that.innerPadding) : that.innerPadding != null) {
      object.setInnerPadding(innerPadding);
    }
    if (options != null ? !options.equals(that.options) : that.options != null) {
      object.setOptions(options);
    }
    if (rating != null ? !rating.equals(that.rating) : that.rating != null) {
      object.setRating(rating);
    }
    if (titleTextAppearance != null ? !titleTextAppearance.equals(that.titleTextAppearance) : that.titleTextAppearance != null) {
      object.setTitleTextAppearance(titleTextAppearance);
    }
    if (innerBackgroundResId != null ? !innerBackgroundResId.equals(that.innerBackgroundResId) : that.innerBackgroundResId != null) {
      object.setInnerBackgroundResId(innerBackgroundResId);
    }
    if (answers != null ? !answers.equals(that.answers) : that.answers != null) {
      object.setAnswers(answers);
    }
  }

  @Override
  public ReviewInformationView buildView(ViewGroup parent) {
    ReviewInformationView view = new ReviewInformationView(parent.getContext());
    // The width fills the parent and the height wraps the content, because the view comes with no
    // layout resource of its own.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ReviewInformationView object, int position) {
    if (onModelBoundListener != null) {
      // The bound listener runs before validation, so a listener that changes this model during
      // the bind is caught by the check that follows.
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Epoxy compares the current hashCode with the one recorded when the model was added, so a
    // setter called during binding fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // refresh runs last, after every setter in bind has been applied, so the view redraws once
    // with the full set of values.
    object.refresh();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ReviewInformationView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; in a grid with totalSpanCount 2, the result is 2.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view comes from buildView, so any path that asks for a layout resource throws here
    // instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ReviewInformationViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReviewInformationViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public ReviewInformationViewModel setInnerBackgroundResId(@DrawableRes Integer innerBackgroundResId) {
    this.onMutation();
    this.innerBackgroundResId = innerBackgroundResId;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks go from cheapest to most costly: identity, type, the base fields through
    // super.equals, listener presence, then each value.
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReviewInformationViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReviewInformationViewModel that = (ReviewInformationViewModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (rating != null ? !rating.equals(that.rating) : that.rating != null) {
      return false;
    }
    if (bodySpecsAboutFashion != null ? !bodySpecsAboutFashion.equals(that.bodySpecsAboutFashion) : that.bodySpecsAboutFashion != null) {
      return false;
    }
    if (bodySpecsAboutBeauty != null ? !bodySpecsAboutBeauty.equals(that.bodySpecsAboutBeauty) : that.bodySpecsAboutBeauty != null) {
      return false;
    }
    if (options != null ? !options.equals(that.options) : that.options != null) {
      return false;
    }
    if (answers != null ? !answers.equals(that.answers) : that.answers != null) {
      return false;
    }
    if (itemsTextAppearance != null ? !itemsTextAppearance.equals(that.itemsTextAppearance) : that.itemsTextAppearance != null) {
      return false;
    }
    if (titleTextAppearance != null ? !titleTextAppearance.equals(that.titleTextAppearance) : that.titleTextAppearance != null) {
      return false;
    }
    if (innerBackgroundResId != null ? !innerBackgroundResId.equals(that.innerBackgroundResId) : that.innerBackgroundResId != null) {
      return false;
    }
    if (innerPadding != null ? !innerPadding.equals(that.innerPadding) : that.innerPadding != null) {
      return false;
    }
    if (outerPadding != null ? !outerPadding.equals(that.outerPadding) : that.outerPadding != null) {
      return false;
    }
    return true;
  }

  public ReviewInformationViewModel setInnerPadding(Rect innerPadding) {
    this.onMutation();
    this.innerPadding = innerPadding;
    return this;
  }

  public ReviewInformationViewModel setItemsTextAppearance(Integer itemsTextAppearance) {
    this.onMutation();
    this.itemsTextAppearance = itemsTextAppearance;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ReviewInformationView object) {
    // The external listener sees the visibility change before the base class handles it.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each step multiplies by 31 and adds the next part, and a listener adds just 1 or 0. This
    // matches equals, so equal models get equal hashes. A new field must be added here and in
    // equals.
    _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (rating != null ? rating.hashCode() : 0);
    _result = 31 * _result + (bodySpecsAboutFashion != null ? bodySpecsAboutFashion.hashCode() : 0);
    _result = 31 * _result + (bodySpecsAboutBeauty != null ? bodySpecsAboutBeauty.hashCode() : 0);
    _result = 31 * _result + (options != null ? options.hashCode() : 0);
    _result = 31 * _result + (answers != null ? answers.hashCode() : 0);
    _result = 31 * _result + (itemsTextAppearance != null ? itemsTextAppearance.hashCode() : 0);
    _result = 31 * _result + (titleTextAppearance != null ? titleTextAppearance.hashCode() : 0);
    _result = 31 * _result + (innerBackgroundResId != null ? innerBackgroundResId.hashCode() : 0);
    _result = 31 * _result + (innerPadding != null ? innerPadding.hashCode() : 0);
    _result = 31 * _result + (outerPadding != null ? outerPadding.hashCode() : 0);
    return _result;
  }

  @Override
  public void onVisibilityStateChanged(int position, ReviewInformationView object) {
    // The listener held in onModelUnboundListener receives visibility state changes, and it runs
    // before the base class.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  public ReviewInformationViewModel setOptions(List<String> options) {
    this.onMutation();
    this.options = options;
    return this;
  }

  public ReviewInformationViewModel setOuterPadding(Rect outerPadding) {
    this.onMutation();
    this.outerPadding = outerPadding;
    return this;
  }

  public ReviewInformationViewModel setRating(Integer rating) {
    this.onMutation();
    this.rating = rating;
    return this;
  }

  public ReviewInformationViewModel setTitleTextAppearance(@StyleRes Integer titleTextAppearance) {
    this.onMutation();
    this.titleTextAppearance = titleTextAppearance;
    return this;
  }

  @Override
  public void unbind(ReviewInformationView object) {
    // The base unbind runs first; then the listener held in onVisibilityStateChangedListener gets
    // onModelUnbound.
    super.unbind(object);
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after the model joins the controller and records the state that
    // the later validation checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // The field values come first, then the base class text.
    return "ReviewInformationViewModel_{"
        + "rating_Integer=" + rating
        + ", bodySpecsAboutFashion_List=" + bodySpecsAboutFashion
        + ", bodySpecsAboutBeauty_List=" + bodySpecsAboutBeauty
        + ", options_List=" + options
        + ", answers_List=" + answers
        + ", itemsTextAppearance_Integer=" + itemsTextAppearance
        + ", titleTextAppearance_Integer=" + titleTextAppearance
        + ", innerBackgroundResId_Integer=" + innerBackgroundResId
        + ", innerPadding_Rect=" + innerPadding
        + ", outerPadding_Rect=" + outerPadding
        + "}"
        + super.toString();
  }
}

/*
 * Holds the data for one rectangular featured card and pushes it into a RectangleFeaturedView
 * inside an Epoxy list. Chained setters fill the fields, and each setter calls onMutation first.
 * addTo records the model's state, and handlePreBind and handlePostBind check that this state has
 * not changed around a bind. bind either pushes every field, or pushes only the fields that differ
 * from the model previously shown in the same view. equals and hashCode compare those same fields,
 * and unbind detaches the click listener and hides the gradient mask so a recycled view carries
 * nothing over.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents;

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

/**
 * Model for {@link RectangleFeaturedView}.
 */
public class RectangleFeaturedViewModel extends EpoxyModel<RectangleFeaturedView>
    implements GeneratedModel<RectangleFeaturedView> {

  /**
   * badgeTitle and title are created here and never reassigned in this class. Because of that, the
   * null checks on them in bind, equals and hashCode always take the non-null branch.
   */
  private StringAttributeData badgeTitle = new StringAttributeData(null);

  private StringAttributeData title = new StringAttributeData(null);

  /**
   * Stored as given, with null allowed, and compared with String.equals in partial bind, equals
   * and hashCode.
   */
  private String coverImageUrl;

  /**
   * Compared only by whether it is null, in partial bind, equals and hashCode, so replacing one
   * non-null listener with another keeps the model equal.
   */
  private View.OnClickListener onClick;

  /**
   * Each of these four listener fields counts in equals and hashCode only by presence, and each
   * matching hook below calls its listener only when it is non-null.
   */
  private OnModelBoundListener<RectangleFeaturedViewModel, RectangleFeaturedView>
      onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RectangleFeaturedViewModel, RectangleFeaturedView>
      onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RectangleFeaturedViewModel, RectangleFeaturedView>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RectangleFeaturedViewModel, RectangleFeaturedView>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  public RectangleFeaturedViewModel() {
    super();
  }

  /**
   * Like every setter here, this calls onMutation() before changing any state and returns this so calls
   * can be chained. The text goes into the existing badgeTitle holder rather than replacing it.
   */
  public RectangleFeaturedViewModel badgeTitle(
      @Nullable CharSequence badgeTitle) {
    onMutation();
    this.badgeTitle.setValue(badgeTitle);
    return this;
  }

  /**
   * Full bind pushes every field in this order, and both texts are resolved against the view's
   * context at this point rather than when they are set.
   */
  @Override
  public void bind(RectangleFeaturedView object) {
    super.bind(object);
    object.setBadgeTitle(badgeTitle.toString(object.getContext()));
    object.setTitle(title.toString(object.getContext()));
    object.setCoverImageUrl(coverImageUrl);
    object.setOnClick(onClick);
  }

  /**
   * Partial bind against the model previously shown in this view. A previous model of another type
   * has no fields to compare, so everything is rebound through bind.
   */
  @Override
  public void bind(RectangleFeaturedView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RectangleFeaturedViewModel)) {
      bind(object);
      return;
    }
    RectangleFeaturedViewModel that = (RectangleFeaturedViewModel) previousModel;
    // This calls the superclass bind, not this class's bind. Only the fields that differ below are
    // pushed to the view.
    super.bind(object);
    // Both sides are StringAttributeData holders, so this compares the stored text and not the
    // resolved strings.
    if (badgeTitle != null
        ? !badgeTitle
        .equals(that.badgeTitle)
        : that.badgeTitle != null) {
      object.setBadgeTitle(badgeTitle.toString(object.getContext()));
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (coverImageUrl != null
        ? !coverImageUrl
        .equals(that.coverImageUrl)
        : that.coverImageUrl != null) {
      object.setCoverImageUrl(coverImageUrl);
    }
    // A listener is pushed again only when it appears or disappears relative to the previous
    // model, not when one non-null listener replaces another.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  /**
   * The view is built in code with full width and a height taken from its content. Because getDefaultLayout
   * throws, this has to remain the only way the view is created.
   */
  @Override
  public RectangleFeaturedView buildView(ViewGroup parent) {
    RectangleFeaturedView v = new RectangleFeaturedView(parent.getContext());
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    );
    v.setLayoutParams(params);
    return v;
  }

  /**
   * Stores the URL as given, null included, after onMutation() like the other setters.
   */
  public RectangleFeaturedViewModel coverImageUrl(String coverImageUrl) {
    onMutation();
    this.coverImageUrl = coverImageUrl;
    return this;
  }

  /**
   * The bound listener runs first, and then validateStateHasNotChangedSinceAdded is called with the position.
   */
  @Override
  public void handlePostBind(RectangleFeaturedView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding and fails with this message if the model changed after addTo recorded it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder controller, RectangleFeaturedView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Both id overloads hand the id to the base class and return this, so an id call can sit inside
   * a setter chain.
   */
  @Override
  public RectangleFeaturedViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RectangleFeaturedViewModel id(
      @Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The checks run in this order: identity, type, base state, listener presence, then the data
   * fields, and the first mismatch returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RectangleFeaturedViewModel)) {
      return false;
    }
    // The base model's own state is compared before any field declared here is read.
    if (!super.equals(o)) {
      return false;
    }
    RectangleFeaturedViewModel that = (RectangleFeaturedViewModel) o;
    // Listeners count only by presence here, which matches hashCode adding 1 or 0 for each of
    // them.
    if ((onModelBoundListener_epoxyGeneratedModel == null) !=
        (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) !=
        (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) !=
        (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) !=
        (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (coverImageUrl != null
        ? !coverImageUrl
        .equals(that.coverImageUrl)
        : that.coverImageUrl != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (badgeTitle != null ? !badgeTitle.equals(that.badgeTitle) :
        that.badgeTitle != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }

    return true;
  }

  /**
   * Passes the first key and any further keys to the base id method, which builds a single id from
   * all of them.
   */
  public RectangleFeaturedViewModel idWithOthers(
      @Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public RectangleFeaturedViewModel onClick(
      View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }


  public RectangleFeaturedViewModel title(
      @Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  /**
   * The base unbind runs first and then the unbound listener, if set. Clearing the click listener
   * and hiding the mask stop a recycled view from keeping this card's click handling or mask.
   */
  @Override
  public void unbind(RectangleFeaturedView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnClick(null);
    object.hideGradientMask();
  }

  /**
   * The base addTo runs first, and addWithDebugValidation then records the state that
   * handlePreBind and handlePostBind compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Mixes the same fields that equals compares, and int overflow simply wraps. Example: with all
   * four listeners null, the first four steps leave super.hashCode() multiplied by 31^4, which is
   * 923521, before the data fields are mixed in.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result +
        (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result +
        (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (coverImageUrl != null ? coverImageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (badgeTitle != null ? badgeTitle.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  /**
   * The model's own listener sees the change first, and the base class is notified afterwards.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RectangleFeaturedView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Uses the same order as onVisibilityChanged: the listener runs first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, RectangleFeaturedView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Lists the four data fields, followed by the base model's own text.
   */
  @Override
  public String toString() {
    return "RectangleFeaturedViewModel_{"
        + "coverImageUrl_String=" + coverImageUrl
        + ", title_StringAttributeData=" + title
        + ", badgeTitle_StringAttributeData=" + badgeTitle
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }

  /**
   * Views always come from buildView, so no layout resource exists and any call here throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  /**
   * Returns the incoming spanSize unchanged, whatever the position or the total span count.
   */
  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }

  /**
   * Returns the same constant for every instance of this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

}

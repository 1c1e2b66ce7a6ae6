package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Model for {@link RectangleFeaturedView}.
 */
public class RectangleFeaturedViewModel extends u<RectangleFeaturedView>
    implements a0<RectangleFeaturedView> {

  /**
   * badgeTitle and title are created here and never reassigned in this class. Because of that, the
   * null checks on them in t7, equals and hashCode always take the non-null branch.
   */
  private c1 badgeTitle = new c1(null);

  private c1 title = new c1(null);

  private String coverImageUrl;

  /**
   * This listener is compared only by whether it is null. Two models holding different non-null
   * listeners therefore count as equal and produce the same hash.
   */
  private View.OnClickListener onClick;

  /**
   * The four listener fields are never assigned in this class. They affect equals and hashCode
   * only through whether they are null.
   */
  private v0<RectangleFeaturedViewModel, RectangleFeaturedView>
      onModelBoundListener_epoxyGeneratedModel;
  private z0<RectangleFeaturedViewModel, RectangleFeaturedView>
      onModelUnboundListener_epoxyGeneratedModel;
  private b1<RectangleFeaturedViewModel, RectangleFeaturedView>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private a1<RectangleFeaturedViewModel, RectangleFeaturedView>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  public RectangleFeaturedViewModel() {
    super();
  }

  /**
   * Like every setter here, this calls M7() before changing any state and returns this so calls
   * can be chained. The text goes into the existing badgeTitle holder rather than replacing it.
   */
  public RectangleFeaturedViewModel badgeTitle(
      @Nullable CharSequence badgeTitle) {
    M7();
    this.badgeTitle.d(badgeTitle);
    return this;
  }

  /**
   * Full bind. It pushes every field to the view, and both texts are resolved against the view's
   * own context.
   */
  @Override
  public void s7(RectangleFeaturedView object) {
    super.s7(object);
    object.setBadgeTitle(badgeTitle.e(object.getContext()));
    object.setTitle(title.e(object.getContext()));
    object.setCoverImageUrl(coverImageUrl);
    object.setOnClick(onClick);
  }

  /**
   * Partial bind against the model previously shown in this view. A previous model of another type
   * has no fields to compare, so everything is rebound through s7.
   */
  @Override
  public void t7(RectangleFeaturedView object, u previousModel) {
    if (!(previousModel instanceof RectangleFeaturedViewModel)) {
      s7(object);
      return;
    }
    RectangleFeaturedViewModel that = (RectangleFeaturedViewModel) previousModel;
    // This calls the superclass bind, not this class's s7. Only the fields that differ below are
    // pushed to the view.
    super.s7(object);
    if (badgeTitle != null
        ? !badgeTitle
        .equals(that.badgeTitle)
        : that.badgeTitle != null) {
      object.setBadgeTitle(badgeTitle.e(object.getContext()));
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.e(object.getContext()));
    }
    if (coverImageUrl != null
        ? !coverImageUrl
        .equals(that.coverImageUrl)
        : that.coverImageUrl != null) {
      object.setCoverImageUrl(coverImageUrl);
    }
    // Only a switch between null and non-null reaches the view. Replacing one non-null listener
    // with another leaves the earlier one on the view.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  /**
   * The view is built in code with full width and a height taken from its content. Because w7
   * throws, this has to remain the only way the view is created.
   */
  @Override
  protected RectangleFeaturedView v7(ViewGroup parent) {
    RectangleFeaturedView v = new RectangleFeaturedView(parent.getContext());
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    );
    v.setLayoutParams(params);
    return v;
  }

  public RectangleFeaturedViewModel coverImageUrl(String coverImageUrl) {
    M7();
    this.coverImageUrl = coverImageUrl;
    return this;
  }

  /**
   * The bound listener runs first, and then V7 is called with the position.
   */
  @Override
  public void q1(RectangleFeaturedView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x controller, RectangleFeaturedView object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RectangleFeaturedViewModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public RectangleFeaturedViewModel E7(
      @Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  /**
   * Listeners count only by presence, the same way hashCode treats them. This keeps equal models
   * hashing alike.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RectangleFeaturedViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RectangleFeaturedViewModel that = (RectangleFeaturedViewModel) o;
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

  public RectangleFeaturedViewModel idWithOthers(
      @Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  public RectangleFeaturedViewModel onClick(
      View.OnClickListener onClick) {
    M7();
    this.onClick = onClick;
    return this;
  }


  public RectangleFeaturedViewModel title(
      @Nullable CharSequence title) {
    M7();
    this.title.d(title);
    return this;
  }

  /**
   * On unbind, the view's click listener is set to null so the recycled view keeps no handler from
   * this model, and the gradient mask is hidden.
   */
  @Override
  public void U7(RectangleFeaturedView object) {
    super.U7(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, object);
    }
    object.setOnClick(null);
    object.hideGradientMask();
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  /**
   * Each field folds in as result = 31 * result + part, and a listener adds 1 when set and 0 when
   * null. Example: with super.hashCode() of 5 and only the bound listener set, the first step
   * gives 31 * 5 + 1 = 156.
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
   * The visibility listener is called before the superclass handler.
   */
  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RectangleFeaturedView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void Q7(int visibilityState, RectangleFeaturedView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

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
   * Views always come from v7, so no layout resource exists and any call here throws.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  /**
   * The span size is returned unchanged, whatever the position or total span count.
   */
  @Override
  public int z7(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }

  @Override
  protected int A7() {
    return 0;
  }

}

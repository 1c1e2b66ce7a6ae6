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
 * Model for {@link SquareFeaturedView}.
 */
public class SquareFeaturedViewModel extends u<SquareFeaturedView>
    implements a0<SquareFeaturedView> {

  private String coverImageUrl;

  private String avatarImageUrl;

  /**
   * title and nickname are created here and never reassigned in this class. Because of that, their
   * null checks in t7, equals and hashCode always take the non-null branch.
   */
  private c1 title = new c1(null);

  private c1 nickname = new c1(null);

  /**
   * This listener is compared only by whether it is null. Models that differ only in which
   * non-null listener they hold are equal.
   */
  private View.OnClickListener onClick;

  /**
   * The four listener fields are never assigned in this class. They affect equals and hashCode
   * only through whether they are null.
   */
  private v0<SquareFeaturedViewModel, SquareFeaturedView>
      onModelBoundListener_epoxyGeneratedModel;
  private z0<SquareFeaturedViewModel, SquareFeaturedView>
      onModelUnboundListener_epoxyGeneratedModel;
  private b1<SquareFeaturedViewModel, SquareFeaturedView>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private a1<SquareFeaturedViewModel, SquareFeaturedView>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SquareFeaturedViewModel() {
    super();
  }

  /**
   * Like every setter here, this calls M7() before the field changes and returns this for
   * chaining. The URL is stored as given, and null is allowed.
   */
  public SquareFeaturedViewModel avatarImageUrl(String avatarImageUrl) {
    M7();
    this.avatarImageUrl = avatarImageUrl;
    return this;
  }

  /**
   * Full bind. It pushes every field, and both texts are resolved against the view's context.
   */
  @Override
  public void s7(SquareFeaturedView object) {
    super.s7(object);
    object.setAvatarImageUrl(avatarImageUrl);
    object.setTitle(title.e(object.getContext()));
    object.setNickname(nickname.e(object.getContext()));
    object.setCoverImageUrl(coverImageUrl);
    object.setOnClick(onClick);
  }

  /**
   * Partial bind against the model previously shown in this view. A previous model of another type
   * falls back to a full rebind through s7.
   */
  @Override
  public void t7(SquareFeaturedView object, u previousModel) {
    if (!(previousModel instanceof SquareFeaturedViewModel)) {
      s7(object);
      return;
    }
    SquareFeaturedViewModel that = (SquareFeaturedViewModel) previousModel;
    // This calls the superclass bind rather than this class's s7. Each field below is pushed only
    // when it differs from the previous model.
    super.s7(object);
    if (avatarImageUrl != null
        ? !avatarImageUrl
        .equals(that.avatarImageUrl)
        : that.avatarImageUrl != null) {
      object.setAvatarImageUrl(avatarImageUrl);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.e(object.getContext()));
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      object.setNickname(nickname.e(object.getContext()));
    }
    if (coverImageUrl != null
        ? !coverImageUrl
        .equals(that.coverImageUrl)
        : that.coverImageUrl != null) {
      object.setCoverImageUrl(coverImageUrl);
    }
    // Only a switch between null and non-null reaches the view. Swapping one non-null listener for
    // another leaves the earlier one on the view.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  /**
   * The view is built in code with full width and a height taken from its content. Since w7
   * throws, this is the only creation path.
   */
  @Override
  protected SquareFeaturedView v7(ViewGroup parent) {
    SquareFeaturedView v = new SquareFeaturedView(parent.getContext());
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    );
    v.setLayoutParams(params);
    return v;
  }

  public SquareFeaturedViewModel coverImageUrl(String coverImageUrl) {
    M7();
    this.coverImageUrl = coverImageUrl;
    return this;
  }

  /**
   * The bound listener runs before the V7 check with the same position.
   */
  @Override
  public void q1(SquareFeaturedView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x controller, SquareFeaturedView object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SquareFeaturedViewModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public SquareFeaturedViewModel E7(
      @Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  /**
   * Listeners count only by presence, which matches hashCode. This way, models that are equal
   * always hash the same.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SquareFeaturedViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SquareFeaturedViewModel that = (SquareFeaturedViewModel) o;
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
    if (avatarImageUrl != null
        ? !avatarImageUrl
        .equals(that.avatarImageUrl)
        : that.avatarImageUrl != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }

    return true;
  }

  public SquareFeaturedViewModel idWithOthers(
      @Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  public SquareFeaturedViewModel nickname(
      @Nullable CharSequence nickname) {
    M7();
    this.nickname.d(nickname);
    return this;
  }

  public SquareFeaturedViewModel onClick(
      View.OnClickListener onClick) {
    M7();
    this.onClick = onClick;
    return this;
  }

  /**
   * The text goes into the existing title holder rather than replacing it.
   */
  public SquareFeaturedViewModel title(
      @Nullable CharSequence title) {
    M7();
    this.title.d(title);
    return this;
  }

  /**
   * The view's click listener is set to null so the recycled view keeps no handler from this
   * model, and the gradient mask is hidden.
   */
  @Override
  public void U7(SquareFeaturedView object) {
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
   * Fields fold in as result = 31 * result + part, in a fixed order, and listeners contribute 1 or
   * 0. Example: with super.hashCode() of 2 and no listeners, the four listener steps give 62,
   * 1922, 59582 and 1847042.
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
    result = 31 * result + (avatarImageUrl != null ? avatarImageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SquareFeaturedView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void Q7(int visibilityState, SquareFeaturedView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  @Override
  public String toString() {
    return "SquareFeaturedViewModel_{"
        + "coverImageUrl_String=" + coverImageUrl
        + ", avatarImageUrl_String=" + avatarImageUrl
        + ", title_StringAttributeData=" + title
        + ", nickname_StringAttributeData=" + nickname
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }

  /**
   * Views come only from v7, so any call here throws.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  /**
   * The span size passes through unchanged.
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

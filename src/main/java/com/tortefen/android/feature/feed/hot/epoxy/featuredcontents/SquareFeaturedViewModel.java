/*
 * Holds the data for one square featured card and moves it into a SquareFeaturedView in an Epoxy
 * list. The card's data is a cover image URL, an avatar image URL, a title, a nickname and a click
 * listener. Setters are chained and call onMutation first. addTo records the state, and
 * handlePreBind and handlePostBind check that the state is unchanged around a bind. bind pushes
 * either every field, or only the fields that differ from the model the view showed before. equals
 * and hashCode use the same fields, and unbind clears the click listener and hides the gradient
 * mask so a reused view starts fresh.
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
 * Model for {@link SquareFeaturedView}.
 */
public class SquareFeaturedViewModel extends EpoxyModel<SquareFeaturedView>
    implements GeneratedModel<SquareFeaturedView> {

  /**
   * Stored as given, with null allowed, and compared by String.equals wherever models are
   * compared.
   */
  private String coverImageUrl;

  private String avatarImageUrl;

  /**
   * title and nickname are created here and never reassigned in this class. Because of that, their
   * null checks in bind, equals and hashCode always take the non-null branch.
   */
  private StringAttributeData title = new StringAttributeData(null);

  private StringAttributeData nickname = new StringAttributeData(null);

  /**
   * Only null versus non-null counts in partial bind, equals and hashCode, so two different
   * non-null listeners make no difference to equality.
   */
  private View.OnClickListener onClick;

  /**
   * These listener fields count in equals and hashCode only by presence, and each hook below calls
   * its listener when it is non-null.
   */
  private OnModelBoundListener<SquareFeaturedViewModel, SquareFeaturedView>
      onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SquareFeaturedViewModel, SquareFeaturedView>
      onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SquareFeaturedViewModel, SquareFeaturedView>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SquareFeaturedViewModel, SquareFeaturedView>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SquareFeaturedViewModel() {
    super();
  }

  /**
   * Like every setter here, this calls onMutation() before the field changes and returns this for
   * chaining. The URL is stored as given, and null is allowed.
   */
  public SquareFeaturedViewModel avatarImageUrl(String avatarImageUrl) {
    onMutation();
    this.avatarImageUrl = avatarImageUrl;
    return this;
  }

  /**
   * Full bind pushes the avatar first and the click listener last, and it resolves title and
   * nickname against the view's context at this point.
   */
  @Override
  public void bind(SquareFeaturedView object) {
    super.bind(object);
    object.setAvatarImageUrl(avatarImageUrl);
    object.setTitle(title.toString(object.getContext()));
    object.setNickname(nickname.toString(object.getContext()));
    object.setCoverImageUrl(coverImageUrl);
    object.setOnClick(onClick);
  }

  /**
   * Partial bind against the model previously shown in this view. A previous model of another type
   * falls back to a full rebind through bind.
   */
  @Override
  public void bind(SquareFeaturedView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SquareFeaturedViewModel)) {
      bind(object);
      return;
    }
    SquareFeaturedViewModel that = (SquareFeaturedViewModel) previousModel;
    // This calls the superclass bind rather than this class's bind. Each field below is pushed only
    // when it differs from the previous model.
    super.bind(object);
    // null on both sides counts as equal, so the view is only touched when the URL was added,
    // removed or changed.
    if (avatarImageUrl != null
        ? !avatarImageUrl
        .equals(that.avatarImageUrl)
        : that.avatarImageUrl != null) {
      object.setAvatarImageUrl(avatarImageUrl);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    // Compares the StringAttributeData holders themselves, not the strings they would resolve to.
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      object.setNickname(nickname.toString(object.getContext()));
    }
    if (coverImageUrl != null
        ? !coverImageUrl
        .equals(that.coverImageUrl)
        : that.coverImageUrl != null) {
      object.setCoverImageUrl(coverImageUrl);
    }
    // Re-pushed only when the listener appears or disappears, not when one non-null listener
    // replaces another.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  /**
   * The view is built in code with full width and a height taken from its content. Since getDefaultLayout
   * throws, this is the only creation path.
   */
  @Override
  public SquareFeaturedView buildView(ViewGroup parent) {
    SquareFeaturedView v = new SquareFeaturedView(parent.getContext());
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    );
    v.setLayoutParams(params);
    return v;
  }

  /**
   * Stores the URL as given, null included, after onMutation() as the other setters do.
   */
  public SquareFeaturedViewModel coverImageUrl(String coverImageUrl) {
    onMutation();
    this.coverImageUrl = coverImageUrl;
    return this;
  }

  /**
   * The bound listener runs before the validateStateHasNotChangedSinceAdded check with the same position.
   */
  @Override
  public void handlePostBind(SquareFeaturedView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checked before binding: if the model changed after addTo recorded it, this fails with this
   * message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder controller, SquareFeaturedView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The id overloads delegate to the base class and return this, so the id can be set in the
   * middle of a setter chain.
   */
  @Override
  public SquareFeaturedViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SquareFeaturedViewModel id(
      @Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The order of checks is identity, type, base state, the four listener presences, then the five
   * data fields, and any mismatch returns false at once.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SquareFeaturedViewModel)) {
      return false;
    }
    // The base model's state is checked first, before any field of this class.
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
    // Every String field follows the same rule: two nulls are equal, and otherwise String.equals
    // decides.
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

  /**
   * Forwards the first key and the extra keys to the base id method, which derives a single id
   * from all of them.
   */
  public SquareFeaturedViewModel idWithOthers(
      @Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * The text goes into the existing nickname holder instead of replacing it, after onMutation().
   */
  public SquareFeaturedViewModel nickname(
      @Nullable CharSequence nickname) {
    onMutation();
    this.nickname.setValue(nickname);
    return this;
  }

  public SquareFeaturedViewModel onClick(
      View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  /**
   * As with nickname, the text is stored in the existing title holder.
   */
  public SquareFeaturedViewModel title(
      @Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  /**
   * The base unbind runs first and then the unbound listener, if set. Clearing the click listener
   * and hiding the mask prevent a recycled view from keeping this card's click behaviour.
   */
  @Override
  public void unbind(SquareFeaturedView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnClick(null);
    object.hideGradientMask();
  }

  /**
   * The base addTo runs first, and addWithDebugValidation then records the state that the pre-bind
   * and post-bind checks use.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Uses the fields equals compares, in a fixed order, with int overflow wrapping. Example: two
   * models that differ only in whether onClick is set get hashes that differ by exactly 1, because
   * that is the last step.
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

  /**
   * The model's own listener is told first, and then the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SquareFeaturedView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Same order as onVisibilityChanged: the listener runs first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, SquareFeaturedView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Lists the five data fields, followed by the base model's own text.
   */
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
   * Views come only from buildView, so any call here throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  /**
   * Passes spanSize back unchanged for every position and total span count.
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

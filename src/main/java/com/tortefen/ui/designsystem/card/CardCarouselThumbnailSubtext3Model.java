/*
 * Describes a carousel card showing a profile thumbnail, nickname, follower text and follow state
 * for an Epoxy list. Chained setters store each attribute after calling onMutation. Nickname and
 * follower text are held as StringAttributeData and turned into text with the view's context at
 * bind time. Epoxy builds a CardCarouselThumbnailSubtext3 view in code. On a rebind from an
 * earlier model of this type, only the changed attributes are set again, and unbind removes both
 * click listeners. No attribute is required, so addTo does no extra check.
 */
package com.tortefen.ui.designsystem.card;

import android.view.View.OnClickListener;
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

public class CardCarouselThumbnailSubtext3Model
    extends EpoxyModel<CardCarouselThumbnailSubtext3>
    implements GeneratedModel<CardCarouselThumbnailSubtext3> {

  private OnModelBoundListener<CardCarouselThumbnailSubtext3Model, CardCarouselThumbnailSubtext3> boundListener;

  private OnModelUnboundListener<CardCarouselThumbnailSubtext3Model, CardCarouselThumbnailSubtext3> unboundListener;

  private OnModelVisibilityChangedListener<CardCarouselThumbnailSubtext3Model, CardCarouselThumbnailSubtext3> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<CardCarouselThumbnailSubtext3Model, CardCarouselThumbnailSubtext3> visibilityStateListener;

  private String profileThumbnailImage = null;

  private boolean followState = false;

  /**
   * Starts holding null text; nickname() replaces the value inside this holder instead of
   * replacing the holder.
   */
  private StringAttributeData nickname = new StringAttributeData(null);

  private StringAttributeData userFollower = new StringAttributeData(null);

  private OnClickListener onItemClick = null;

  private OnClickListener onFollowClick = null;

  public CardCarouselThumbnailSubtext3Model() {
  }

  /**
   * Full bind used first and when the previous model is of another type: all six attributes go to
   * the view, and the two texts are resolved with the view's context.
   */
  @Override
  public void bind(CardCarouselThumbnailSubtext3 object) {
    super.bind(object);
    object.setFollowState(followState);
    object.setOnFollowClick(onFollowClick);
    object.setUserFollower(userFollower.toString(object.getContext()));
    object.setNickname(nickname.toString(object.getContext()));
    object.setProfileThumbnailImage(profileThumbnailImage);
    object.setOnItemClick(onItemClick);
  }

  /**
   * Partial rebind that compares each attribute with the previous model and sets only the
   * differences. For example, followState false then true calls setFollowState(true), while equal
   * nicknames are skipped.
   */
  @Override
  public void bind(CardCarouselThumbnailSubtext3 object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CardCarouselThumbnailSubtext3Model)) {
      bind(object);
      return;
    }
    CardCarouselThumbnailSubtext3Model that = (CardCarouselThumbnailSubtext3Model) previousModel;
    super.bind(object);
    if (followState != that.followState) {
      object.setFollowState(followState);
    }
    // Listeners are compared only by nullness, so swapping one non-null click listener for another
    // does not reach the view here.
    if ((onFollowClick == null) != (that.onFollowClick == null)) {
      object.setOnFollowClick(onFollowClick);
    }
    // Compares the text holders with StringAttributeData.equals and resolves the text against the
    // view's context only when the holders differ.
    if ((userFollower != null ? !userFollower.equals(that.userFollower) : that.userFollower != null)) {
      object.setUserFollower(userFollower.toString(object.getContext()));
    }
    if ((nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)) {
      object.setNickname(nickname.toString(object.getContext()));
    }
    if ((profileThumbnailImage != null ? !profileThumbnailImage.equals(that.profileThumbnailImage) : that.profileThumbnailImage != null)) {
      object.setProfileThumbnailImage(profileThumbnailImage);
    }
    if ((onItemClick == null) != (that.onItemClick == null)) {
      object.setOnItemClick(onItemClick);
    }
  }

  @Override
  public CardCarouselThumbnailSubtext3 buildView(ViewGroup parent) {
    CardCarouselThumbnailSubtext3 v = new CardCarouselThumbnailSubtext3(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public CardCarouselThumbnailSubtext3Model followState(boolean followState) {
    this.onMutation();
    this.followState = followState;
    return this;
  }

  /**
   * The bound listener runs before validation, so a change the listener makes to the model is
   * caught at this position.
   */
  @Override
  public void handlePostBind(CardCarouselThumbnailSubtext3 view, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      CardCarouselThumbnailSubtext3 object, int position) {
    // Throws if a setter ran after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CardCarouselThumbnailSubtext3Model id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardCarouselThumbnailSubtext3Model id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Builds the model id from the given numbers through the base id overload and returns this type
   * so chaining continues.
   */
  public CardCarouselThumbnailSubtext3Model numbers(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  /**
   * Same field set as hashCode. Listeners count only as present or absent, so models holding
   * different non-null listeners compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardCarouselThumbnailSubtext3Model)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardCarouselThumbnailSubtext3Model that = (CardCarouselThumbnailSubtext3Model) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((profileThumbnailImage != null ? !profileThumbnailImage.equals(that.profileThumbnailImage) : that.profileThumbnailImage != null)) {
      return false;
    }
    if (followState != that.followState) {
      return false;
    }
    if ((nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)) {
      return false;
    }
    if ((userFollower != null ? !userFollower.equals(that.userFollower) : that.userFollower != null)) {
      return false;
    }
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    if ((onFollowClick == null) != (that.onFollowClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Accepts null text; the holder stores whatever is passed and resolves it at bind time.
   */
  public CardCarouselThumbnailSubtext3Model nickname(@Nullable CharSequence nickname) {
    this.onMutation();
    this.nickname.setValue(nickname);
    return this;
  }

  public CardCarouselThumbnailSubtext3Model onFollowClick(OnClickListener onFollowClick) {
    this.onMutation();
    this.onFollowClick = onFollowClick;
    return this;
  }

  public CardCarouselThumbnailSubtext3Model onItemClick(OnClickListener onItemClick) {
    this.onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  @Override
  public int hashCode() {
    // Combines attributes in the same order as equals with the 31-multiplier scheme. followState
    // and each listener add 1 or 0, keeping the hash consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (profileThumbnailImage != null ? profileThumbnailImage.hashCode() : 0);
    result = 31 * result + (followState ? 1 : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (userFollower != null ? userFollower.hashCode() : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (onFollowClick != null ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      CardCarouselThumbnailSubtext3 object) {
    // The model's listener gets the visibility figures before the base handling runs.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public CardCarouselThumbnailSubtext3Model onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardCarouselThumbnailSubtext3Model, CardCarouselThumbnailSubtext3> listener) {
    this.onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardCarouselThumbnailSubtext3 object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public CardCarouselThumbnailSubtext3Model profileThumbnailImage(
      String profileThumbnailImage) {
    this.onMutation();
    this.profileThumbnailImage = profileThumbnailImage;
    return this;
  }

  /**
   * The unbound listener is notified first, then both click listeners are set to null so a
   * recycled view keeps no handlers from this model.
   */
  @Override
  public void unbind(CardCarouselThumbnailSubtext3 object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setOnItemClick(null);
    object.setOnFollowClick(null);
  }

  public CardCarouselThumbnailSubtext3Model userFollower(@Nullable CharSequence userFollower) {
    this.onMutation();
    this.userFollower.setValue(userFollower);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Unlike the style card, this model enforces no required attribute after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "CardCarouselThumbnailSubtext3Model_{"
        + "profileThumbnailImage_String=" + profileThumbnailImage
        + ", followState_Boolean=" + followState
        + ", nickname_StringAttributeData=" + nickname
        + ", userFollower_StringAttributeData=" + userFollower
        + ", onItemClick_OnClickListener=" + onItemClick
        + ", onFollowClick_OnClickListener=" + onFollowClick
        + "}"
        + super.toString();
  }

  /**
   * Always fills the whole row; with spanCount 2 it returns 2.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view comes from buildView, not from a layout resource, so a call here is an error.
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}

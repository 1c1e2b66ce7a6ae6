/*
 * Holds the display data and click callbacks for one user row in an Epoxy list and pushes them
 * onto a UserFollowListItem view built in code. Each builder method calls onMutation and then sets
 * one attribute. The one-argument bind copies every attribute to the view, while the two-argument
 * bind copies only those that differ from a previously bound model. equals and hashCode compare
 * data attributes by value but drawables, callbacks and listeners only by null versus non-null,
 * and Epoxy's diffing uses this to decide whether a row needs rebinding. handlePostBind finally
 * asks the view to load its profile picture.
 */
package com.tortefen.android.feature.follows;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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

/**
 * An Epoxy model representing a single user in a list with a follow button.
 */
public class UserFollowListItemModel
  extends EpoxyModel<UserFollowListItem>
  implements GeneratedModel<UserFollowListItem>, UserFollowListItemModelBuilder {

  /**
   * Compared only by nullness in equals and in the partial bind, so swapping one non-null drawable
   * for another neither marks the model as changed nor updates the view.
   */
  private Drawable profileFallbackDrawable_Drawable = null;
  private String profilePictureUrl_String = null;
  private Boolean isOfficial_Boolean = null;
  private Boolean isFollowing_Boolean = null;
  private Rect padding_Rect = null;
  /**
   * Nickname and bio start as StringAttributeData holding a null CharSequence rather than as null
   * fields, so bind can call toString on them with the view's context.
   */
  private StringAttributeData nickname_StringAttributeData = new StringAttributeData((CharSequence)null);
  private StringAttributeData bio_StringAttributeData = new StringAttributeData((CharSequence)null);
  /**
   * The four listener fields count in equals and hashCode only by whether they are set.
   */
  private OnModelVisibilityChangedListener<UserFollowListItemModel, UserFollowListItem> onVisibilityChangedListener_EpoxyGeneratedModelInterface;
  private OnModelVisibilityStateChangedListener<UserFollowListItemModel, UserFollowListItem> onVisibilityStateChangedListener_EpoxyGeneratedModelInterface;
  private OnModelBoundListener<UserFollowListItemModel, UserFollowListItem> onModelBoundListener_EpoxyGeneratedModelInterface;
  private OnModelUnboundListener<UserFollowListItemModel, UserFollowListItem> onModelUnboundListener_EpoxyGeneratedModelInterface;
  /**
   * Click callbacks; only whether each one is set affects equality and the partial bind.
   */
  private kotlin.jvm.functions.Function0<kotlin.Unit> onClick_Function0 = null;
  private kotlin.jvm.functions.Function0<kotlin.Unit> onClickFollowButton_Function0 = null;

  /**
   * Full bind: pushes every attribute to the view, including null values. The nickname and bio
   * strings are resolved with the view's context at bind time.
   */
  @Override
  public void bind(UserFollowListItem object) {
    super.bind(object);
    object.setPadding(padding_Rect);
    object.updateFollowButton(isFollowing_Boolean);
    object.setBio(bio_StringAttributeData.toString(object.getContext()));
    object.setProfileFallbackDrawable(profileFallbackDrawable_Drawable);
    object.setNickname(nickname_StringAttributeData.toString(object.getContext()));
    object.setOnClickFollowButton(onClickFollowButton_Function0);
    object.setProfilePictureUrl(profilePictureUrl_String);
    object.setOnClick(onClick_Function0);
    object.updateOfficialBadge(isOfficial_Boolean);
  }

  /**
   * Partial bind, used when the view already shows otherModel. If otherModel is a different model
   * type, it falls back to the full bind. Otherwise each attribute is pushed only when it differs,
   * using the same comparison rule as equals. For example, if only isFollowing changed from false
   * to true, only updateFollowButton runs.
   */
  @Override
  public void bind(UserFollowListItem object, EpoxyModel otherModel) {
    if (!(otherModel instanceof UserFollowListItemModel)) {
      bind(object);
      return;
    }
    UserFollowListItemModel that = (UserFollowListItemModel) otherModel;
    // super.bind runs on both paths before any attribute setter.
    super.bind(object);
    if ((padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null)) {
      object.setPadding(padding_Rect);
    }
    if ((isFollowing_Boolean != null ? !isFollowing_Boolean.equals(that.isFollowing_Boolean) : that.isFollowing_Boolean != null)) {
      object.updateFollowButton(isFollowing_Boolean);
    }
    if ((bio_StringAttributeData != null ? !bio_StringAttributeData.equals(that.bio_StringAttributeData) : that.bio_StringAttributeData != null)) {
      object.setBio(bio_StringAttributeData.toString(object.getContext()));
    }
    if ((profileFallbackDrawable_Drawable == null) != (that.profileFallbackDrawable_Drawable == null)) {
      object.setProfileFallbackDrawable(profileFallbackDrawable_Drawable);
    }
    if ((nickname_StringAttributeData != null ? !nickname_StringAttributeData.equals(that.nickname_StringAttributeData) : that.nickname_StringAttributeData != null)) {
      object.setNickname(nickname_StringAttributeData.toString(object.getContext()));
    }
    if ((onClickFollowButton_Function0 == null) != (that.onClickFollowButton_Function0 == null)) {
      object.setOnClickFollowButton(onClickFollowButton_Function0);
    }
    if ((profilePictureUrl_String != null ? !profilePictureUrl_String.equals(that.profilePictureUrl_String) : that.profilePictureUrl_String != null)) {
      object.setProfilePictureUrl(profilePictureUrl_String);
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.setOnClick(onClick_Function0);
    }
    if ((isOfficial_Boolean != null ? !isOfficial_Boolean.equals(that.isOfficial_Boolean) : that.isOfficial_Boolean != null)) {
      object.updateOfficialBadge(isOfficial_Boolean);
    }
  }

  /**
   * Creates the row in code instead of inflating a layout, filling the parent's width and wrapping
   * its height to the content; getDefaultLayout throws for the same reason.
   */
  @Override
  public UserFollowListItem buildView(ViewGroup parent) {
    UserFollowListItem v = new UserFollowListItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs after bind. It notifies the bound listener if one is set, then checks that the model was
   * not changed during bind, and last asks the view to load the profile picture whose URL bind has
   * just set.
   */
  @Override
  public void handlePostBind(UserFollowListItem object, int position) {
    if (onModelBoundListener_EpoxyGeneratedModelInterface != null) {
      onModelBoundListener_EpoxyGeneratedModelInterface.onModelBound(this, object, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.loadProfilePicture();
  }

  /**
   * Before binding, checks that the model has not changed since it was added to a controller.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, UserFollowListItem object,
      int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The nickname of the user.
   */
  @Override
  public UserFollowListItemModel nameSequence(@Nullable
      CharSequence setNameSequence) {
    // onMutation comes before the write so that Epoxy can reject changes to a model that is
    // already added to a controller.
    onMutation();

    // Updates the existing StringAttributeData in place instead of replacing it; a null value is
    // accepted.
    this.nickname_StringAttributeData.setValue(setNameSequence);
    return this;
  }

  /**
   * The padding around this layout item.
   */
  @Override
  public UserFollowListItemModel padding(Rect padding) {
    onMutation();

    this.padding_Rect = padding;
    return this;
  }

  /**
   * A fallback drawable for the profile picture.
   */
  @Override
  public UserFollowListItemModel logoErrorDrawable(Drawable logoErrorDrawable) {
    onMutation();

    this.profileFallbackDrawable_Drawable = logoErrorDrawable;
    return this;
  }

  /**
   * The bio of the user.
   */
  @Override
  public UserFollowListItemModel bio(@Nullable CharSequence setName) {
    onMutation();

    this.bio_StringAttributeData.setValue(setName);
    return this;
  }

  /**
   * Whether the user is being followed.
   */
  @Override
  public UserFollowListItemModel following(Boolean selected) {
    onMutation();

    this.isFollowing_Boolean = selected;
    return this;
  }

  /**
   * The url of the profile picture.
   */
  @Override
  public UserFollowListItemModel logoUrl(String logoUrl) {
    onMutation();

    this.profilePictureUrl_String = logoUrl;
    return this;
  }

  /**
   * Show the official badge if true.
   */
  @Override
  public UserFollowListItemModel official(Boolean following) {
    onMutation();

    this.isOfficial_Boolean = following;
    return this;
  }

  /**
   * Called when the follow button is clicked.
   */
  @Override
  public UserFollowListItemModel onClickFollowButton(
      kotlin.jvm.functions.Function0<kotlin.Unit> setOnClickFollowButton) {
    onMutation();

    this.onClickFollowButton_Function0 = setOnClickFollowButton;
    return this;
  }

  /**
   * Called when this item is clicked.
   */
  @Override
  public UserFollowListItemModel onClick(kotlin.jvm.functions.Function0<kotlin.Unit> setOnClick) {
    onMutation();

    this.onClick_Function0 = setOnClick;
    return this;
  }

  /**
   * The id overloads return this type so that builder calls can keep chaining.
   */
  @Override
  public UserFollowListItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserFollowListItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserFollowListItemModel id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Value equality used for diffing. super.equals covers Epoxy's base fields. The strings,
   * Booleans, Rect and text attributes compare by equals, while listeners, the drawable and the
   * callbacks compare only by being null or not. Two models with different fallback drawables but
   * identical text are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserFollowListItemModel)) return false;
    if (!super.equals(o)) return false;
    UserFollowListItemModel that = (UserFollowListItemModel) o;
    if ((onModelBoundListener_EpoxyGeneratedModelInterface == null) != (that.onModelBoundListener_EpoxyGeneratedModelInterface == null)) {
      return false;
    }
    if ((onModelUnboundListener_EpoxyGeneratedModelInterface == null) != (that.onModelUnboundListener_EpoxyGeneratedModelInterface == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModelInterface == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModelInterface == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModelInterface == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModelInterface == null)) {
      return false;
    }
    if ((profileFallbackDrawable_Drawable == null) != (that.profileFallbackDrawable_Drawable == null)) {
      return false;
    }
    if ((profilePictureUrl_String != null ? !profilePictureUrl_String.equals(that.profilePictureUrl_String) : that.profilePictureUrl_String != null)) {
      return false;
    }
    if ((isOfficial_Boolean != null ? !isOfficial_Boolean.equals(that.isOfficial_Boolean) : that.isOfficial_Boolean != null)) {
      return false;
    }
    if ((isFollowing_Boolean != null ? !isFollowing_Boolean.equals(that.isFollowing_Boolean) : that.isFollowing_Boolean != null)) {
      return false;
    }
    if ((padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null)) {
      return false;
    }
    if ((nickname_StringAttributeData != null ? !nickname_StringAttributeData.equals(that.nickname_StringAttributeData) : that.nickname_StringAttributeData != null)) {
      return false;
    }
    if ((bio_StringAttributeData != null ? !bio_StringAttributeData.equals(that.bio_StringAttributeData) : that.bio_StringAttributeData != null)) {
      return false;
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    if ((onClickFollowButton_Function0 == null) != (that.onClickFollowButton_Function0 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash alike; fields compared by nullness add 1 or 0. For
   * example, two models that differ only in which onClick lambda they hold produce the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_EpoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_EpoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModelInterface != null ? 1 : 0);
    result = 31 * result + (profileFallbackDrawable_Drawable != null ? 1 : 0);
    result = 31 * result + (profilePictureUrl_String != null ? profilePictureUrl_String.hashCode() : 0);
    result = 31 * result + (isOfficial_Boolean != null ? isOfficial_Boolean.hashCode() : 0);
    result = 31 * result + (isFollowing_Boolean != null ? isFollowing_Boolean.hashCode() : 0);
    result = 31 * result + (padding_Rect != null ? padding_Rect.hashCode() : 0);
    result = 31 * result + (nickname_StringAttributeData != null ? nickname_StringAttributeData.hashCode() : 0);
    result = 31 * result + (bio_StringAttributeData != null ? bio_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    result = 31 * result + (onClickFollowButton_Function0 != null ? 1 : 0);
    return result;
  }

  /**
   * Lists only the data attributes, leaving out callbacks and listeners, and then appends the base
   * model's text.
   */
  @Override
  public String toString() {
    return "UserFollowListItemModel_{" +
        "profileFallbackDrawable_Drawable=" + profileFallbackDrawable_Drawable +
        ", profilePictureUrl_String=" + profilePictureUrl_String +
        ", isOfficial_Boolean=" + isOfficial_Boolean +
        ", isFollowing_Boolean=" + isFollowing_Boolean +
        ", padding_Rect=" + padding_Rect +
        ", nickname_StringAttributeData=" + nickname_StringAttributeData +
        ", bio_StringAttributeData=" + bio_StringAttributeData +
        "}" + super.toString();
  }

  /**
   * After the unbound listener runs, clears the drawable and both callbacks on the view so that
   * the recycled view holds no reference to this model's lambdas or drawable.
   */
  @Override
  public void unbind(UserFollowListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_EpoxyGeneratedModelInterface != null) {
      onModelUnboundListener_EpoxyGeneratedModelInterface.onModelUnbound(this, object);
    }
    object.setProfileFallbackDrawable(null);
    object.setOnClick(null);
    object.setOnClickFollowButton(null);
  }

  /**
   * Spans every column, so in a grid each row takes the full width.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * The listener, if set, is told before the base class handles the visibility change.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UserFollowListItem object) {
    if (onVisibilityChangedListener_EpoxyGeneratedModelInterface != null) {
      onVisibilityChangedListener_EpoxyGeneratedModelInterface.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Same order as above: the listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, UserFollowListItem object) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModelInterface != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModelInterface.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Throws because the view is built in buildView and no layout resource exists for it.
   */
  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns a fixed view type of 0 in place of a layout id, which buildView-based models cannot
   * supply.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Adds the model to the controller, then runs the extra checks in addWithDebugValidation.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}

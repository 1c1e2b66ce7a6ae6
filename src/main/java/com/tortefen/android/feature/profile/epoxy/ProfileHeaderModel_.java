/*
 * Adapts a ProfileHeader view to Epoxy's model lifecycle; the view shows a profile image URL,
 * three counts, three texts and two click handlers. A controller fills the model through chained
 * setters, each routed through onMutation, and then adds it with addTo. Epoxy creates the view in
 * buildView and writes the values in bind; when the view last showed another ProfileHeaderModel_,
 * it writes only the values that differ. equals and hashCode compare the value fields by content,
 * but the two click listeners and four lifecycle listeners only by whether they are set. unbind
 * detaches both click handlers before the view is reused.
 */
package com.tortefen.android.feature.profile.epoxy;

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

public class ProfileHeaderModel_ extends EpoxyModel<ProfileHeader>
    implements GeneratedModel<ProfileHeader>, ProfileHeaderModelBuilder {
  /**
   * Lifecycle listeners, like the click listeners below, take part in equals and hashCode only as
   * set or unset.
   */
  private OnModelBoundListener<ProfileHeaderModel_, ProfileHeader> onModelBoundListener;
  private OnModelUnboundListener<ProfileHeaderModel_, ProfileHeader> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ProfileHeaderModel_, ProfileHeader> onVisibilityChangedListener;
  private OnModelVisibilityChangedListener<ProfileHeaderModel_, ProfileHeader> onVisibilityStateChangedListener;
  /**
   * Null until profileImageUrl is called; bind passes the null on to the view unchanged.
   */
  private String profileImageUrl_String= null;
  /**
   * The counts are boxed so an unset count stays null, distinct from 0, and reaches the view as
   * null.
   */
  private Integer styleCount_Integer= null;
  private Integer followerCount_Integer= null;
  private Integer followingUserCount_Integer= null;
  /**
   * Each text field stores what its setter received and is turned into a string with the view's
   * Context at bind time.
   */
  private StringAttributeData nickName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData userName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData bio_StringAttributeData = new StringAttributeData(null);
  /**
   * Null unless set; unbind resets the view's handler to null either way.
   */
  private View.OnClickListener onClickFollowerItem_OnClickListener= null;
  private View.OnClickListener onClickFollowingItem_OnClickListener= null;


  @Override
  public void bind(ProfileHeader object) {
    super.bind(object);
    object.setProfileImageUrl(profileImageUrl_String);
    object.setStyleCount(styleCount_Integer);
    // The texts are resolved here rather than in the setters because only the view supplies a
    // Context.
    object.setBio(bio_StringAttributeData.toString(object.getContext()));
    object.setOnClickFollowerItem(onClickFollowerItem_OnClickListener);
    object.setUserName(userName_StringAttributeData.toString(object.getContext()));
    object.setOnClickFollowingItem(onClickFollowingItem_OnClickListener);
    object.setFollowingUserCount(followingUserCount_Integer);
    object.setNickName(nickName_StringAttributeData.toString(object.getContext()));
    object.setFollowerCount(followerCount_Integer);
  }

  @Override
  public void bind(ProfileHeader object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every field is written
    // through the full bind.
    if (!(previousModel instanceof ProfileHeaderModel_)) {
      bind(object);
      return;
    }
    ProfileHeaderModel_ that = (ProfileHeaderModel_) previousModel;
    // Calls the parent's version rather than this class's bind, so each field below is pushed only
    // if it differs from the previous model.
    super.bind(object);
    // Null-safe String comparison. For example, a null previous value and a non-null current value
    // pushes the URL, while null on both sides pushes nothing.
    if ((profileImageUrl_String != null ? !profileImageUrl_String.equals(that.profileImageUrl_String) : that.profileImageUrl_String != null)) {
      object.setProfileImageUrl(profileImageUrl_String);
    }
    // Integer.equals compares values, so 5 and a separately boxed 5 match and nothing is pushed.
    if ((styleCount_Integer != null ? !styleCount_Integer.equals(that.styleCount_Integer) : that.styleCount_Integer != null)) {
      object.setStyleCount(styleCount_Integer);
    }
    if ((bio_StringAttributeData != null ? !bio_StringAttributeData.equals(that.bio_StringAttributeData) : that.bio_StringAttributeData != null)) {
      object.setBio(bio_StringAttributeData.toString(object.getContext()));
    }
    // Only presence is compared here. Going from no listener to a listener, or the reverse, sets
    // it again; one non-null listener followed by another leaves the view with the earlier one
    // until a full bind.
    if ((onClickFollowerItem_OnClickListener == null) != (that.onClickFollowerItem_OnClickListener == null)) {
      object.setOnClickFollowerItem(onClickFollowerItem_OnClickListener);
    }
    if ((userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null)) {
      object.setUserName(userName_StringAttributeData.toString(object.getContext()));
    }
    if ((onClickFollowingItem_OnClickListener == null) != (that.onClickFollowingItem_OnClickListener == null)) {
      object.setOnClickFollowingItem(onClickFollowingItem_OnClickListener);
    }
    if ((followingUserCount_Integer != null ? !followingUserCount_Integer.equals(that.followingUserCount_Integer) : that.followingUserCount_Integer != null)) {
      object.setFollowingUserCount(followingUserCount_Integer);
    }
    if ((nickName_StringAttributeData != null ? !nickName_StringAttributeData.equals(that.nickName_StringAttributeData) : that.nickName_StringAttributeData != null)) {
      object.setNickName(nickName_StringAttributeData.toString(object.getContext()));
    }
    if ((followerCount_Integer != null ? !followerCount_Integer.equals(that.followerCount_Integer) : that.followerCount_Integer != null)) {
      object.setFollowerCount(followerCount_Integer);
    }
  }

  @Override
  public ProfileHeader buildView(ViewGroup parent) {
    // Built in code from the parent's Context, so getDefaultLayout has no layout to offer.
    ProfileHeader v = new ProfileHeader(parent.getContext());
    // Full parent width, with the height taken from the header's own content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(ProfileHeader object, int position) {
    // Runs after bind and before the check, so a bound listener that changes the model is reported
    // as a change during bind.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProfileHeader object,
      int position) {
    // Fails if the state recorded by addTo no longer matches, meaning the model was modified after
    // being added but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The header spans every column of a grid, for example all 4 when spanCount is 4.
    return spanCount;
  }

  /**
   * Each setter calls onMutation before writing and returns this; keep that order in new setters.
   */
  @Override
  public ProfileHeaderModel_ profileImageUrl(String profileImageUrl) {
    // onMutation must come before the write so Epoxy can refuse changes to a model that has
    // already been added.
    onMutation();
    this.profileImageUrl_String = profileImageUrl;
    return this;
  }

  @Override
  public ProfileHeaderModel_ styleCount(Integer styleCount) {
    onMutation();
    this.styleCount_Integer = styleCount;
    return this;
  }

  @Override
  public ProfileHeaderModel_ followerCount(Integer followerCount) {
    onMutation();
    this.followerCount_Integer = followerCount;
    return this;
  }

  @Override
  public ProfileHeaderModel_ followingUserCount(Integer followingUserCount) {
    onMutation();
    this.followingUserCount_Integer = followingUserCount;
    return this;
  }

  @Override
  public ProfileHeaderModel_ nickName(@Nullable CharSequence nickName) {
    onMutation();
    // The CharSequence is stored as given, and null is accepted.
    nickName_StringAttributeData.setValue(nickName);
    return this;
  }

  @Override
  public ProfileHeaderModel_ userName(@Nullable CharSequence userName) {
    onMutation();
    userName_StringAttributeData.setValue(userName);
    return this;
  }

  @Override
  public ProfileHeaderModel_ bio(@Nullable CharSequence bio) {
    onMutation();
    bio_StringAttributeData.setValue(bio);
    return this;
  }

  @Override
  public ProfileHeaderModel_ onClickFollowerItem(View.OnClickListener onClickFollowerItem) {
    onMutation();
    // A new listener changes equals only if the previous value was null, because the comparison
    // looks at presence alone.
    this.onClickFollowerItem_OnClickListener = onClickFollowerItem;
    return this;
  }

  @Override
  public ProfileHeaderModel_ onClickFollowingItem(View.OnClickListener onClickFollowingItem) {
    onMutation();
    this.onClickFollowingItem_OnClickListener = onClickFollowingItem;
    return this;
  }

  /**
   * There is no layout resource because buildView creates the view in code; this always throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProfileHeaderModel_ id(long id) {
    // Returns this typed as ProfileHeaderModel_ so chained calls keep access to this model's
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public ProfileHeaderModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getViewType() {
    // Fixed at 0 so the view type is not taken from getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProfileHeaderModel_)) return false;
    // The base class compares its own state, such as the id, first.
    if (!super.equals(o)) return false;
    ProfileHeaderModel_ that = (ProfileHeaderModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((profileImageUrl_String != null ? !profileImageUrl_String.equals(that.profileImageUrl_String) : that.profileImageUrl_String != null)) {
      return false;
    }
    if ((styleCount_Integer != null ? !styleCount_Integer.equals(that.styleCount_Integer) : that.styleCount_Integer != null)) {
      return false;
    }
    if ((followerCount_Integer != null ? !followerCount_Integer.equals(that.followerCount_Integer) : that.followerCount_Integer != null)) {
      return false;
    }
    if ((followingUserCount_Integer != null ? !followingUserCount_Integer.equals(that.followingUserCount_Integer) : that.followingUserCount_Integer != null)) {
      return false;
    }
    if ((nickName_StringAttributeData != null ? !nickName_StringAttributeData.equals(that.nickName_StringAttributeData) : that.nickName_StringAttributeData != null)) {
      return false;
    }
    if ((userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null)) {
      return false;
    }
    if ((bio_StringAttributeData != null ? !bio_StringAttributeData.equals(that.bio_StringAttributeData) : that.bio_StringAttributeData != null)) {
      return false;
    }
    // Click listeners are compared by presence only, matching hashCode, so equal models always
    // hash alike.
    if ((onClickFollowerItem_OnClickListener == null) != (that.onClickFollowerItem_OnClickListener == null)) {
      return false;
    }
    if ((onClickFollowingItem_OnClickListener == null) != (that.onClickFollowingItem_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses a 31-multiplier hash. For example, base hash 2 with no lifecycle listeners set gives
    // 31*2+0 = 62 after this line, and 1922 after the next line if that listener is unset too.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (profileImageUrl_String != null ? profileImageUrl_String.hashCode() : 0);
    result = 31 * result + (styleCount_Integer != null ? styleCount_Integer.hashCode() : 0);
    result = 31 * result + (followerCount_Integer != null ? followerCount_Integer.hashCode() : 0);
    result = 31 * result + (followingUserCount_Integer != null ? followingUserCount_Integer.hashCode() : 0);
    result = 31 * result + (nickName_StringAttributeData != null ? nickName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (userName_StringAttributeData != null ? userName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (bio_StringAttributeData != null ? bio_StringAttributeData.hashCode() : 0);
    // The click listeners add 1 or 0, the same presence test that equals applies.
    result = 31 * result + (onClickFollowerItem_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickFollowingItem_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lifecycle listeners are left out of the text, and the base-class text is appended after the
    // brace.
    return "ProfileHeaderModel_{" +
        "profileImageUrl_String=" + profileImageUrl_String +
        ", styleCount_Integer=" + styleCount_Integer +
        ", followerCount_Integer=" + followerCount_Integer +
        ", followingUserCount_Integer=" + followingUserCount_Integer +
        ", nickName_StringAttributeData=" + nickName_StringAttributeData +
        ", userName_StringAttributeData=" + userName_StringAttributeData +
        ", bio_StringAttributeData=" + bio_StringAttributeData +
        ", onClickFollowerItem_OnClickListener=" + onClickFollowerItem_OnClickListener +
        ", onClickFollowingItem_OnClickListener=" + onClickFollowingItem_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProfileHeader view) {
    // The field named onVisibilityChangedListener holds the state-change listener and is called
    // before the base class.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProfileHeader view) {
    // The field named onVisibilityStateChangedListener holds the percentage listener; it receives
    // this model, the view and the four measurements.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void unbind(ProfileHeader object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Both handlers are cleared so a recycled header cannot call back into this model after it
    // shows another item.
    object.setOnClickFollowerItem(null);
    object.setOnClickFollowingItem(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered first, then addWithDebugValidation records its state for the
    // pre-bind and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}

/*
 * Describes one large editorial card in an Epoxy list: chained setters fill the fields, bind
 * copies them into an EditorialCardLarge1to1Post view built in code, and unbind clears the click
 * listener. Each attribute setter calls onMutation before writing, addTo records the model's
 * state, and the pre- and post-bind hooks check that this state has not changed since. equals and
 * hashCode compare every displayed value but compare listeners only by whether they are set, so
 * the two-model bind can skip setters whose values match the model bound before.
 */
package com.tortefen.android.feature.shared.design;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class EditorialCardLarge1to1PostModel extends EpoxyModel<EditorialCardLarge1to1Post>
    implements GeneratedModel<EditorialCardLarge1to1Post>, EditorialCardLarge1to1PostModelBuilder {
  /**
   * Holds text that may be a literal or a resource, resolved against the view's context at bind
   * time. It is built with a null default and never reassigned, only updated through setValue, so
   * the field itself is never null.
   */
  private StringAttributeData nickname = new StringAttributeData(null);
  private StringAttributeData title = new StringAttributeData(null);

  /**
   * Optional callbacks; equals and hashCode count only whether each one is set, never which object
   * it is.
   */
  private OnModelBoundListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Plain strings compared by value; null means unset and is passed to the view as it is.
   */
  private String cover = null;
  private boolean badgeVisible = false;
  private String avatar = null;
  /**
   * Kept already wrapped as a View.OnClickListener, so bind can hand it straight to the view.
   */
  private View.OnClickListener clickListener = null;

  @Override
  public EditorialCardLarge1to1PostModel id(long id) {
    // Returns this with the narrowed type, so id calls can chain with this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public EditorialCardLarge1to1PostModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EditorialCardLarge1to1PostModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }


  @Override
  public EditorialCardLarge1to1PostModel clickListener(OnModelClickListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> clickListener) {
    // onMutation comes before the write, so the base model can reject a change to a model already
    // added to a controller before any field is touched.
    onMutation();
    // Null clears the listener; otherwise the model-aware listener is wrapped so the view gets a
    // plain View.OnClickListener that can report this model when clicked.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public EditorialCardLarge1to1PostModel cover(String cover) {
    onMutation();
    this.cover = cover;
    return this;
  }

  @Override
  public EditorialCardLarge1to1PostModel badgeVisible(boolean badgeVisible) {
    onMutation();
    this.badgeVisible = badgeVisible;
    return this;
  }

  @Override
  public EditorialCardLarge1to1PostModel avatar(String avatar) {
    onMutation();
    this.avatar = avatar;
    return this;
  }

  @Override
  public EditorialCardLarge1to1PostModel nickname(@Nullable CharSequence key) {
    onMutation();
    // Only the value inside the existing holder changes, so the field keeps its identity and
    // equals then compares the new text.
    this.nickname.setValue(key);
    return this;
  }

  @Override
  public EditorialCardLarge1to1PostModel title(@Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public EditorialCardLarge1to1PostModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Full bind, used on a fresh view and as the fallback from the two-model bind; it pushes all six
   * attributes to the view.
   */
  @Override
  public void bind(EditorialCardLarge1to1Post object) {
    super.bind(object);
    object.setClickListener(clickListener);
    object.setAvatar(avatar);
    object.setCover(cover);
    // Text is resolved with the view's own context, so a resource-backed value follows that
    // context's configuration.
    object.setNickname(nickname.toString(object.getContext()));
    object.setTitle(title.toString(object.getContext()));
    object.setBadgeVisible(badgeVisible);
  }

  /**
   * Partial rebind: otherModel is the model last bound to this view, and each setter runs only
   * when its value differs; for example, a change of badgeVisible from false to true, with all
   * else equal, calls setBadgeVisible alone.
   */
  @Override
  public void bind(EditorialCardLarge1to1Post object, EpoxyModel otherModel) {
    // A model of another class says nothing about the view's current state, so everything is
    // rebound.
    if (!(otherModel instanceof EditorialCardLarge1to1PostModel)) {
      bind(object);
      return;
    }
    EditorialCardLarge1to1PostModel that = (EditorialCardLarge1to1PostModel) otherModel;
    super.bind(object);
    // The listener is set again only when it changes between set and unset, matching equals, which
    // compares listeners by null-ness alone.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      object.setAvatar(avatar);
    }
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      object.setCover(cover);
    }
    // nickname is never null, so this always reaches StringAttributeData.equals.
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      object.setNickname(nickname.toString(object.getContext()));
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (badgeVisible != that.badgeVisible) {
      object.setBadgeVisible(badgeVisible);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EditorialCardLarge1to1Post object, int position) {
    // Compares the current state with the one recorded in addTo and fails with this message on a
    // mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(EditorialCardLarge1to1Post object, int position) {
    // The bind callback runs before the check, so a change it makes to this model is caught too.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EditorialCardLarge1to1Post object) {
    // The model's own listener hears of the change before the base model handles it.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EditorialCardLarge1to1Post object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(EditorialCardLarge1to1Post object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from calling back into a model that is no longer
    // bound to it.
    object.setClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the card fill a whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // No layout resource backs this view, so zero is returned in place of a layout id;
    // getDefaultLayout throws for the same reason.
    return 0;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EditorialCardLarge1to1Post buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, full width and wrapping height, in
    // margin-capable params so margins can be applied.
    EditorialCardLarge1to1Post view = new EditorialCardLarge1to1Post(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public String toString() {
    // Listeners other than the click listener are left out of this text.
    return "EditorialCardLarge1to1PostModel_{"
        + "cover_String=" + cover
        + ", badgeVisible_Boolean=" + badgeVisible
        + ", avatar_String=" + avatar
        + ", nickname_StringAttributeData=" + nickname
        + ", title_StringAttributeData=" + title
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * Value equality that decides whether the list sees a change: identity, class and base checks
   * come first, then each listener by null-ness and each attribute by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EditorialCardLarge1to1PostModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EditorialCardLarge1to1PostModel that = (EditorialCardLarge1to1PostModel) o;
    // Listeners count only as set or unset, so passing a fresh lambda on every rebuild does not
    // register as a change.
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
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      return false;
    }
    if (badgeVisible != that.badgeVisible) {
      return false;
    }
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      return false;
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, with listeners as 1 or 0, so equal models hash alike; each
    // step is result = 31 * result + term in wrapping int arithmetic. Four terms follow
    // badgeVisible, so flipping it from false to true raises the result by 31^4 = 923521.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cover != null ? cover.hashCode() : 0);
    result = 31 * result + (badgeVisible ? 1 : 0);
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }
}

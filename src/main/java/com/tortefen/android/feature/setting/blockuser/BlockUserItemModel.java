/*
 * Epoxy model that drives one BlockUserItem row. The builder setters record a profile image value,
 * a nickname, a bio and two click listeners, and bind copies them onto the view. When a view is
 * rebound after showing another model of this class, the two-argument bind sets only the
 * properties that differ. equals and hashCode over the same values let Epoxy's diffing decide
 * whether any rebind is needed. Setters must run before addTo, and the pre- and post-bind checks
 * catch changes made after the model was added to a controller.
 */
package com.tortefen.android.feature.setting.blockuser;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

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
 * A concrete Epoxy model representing {@link BlockUserItem}.
 * <p>
 * {@link BlockUserItemModel} implements {@link BlockUserModelBuilder}.
 */
public class BlockUserItemModel extends EpoxyModel<BlockUserItem> implements GeneratedModel<BlockUserItem>, BlockUserModelBuilder {
  /**
   * Optional callbacks. A null one is skipped when its event fires, and equals and hashCode count
   * only whether each one is set.
   */
  private OnModelBoundListener<BlockUserItemModel, BlockUserItem> boundListener;
  private OnModelUnboundListener<BlockUserItemModel, BlockUserItem> unboundListener;
  private OnModelVisibilityStateChangedListener<BlockUserItemModel, BlockUserItem> visibilityStateListener;
  private OnModelVisibilityChangedListener<BlockUserItemModel, BlockUserItem> visibilityListener;

  /**
   * Passed unchanged to setProfileImage; unlike nickname and bio it is a plain CharSequence and is
   * not resolved through a Context.
   */
  private CharSequence loadProfileImage = null;
  /**
   * Text holders resolved against the view's Context at bind time. Setters change the value inside
   * and never replace the holder, so these references stay non-null.
   */
  private StringAttributeData nickname = new StringAttributeData(null);
  private StringAttributeData bio = new StringAttributeData(null);
  /**
   * Handlers for the whole row and for the unblock action. They are compared only by nullness and
   * are cleared from the view on unbind.
   */
  private View.OnClickListener itemClick = null;
  private View.OnClickListener unblockClick = null;

  /**
   * The row takes the whole width of a grid: with 2 spans it reports 2.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * The view is built in code by buildView, so there is no layout resource and asking for one
   * throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * A fixed type stops Epoxy from deriving the type from the layout, which would reach the
   * throwing getDefaultLayout.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Full bind, used for a fresh view: every property is pushed, with nickname and bio turned into
   * text using the view's Context.
   */
  @Override
  public void bind(BlockUserItem object) {
    super.bind(object);
    object.setItemClick(itemClick);
    object.setProfileImage(loadProfileImage);
    object.setBio(bio.toString(object.getContext()));
    object.setUnblockClick(unblockClick);
    object.setNickname(nickname.toString(object.getContext()));
  }

  /**
   * Partial rebind against the model the view last showed. Example: the previous model had
   * nickname "a" and bio "x", and the new one has nickname "b" and bio "x", so only setNickname
   * runs. Listeners count as changed only when one side is null and the other is not, so a
   * non-null listener following another non-null one is not pushed here.
   */
  @Override
  public void bind(BlockUserItem object, EpoxyModel previousModel) {
    // A model of another class gives nothing to compare against, so every property is bound.
    if (!(previousModel instanceof BlockUserItemModel)) {
      bind(object);
      return;
    }
    BlockUserItemModel that = (BlockUserItemModel) previousModel;
    super.bind(object);
    if ((itemClick == null) != (that.itemClick == null)) {
      object.setItemClick(itemClick);
    }
    if (loadProfileImage != null ? !loadProfileImage.equals(that.loadProfileImage) : that.loadProfileImage != null) {
      object.setProfileImage(loadProfileImage);
    }
    if (bio != null ? !bio.equals(that.bio) : that.bio != null) {
      object.setBio(bio.toString(object.getContext()));
    }
    if ((unblockClick == null) != (that.unblockClick == null)) {
      object.setUnblockClick(unblockClick);
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      object.setNickname(nickname.toString(object.getContext()));
    }
  }

  /**
   * Creates the row in code, filling the parent's width and wrapping its content height.
   */
  @Override
  public BlockUserItem buildView(ViewGroup parent) {
    BlockUserItem v = new BlockUserItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * @param loadProfileImage The corresponding argument in {@link BlockUserItem#setProfileImage(CharSequence)}
   */
  @Override
  public BlockUserItemModel setLoadProfileImage(CharSequence loadProfileImage) {
    // onMutation runs before each write so Epoxy can flag a model changed after it was added to a
    // controller. Every setter returns this for chaining.
    onMutation();
    this.loadProfileImage = loadProfileImage;
    return this;
  }

  /**
   * @param nickname The corresponding argument in {@link BlockUserItem#setNickname(CharSequence)}
   */
  @Override
  public BlockUserItemModel setNickname(@androidx.annotation.Nullable CharSequence nickname) {
    onMutation();
    // Writes into the existing holder, so equals keeps comparing StringAttributeData values.
    this.nickname.setValue(nickname);
    return this;
  }

  /**
   * @param bio The corresponding argument in {@link BlockUserItem#setBio(CharSequence)}
   */
  @Override
  public BlockUserItemModel setBio(@androidx.annotation.Nullable CharSequence bio) {
    onMutation();
    this.bio.setValue(bio);
    return this;
  }

  /**
   * @param itemClick The listener passed to {@link BlockUserItem#setItemClick(View.OnClickListener)}
   */
  @Override
  public BlockUserItemModel setItemClick(View.OnClickListener itemClick) {
    onMutation();
    this.itemClick = itemClick;
    return this;
  }

  /**
   * @param unblockClick The listener passed to {@link BlockUserItem#setUnblockClick(View.OnClickListener)}
   */
  @Override
  public BlockUserItemModel setUnblockClick(View.OnClickListener unblockClick) {
    onMutation();
    this.unblockClick = unblockClick;
    return this;
  }

  /**
   * Notifies the bound listener if one is set, then checks that nothing changed the model during
   * bind, including the listener itself.
   */
  @Override
  public void handlePostBind(BlockUserItem object, int position) {
    OnModelBoundListener<BlockUserItemModel, BlockUserItem> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The same state check runs before binding, catching changes made between addTo and bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder context, BlockUserItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls the base class, then the unbound listener, then clears both click listeners so the
   * recycled view keeps no handler from this model.
   */
  @Override
  public void unbind(BlockUserItem object) {
    super.unbind(object);
    OnModelUnboundListener<BlockUserItemModel, BlockUserItem> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setItemClick(null);
    object.setUnblockClick(null);
  }

  /**
   * The keys go to super.id(text, texts) and form the model id. No displayed text is set, and the
   * narrowed return type keeps chaining on BlockUserItemModel.
   */
  @Override
  public BlockUserItemModel setTexts(@androidx.annotation.Nullable CharSequence text, @androidx.annotation.Nullable CharSequence... texts) {
    super.id(text, texts);
    return this;
  }

  /**
   * Overridden only to return BlockUserItemModel instead of the base type.
   */
  @Override
  public BlockUserItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BlockUserItemModel id(@androidx.annotation.Nullable CharSequence text) {
    super.id(text);
    return this;
  }

  /**
   * Epoxy diffing uses this to decide whether a row needs rebinding. super.equals covers base
   * fields such as the id, listeners compare by nullness only, and the three display values
   * compare with equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BlockUserItemModel)) return false;
    if (!super.equals(o)) return false;

    BlockUserItemModel that = (BlockUserItemModel) o;

    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (loadProfileImage != null ? !loadProfileImage.equals(that.loadProfileImage) : that.loadProfileImage != null) {
      return false;
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if (bio != null ? !bio.equals(that.bio) : that.bio != null) {
      return false;
    }
    if ((itemClick == null) != (that.itemClick == null)) {
      return false;
    }
    if ((unblockClick == null) != (that.unblockClick == null)) {
      return false;
    }

    return true;
  }

  /**
   * Mirrors equals so that equal models hash equally: each listener adds 1 if set and 0 if not,
   * and the display values add their own hash codes. Example: with base hash h and only
   * boundListener set, the first two steps give 31*h+1 and then 31*(31*h+1)+0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (loadProfileImage != null ? loadProfileImage.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (bio != null ? bio.hashCode() : 0);
    result = 31 * result + (itemClick != null ? 1 : 0);
    result = 31 * result + (unblockClick != null ? 1 : 0);
    return result;
  }

  /**
   * Debug text of the display values, followed by the base model's own toString.
   */
  @Override
  public String toString() {
    return "BlockUserItemModel_{"
        + "loadProfileImage_CharSequence=" + loadProfileImage
        + ", nickname_StringAttributeData=" + nickname
        + ", bio_StringAttributeData=" + bio
        + ", itemClick_OnClickListener=" + itemClick
        + ", unblockClick_OnClickListener=" + unblockClick
        + "}"
        + super.toString();
  }

  /**
   * Passes the visible-area measurements to the listener, if any, before the base class handles
   * them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop,
      int visibleBottom, BlockUserItem object) {
    OnModelVisibilityChangedListener<BlockUserItemModel, BlockUserItem> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop,
          visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  /**
   * Same order for visibility-state changes: the listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, BlockUserItem object) {
    OnModelVisibilityStateChangedListener<BlockUserItemModel, BlockUserItem> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * After the base class adds the model, addWithDebugValidation lets Epoxy record it for the later
   * state checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}

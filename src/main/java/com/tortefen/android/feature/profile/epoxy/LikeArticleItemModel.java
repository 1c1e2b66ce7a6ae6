/*
 * Describes one full-width profile-list row for a liked article, carrying a cover string, a title
 * and a click listener, so Epoxy can diff and bind it. Setters store each value and mark a
 * mutation. bind copies the cover, title and listener onto a LikeArticleItem built in code, while
 * the two-argument bind touches only what changed against the previous model. unbind clears the
 * click listener when the view is released. Once addTo has run, the pre- and post-bind checks
 * expect no setter calls. equals and hashCode, which also decide rebinding, treat listeners only
 * as set or unset.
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

public class LikeArticleItemModel extends EpoxyModel<LikeArticleItem> implements GeneratedModel<LikeArticleItem>, LikeArticleItemModelBuilder {
  private OnModelBoundListener<LikeArticleItemModel, LikeArticleItem> onBoundListener;

  private OnModelUnboundListener<LikeArticleItemModel, LikeArticleItem> onUnboundListener;

  private OnModelVisibilityStateChangedListener<LikeArticleItemModel, LikeArticleItem> onVisibilityChangedListener;

  private OnModelVisibilityChangedListener<LikeArticleItemModel, LikeArticleItem> onVisibilityStateChangedListener;

  /**
   * Passed to the view as it is, possibly null, and compared with String.equals.
   */
  private String cover = null;
  /**
   * Holds the title until bind resolves it against the view's Context.
   */
  private StringAttributeData title = new StringAttributeData(null);
  private View.OnClickListener onClick = null;

  @Override
  public void bind(LikeArticleItem object) {
    super.bind(object);
    // A full bind always sets all three values, in the order cover, title, then click listener.
    object.setCover(cover);
    object.setTitle(title.toString(object.getContext()));
    object.setOnClick(onClick);
  }

  /**
   * Rebinds only the attributes that differ from the previously bound model.
   */
  @Override
  public void bind(LikeArticleItem object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so the full bind runs instead.
    if (!(previousModel instanceof LikeArticleItemModel)) {
      bind(object);
      return;
    }
    LikeArticleItemModel that = (LikeArticleItemModel) previousModel;
    super.bind(object);
    // Example: a cover of "x.jpg" on both models skips setCover, while "x.jpg" to null calls
    // setCover(null).
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      object.setCover(cover);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    // The listener is only reapplied when it switches between set and unset.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public LikeArticleItem buildView(ViewGroup parent) {
    LikeArticleItem o = new LikeArticleItem(parent.getContext());
    o.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return o;
  }

  @Override
  public LikeArticleItemModel setCover(String cover) {
    // onMutation comes before the store so Epoxy can refuse the change to a model that is already
    // added.
    onMutation();
    this.cover = cover;
    return this;
  }


  @Override
  public void handlePostBind(LikeArticleItem object, int position) {
    OnModelBoundListener<LikeArticleItemModel, LikeArticleItem> listener = onBoundListener;
    if (listener != null) {
      // The listener runs before the post-bind check, so it must not change this model.
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuilder, LikeArticleItem object, int position) {
    // Fails if a setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LikeArticleItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LikeArticleItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LikeArticleItemModel setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LikeArticleItemModel)) return false;
    if (!super.equals(o)) return false;
    LikeArticleItemModel that = (LikeArticleItemModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    // The cover and title compare by value, so a fresh model with the same strings equals the old
    // one and the row is not rebound for them.
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // Different non-null click listeners compare equal.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int top, LikeArticleItem view) {
    // The field named onVisibilityStateChangedListener has the OnModelVisibilityChangedListener
    // type; onVisibilityStateChanged below reads the other field.
    OnModelVisibilityChangedListener<LikeArticleItemModel, LikeArticleItem> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibilityState, top);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, top, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LikeArticleItem view) {
    OnModelVisibilityStateChangedListener<LikeArticleItemModel, LikeArticleItem> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public LikeArticleItemModel setTitle(@Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }


  @Override
  public int hashCode() {
    // With base hash 0, no listeners, cover hash 2, title hash 3 and a click listener set, the
    // result is 961·2 + 31·3 + 1 = 2016; larger values wrap on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (cover != null ? cover.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(LikeArticleItem object) {
    super.unbind(object);
    OnModelUnboundListener<LikeArticleItemModel, LikeArticleItem> listener = onUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // The click listener is removed after the unbound callback so a recycled view keeps no handler
    // from this article.
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Adding first lets addWithDebugValidation record the state that the bind checks compare
    // against.
    addWithDebugValidation(holder);
  }

  @Override
  public String toString() {
    return "LikeArticleItemModel_{"
        + "cover_String=" + cover
        + ", title_StringAttributeData=" + title
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a type taken from a layout, since this model has none.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a 2-span grid it returns 2.
    return totalSpanCount;
  }
}

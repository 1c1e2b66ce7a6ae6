package com.tortefen.android.feature.profile.epoxy;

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
 * Epoxy model for a LikeArticleItem view with a cover, a title and a click listener. The view is
 * built in code, not inflated.
 */
public class LikeArticleItemModel extends u<LikeArticleItem> implements a0<LikeArticleItem>, LikeArticleItemModelBuilder {
  private v0<LikeArticleItemModel, LikeArticleItem> onBoundListener;

  private z0<LikeArticleItemModel, LikeArticleItem> onUnboundListener;

  private b1<LikeArticleItemModel, LikeArticleItem> onVisibilityChangedListener;

  private a1<LikeArticleItemModel, LikeArticleItem> onVisibilityStateChangedListener;

  /**
   * The cover is compared with String.equals and the title through its own equals. onClick is
   * compared only by presence.
   */
  private String cover = null;
  private c1 title = new c1(null);
  private View.OnClickListener onClick = null;

  @Override
  public void s7(LikeArticleItem object) {
    super.s7(object);
    object.setCover(cover);
    object.setTitle(title.e(object.getContext()));
    object.setOnClick(onClick);
  }

  /**
   * Rebinds only the attributes that differ from the previously bound model.
   */
  @Override
  public void t7(LikeArticleItem object, u previousModel) {
    // A previous model of another class cannot be diffed, so every attribute is bound again.
    if (!(previousModel instanceof LikeArticleItemModel)) {
      s7(object);
      return;
    }
    LikeArticleItemModel that = (LikeArticleItemModel) previousModel;
    super.s7(object);
    // The cover and title are each reapplied only when their value changed; null on both sides
    // counts as unchanged.
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      object.setCover(cover);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.e(object.getContext()));
    }
    // setOnClick runs only when the listener goes from set to unset or back, the same presence
    // test used in equals.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  protected LikeArticleItem v7(ViewGroup parent) {
    LikeArticleItem o = new LikeArticleItem(parent.getContext());
    // Full parent width, height from content; no layout file supplies these params.
    o.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return o;
  }

  @Override
  public LikeArticleItemModel setCover(String cover) {
    // This is called before the field changes, as in every setter of this model.
    M7();
    this.cover = cover;
    return this;
  }


  @Override
  public LikeArticleItemModelBuilder id(@Nullable CharSequence key) {
    return E7(key);
  }

  @Override
  public void q1(LikeArticleItem object, int position) {
    v0<LikeArticleItemModel, LikeArticleItem> listener = onBoundListener;
    if (listener != null) {
      listener.a(this, object, position);
    }
    // This runs after the bound listener, so the check named by this message also covers the
    // listener call.
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x modelBuilder, LikeArticleItem object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LikeArticleItemModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public LikeArticleItemModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public LikeArticleItemModel setOnClick(View.OnClickListener onClick) {
    M7();
    this.onClick = onClick;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LikeArticleItemModel)) return false;
    // Listeners are compared only by whether they are set, so different non-null listeners leave
    // the models equal.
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
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int top, LikeArticleItem view) {
    a1<LikeArticleItemModel, LikeArticleItem> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, view, percentVisibleHeight, percentVisibleWidth, visibilityState, top);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibilityState, top, view);
  }

  @Override
  public void Q7(int visibilityState, LikeArticleItem view) {
    b1<LikeArticleItemModel, LikeArticleItem> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  @Override
  public LikeArticleItemModel setTitle(@Nullable CharSequence title) {
    M7();
    this.title.d(title);
    return this;
  }


  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    // The cover adds its String hash, or 0 when null, matching the String.equals test in equals.
    result = 31 * result + (cover != null ? cover.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public void U7(LikeArticleItem object) {
    super.U7(object);
    z0<LikeArticleItemModel, LikeArticleItem> listener = onUnboundListener;
    if (listener != null) {
      listener.a(this, object);
    }
    // The click listener is cleared after unbinding, so the reused view holds no reference to this
    // model's listener.
    object.setOnClick(null);
  }

  @Override
  public void q7(p holder) {
    super.q7(holder);
    r7(holder);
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
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row, e.g. 4 of 4 columns.
    return totalSpanCount;
  }
}

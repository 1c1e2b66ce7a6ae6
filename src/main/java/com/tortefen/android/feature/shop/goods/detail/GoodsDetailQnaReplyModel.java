package com.tortefen.android.feature.shop.goods.detail;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * Model for a GoodsDetailQnaReply view built in code. Only the reply text is bound to the view;
 * the listeners are optional hooks.
 */
public class GoodsDetailQnaReplyModel extends com.airbnb.epoxy.u<GoodsDetailQnaReply> implements com.airbnb.epoxy.a0<GoodsDetailQnaReply>, GoodsDetailQnaReplyModelBuilder {
  private com.airbnb.epoxy.v0<GoodsDetailQnaReplyModel, GoodsDetailQnaReply> onBindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.z0<GoodsDetailQnaReplyModel, GoodsDetailQnaReply> onUnbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.b1<GoodsDetailQnaReplyModel, GoodsDetailQnaReply> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.a1<GoodsDetailQnaReplyModel, GoodsDetailQnaReply> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Created once and never reassigned here; reply(...) changes its content, not the field.
   */
  private com.airbnb.epoxy.c1 reply = new com.airbnb.epoxy.c1(null);

  @Override
  public void s7(GoodsDetailQnaReply object) {
    super.s7(object);
    object.setReply(reply.e(object.getContext()));
  }

  @Override
  public void t7(GoodsDetailQnaReply object, com.airbnb.epoxy.u previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof GoodsDetailQnaReplyModel)) {
      s7(object);
      return;
    }
    GoodsDetailQnaReplyModel that = (GoodsDetailQnaReplyModel) previousModel;
    super.s7(object);
    // setReply runs only when the reply differs from the previous model's, so an unchanged item is
    // not rewritten on rebind.
    if (reply != null ? !reply.equals(that.reply) : that.reply != null) {
      object.setReply(reply.e(object.getContext()));
    }
  }

  @Override
  protected GoodsDetailQnaReply v7(ViewGroup parent) {
    GoodsDetailQnaReply v = new GoodsDetailQnaReply(parent.getContext());
    // Full parent width; height follows the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void q1(GoodsDetailQnaReply object, int prevPosition) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.a(this, object, prevPosition);
    }
    V7("The model was changed during the bind call.", prevPosition);
  }

  @Override
  public void d7(com.airbnb.epoxy.x controller, GoodsDetailQnaReply object, int prevPosition) {
    V7("The model was changed between being added to the controller and being bound.", prevPosition);
  }

  /**
   * These overrides return this model's own type so chained builder calls keep it.
   */
  @Override
  public GoodsDetailQnaReplyModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public GoodsDetailQnaReplyModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public GoodsDetailQnaReplyModel idWithSuffixes(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailQnaReply view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener is optional and runs before the base class handling.
      onVisibilityChangedListener_epoxyGeneratedModel.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsDetailQnaReplyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailQnaReplyModel that = (GoodsDetailQnaReplyModel) o;
    // Listeners count for equality only by whether they are set, so two models with different
    // non-null listeners still compare equal.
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
    if (reply != null ? !reply.equals(that.reply) : that.reply != null) {
      return false;
    }
    return true;
  }

  @Override
  public void Q7(int visibilityState, GoodsDetailQnaReply view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  @Override
  public GoodsDetailQnaReplyModel reply(@Nullable CharSequence reply) {
    M7();
    this.reply.d(reply);
    return this;
  }

  @Override
  public void U7(GoodsDetailQnaReply object) {
    // The base class unbinds first, then the optional listener is told.
    super.U7(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.a(this, object);
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 by presence, matching equals, so equal models always hash alike.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (reply != null ? reply.hashCode() : 0);
    return result;
  }

  @Override
  public void q7(com.airbnb.epoxy.p controller) {
    super.q7(controller);
    r7(controller);
  }

  @Override
  public String toString() {
    return "GoodsDetailQnaReplyModel{"
        + "reply_StringAttributeData=" + reply
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int w7() {
    // Views come from v7(parent), so there is no layout resource and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int z7(int spanCount, int position, int itemCount) {
    // Returns the whole span count, so the item fills a full row in any grid.
    return spanCount;
  }

  @Override
  protected int A7() {
    return 0;
  }

}

package com.tortefen.android.feature.shop.goods.detail;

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
 * View model for one Q&A row. Three text attributes sit in holders and are read with the view's
 * context on every bind that pushes them.
 */
public class GoodsDetailQnaItemModel extends u<GoodsDetailQnaItem>
        implements a0<GoodsDetailQnaItem>, GoodsDetailQnaItemModelBuilder {
    private v0<GoodsDetailQnaItemModel, GoodsDetailQnaItem> onBindListener_epoxyGeneratedModel;
    private a1<GoodsDetailQnaItemModel, GoodsDetailQnaItem> onVisibilityChangedListener_epoxyGeneratedModel;
    private b1<GoodsDetailQnaItemModel, GoodsDetailQnaItem> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private z0<GoodsDetailQnaItemModel, GoodsDetailQnaItem> onUnbindListener_epoxyGeneratedModel;
    private Boolean mine_Boolean = null;
    private Boolean hasReply_Boolean = null;

    /**
     * Each holder is created once and only written through the setters, so the null branches in t7
     * and equals never see a null holder.
     */
    private c1 authorName_StringAttributeData = new c1(null);

    private c1 content_StringAttributeData = new c1(null);

    private c1 createdAt_StringAttributeData = new c1(null);
    private View.OnClickListener onClick_OnClickListener = null;

    @Override
    public GoodsDetailQnaItemModel setAuthorName(@Nullable CharSequence authorName) {
        M7();
        this.authorName_StringAttributeData.d(authorName);
        return this;
    }

    /**
     * Full bind: content, date, mine, reply flag, author and click listener. t7 also uses it when
     * the previous model is another type.
     */
    @Override
    public void s7(GoodsDetailQnaItem object) {
        super.s7(object);
        object.setContent(content_StringAttributeData.e(object.getContext()));

        object.setCreatedAt(createdAt_StringAttributeData.e(object.getContext()));

        object.setMine(mine_Boolean);

        object.setHasReply(hasReply_Boolean);

        object.setAuthorName(authorName_StringAttributeData.e(object.getContext()));

        object.setOnClick(onClick_OnClickListener);
    }

    /**
     * Diff bind: each attribute is pushed only when it differs from the previous model. Null on
     * both sides counts as unchanged.
     */
    @Override
    public void t7(GoodsDetailQnaItem object, u previousModel) {
        if (!(previousModel instanceof GoodsDetailQnaItemModel)) {
            s7(object);
            return;
        }
        GoodsDetailQnaItemModel that = (GoodsDetailQnaItemModel) previousModel;
        super.s7(object);
        if (content_StringAttributeData != null
                ? !content_StringAttributeData.equals(that.content_StringAttributeData)
                : that.content_StringAttributeData != null) {
            object.setContent(content_StringAttributeData.e(object.getContext()));
        }
        if (createdAt_StringAttributeData != null
                ? !createdAt_StringAttributeData.equals(that.createdAt_StringAttributeData)
                : that.createdAt_StringAttributeData != null) {
            object.setCreatedAt(createdAt_StringAttributeData.e(object.getContext()));
        }
        if (mine_Boolean != null ? !mine_Boolean.equals(that.mine_Boolean) : that.mine_Boolean != null) {
            object.setMine(mine_Boolean);
        }
        if (hasReply_Boolean != null ? !hasReply_Boolean.equals(that.hasReply_Boolean) : that.hasReply_Boolean != null) {
            object.setHasReply(hasReply_Boolean);
        }
        if (authorName_StringAttributeData != null
                ? !authorName_StringAttributeData.equals(that.authorName_StringAttributeData)
                : that.authorName_StringAttributeData != null) {
            object.setAuthorName(authorName_StringAttributeData.e(object.getContext()));
        }
        // The click listener is compared only by whether one is set. A different non-null listener
        // is not pushed here.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
    }

    /**
     * Built in code, full parent width and content height. w7 below throws for that reason.
     */
    @Override
    protected GoodsDetailQnaItem v7(ViewGroup parent) {
        GoodsDetailQnaItem view = new GoodsDetailQnaItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public GoodsDetailQnaItemModel setContent(@Nullable CharSequence content) {
        M7();
        this.content_StringAttributeData.d(content);
        return this;
    }

    @Override
    public GoodsDetailQnaItemModel setCreatedAt(@Nullable CharSequence createdAt) {
        M7();
        this.createdAt_StringAttributeData.d(createdAt);
        return this;
    }

    /**
     * Binding is completed here, not in s7/t7, so the view is refreshed only after all attribute
     * setters have run.
     */
    @Override
    public void q1(GoodsDetailQnaItem object, int position) {
        v0<GoodsDetailQnaItemModel, GoodsDetailQnaItem> listener = onBindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.a(this, object, position);
        V7("The model was changed during the bind call.", position);
        // This must stay the last step, after the listener and V7 have run.
        object.updateView();
    }

    @Override
    public void d7(x controller, GoodsDetailQnaItem object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoodsDetailQnaItemModel setHasReply(Boolean hasReply) {
        M7();
        this.hasReply_Boolean = hasReply;
        return this;
    }

    /**
     * Boolean and text attributes compare by value. The click listener and the four epoxy
     * listeners compare by presence only.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof GoodsDetailQnaItemModel))
            return false;
        if (!super.equals(o))
            return false;
        GoodsDetailQnaItemModel that = (GoodsDetailQnaItemModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (mine_Boolean != null ? !mine_Boolean.equals(that.mine_Boolean) : that.mine_Boolean != null) {
            return false;
        }
        if (hasReply_Boolean != null ? !hasReply_Boolean.equals(that.hasReply_Boolean) : that.hasReply_Boolean != null) {
            return false;
        }
        if (authorName_StringAttributeData != null
                ? !authorName_StringAttributeData.equals(that.authorName_StringAttributeData)
                : that.authorName_StringAttributeData != null) {
            return false;
        }
        if (content_StringAttributeData != null
                ? !content_StringAttributeData.equals(that.content_StringAttributeData)
                : that.content_StringAttributeData != null) {
            return false;
        }
        if (createdAt_StringAttributeData != null
                ? !createdAt_StringAttributeData.equals(that.createdAt_StringAttributeData)
                : that.createdAt_StringAttributeData != null) {
            return false;
        }
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public GoodsDetailQnaItemModel D7(long arg0) {
        super.D7(arg0);
        return this;
    }

    @Override
    public GoodsDetailQnaItemModel E7(@Nullable CharSequence key) {
        super.E7(key);
        return this;
    }

    /**
     * Several keys may be given. They are handed to G7 together, with the first key separate from
     * the rest.
     */
    @Override
    public GoodsDetailQnaItemModel setIds(@Nullable CharSequence id, @Nullable CharSequence... ids) {
        super.G7(id, ids);
        return this;
    }

    /**
     * Kept consistent with equals. Fields compared by presence add 1 or 0, so models differing
     * only in which listener they hold share a hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (mine_Boolean != null ? mine_Boolean.hashCode() : 0);
        result = 31 * result + (hasReply_Boolean != null ? hasReply_Boolean.hashCode() : 0);
        result = 31 * result + (authorName_StringAttributeData != null ? authorName_StringAttributeData.hashCode() : 0);
        result = 31 * result + (content_StringAttributeData != null ? content_StringAttributeData.hashCode() : 0);
        result = 31 * result + (createdAt_StringAttributeData != null ? createdAt_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public GoodsDetailQnaItemModel setMine(Boolean mine) {
        M7();
        this.mine_Boolean = mine;
        return this;
    }

    @Override
    public GoodsDetailQnaItemModel setOnClick(View.OnClickListener onClick) {
        M7();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, GoodsDetailQnaItem object) {
        a1<GoodsDetailQnaItemModel, GoodsDetailQnaItem> listener =
                onVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void Q7(int visibilityState, GoodsDetailQnaItem object) {
        b1<GoodsDetailQnaItemModel, GoodsDetailQnaItem> listener =
                onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.a(this, object, visibilityState);
        super.Q7(visibilityState, object);
    }

    /**
     * The click listener is removed after the unbind listener runs, so a reused row does not fire
     * this model's handler.
     */
    @Override
    public void U7(GoodsDetailQnaItem object) {
        super.U7(object);
        z0<GoodsDetailQnaItemModel, GoodsDetailQnaItem> listener =
                onUnbindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.a(this, object);
        object.setOnClick(null);
    }

    @Override
    public void q7(p holder) {
        super.q7(holder);
        r7(holder);
    }

    @Override
    public String toString() {
        return "GoodsDetailQnaItemModel_{"
                + "mine_Boolean="
                + mine_Boolean
                + ", hasReply_Boolean="
                + hasReply_Boolean
                + ", authorName_StringAttributeData="
                + authorName_StringAttributeData
                + ", content_StringAttributeData="
                + content_StringAttributeData
                + ", createdAt_StringAttributeData="
                + createdAt_StringAttributeData
                + ", onClick_OnClickListener="
                + onClick_OnClickListener
                + "}"
                + super.toString();
    }

    /**
     * No layout resource exists, because v7 creates the row programmatically.
     */
    @LayoutRes
    @Override
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the width argument unchanged and ignores both measure specs.
     */
    @Override
    public int z7(int width, int widthSpec, int heightSpec) {
        return width;
    }

    @Override
    protected int A7() {
        return 0;
    }
}

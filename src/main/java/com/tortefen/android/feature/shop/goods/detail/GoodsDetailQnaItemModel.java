/*
 * Epoxy model that builds a GoodsDetailQnaItem in code and passes it content, createdAt text, the
 * mine and reply flags, an author name and a click listener. Setters store values and call
 * onMutation. After addTo, each bind goes through handlePreBind, then one of the two bind methods,
 * then handlePostBind, which fires the bound listener, validates and finally calls updateView. The
 * two-argument bind writes only the fields that differ from the previous model, so the view may
 * receive any subset of setter calls before updateView. unbind removes the click listener from the
 * view.
 */
package com.tortefen.android.feature.shop.goods.detail;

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

public class GoodsDetailQnaItemModel extends EpoxyModel<GoodsDetailQnaItem>
        implements GeneratedModel<GoodsDetailQnaItem>, GoodsDetailQnaItemModelBuilder {
    /**
     * Optional hooks that are null when absent. Equals and hashCode look only at whether each one
     * is set.
     */
    private OnModelBoundListener<GoodsDetailQnaItemModel, GoodsDetailQnaItem> onBindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GoodsDetailQnaItemModel, GoodsDetailQnaItem> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GoodsDetailQnaItemModel, GoodsDetailQnaItem> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GoodsDetailQnaItemModel, GoodsDetailQnaItem> onUnbindListener_epoxyGeneratedModel;
    /**
     * Holds one of three states, null, true or false, and passes it to setMine as is. Equals tells
     * all three apart.
     */
    private Boolean mine_Boolean = null;
    /**
     * Same three states as mine_Boolean, passed to setHasReply.
     */
    private Boolean hasReply_Boolean = null;

    /**
     * Each holder is created once and only written through the setters, so the null branches in the
     * two-argument bind and equals never see a null holder.
     */
    private StringAttributeData authorName_StringAttributeData = new StringAttributeData(null);

    private StringAttributeData content_StringAttributeData = new StringAttributeData(null);

    private StringAttributeData createdAt_StringAttributeData = new StringAttributeData(null);
    /**
     * Compared by presence only, so swapping one listener for another between rebuilds does not
     * count as a change, and the diffing bind does not write it.
     */
    private View.OnClickListener onClick_OnClickListener = null;

    @Override
    public GoodsDetailQnaItemModel setAuthorName(@Nullable CharSequence authorName) {
        // onMutation runs before the write, so a rejected change leaves the holder untouched.
        onMutation();
        this.authorName_StringAttributeData.setValue(authorName);
        return this;
    }

    /**
     * Full bind: content, date, mine, reply flag, author and click listener. The two-argument bind
     * also uses it when the previous model is another type.
     */
    @Override
    public void bind(GoodsDetailQnaItem object) {
        // Writes every attribute in a fixed order: content, createdAt, mine, reply, author, click.
        // Example: on a fresh model with only setContent called, this writes that text and passes
        // null for both Booleans and for the listener.
        super.bind(object);
        object.setContent(content_StringAttributeData.toString(object.getContext()));

        object.setCreatedAt(createdAt_StringAttributeData.toString(object.getContext()));

        object.setMine(mine_Boolean);

        object.setHasReply(hasReply_Boolean);

        object.setAuthorName(authorName_StringAttributeData.toString(object.getContext()));

        object.setOnClick(onClick_OnClickListener);
    }

    @Override
    public void bind(GoodsDetailQnaItem object, EpoxyModel previousModel) {
        // Another model type offers nothing to diff against, so everything is written through the
        // one-argument bind.
        if (!(previousModel instanceof GoodsDetailQnaItemModel)) {
            bind(object);
            return;
        }
        GoodsDetailQnaItemModel that = (GoodsDetailQnaItemModel) previousModel;
        super.bind(object);
        // Example: a previous content "Hi" and a current "Hi" skip the write. Only the fields that
        // changed reach the view, and updateView in handlePostBind still runs afterwards.
        if (content_StringAttributeData != null
                ? !content_StringAttributeData.equals(that.content_StringAttributeData)
                : that.content_StringAttributeData != null) {
            object.setContent(content_StringAttributeData.toString(object.getContext()));
        }
        if (createdAt_StringAttributeData != null
                ? !createdAt_StringAttributeData.equals(that.createdAt_StringAttributeData)
                : that.createdAt_StringAttributeData != null) {
            object.setCreatedAt(createdAt_StringAttributeData.toString(object.getContext()));
        }
        // Example: a previous false and a current null take the else branch, find a non-null
        // previous and write null. A previous null and a current null write nothing.
        if (mine_Boolean != null ? !mine_Boolean.equals(that.mine_Boolean) : that.mine_Boolean != null) {
            object.setMine(mine_Boolean);
        }
        if (hasReply_Boolean != null ? !hasReply_Boolean.equals(that.hasReply_Boolean) : that.hasReply_Boolean != null) {
            object.setHasReply(hasReply_Boolean);
        }
        if (authorName_StringAttributeData != null
                ? !authorName_StringAttributeData.equals(that.authorName_StringAttributeData)
                : that.authorName_StringAttributeData != null) {
            object.setAuthorName(authorName_StringAttributeData.toString(object.getContext()));
        }
        // Only a change between having a listener and having none is written. A replaced non-null
        // listener is not written, which matches equals.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
    }

    /**
     * Built in code, full parent width and content height. getDefaultLayout below throws for
     * that reason.
     */
    @Override
    public GoodsDetailQnaItem buildView(ViewGroup parent) {
        GoodsDetailQnaItem view = new GoodsDetailQnaItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public GoodsDetailQnaItemModel setContent(@Nullable CharSequence content) {
        onMutation();
        this.content_StringAttributeData.setValue(content);
        return this;
    }

    @Override
    public GoodsDetailQnaItemModel setCreatedAt(@Nullable CharSequence createdAt) {
        onMutation();
        this.createdAt_StringAttributeData.setValue(createdAt);
        return this;
    }

    /**
     * Binding is completed here, not in either bind, so the view is refreshed only after all
     * attribute setters have run.
     */
    @Override
    public void handlePostBind(GoodsDetailQnaItem object, int position) {
        // The bound listener, when set, gets this model, the view and the position before
        // validation.
        OnModelBoundListener<GoodsDetailQnaItemModel, GoodsDetailQnaItem> listener = onBindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelBound(this, object, position);
        // With Epoxy's debug validation on, this throws if the hash differs from the one recorded
        // at addTo, which happens when any setter ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // This must stay the last step, after the listener and
        // validateStateHasNotChangedSinceAdded have run.
        object.updateView();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, GoodsDetailQnaItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoodsDetailQnaItemModel setHasReply(Boolean hasReply) {
        onMutation();
        this.hasReply_Boolean = hasReply;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Order: identity, type, super.equals, listener presence, the two Booleans, the three text
        // holders, then click-listener presence. The two-argument bind must diff the same fields,
        // or a change that equals reports never reaches the view.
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
    public GoodsDetailQnaItemModel id(long arg0) {
        // Both id overloads only narrow the return type, so chaining keeps this model's setters
        // available.
        super.id(arg0);
        return this;
    }

    @Override
    public GoodsDetailQnaItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Several keys may be given. They are handed to super.id together, with the first key separate
     * from the rest.
     */
    @Override
    public GoodsDetailQnaItemModel setIds(@Nullable CharSequence id, @Nullable CharSequence... ids) {
        super.id(id, ids);
        return this;
    }

    @Override
    public int hashCode() {
        // A 31-based hash over the same fields as equals, in the same order, with listeners adding
        // 1 or 0. Boolean.hashCode is 1231 for true and 1237 for false. Example: flipping hasReply
        // from true to false adds 6 at its step, and after four more multiplications by 31 it
        // moves the result by 6·923521 = 5541126, wrapping on int overflow.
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
        onMutation();
        this.mine_Boolean = mine;
        return this;
    }

    @Override
    public GoodsDetailQnaItemModel setOnClick(View.OnClickListener onClick) {
        // The listener is held on the model and handed to the view in bind, and unbind later
        // removes it from the view.
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    /**
     * The model's own visibility listener, when set, sees each event before the base class, here
     * and in onVisibilityStateChanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, GoodsDetailQnaItem object) {
        OnModelVisibilityChangedListener<GoodsDetailQnaItemModel, GoodsDetailQnaItem> listener =
                onVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailQnaItem object) {
        OnModelVisibilityStateChangedListener<GoodsDetailQnaItemModel, GoodsDetailQnaItem> listener =
                onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(GoodsDetailQnaItem object) {
        // Base unbind and the unbound listener run first. Then the click listener is cleared, so a
        // recycled view does not act on this row's listener.
        super.unbind(object);
        OnModelUnboundListener<GoodsDetailQnaItemModel, GoodsDetailQnaItem> listener =
                onUnbindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelUnbound(this, object);
        object.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController holder) {
        // Adding records the hash that both validation checks compare against, so all setters must
        // run before this call.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public String toString() {
        // Prints the value fields and the click listener, then the base model's own string.
        return "GoodsDetailQnaItemModel{"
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
     * No layout resource exists, because buildView creates the row programmatically.
     */
    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the first argument as is. Where Epoxy passes the total span count, the row takes a
     * full grid line.
     */
    @Override
    public int getSpanSize(int width, int widthSpec, int heightSpec) {
        return width;
    }

    /**
     * Zero lets Epoxy assign the view type from the model class instead of from a layout id.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}

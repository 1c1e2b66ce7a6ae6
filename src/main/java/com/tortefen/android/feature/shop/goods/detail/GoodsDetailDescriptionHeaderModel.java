/*
 * Epoxy model that builds a GoodsDetailDescriptionHeader in code and feeds it one piece of text.
 * Text given to header() is kept in a StringAttributeData and pushed to the view through setHeader
 * when the model binds. When Epoxy rebinds over an earlier model of this class, setHeader runs
 * only if the text changed. equals and hashCode cover the text and which of the four optional
 * listeners are set. Epoxy relies on them to diff lists and to check that the model is not changed
 * after addTo registers it.
 */
package com.tortefen.android.feature.shop.goods.detail;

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

public class GoodsDetailDescriptionHeaderModel extends EpoxyModel<GoodsDetailDescriptionHeader> implements GeneratedModel<GoodsDetailDescriptionHeader>, GoodsDetailDescriptionHeaderModelBuilder {
    /**
     * Optional lifecycle and visibility listeners. Each callback checks its field for null first,
     * and equals and hashCode only look at whether each one is set.
     */
    private OnModelBoundListener<GoodsDetailDescriptionHeaderModel, GoodsDetailDescriptionHeader> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GoodsDetailDescriptionHeaderModel, GoodsDetailDescriptionHeader> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GoodsDetailDescriptionHeaderModel, GoodsDetailDescriptionHeader> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GoodsDetailDescriptionHeaderModel, GoodsDetailDescriptionHeader> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Holds the header text and starts with a null value. The field itself is never reassigned
     * here, so the null checks on it in bind, equals and hashCode always take the non-null branch.
     */
    private StringAttributeData header_StringAttributeData = new StringAttributeData(null);

    /**
     * Full bind: resolves the stored text against the view's Context and hands the result to
     * setHeader.
     */
    @Override
    public void bind(GoodsDetailDescriptionHeader object) {
        super.bind(object);
        object.setHeader(header_StringAttributeData.toString(object.getContext()));
    }

    /**
     * Diff bind, used when the view last showed lastModel. If lastModel is another model class,
     * this falls back to the full bind. Otherwise setHeader runs only when the text differs: old
     * "Details" and new "Details" skip the call, while old "Details" and new "Specs" push "Specs".
     */
    @Override
    public void bind(GoodsDetailDescriptionHeader object, EpoxyModel lastModel) {
        if (!(lastModel instanceof GoodsDetailDescriptionHeaderModel)) {
            bind(object);
            return;
        }
        GoodsDetailDescriptionHeaderModel that = (GoodsDetailDescriptionHeaderModel) lastModel;
        super.bind(object);
        if (header_StringAttributeData != null ? !header_StringAttributeData.equals(that.header_StringAttributeData) : that.header_StringAttributeData != null) {
            object.setHeader(header_StringAttributeData.toString(object.getContext()));
        }
    }

    /**
     * Creates the view from the parent's Context at full parent width and wrap-content height, so
     * no layout resource is involved.
     */
    @Override
    public GoodsDetailDescriptionHeader buildView(ViewGroup parent) {
        GoodsDetailDescriptionHeader v = new GoodsDetailDescriptionHeader(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Runs after bind. It notifies the bound listener with the position, then checks that the
     * model's hash still equals the one recorded at addTo, so a listener that mutates the model
     * also trips the check.
     */
    @Override
    public void handlePostBind(GoodsDetailDescriptionHeader object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Builder-interface form of id(CharSequence)
    @Override
    public GoodsDetailDescriptionHeaderModelBuilder header2(@Nullable CharSequence header) {
        // The text only becomes the model id. header_StringAttributeData is left unchanged, so
        // nothing passed here reaches setHeader.
        return id(header);
    }

    /**
     * Runs before bind and only verifies that no setter changed the model between addTo and this
     * bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoodsDetailDescriptionHeader object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads exist only to narrow the return type, so chained calls keep this model's
     * type.
     */
    @Override
    public GoodsDetailDescriptionHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoodsDetailDescriptionHeaderModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailDescriptionHeader object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Equal means the base fields match, the same listeners are set or unset, and the header text
     * matches. Listener identity is ignored, so a freshly created listener instance does not make
     * two models differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GoodsDetailDescriptionHeaderModel)) return false;
        if (!super.equals(o)) return false;
        GoodsDetailDescriptionHeaderModel that = (GoodsDetailDescriptionHeaderModel) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if (header_StringAttributeData != null ? !header_StringAttributeData.equals(that.header_StringAttributeData) : that.header_StringAttributeData != null) return false;
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailDescriptionHeader object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * onMutation runs before the text is stored, so Epoxy's validation can flag a change made
     * after the model was added. A null argument is stored as given.
     */
    @Override
    public GoodsDetailDescriptionHeaderModel header(@Nullable CharSequence header) {
        this.onMutation();
        header_StringAttributeData.setValue(header);
        return this;
    }

    /**
     * Mixes the same fields as equals in base 31, adding 1 or 0 per listener depending on whether
     * it is set. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (header_StringAttributeData != null ? header_StringAttributeData.hashCode() : 0);
        return result;
    }

    /**
     * Unlike the bind path, the base unbind runs before the listener is notified.
     */
    @Override
    public void unbind(GoodsDetailDescriptionHeader object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Adds the model, then records its current state so that handlePreBind and handlePostBind can
     * detect later changes.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "GoodsDetailDescriptionHeaderModel{" +
                "header_StringAttributeData=" + header_StringAttributeData +
                "}" + super.toString();
    }

    /**
     * Always throws, because buildView creates the view and there is no layout to inflate.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Returns the full span count, so the header fills a whole grid row; with 3 spans it returns
     * 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}

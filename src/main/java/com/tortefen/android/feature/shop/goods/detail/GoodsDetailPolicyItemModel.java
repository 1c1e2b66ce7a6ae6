/*
 * Epoxy model that builds a GoodsDetailPolicyItem in code and gives it one text value. Text passed
 * to policy() is stored in a StringAttributeData and handed to setPolicy on bind. When the
 * previous model is of the same class, setPolicy is skipped unless the text changed. equals and
 * hashCode combine the text with which of the four optional listeners are present. Epoxy uses them
 * for list diffing and to confirm the model stays unchanged after addTo.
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

public class GoodsDetailPolicyItemModel extends EpoxyModel<GoodsDetailPolicyItem> implements GeneratedModel<GoodsDetailPolicyItem>, GoodsDetailPolicyItemModelBuilder {
    /**
     * Optional callbacks. Each is invoked only when non-null, and equality and hashing depend on
     * whether each one is set, not on which instance it is.
     */
    private OnModelBoundListener<GoodsDetailPolicyItemModel, GoodsDetailPolicyItem> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GoodsDetailPolicyItemModel, GoodsDetailPolicyItem> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GoodsDetailPolicyItemModel, GoodsDetailPolicyItem> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GoodsDetailPolicyItemModel, GoodsDetailPolicyItem> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Policy text, starting with a null value. The field is never reassigned here, so the null
     * checks on it in bind, equals and hashCode always take the non-null branch.
     */
    private StringAttributeData policy_StringAttributeData = new StringAttributeData(null);

    /**
     * Full bind: resolves the stored text with the view's Context and passes it to setPolicy.
     */
    @Override
    public void bind(GoodsDetailPolicyItem object) {
        super.bind(object);
        object.setPolicy(policy_StringAttributeData.toString(object.getContext()));
    }

    /**
     * Diff bind. A lastModel of another class gets a full bind. Otherwise the text is compared:
     * old "Free returns" against new "Free returns" leaves the view untouched, while a new "No
     * returns" is pushed through setPolicy.
     */
    @Override
    public void bind(GoodsDetailPolicyItem object, EpoxyModel lastModel) {
        if (!(lastModel instanceof GoodsDetailPolicyItemModel)) {
            bind(object);
            return;
        }
        GoodsDetailPolicyItemModel that = (GoodsDetailPolicyItemModel) lastModel;
        super.bind(object);
        if (policy_StringAttributeData != null ? !policy_StringAttributeData.equals(that.policy_StringAttributeData) : that.policy_StringAttributeData != null) {
            object.setPolicy(policy_StringAttributeData.toString(object.getContext()));
        }
    }

    /**
     * Builds the view from the parent's Context, sized to the parent's full width with
     * wrap-content height.
     */
    @Override
    public GoodsDetailPolicyItem buildView(ViewGroup parent) {
        GoodsDetailPolicyItem v = new GoodsDetailPolicyItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * After bind, the bound listener is notified with the position, then the model's current hash
     * is checked against the one recorded at addTo.
     */
    @Override
    public void handlePostBind(GoodsDetailPolicyItem object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before bind, this only checks that nothing changed the model since it was added.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoodsDetailPolicyItem object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads narrow the return type so that chained calls stay typed as this model.
     */
    @Override
    public GoodsDetailPolicyItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoodsDetailPolicyItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailPolicyItem object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailPolicyItem object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Models are equal when the base fields match, the same listeners are set or unset, and the
     * policy text is equal. Listener instances are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GoodsDetailPolicyItemModel)) return false;
        if (!super.equals(o)) return false;
        GoodsDetailPolicyItemModel that = (GoodsDetailPolicyItemModel) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if (policy_StringAttributeData != null ? !policy_StringAttributeData.equals(that.policy_StringAttributeData) : that.policy_StringAttributeData != null) return false;
        return true;
    }

    /**
     * onMutation runs before storing the text, so Epoxy's validation can catch a change made after
     * addTo. A null argument is stored unchanged.
     */
    @Override
    public GoodsDetailPolicyItemModel policy(@Nullable CharSequence policy) {
        this.onMutation();
        policy_StringAttributeData.setValue(policy);
        return this;
    }

    /**
     * The base unbind runs first, and only then is the unbind listener told.
     */
    @Override
    public void unbind(GoodsDetailPolicyItem object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Hashes the same fields equals compares, in base 31, with 1 or 0 per listener for set or
     * unset. Overflow wraps as normal int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (policy_StringAttributeData != null ? policy_StringAttributeData.hashCode() : 0);
        return result;
    }

    /**
     * Records the model's state right after adding it; the pre-bind and post-bind checks compare
     * against this state.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "GoodsDetailPolicyItemModel{" +
                "policy_StringAttributeData=" + policy_StringAttributeData +
                "}" + super.toString();
    }

    /**
     * Always throws, since the view comes from buildView rather than a layout resource.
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
     * Always takes the full span count, so the item fills a grid row; with 2 spans it returns 2.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    // Builder-interface form of id(CharSequence)
    @Override
    public GoodsDetailPolicyItemModelBuilder policy2(@Nullable CharSequence policy) {
        // Only the model id is set from the text. policy_StringAttributeData is untouched, so
        // setPolicy never sees this value.
        return id(policy);
    }
}

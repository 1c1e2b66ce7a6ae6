/*
 * Epoxy model for a LinkBottom row holding a title, a link and a click listener. The title and
 * link are kept as StringAttributeData and turned into strings with the view's context at bind
 * time, while the click listener is passed as is and cleared on unbind. Rebinding against a
 * previous LinkBottomModel pushes only the values that changed, using the same comparisons that
 * equals and hashCode apply.
 */
package com.tortefen.ui.designsystem.link;

import android.view.View;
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

public class LinkBottomModel extends EpoxyModel<LinkBottom> implements GeneratedModel<LinkBottom> {

    private OnModelBoundListener<LinkBottomModel, LinkBottom> bindListener;
    private OnModelUnboundListener<LinkBottomModel, LinkBottom> unbindListener;
    private OnModelVisibilityStateChangedListener<LinkBottomModel, LinkBottom> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<LinkBottomModel, LinkBottom> visibilityChangedListener;
    /**
     * Title and link start as non-null holders with a null value. The null checks in bind, equals
     * and hashCode therefore always fall through to StringAttributeData's own equals and hashCode.
     */
    private StringAttributeData title = new StringAttributeData(null);
    private StringAttributeData link = new StringAttributeData(null);
    /**
     * Compared only by nullness, so a different non-null listener counts as no change.
     */
    private View.OnClickListener clickListener = null;

    @Override
    public LinkBottom buildView(ViewGroup parent) {
        LinkBottom v = new LinkBottom(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(LinkBottom v) {
        super.bind(v);
        v.setLink(link.toString(v.getContext()));
        v.setClickListener(clickListener);
        v.setTitle(title.toString(v.getContext()));
    }

    @Override
    public void bind(LinkBottom v, EpoxyModel previousModel) {
        if (!(previousModel instanceof LinkBottomModel)) {
            bind(v);
            return;
        }
        LinkBottomModel that = (LinkBottomModel) previousModel;
        super.bind(v);
        if ((link != null ? !link.equals(that.link) : that.link != null)) {
            v.setLink(link.toString(v.getContext()));
        }
        // Re-set only when the listener goes from null to non-null or back.
        if (((clickListener == null) != (that.clickListener == null))) {
            v.setClickListener(clickListener);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            v.setTitle(title.toString(v.getContext()));
        }
    }

    @Override
    public void handlePostBind(LinkBottom v, int position) {
        if (bindListener != null) {
            bindListener.onModelBound(this, v, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundModel, LinkBottom object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(final int spanCount, final int position, final int itemCount) {
        return spanCount;
    }

    @Override
    public LinkBottomModel id(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public LinkBottomModel id(@Nullable final CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Null is accepted and stored inside the holder rather than replacing it.
     */
    public LinkBottomModel setTitle(@Nullable CharSequence title) {
        onMutation();
        this.title.setValue(title);
        return this;
    }

    public LinkBottomModel setLink(@Nullable CharSequence link) {
        onMutation();
        this.link.setValue(link);
        return this;
    }

    public LinkBottomModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(LinkBottom v) {
        super.unbind(v);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, v);
        }
        v.setClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LinkBottomModel)) return false;
        if (!super.equals(o)) return false;
        LinkBottomModel that = (LinkBottomModel) o;
        if (((bindListener == null) != (that.bindListener == null))) return false;
        if (((unbindListener == null) != (that.unbindListener == null))) return false;
        if (((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)))
            return false;
        if (((visibilityChangedListener == null) != (that.visibilityChangedListener == null)))
            return false;
        if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
        if ((link != null ? !link.equals(that.link) : that.link != null)) return false;
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LinkBottomModel_{" +
                "title_StringAttributeData=" + title +
                ", link_StringAttributeData=" + link +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, LinkBottom v) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, v, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, v);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LinkBottom v) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, v, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, v);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}

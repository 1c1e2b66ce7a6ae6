/*
 * Wraps a hashtag list and a click listener as an Epoxy list item, building a ContainerHashtag
 * view in code rather than from a layout. The chained setters call onMutation and then store their
 * value. The controller adds the model through addTo, and bind pushes the stored values into the
 * view, either all of them or, given the previously bound model, only those that differ.
 * handlePostBind then asks the view to render. unbind clears the listener and the list. equals and
 * hashCode use the list's contents but only whether each listener is set.
 */
package com.tortefen.ui.designsystem.container;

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
import com.tortefen.network.model.component.HashtagItem;

import java.util.List;

public class ContainerHashtagModel extends EpoxyModel<ContainerHashtag>
        implements GeneratedModel<ContainerHashtag>, ContainerHashtagModelBuilder {
    /**
     * Compared with the list's own equals in equals, hashCode and the diffing bind, so a rebuilt
     * list with equal items does not cause setHashtags on rebind; a null list is passed to the
     * view unchanged on a full bind.
     */
    private List<HashtagItem> hashtags_List = null;
    /**
     * Only whether this is null counts in equality and diffing: swapping one non-null listener for
     * another leaves the models equal.
     */
    private ContainerHashtag.OnHashtagClickListener onHashtagClickListener_OnHashtagClickListener = null;
    /**
     * Optional lifecycle callbacks, each counted in equals and hashCode only by being set or not.
     */
    private OnModelBoundListener<ContainerHashtagModel, ContainerHashtag> onModelBoundListener_OnModelBoundListener;
    private OnModelUnboundListener<ContainerHashtagModel, ContainerHashtag> onModelUnboundListener_OnModelUnboundListener;
    /**
     * This field, of the plain visibility-change type, is the one onVisibilityChanged invokes; the
     * next field, of the state-change type, is invoked by onVisibilityStateChanged and assigned by
     * setOnVisibilityChangedListener.
     */
    private OnModelVisibilityChangedListener<ContainerHashtagModel, ContainerHashtag> onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<ContainerHashtagModel, ContainerHashtag> onModelVisibilityChangedListener_OnModelVisibilityChangedListener;

    @Override
    public void bind(ContainerHashtag object) {
        super.bind(object);
        object.setOnHashtagClickListener(onHashtagClickListener_OnHashtagClickListener);
        object.setHashtags(hashtags_List);
    }

    @Override
    public void bind(ContainerHashtag object, EpoxyModel model) {
        if (!(model instanceof ContainerHashtagModel)) {
            bind(object);
            return;
        }
        ContainerHashtagModel that = (ContainerHashtagModel) model;
        super.bind(object);
        // Re-sets the listener only when exactly one side has one; with old listener A and new
        // listener B, both non-null, the view keeps A.
        if ((onHashtagClickListener_OnHashtagClickListener == null) != (that.onHashtagClickListener_OnHashtagClickListener == null)) {
            object.setOnHashtagClickListener(onHashtagClickListener_OnHashtagClickListener);
        }
        // Null-safe comparison: both null means unchanged, one null means changed, otherwise
        // List.equals decides.
        if (hashtags_List != null ? !hashtags_List.equals(that.hashtags_List) : that.hashtags_List != null) {
            object.setHashtags(hashtags_List);
        }
    }

    @Override
    public ContainerHashtag buildView(ViewGroup parent) {
        ContainerHashtag v = new ContainerHashtag(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ContainerHashtag object, int position) {
        if (onModelBoundListener_OnModelBoundListener != null) {
            onModelBoundListener_OnModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Rendering sits here rather than in either bind, so it happens after whichever bind path
        // has set the listener and the list.
        object.renderHashtags();
    }

    @Override
    public ContainerHashtagModelBuilder key(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ContainerHashtag object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ContainerHashtagModel setHashtags(List<HashtagItem> hashtags) {
        onMutation();
        this.hashtags_List = hashtags;
        return this;
    }

    @Override
    public ContainerHashtagModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ContainerHashtagModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ContainerHashtagModel setStyle(ContainerHashtag.OnHashtagClickListener onHashtagClickListener) {
        onMutation();
        this.onHashtagClickListener_OnHashtagClickListener = onHashtagClickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContainerHashtagModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ContainerHashtagModel that = (ContainerHashtagModel) o;
        if ((onModelBoundListener_OnModelBoundListener == null) != (that.onModelBoundListener_OnModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener_OnModelUnboundListener == null) != (that.onModelUnboundListener_OnModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_OnModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener_OnModelVisibilityChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if (hashtags_List != null ? !hashtags_List.equals(that.hashtags_List) : that.hashtags_List != null) {
            return false;
        }
        if ((onHashtagClickListener_OnHashtagClickListener == null) != (that.onHashtagClickListener_OnHashtagClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                   int visibleWidth, ContainerHashtag object) {
        if (onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ContainerHashtagModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<ContainerHashtagModel, ContainerHashtag> onModelVisibilityChangedListener_OnModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_OnModelVisibilityChangedListener = onModelVisibilityChangedListener_OnModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ContainerHashtag object) {
        if (onModelVisibilityChangedListener_OnModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener_OnModelVisibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_OnModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_OnModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_OnModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (hashtags_List != null ? hashtags_List.hashCode() : 0);
        result = 31 * result + (onHashtagClickListener_OnHashtagClickListener != null ? 1 : 0);
        return result;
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

    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

    @Override
    public void unbind(ContainerHashtag object) {
        super.unbind(object);
        if (onModelUnboundListener_OnModelUnboundListener != null) {
            onModelUnboundListener_OnModelUnboundListener.onModelUnbound(this, object);
        }
        object.setOnHashtagClickListener(null);
        object.clearHashtags();
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public String toString() {
        return "ContainerHashtagModel_{" +
                "hashtags_List=" + hashtags_List +
                ", onHashtagClickListener_OnHashtagClickListener=" + onHashtagClickListener_OnHashtagClickListener +
                "}" + super.toString();
    }
}

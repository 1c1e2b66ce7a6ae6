/*
 * Describes one full-width featured replay card for an Epoxy list and pushes its values onto a
 * FeaturedReplayContentView that it builds in code. Fluent setters record the replay, cache, video
 * and image URLs, start time, title, nickname, click handler and visibility flag. Each setter
 * first calls onMutation, so Epoxy can reject edits made after the model has been added to a
 * controller. On bind, either every value is pushed or, given the previously bound model, only the
 * values that differ; the view is then asked to update playback. Unbind strips the cache and click
 * handler before clearing the view, and equals and hashCode decide whether Epoxy rebinds at all.
 */
package com.tortefen.android.feature.feed.hot.epoxy.live;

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
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.network.model.shoppablelive.Replay;

/**
 * Model for {@link FeaturedReplayContentView}.
 */
public class FeaturedReplayContentViewModel extends EpoxyModel<FeaturedReplayContentView> implements GeneratedModel<FeaturedReplayContentView> {

    /**
     * Optional callbacks read by handlePostBind, unbind, onVisibilityStateChanged and
     * onVisibilityChanged; equals and hashCode look only at whether each one is null.
     */
    @Nullable
    private OnModelBoundListener<FeaturedReplayContentViewModel, FeaturedReplayContentView> onModelBoundListener_epoxyGeneratedModel;
    @Nullable
    private OnModelUnboundListener<FeaturedReplayContentViewModel, FeaturedReplayContentView> onModelUnboundListener_epoxyGeneratedModel;
    @Nullable
    private OnModelVisibilityStateChangedListener<FeaturedReplayContentViewModel, FeaturedReplayContentView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    @Nullable
    private OnModelVisibilityChangedListener<FeaturedReplayContentViewModel, FeaturedReplayContentView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bound values start as null or false, so a view bound from a fresh model receives null or
     * false for every setter that was not called.
     */
    private boolean visible_Boolean = false;
    private Replay replay_Replay = null;
    /**
     * Compared only by nullness in equals, hashCode and the diff bind, so two different non-null
     * Cache instances count as the same value.
     */
    private Cache cache_Cache = null;
    private String lowVideoUrl_String = null;
    private String coverImageUrl_String = null;
    private String avatarImageUrl_String = null;
    private String startedAt_String = null;
    /**
     * Title and nickname are StringAttributeData objects that are never null; setTitle and
     * setNickName change their value in place, and bind turns them into Strings using the view's
     * context.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData nickName_StringAttributeData = new StringAttributeData(null);
    /**
     * Like the cache, compared only by nullness, so replacing one non-null listener with another
     * is not seen as a change.
     */
    private View.OnClickListener onClick_OnClickListener = null;

    /**
     * Every setter follows this shape: onMutation, then store the value as given (null included),
     * then return this for chaining.
     */
    public FeaturedReplayContentViewModel setAvatarImageUrl(String avatarImageUrl) {
        onMutation();
        this.avatarImageUrl_String = avatarImageUrl;
        return this;
    }

    /**
     * Full bind, used for a fresh view or after a model of another type. It pushes all ten values,
     * with setVisible first and setLowVideoUrl last; handlePostBind calls updatePlayback only
     * after all of them are set.
     */
    @Override
    public void bind(FeaturedReplayContentView object) {
        super.bind(object);
        object.setVisible(visible_Boolean);
        object.setReplay(replay_Replay);
        object.setAvatarImageUrl(avatarImageUrl_String);
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
        object.setCoverImageUrl(coverImageUrl_String);
        object.setNickName(nickName_StringAttributeData.toString(object.getContext()));
        object.setCache(cache_Cache);
        object.setStartedAt(startedAt_String);
        object.setOnClick(onClick_OnClickListener);
        object.setLowVideoUrl(lowVideoUrl_String);
    }

    /**
     * Diff bind: when the view last showed another model of this class, it pushes only the values
     * that differ from that model, which spares the view redundant setter calls.
     */
    @Override
    public void bind(FeaturedReplayContentView object, EpoxyModel previousModel) {
        // A null or differently typed previous model gives nothing to compare against, so it falls
        // back to the full bind.
        if (!(previousModel instanceof FeaturedReplayContentViewModel)) {
            bind(object);
            return;
        }
        FeaturedReplayContentViewModel that = (FeaturedReplayContentViewModel) previousModel;
        // The base bind still runs on the diff path, matching the full bind.
        super.bind(object);
        if (visible_Boolean != that.visible_Boolean) {
            object.setVisible(visible_Boolean);
        }
        // Null-safe comparison: it pushes when exactly one side is null, or when both are non-null
        // and unequal. For example, null followed by null pushes nothing, while null followed by a
        // replay pushes that replay.
        if ((replay_Replay != null) ? !replay_Replay.equals(that.replay_Replay) : that.replay_Replay != null) {
            object.setReplay(replay_Replay);
        }
        if ((avatarImageUrl_String != null) ? !avatarImageUrl_String.equals(that.avatarImageUrl_String) : that.avatarImageUrl_String != null) {
            object.setAvatarImageUrl(avatarImageUrl_String);
        }
        // The title is compared as StringAttributeData and only turned into a String when it
        // differs.
        if ((title_StringAttributeData != null) ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
        if ((coverImageUrl_String != null) ? !coverImageUrl_String.equals(that.coverImageUrl_String) : that.coverImageUrl_String != null) {
            object.setCoverImageUrl(coverImageUrl_String);
        }
        if ((nickName_StringAttributeData != null) ? !nickName_StringAttributeData.equals(that.nickName_StringAttributeData) : that.nickName_StringAttributeData != null) {
            object.setNickName(nickName_StringAttributeData.toString(object.getContext()));
        }
        // Only a change between null and non-null is pushed; a different non-null Cache is not
        // passed to the view here.
        if ((cache_Cache == null) != (that.cache_Cache == null)) {
            object.setCache(cache_Cache);
        }
        if ((startedAt_String != null) ? !startedAt_String.equals(that.startedAt_String) : that.startedAt_String != null) {
            object.setStartedAt(startedAt_String);
        }
        // Same nullness-only rule as the cache: a new non-null listener replacing an old one is
        // not passed to the view.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
        if ((lowVideoUrl_String != null) ? !lowVideoUrl_String.equals(that.lowVideoUrl_String) : that.lowVideoUrl_String != null) {
            object.setLowVideoUrl(lowVideoUrl_String);
        }
    }

    /**
     * No layout resource exists because buildView creates the view in code, so reaching this
     * method throws.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Zero leaves Epoxy to derive the view type from the model class instead of from a layout id.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Creates the view in code with full parent width and content height; MarginLayoutParams lets
     * the parent apply margins.
     */
    @Override
    public FeaturedReplayContentView buildView(ViewGroup parent) {
        FeaturedReplayContentView view = new FeaturedReplayContentView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Asks Epoxy to save and restore this view's state keyed by the model id, so the id given
     * through id or setId should stay stable for the same item.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    public FeaturedReplayContentViewModel setCache(Cache cache) {
        onMutation();
        this.cache_Cache = cache;
        return this;
    }

    public FeaturedReplayContentViewModel setCoverImageUrl(String coverImageUrl) {
        onMutation();
        this.coverImageUrl_String = coverImageUrl;
        return this;
    }

    /**
     * Runs after either bind: the bound callback first, then the mutation check, then
     * updatePlayback, so playback sees every value already set.
     */
    @Override
    public void handlePostBind(FeaturedReplayContentView object, int position) {
        OnModelBoundListener<FeaturedReplayContentViewModel, FeaturedReplayContentView> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelBound(this, object, position);
        // Throws if a setter ran on this model during binding, since that would leave the view out
        // of step with the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs on every bind, including diff binds that pushed nothing.
        object.updatePlayback();
    }

    /**
     * Checks before binding that the model was not changed after being added to the controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, FeaturedReplayContentView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this class's type so that id calls can chain with the setters.
     */
    @Override
    public FeaturedReplayContentViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Drives Epoxy's diffing: equal models are not rebound. For example, two models that differ
     * only in their click listener instances are equal, so the view keeps its first listener.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeaturedReplayContentViewModel)) return false;
        if (!super.equals(o)) return false;
        FeaturedReplayContentViewModel that = (FeaturedReplayContentViewModel) o;
        // The callbacks count only by presence, matching how hashCode treats them.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (visible_Boolean != that.visible_Boolean) return false;
        if ((replay_Replay != null) ? !replay_Replay.equals(that.replay_Replay) : that.replay_Replay != null)
            return false;
        // Same nullness-only rule for the cache as in the diff bind.
        if ((cache_Cache == null) != (that.cache_Cache == null)) return false;
        if ((lowVideoUrl_String != null) ? !lowVideoUrl_String.equals(that.lowVideoUrl_String) : that.lowVideoUrl_String != null)
            return false;
        if ((coverImageUrl_String != null) ? !coverImageUrl_String.equals(that.coverImageUrl_String) : that.coverImageUrl_String != null)
            return false;
        if ((avatarImageUrl_String != null) ? !avatarImageUrl_String.equals(that.avatarImageUrl_String) : that.avatarImageUrl_String != null)
            return false;
        if ((startedAt_String != null) ? !startedAt_String.equals(that.startedAt_String) : that.startedAt_String != null)
            return false;
        if ((title_StringAttributeData != null) ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)
            return false;
        if ((nickName_StringAttributeData != null) ? !nickName_StringAttributeData.equals(that.nickName_StringAttributeData) : that.nickName_StringAttributeData != null)
            return false;
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null))
            return false;
        return true;
    }

    @Override
    public FeaturedReplayContentViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Builds one id from a first part plus any further parts through Epoxy's multi-part id.
     */
    public FeaturedReplayContentViewModel setId(@Nullable CharSequence id1, @Nullable CharSequence... id2s) {
        super.id(id1, id2s);
        return this;
    }

    public FeaturedReplayContentViewModel setLowVideoUrl(String lowVideoUrl) {
        onMutation();
        this.lowVideoUrl_String = lowVideoUrl;
        return this;
    }

    /**
     * Uses the same fields and the same nullness-only rules as equals, so equal models always hash
     * alike. Each step multiplies by 31 and adds a field's hash, or 1 or 0 for presence-only
     * fields.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visible_Boolean ? 1 : 0);
        result = 31 * result + (replay_Replay != null ? replay_Replay.hashCode() : 0);
        result = 31 * result + (cache_Cache != null ? 1 : 0);
        result = 31 * result + (lowVideoUrl_String != null ? lowVideoUrl_String.hashCode() : 0);
        result = 31 * result + (coverImageUrl_String != null ? coverImageUrl_String.hashCode() : 0);
        result = 31 * result + (avatarImageUrl_String != null ? avatarImageUrl_String.hashCode() : 0);
        result = 31 * result + (startedAt_String != null ? startedAt_String.hashCode() : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (nickName_StringAttributeData != null ? nickName_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Returning the full count makes the card fill a whole grid row; for example, with 2 spans it
     * takes both.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Writes into the existing StringAttributeData rather than replacing it, so the field never
     * becomes null even when the nickname is null.
     */
    public FeaturedReplayContentViewModel setNickName(@Nullable CharSequence nickName) {
        onMutation();
        nickName_StringAttributeData.setValue(nickName);
        return this;
    }

    public FeaturedReplayContentViewModel setOnClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    /**
     * The model's callback runs before the base handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeaturedReplayContentView object) {
        OnModelVisibilityChangedListener<FeaturedReplayContentViewModel, FeaturedReplayContentView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FeaturedReplayContentView object) {
        OnModelVisibilityStateChangedListener<FeaturedReplayContentViewModel, FeaturedReplayContentView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public FeaturedReplayContentViewModel setReplay(Replay replay) {
        onMutation();
        this.replay_Replay = replay;
        return this;
    }

    public FeaturedReplayContentViewModel setStartedAt(String startedAt) {
        onMutation();
        this.startedAt_String = startedAt;
        return this;
    }

    /**
     * Same in-place update as setNickName, applied to the title.
     */
    public FeaturedReplayContentViewModel setTitle(@Nullable CharSequence title) {
        onMutation();
        title_StringAttributeData.setValue(title);
        return this;
    }

    /**
     * Unbind order: the base unbind, then the unbound callback, then the view is reset.
     */
    @Override
    public void unbind(FeaturedReplayContentView object) {
        super.unbind(object);
        OnModelUnboundListener<FeaturedReplayContentViewModel, FeaturedReplayContentView> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelUnbound(this, object);
        // Clears the cache and click handler before clear(), so a recycled view keeps no reference
        // from this model.
        object.setCache(null);
        object.setOnClick(null);
        object.clear();
    }

    /**
     * Adds the model to the controller, then registers Epoxy's debug validation so later mutations
     * can be detected.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public FeaturedReplayContentViewModel setVisible(boolean visible) {
        onMutation();
        this.visible_Boolean = visible;
        return this;
    }

    /**
     * Lists the bound values followed by the base description; the callbacks are not included.
     */
    @Override
    public String toString() {
        return "FeaturedReplayContentViewModel_{"
                + "visible_Boolean=" + visible_Boolean
                + ", replay_Replay=" + replay_Replay
                + ", cache_Cache=" + cache_Cache
                + ", lowVideoUrl_String=" + lowVideoUrl_String
                + ", coverImageUrl_String=" + coverImageUrl_String
                + ", avatarImageUrl_String=" + avatarImageUrl_String
                + ", startedAt_String=" + startedAt_String
                + ", title_StringAttributeData=" + title_StringAttributeData
                + ", nickName_StringAttributeData=" + nickName_StringAttributeData
                + ", onClick_OnClickListener=" + onClick_OnClickListener
                + "}"
                + super.toString();
    }

}

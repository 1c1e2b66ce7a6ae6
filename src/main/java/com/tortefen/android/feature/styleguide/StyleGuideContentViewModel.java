/*
 * Epoxy model that holds the data for one StyleGuideContentView and pushes it onto that view. Each
 * builder-style setter calls onMutation and then records its property. Epoxy then calls addTo,
 * handlePreBind, one of the bind overloads, handlePostBind and later unbind. equals and hashCode
 * decide whether the model has changed: data fields are compared by value, while the callback and
 * the listener fields are compared only by whether they are null. The view is created in code at
 * full width, and the model fills every span of a grid row.
 */
package com.tortefen.android.feature.styleguide;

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
import com.tortefen.network.model.styleguide.StyleGuideContent;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for {@link StyleGuideContentView}.
 */
public class StyleGuideContentViewModel extends EpoxyModel<StyleGuideContentView> implements GeneratedModel<StyleGuideContentView>, StyleGuideContentModelBuilder {
    /**
     * Only bit 1 is ever set or read. It records that keywords() was called, and addTo checks it
     * before building.
     */
    private final BitSet assignedFlags = new BitSet(6);
    /**
     * Called from handlePostBind with the model, the view and the position, before the state check
     * runs.
     */
    private OnModelBoundListener<StyleGuideContentViewModel, StyleGuideContentView> onBoundListener;
    /**
     * Called from unbind once super.unbind has run.
     */
    private OnModelUnboundListener<StyleGuideContentViewModel, StyleGuideContentView> onUnboundListener;
    /**
     * Holds the visibility-state listener set by onVisibilityStateChanged(listener). It is invoked
     * from onVisibilityStateChanged(position, view).
     */
    private OnModelVisibilityStateChangedListener<StyleGuideContentViewModel, StyleGuideContentView> onClickListener;
    /**
     * Receives the visible sizes and totals from onVisibilityChanged, before the base class
     * handles the event.
     */
    private OnModelVisibilityChangedListener<StyleGuideContentViewModel, StyleGuideContentView> onVisibilityListener;
    private boolean newContent_Boolean = false;
    /**
     * Has no default value. Both bind overloads pass it to setKeywords as it stands, which is why
     * keywords() refuses null and addTo requires that it was called.
     */
    private List<String> keywords_List;
    private StyleGuideContent content_StyleGuideContent = null;
    private String cover_String = null;
    /**
     * Wraps the title so it can be resolved to a String against the view's Context at bind time.
     * title() changes the value inside this wrapper rather than replacing the wrapper.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData(null);
    /**
     * Click callback that receives a StyleGuideContent. Only whether it is null takes part in
     * equals, in hashCode and in the diffing bind.
     */
    private Function1<? super StyleGuideContent, Unit> onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int = null;

    /**
     * Full bind, used for a fresh view or when the previous model was of another class. Every
     * property is pushed, keywords last, and handlePostBind then calls refreshKeywords.
     */
    @Override
    public void bind(StyleGuideContentView object) {
        super.bind(object);
        object.setContent(content_StyleGuideContent);
        object.setNewContent(newContent_Boolean);
        object.setCover(cover_String);
        object.setOnContentClick(onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int);
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
        object.setKeywords(keywords_List);
    }

    @Override
    public void bind(StyleGuideContentView object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so this falls back to
        // the full bind.
        if (!(previousModel instanceof StyleGuideContentViewModel)) {
            bind(object);
            return;
        }
        StyleGuideContentViewModel that = (StyleGuideContentViewModel) previousModel;
        // Calls super.bind rather than this.bind, so properties that did not change are not pushed
        // to the view a second time.
        super.bind(object);
        // Each property below is pushed only when it differs from the previous model, and null on
        // both sides counts as equal. For example, cover "a" followed by "a" skips setCover, while
        // "a" followed by null calls setCover(null).
        if ((content_StyleGuideContent != null ? !content_StyleGuideContent.equals(that.content_StyleGuideContent) : that.content_StyleGuideContent != null)) {
            object.setContent(content_StyleGuideContent);
        }
        if (newContent_Boolean != that.newContent_Boolean) {
            object.setNewContent(newContent_Boolean);
        }
        if ((cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null)) {
            object.setCover(cover_String);
        }
        // Only a change between null and non-null pushes the callback. Two non-null functions
        // count as unchanged here.
        if ((onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int == null) != (that.onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int == null)) {
            object.setOnContentClick(onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int);
        }
        // The comparison uses StringAttributeData.equals. Since title() edits the wrapper in
        // place, a new title text shows up as a difference here.
        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
        if ((keywords_List != null ? !keywords_List.equals(that.keywords_List) : that.keywords_List != null)) {
            object.setKeywords(keywords_List);
        }
    }

    @Override
    public StyleGuideContentViewModel withIds(@Nullable CharSequence id1, @Nullable CharSequence... ids) {
        super.id(id1, ids);
        return this;
    }

    @Override
    public StyleGuideContentViewModel keywords(List<String> keywords) {
        // keywords is the one required property. A null value fails here, and a missing call fails
        // in addTo.
        if (keywords == null) {
            throw new IllegalArgumentException("keywords cannot be null");
        }
        assignedFlags.set(1);
        // onMutation runs before the field changes so that Epoxy can reject a change to a model
        // already added to a controller. The other setters follow the same order.
        onMutation();
        keywords_List = keywords;
        return this;
    }

    @Override
    public StyleGuideContentView buildView(ViewGroup parent) {
        // Built in code at full width and wrap-content height. For that reason getDefaultLayout
        // throws instead of returning a layout resource.
        StyleGuideContentView _view = new StyleGuideContentView(parent.getContext());
        _view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return _view;
    }

    @Override
    public StyleGuideContentViewModel newContent(boolean newContent) {
        onMutation();
        newContent_Boolean = newContent;
        return this;
    }

    /**
     * The id overloads only narrow the return type to this class, so builder chains keep access to
     * the property setters.
     */
    @Override
    public StyleGuideContentViewModel id(long id2) {
        super.id(id2);
        return this;
    }

    @Override
    public StyleGuideContentViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Two models are equal when the base EpoxyModel fields match and every data property
        // matches. Listeners and the click callback count only by whether each one is set.
        if (o == this) {
            return true;
        }
        if (!(o instanceof StyleGuideContentViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StyleGuideContentViewModel that = (StyleGuideContentViewModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onClickListener == null) != (that.onClickListener == null)) {
            return false;
        }
        if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
            return false;
        }
        if (newContent_Boolean != that.newContent_Boolean) {
            return false;
        }
        if ((keywords_List != null ? !keywords_List.equals(that.keywords_List) : that.keywords_List != null)) {
            return false;
        }
        if ((content_StyleGuideContent != null ? !content_StyleGuideContent.equals(that.content_StyleGuideContent) : that.content_StyleGuideContent != null)) {
            return false;
        }
        if ((cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null)) {
            return false;
        }
        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
            return false;
        }
        return (onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int == null) == (that.onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals, using the same fields in the same order, and each listener or callback
        // adds 1 when set and 0 when null. For example, if super.hashCode() is h and
        // onBoundListener is set, the first step gives 31*h + 1. Epoxy compares this hash to
        // detect changes after the model was added.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityListener != null ? 1 : 0);
        result = 31 * result + (newContent_Boolean ? 1 : 0);
        result = 31 * result + (keywords_List != null ? keywords_List.hashCode() : 0);
        result = 31 * result + (content_StyleGuideContent != null ? content_StyleGuideContent.hashCode() : 0);
        result = 31 * result + (cover_String != null ? cover_String.hashCode() : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public StyleGuideContentViewModel content(StyleGuideContent content) {
        onMutation();
        content_StyleGuideContent = content;
        return this;
    }

    @Override
    public StyleGuideContentViewModel cover(String cover) {
        onMutation();
        cover_String = cover;
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole row in a grid. With a 3-span layout this returns 3, so the model sits
        // alone on its row.
        return totalSpanCount;
    }

    @Override
    public void handlePostBind(StyleGuideContentView object, int position) {
        // Runs after bind in this order: the bound listener first, then a check that neither bind
        // nor the listener changed the model, then refreshKeywords, so the view acts on the
        // keywords that bind has already set.
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.refreshKeywords();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, StyleGuideContentView object, int position) {
        // Throws with this message if the model's state differs from the state recorded when it
        // was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StyleGuideContentViewModel onContentClick(Function1<? super StyleGuideContent, Unit> onContentClick) {
        onMutation();
        onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int = onContentClick;
        return this;
    }

    @Override
    public void onVisibilityChanged(float xvel, float yvel, int totalWidth, int totalHeight, StyleGuideContentView object) {
        // The model's own listener gets the event before the base class does.
        // onVisibilityStateChanged below follows the same order.
        if (onVisibilityListener != null) {
            onVisibilityListener.onVisibilityChanged(this, object, xvel, yvel, totalWidth, totalHeight);
        }
        super.onVisibilityChanged(xvel, yvel, totalWidth, totalHeight, object);
    }

    @Override
    public StyleGuideContentViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StyleGuideContentViewModel, StyleGuideContentView> onClick) {
        onMutation();
        onClickListener = onClick;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int position, StyleGuideContentView view) {
        if (onClickListener != null) {
            onClickListener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    @Override
    public StyleGuideContentViewModel title(@Nullable CharSequence title) {
        onMutation();
        // The wrapper is updated in place, so equals and hashCode see the new text through
        // title_StringAttributeData.
        title_StringAttributeData.setValue(title);
        return this;
    }

    @Override
    public void unbind(StyleGuideContentView object) {
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
        // Cleared after the unbound listener runs, so a recycled view keeps no callback from this
        // model.
        object.setOnContentClick(null);
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        // The base add and Epoxy's debug validation run first, then the keywords check. A missing
        // keywords() call therefore throws from this method.
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setKeywords");
        }
    }

    @Override
    public String toString() {
        // Lists only the data fields, leaving out the listeners and the click callback. The base
        // model's string is appended after the closing brace.
        return "StyleGuideContentViewModel_{" +
                "newContent_Boolean=" + newContent_Boolean +
                ", keywords_List=" + keywords_List +
                ", content_StyleGuideContent=" + content_StyleGuideContent +
                ", cover_String=" + cover_String +
                ", title_StringAttributeData=" + title_StringAttributeData +
                "}" + super.toString();
    }
}

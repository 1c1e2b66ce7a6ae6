package com.tortefen.android.feature.styleguide;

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
import com.tortefen.network.model.styleguide.StyleGuideContent;

import java.util.BitSet;
import java.util.List;

import kotlin.v;

/**
 * Epoxy model for {@link StyleGuideContentView}.
 */
public class StyleGuideContentViewModel extends u<StyleGuideContentView> implements a0<StyleGuideContentView>, StyleGuideContentModelBuilder {
    /**
     * Only bit 1 is ever set or read. It records that keywords() was called, and q7 checks it
     * before building.
     */
    private final BitSet assignedFlags = new BitSet(6);
    private v0<StyleGuideContentViewModel, StyleGuideContentView> onBoundListener;
    private z0<StyleGuideContentViewModel, StyleGuideContentView> onUnboundListener;
    private b1<StyleGuideContentViewModel, StyleGuideContentView> onClickListener;
    private a1<StyleGuideContentViewModel, StyleGuideContentView> onVisibilityListener;
    private boolean newContent_Boolean = false;
    private List<String> keywords_List;
    private StyleGuideContent content_StyleGuideContent = null;
    private String cover_String = null;
    /**
     * The title starts out empty. This holder is never replaced, only written through title(), so
     * it is never null.
     */
    private c1 title_StringAttributeData = new c1(null);
    private kotlin.b0.c.l_2<? super StyleGuideContent, v> onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int = null;

    @Override
    public void s7(StyleGuideContentView object) {
        super.s7(object);
        object.setContent(content_StyleGuideContent);
        object.setNewContent(newContent_Boolean);
        object.setCover(cover_String);
        object.setOnContentClick(onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int);
        object.setTitle(title_StringAttributeData.e(object.getContext()));
        object.setKeywords(keywords_List);
    }

    @Override
    public void t7(StyleGuideContentView object, u previousModel) {
        if (!(previousModel instanceof StyleGuideContentViewModel)) {
            s7(object);
            return;
        }
        StyleGuideContentViewModel that = (StyleGuideContentViewModel) previousModel;
        // Calls super.s7 rather than this.s7, so properties that did not change are not pushed to
        // the view a second time.
        super.s7(object);
        if ((content_StyleGuideContent != null ? !content_StyleGuideContent.equals(that.content_StyleGuideContent) : that.content_StyleGuideContent != null)) {
            object.setContent(content_StyleGuideContent);
        }
        if (newContent_Boolean != that.newContent_Boolean) {
            object.setNewContent(newContent_Boolean);
        }
        if ((cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null)) {
            object.setCover(cover_String);
        }
        if ((onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int == null) != (that.onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int == null)) {
            object.setOnContentClick(onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int);
        }
        if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
            object.setTitle(title_StringAttributeData.e(object.getContext()));
        }
        if ((keywords_List != null ? !keywords_List.equals(that.keywords_List) : that.keywords_List != null)) {
            object.setKeywords(keywords_List);
        }
    }

    @Override
    public StyleGuideContentViewModel withIds(@Nullable CharSequence id1, @Nullable CharSequence... ids) {
        super.G7(id1, ids);
        return this;
    }

    @Override
    public StyleGuideContentViewModel keywords(List<String> keywords) {
        // keywords is the one required property. A null value fails here, and a missing call fails
        // in q7.
        if (keywords == null) {
            throw new IllegalArgumentException("keywords cannot be null");
        }
        assignedFlags.set(1);
        M7();
        keywords_List = keywords;
        return this;
    }

    @Override
    protected StyleGuideContentView v7(ViewGroup parent) {
        // Built in code at full width and wrap-content height. For that reason w7 throws instead
        // of returning a layout resource.
        StyleGuideContentView _view = new StyleGuideContentView(parent.getContext());
        _view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return _view;
    }

    @Override
    public StyleGuideContentViewModel newContent(boolean newContent) {
        M7();
        newContent_Boolean = newContent;
        return this;
    }

    @Override
    public StyleGuideContentViewModel D7(long id2) {
        super.D7(id2);
        return this;
    }

    @Override
    public StyleGuideContentViewModel E7(@Nullable CharSequence id) {
        super.E7(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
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
        // Each term multiplies the running result by 31 first. For example, after the four
        // listener terms, all null, the result is super.hashCode() * 923521 (31^4).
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
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public StyleGuideContentViewModel content(StyleGuideContent content) {
        M7();
        content_StyleGuideContent = content;
        return this;
    }

    @Override
    public StyleGuideContentViewModel cover(String cover) {
        M7();
        cover_String = cover;
        return this;
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void q1(StyleGuideContentView object, int position) {
        if (onBoundListener != null) {
            onBoundListener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
        object.c();
    }

    @Override
    public void d7(x models, StyleGuideContentView object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StyleGuideContentViewModel onContentClick(kotlin.b0.c.l_2<? super StyleGuideContent, v> onContentClick) {
        M7();
        onContentClick_OnModelClickListener_StyleGuideContentViewModel_Int_Nullable_StyleGuideContentViewModel_Int = onContentClick;
        return this;
    }

    @Override
    public void P7(float xvel, float yvel, int totalWidth, int totalHeight, StyleGuideContentView object) {
        if (onVisibilityListener != null) {
            onVisibilityListener.a(this, object, xvel, yvel, totalWidth, totalHeight);
        }
        super.P7(xvel, yvel, totalWidth, totalHeight, object);
    }

    @Override
    public StyleGuideContentViewModel onModelClick(b1<StyleGuideContentViewModel, StyleGuideContentView> onClick) {
        M7();
        onClickListener = onClick;
        return this;
    }

    @Override
    public void Q7(int position, StyleGuideContentView view) {
        if (onClickListener != null) {
            onClickListener.a(this, view, position);
        }
        super.Q7(position, view);
    }

    @Override
    public StyleGuideContentViewModel title(@Nullable CharSequence title) {
        M7();
        title_StringAttributeData.d(title);
        return this;
    }

    @Override
    public void U7(StyleGuideContentView object) {
        super.U7(object);
        if (onUnboundListener != null) {
            onUnboundListener.a(this, object);
        }
        object.setOnContentClick(null);
    }

    @Override
    public void q7(p modelGroup) {
        super.q7(modelGroup);
        r7(modelGroup);
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setKeywords");
        }
    }

    @Override
    public String toString() {
        return "StyleGuideContentViewModel_{" +
                "newContent_Boolean=" + newContent_Boolean +
                ", keywords_List=" + keywords_List +
                ", content_StyleGuideContent=" + content_StyleGuideContent +
                ", cover_String=" + cover_String +
                ", title_StringAttributeData=" + title_StringAttributeData +
                "}" + super.toString();
    }
}

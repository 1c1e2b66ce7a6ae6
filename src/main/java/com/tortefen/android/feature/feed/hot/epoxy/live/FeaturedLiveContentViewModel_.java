/*
 * Shows one full-width live streaming card in an Epoxy list. Chainable setters store avatar, cover
 * and lowVideoUrl URLs, title, nickname, a visible flag and two callbacks, and bind copies them
 * onto a FeaturedLiveContentView that is built in code. When a recycled view last showed another
 * model of this class, the two-argument bind pushes only the fields that differ. equals and
 * hashCode cover the same fields, so Epoxy's diffing and its state checks see each change. Each
 * setter calls onMutation before writing, so Epoxy can catch edits made after the model is added.
 * After bind the view is refreshed, and on unbind its callbacks are dropped and it is cleared.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 라이브 스트리밍(LIVE STREAMING) 영역 컨텐츠
 */
public class FeaturedLiveContentViewModel_
    extends EpoxyModel<FeaturedLiveContentView>
    implements GeneratedModel<FeaturedLiveContentView> {

  /**
   * Optional listener that receives this model and the view; equals and hashCode count it only by
   * whether it is set, not by which listener it is.
   */
  private OnModelBoundListener<FeaturedLiveContentViewModel_, FeaturedLiveContentView> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeaturedLiveContentViewModel_, FeaturedLiveContentView> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FeaturedLiveContentViewModel_, FeaturedLiveContentView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FeaturedLiveContentViewModel_, FeaturedLiveContentView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Defaults are hidden, null URLs and null text values, so a model with nothing set binds false
   * and nulls onto the view.
   */
  private boolean visible_Boolean = false;
  private String lowVideoUrl_String = null;
  private String coverImageUrl_String = null;
  private String avatarImageUrl_String = null;
  /**
   * StringAttributeData holds the raw CharSequence, which is resolved to text with the view's
   * Context at bind time; the setters change only its value, not the instance.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData nickName_StringAttributeData = new StringAttributeData(null);
  /**
   * No-argument Kotlin callback, handed to the view through setOnLiveEnd.
   */
  private Function0<Unit> onLiveEnd_Function0 = null;
  private android.view.View.OnClickListener onClick_OnClickListener = null;


  /**
   * onMutation runs before the write so Epoxy can reject changes to a model already added to a
   * controller; returning this lets calls chain.
   */
  public FeaturedLiveContentViewModel_ setAvatarImageUrl(String avatarImageUrl) {
    onMutation();
    this.avatarImageUrl_String = avatarImageUrl;
    return this;
  }



  /**
   * Full bind, used for a fresh view or when the previous model is of another class: super.bind
   * runs first, then every attribute is pushed unconditionally.
   */
  @Override
  public void bind(FeaturedLiveContentView view) {
    super.bind(view);
    view.setVisible(visible_Boolean);
    view.setAvatarImageUrl(avatarImageUrl_String);
    // The title and nickname are resolved with the view's Context on each bind, not stored as a
    // String.
    view.setTitle(title_StringAttributeData.toString(view.getContext()));
    view.setCoverImageUrl(coverImageUrl_String);
    view.setNickName(nickName_StringAttributeData.toString(view.getContext()));
    view.setOnLiveEnd(onLiveEnd_Function0);
    view.setOnClick(onClick_OnClickListener);
    view.setLowVideoUrl(lowVideoUrl_String);
  }

  /**
   * Partial rebind: when a view is reused from another model of this class, only the attributes
   * that differ from that model are set again.
   */
  @Override
  public void bind(FeaturedLiveContentView view, EpoxyModel previousModel) {
    // A previous model of any other class gives nothing to compare, so everything is bound as on a
    // fresh view.
    if (!(previousModel instanceof FeaturedLiveContentViewModel_)) {
      bind(view);
      return;
    }
    FeaturedLiveContentViewModel_ that = (FeaturedLiveContentViewModel_) previousModel;
    super.bind(view);
    if (visible_Boolean != that.visible_Boolean) {
      view.setVisible(visible_Boolean);
    }
    // Null-safe comparison: null to null counts as unchanged, while null to "a" or "a" to null
    // both count as changed and are applied.
    if (avatarImageUrl_String != null ? !avatarImageUrl_String.equals(that.avatarImageUrl_String) : that.avatarImageUrl_String != null) {
      view.setAvatarImageUrl(avatarImageUrl_String);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      view.setTitle(title_StringAttributeData.toString(view.getContext()));
    }
    if (coverImageUrl_String != null ? !coverImageUrl_String.equals(that.coverImageUrl_String) : that.coverImageUrl_String != null) {
      view.setCoverImageUrl(coverImageUrl_String);
    }
    if (nickName_StringAttributeData != null ? !nickName_StringAttributeData.equals(that.nickName_StringAttributeData) : that.nickName_StringAttributeData != null) {
      view.setNickName(nickName_StringAttributeData.toString(view.getContext()));
    }
    // Callbacks are compared only by whether they are null, so going from one non-null listener to
    // a different non-null one does not call setOnLiveEnd here.
    if ((onLiveEnd_Function0 == null) != (that.onLiveEnd_Function0 == null)) {
      view.setOnLiveEnd(onLiveEnd_Function0);
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      view.setOnClick(onClick_OnClickListener);
    }
    if (lowVideoUrl_String != null ? !lowVideoUrl_String.equals(that.lowVideoUrl_String) : that.lowVideoUrl_String != null) {
      view.setLowVideoUrl(lowVideoUrl_String);
    }
  }

  /**
   * The view is made in code from the parent's Context, with matching width and wrapped height, so
   * no layout resource is used.
   */
  @Override
  public FeaturedLiveContentView buildView(ViewGroup parent) {
    FeaturedLiveContentView view = new FeaturedLiveContentView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public FeaturedLiveContentViewModel_ setCoverImageUrl(String coverImageUrl) {
    onMutation();
    this.coverImageUrl_String = coverImageUrl;
    return this;
  }

  /**
   * Runs after either bind: the bound listener fires first, then a check that bind did not change
   * the model, and only then refresh on the fully configured view.
   */
  @Override
  public void handlePostBind(FeaturedLiveContentView object, int position) {
    OnModelBoundListener<FeaturedLiveContentViewModel_, FeaturedLiveContentView> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null)
      listener.onModelBound(this, object, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.refresh();
  }

  /**
   * Before binding, confirms the model is unchanged since it was added to the controller; Epoxy
   * throws if it has changed.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, FeaturedLiveContentView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  /**
   * The id overloads return this class so a chain keeps access to its setters.
   */
  @Override
  public FeaturedLiveContentViewModel_ id(long id) {
    super.id(id);
    return this;
  }


  @Override
  public FeaturedLiveContentViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Value equality for Epoxy's diffing: same class, equal base state, the same set/unset pattern
   * for listeners and callbacks, and equal data fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeaturedLiveContentViewModel_)) return false;
    // super.equals covers the base model state, such as the id.
    if (!super.equals(o)) return false;
    FeaturedLiveContentViewModel_ that = (FeaturedLiveContentViewModel_) o;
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
    if (visible_Boolean != that.visible_Boolean) {
      return false;
    }
    if (lowVideoUrl_String != null ? !lowVideoUrl_String.equals(that.lowVideoUrl_String) : that.lowVideoUrl_String != null) {
      return false;
    }
    if (coverImageUrl_String != null ? !coverImageUrl_String.equals(that.coverImageUrl_String) : that.coverImageUrl_String != null) {
      return false;
    }
    if (avatarImageUrl_String != null ? !avatarImageUrl_String.equals(that.avatarImageUrl_String) : that.avatarImageUrl_String != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (nickName_StringAttributeData != null ? !nickName_StringAttributeData.equals(that.nickName_StringAttributeData) : that.nickName_StringAttributeData != null) {
      return false;
    }
    if ((onLiveEnd_Function0 == null) != (that.onLiveEnd_Function0 == null)) {
      return false;
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields as equals, so equal models hash equally; each listener and callback adds
   * only 1 or 0. Epoxy's state checks compare this value over time, so any field that affects
   * binding must feed into it.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visible_Boolean ? 1 : 0);
    result = 31 * result + (lowVideoUrl_String != null ? lowVideoUrl_String.hashCode() : 0);
    result = 31 * result + (coverImageUrl_String != null ? coverImageUrl_String.hashCode() : 0);
    result = 31 * result + (avatarImageUrl_String != null ? avatarImageUrl_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (nickName_StringAttributeData != null ? nickName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onLiveEnd_Function0 != null ? 1 : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Leaves out the listeners and onLiveEnd_Function0; super.toString appends the base state.
   */
  @Override
  public String toString() {
    return "FeaturedLiveContentViewModel_{" +
        "visible_Boolean=" + visible_Boolean +
        ", lowVideoUrl_String=" + lowVideoUrl_String +
        ", coverImageUrl_String=" + coverImageUrl_String +
        ", avatarImageUrl_String=" + avatarImageUrl_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", nickName_StringAttributeData=" + nickName_StringAttributeData +
        ", onClick_OnClickListener=" + onClick_OnClickListener +
        "}" + super.toString();
  }

  /**
   * Takes the whole row; in a grid of 3 spans this returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Builds the id from a key plus further parts and returns this for chaining.
   */
  public FeaturedLiveContentViewModel_ setIdWithKeys(@Nullable CharSequence key, @Nullable CharSequence... objects) {
    super.id(key, objects);
    return this;
  }

  public FeaturedLiveContentViewModel_ setLowVideoUrl(String lowVideoUrl) {
    onMutation();
    this.lowVideoUrl_String = lowVideoUrl;
    return this;
  }

  /**
   * Only the value inside the existing StringAttributeData changes; a null stores a null value
   * that is resolved at bind time.
   */
  public FeaturedLiveContentViewModel_ setNickName(@Nullable CharSequence nickName) {
    onMutation();
    this.nickName_StringAttributeData.setValue(nickName);
    return this;
  }

  /**
   * Views come only from buildView, so any attempt to use a layout resource fails with this
   * exception.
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
   * Asks Epoxy to save and restore the view's state across recycling, keyed by the model id.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  public FeaturedLiveContentViewModel_ setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  public FeaturedLiveContentViewModel_ setOnLiveEnd(Function0<Unit> onLiveEnd) {
    onMutation();
    this.onLiveEnd_Function0 = onLiveEnd;
    return this;
  }

  /**
   * Tells the optional listener first, then lets the base class handle the visibility change.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeaturedLiveContentView object) {
    OnModelVisibilityChangedListener<FeaturedLiveContentViewModel_, FeaturedLiveContentView> listener = onVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Same order for visibility state changes: listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, FeaturedLiveContentView object) {
    OnModelVisibilityStateChangedListener<FeaturedLiveContentViewModel_, FeaturedLiveContentView> listener = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)
      listener.onVisibilityStateChanged(this, object, visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public FeaturedLiveContentViewModel_ setTitle(@Nullable CharSequence title) {
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }



  /**
   * Base unbind and the optional listener run first, then the callbacks are nulled and the view
   * cleared, so a recycled view keeps no link to this model's handlers.
   */
  @Override
  public void unbind(FeaturedLiveContentView view) {
    super.unbind(view);
    OnModelUnboundListener<FeaturedLiveContentViewModel_, FeaturedLiveContentView> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
    view.setOnLiveEnd(null);
    view.setOnClick(null);
    view.clear();
  }

  public FeaturedLiveContentViewModel_ setVisible(boolean visible) {
    onMutation();
    this.visible_Boolean = visible;
    return this;
  }

  /**
   * Adds the model to the controller, then registers it for the debug state checks done in
   * handlePreBind and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}

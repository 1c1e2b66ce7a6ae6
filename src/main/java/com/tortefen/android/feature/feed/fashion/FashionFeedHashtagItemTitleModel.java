/*
 * Holds a hashtag title cell's hashtag, landing URL, event flag, count and click callback, builds
 * the cell view in code and pushes those values into it on bind. It also implements
 * FashionFeedHashtagItemTitleModelBuilder, so callers can configure it through that interface. A
 * full bind sets every property, while a bind against a previous model of the same class sets only
 * what changed. After binding, handlePostBind runs the listener, then the add-time check, then
 * renderHashtag on the view. In equals and hashCode, values compare by content, while listeners
 * and the callback compare by presence.
 */
package com.tortefen.android.feature.feed.fashion;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model that builds and binds a {@link FashionFeedHashtagItemTitle}.
 */
public class FashionFeedHashtagItemTitleModel
    extends EpoxyModel<FashionFeedHashtagItemTitle>
    implements GeneratedModel<FashionFeedHashtagItemTitle>, FashionFeedHashtagItemTitleModelBuilder {
  private OnModelBoundListener<FashionFeedHashtagItemTitleModel, FashionFeedHashtagItemTitle> onBindListener;
  private OnModelUnboundListener<FashionFeedHashtagItemTitleModel, FashionFeedHashtagItemTitle> onUnbindListener;
  private OnModelVisibilityStateChangedListener<FashionFeedHashtagItemTitleModel, FashionFeedHashtagItemTitle> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<FashionFeedHashtagItemTitleModel, FashionFeedHashtagItemTitle> onVisibilityChangedListener;
  /**
   * Value fields are boxed so null can stand for unset, and both bind paths pass null through to
   * the view.
   */
  private Boolean event = null;

  private String hashtag = null;

  private String landingUrl = null;

  private Integer count = null;

  private Function1<? super String, Unit> onClick = null;


  @Override
  protected int getViewType() {
    // Returns 0 because this view has no layout resource; see getDefaultLayout.
    return 0;
  }

  @Override
  public void bind(FashionFeedHashtagItemTitle object) {
    super.bind(object);
    // The properties are set in the order landing URL, hashtag, event, callback, count;
    // renderHashtag is left to handlePostBind.
    object.setLandingUrl(landingUrl);
    object.setHashtag(hashtag);
    object.setEvent(event);
    object.setOnClick(onClick);
    object.setCount(count);
  }

  @Override
  public void bind(FashionFeedHashtagItemTitle object,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof FashionFeedHashtagItemTitleModel)) {
      // A previous model of another class, or null, leaves nothing to compare, so the full bind
      // runs.
      bind(object);
      return;
    }
    FashionFeedHashtagItemTitleModel that = (FashionFeedHashtagItemTitleModel) previousModel;
    // This calls the base bind, not this class's, so only the fields that differ are pushed below.
    super.bind(object);
    // Only properties that differ from the previous model are pushed to the view.
    if ((landingUrl != null ? !landingUrl.equals(that.landingUrl) : that.landingUrl != null)) {
      object.setLandingUrl(landingUrl);
    }
    if ((hashtag != null ? !hashtag.equals(that.hashtag) : that.hashtag != null)) {
      object.setHashtag(hashtag);
    }
    // For example, an event of false on both models skips the setter, while true against a
    // previous null calls it with true.
    if ((event != null ? !event.equals(that.event) : that.event != null)) {
      object.setEvent(event);
    }
    // The click callback is compared by presence only.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
    if ((count != null ? !count.equals(that.count) : that.count != null)) {
      object.setCount(count);
    }
  }

  @Override
  public FashionFeedHashtagItemTitle buildView(ViewGroup parent) {
    FashionFeedHashtagItemTitle d = new FashionFeedHashtagItemTitle(parent.getContext());
      // Fills the parent's width and wraps its height; a new view is created on each call from the
      // parent's context.
      d.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return d;
  }

  @Override
  public void handlePostBind(FashionFeedHashtagItemTitle object, int position) {
    // The bind listener runs before the validateStateHasNotChangedSinceAdded check and receives the same position.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the bind has set the properties and after the check, so the view renders once all
    // of this bind's values are in place.
    object.renderHashtag();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FashionFeedHashtagItemTitle object,
      int position) {
    // Reports a change made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FashionFeedHashtagItemTitleModel id(long id) {
    // The id overrides return this model's type, so chained calls keep its setters.
    super.id(id);
    return this;
  }

  @Override
  public FashionFeedHashtagItemTitleModel id(
      @Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FashionFeedHashtagItemTitleModel id(
      @Nullable CharSequence keyFirst, @Nullable CharSequence... keyOther) {
    // This overload also fulfils the builder interface; the base class folds all the keys into one
    // id.
    super.id(keyFirst, keyOther);
    return this;
  }

  @Override
  public FashionFeedHashtagItemTitleModel landingUrl(String landingUrl) {
    // Every setter calls onMutation before assigning and returns this; passing null clears the
    // field.
    onMutation();
    this.landingUrl = landingUrl;
    return this;
  }

  @Override
  public FashionFeedHashtagItemTitleModel hashtag(String hashtag) {
    onMutation();
    this.hashtag = hashtag;
    return this;
  }

  @Override
  public FashionFeedHashtagItemTitleModel event(Boolean event) {
    onMutation();
    this.event = event;
    return this;
  }

  @Override
  public FashionFeedHashtagItemTitleModel count(Integer count) {
    onMutation();
    this.count = count;
    return this;
  }

  @Override
  public FashionFeedHashtagItemTitleModel onClick(
      Function1<? super String, Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public FashionFeedHashtagItemTitleModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FashionFeedHashtagItemTitleModel, FashionFeedHashtagItemTitle> onVisibilityStateChanged) {
    // Stored like the value setters, and called from onVisibilityStateChanged before the base
    // handler.
    onMutation();
    this.onVisibilityStateChangedListener = onVisibilityStateChanged;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FashionFeedHashtagItemTitle object) {
    if (onVisibilityChangedListener != null) {
      // Called before the base handler, with the model and view placed ahead of the four
      // measurements.
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FashionFeedHashtagItemTitle object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(FashionFeedHashtagItemTitle object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    // Clears the callback after the unbind listener, so a recycled view keeps none of this model's
    // callback.
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time state that the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always returns the full span count, so with 2 columns the title takes both and sits on its
    // own row.
    return spanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Any call throws, since buildView makes the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }


  public FashionFeedHashtagItemTitleModel() {
    super();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FashionFeedHashtagItemTitleModel)) return false;
    // The base fields are compared first, and any difference there ends the check.
    if (!super.equals(o)) return false;

    FashionFeedHashtagItemTitleModel that = (FashionFeedHashtagItemTitleModel) o;

    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // Value fields compare by equals, with two nulls counting as equal; a count of 5 against 5
    // passes, while 5 against null fails.
    if (event != null ? !event.equals(that.event) : that.event != null) {
      return false;
    }
    if (hashtag != null ? !hashtag.equals(that.hashtag) : that.hashtag != null) {
      return false;
    }
    if (landingUrl != null ? !landingUrl.equals(that.landingUrl) : that.landingUrl != null) {
      return false;
    }
    if (count != null ? !count.equals(that.count) : that.count != null) {
      return false;
    }
    // The callback counts only by presence, so swapping one non-null lambda for another keeps the
    // models equal.
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence-only fields add 1 or 0, in step with equals.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (event != null ? event.hashCode() : 0);
    result = 31 * result + (hashtag != null ? hashtag.hashCode() : 0);
    result = 31 * result + (landingUrl != null ? landingUrl.hashCode() : 0);
    result = 31 * result + (count != null ? count.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four value fields and then the base class's text; listeners and the callback are
    // left out.
    return "FashionFeedHashtagItemTitleModel_{" +
        "event_Boolean=" + event +
        ", hashtag_String=" + hashtag +
        ", landingUrl_String=" + landingUrl +
        ", count_Integer=" + count +
        "}" + super.toString();
  }
}

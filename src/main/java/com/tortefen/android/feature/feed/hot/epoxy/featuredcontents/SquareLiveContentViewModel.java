/*
 * Holds the data for one square live-content card and feeds it into a SquareLiveContentView in an
 * Epoxy list. The card's data includes a visible flag, a low video URL, cover and avatar URLs, a
 * title, a nickname, an end-of-live callback and a click listener. Setters are chained and call
 * onMutation first. addTo records the state, and handlePreBind and handlePostBind check it around
 * each bind. bind pushes all fields or only the ones that changed, and handlePostBind then asks
 * the view to update playback. unbind removes both callbacks and calls clear() on the view so a
 * recycled view keeps neither callback.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents;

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

import kotlin.Unit;

/**
 * Model for {@link SquareLiveContentView}.
 */
public class SquareLiveContentViewModel extends EpoxyModel<SquareLiveContentView>
    implements GeneratedModel<SquareLiveContentView> {


  /**
   * This defaults to false until set. It is compared directly in bind and equals, and hashCode adds
   * 1 or 0 for it.
   */
  private boolean visible;

  /**
   * Stored as given, with null allowed, and compared by String.equals in partial bind, equals and
   * hashCode.
   */
  private String lowVideoUrl;

  private String coverImageUrl;

  private String avatarImageUrl;

  /**
   * title and nickname are created here and never reassigned in this class, so the null branches
   * in bind, equals and hashCode are not taken.
   */
  private StringAttributeData title = new StringAttributeData(null);

  private StringAttributeData nickname = new StringAttributeData(null);

  /**
   * A Kotlin callback with no arguments that is handed to the view. Like onClick, it is compared
   * only by whether it is null.
   */
  private kotlin.jvm.functions.Function0<Unit> onLiveEnd;

  private View.OnClickListener onClick;

  /**
   * These four listener fields count in equals and hashCode only by presence, and each hook below
   * calls its listener only when it is set.
   */
  private OnModelBoundListener<SquareLiveContentViewModel, SquareLiveContentView>
      onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SquareLiveContentViewModel, SquareLiveContentView>
      onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SquareLiveContentViewModel, SquareLiveContentView>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SquareLiveContentViewModel, SquareLiveContentView>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SquareLiveContentViewModel() {
    super();
  }

  /**
   * Like every setter here, this calls onMutation() before the field changes and returns this for
   * chaining.
   */
  public SquareLiveContentViewModel avatarImageUrl(String avatarImageUrl) {
    onMutation();
    this.avatarImageUrl = avatarImageUrl;
    return this;
  }

  /**
   * Full bind. visible is pushed first and lowVideoUrl last, and bind keeps the same order for the
   * fields it updates.
   */
  @Override
  public void bind(SquareLiveContentView object) {
    super.bind(object);
    object.setVisible(visible);
    object.setAvatarImageUrl(avatarImageUrl);
    object.setTitle(title.toString(object.getContext()));
    object.setNickname(nickname.toString(object.getContext()));
    object.setCoverImageUrl(coverImageUrl);
    object.setOnLiveEnd(onLiveEnd);
    object.setOnClick(onClick);
    object.setLowVideoUrl(lowVideoUrl);
  }

  /**
   * Partial bind against the model previously shown in this view. A previous model of another type
   * falls back to a full rebind through bind.
   */
  @Override
  public void bind(SquareLiveContentView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SquareLiveContentViewModel)) {
      bind(object);
      return;
    }
    SquareLiveContentViewModel that = (SquareLiveContentViewModel) previousModel;
    // This calls the superclass bind rather than this class's bind. Only the fields that differ
    // below are pushed.
    super.bind(object);
    // A primitive flag compared directly. If neither model ever set it, both values are false and
    // the view is not touched.
    if (visible != that.visible) {
      object.setVisible(visible);
    }
    if (avatarImageUrl != null
        ? !avatarImageUrl
        .equals(that.avatarImageUrl)
        : that.avatarImageUrl != null) {
      object.setAvatarImageUrl(avatarImageUrl);
    }
    // Compares the StringAttributeData holders, and the text is resolved against the view's
    // context only when it is pushed.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      object.setNickname(nickname.toString(object.getContext()));
    }
    if (coverImageUrl != null
        ? !coverImageUrl
        .equals(that.coverImageUrl)
        : that.coverImageUrl != null) {
      object.setCoverImageUrl(coverImageUrl);
    }
    // The callback is pushed again only when it appears or disappears, not when one non-null
    // callback replaces another.
    if ((onLiveEnd == null) != (that.onLiveEnd == null)) {
      object.setOnLiveEnd(onLiveEnd);
    }
    // The click listener follows the same presence-only rule as onLiveEnd above.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
    // Adding, removing or changing the URL pushes it again, while two equal strings or two nulls
    // leave the view as it is.
    if (lowVideoUrl != null
        ? !lowVideoUrl
        .equals(that.lowVideoUrl)
        : that.lowVideoUrl != null) {
      object.setLowVideoUrl(lowVideoUrl);
    }
  }

  /**
   * The view is built in code with full width and a height taken from its content. Since getDefaultLayout
   * throws, this is the only creation path.
   */
  @Override
  public SquareLiveContentView buildView(ViewGroup parent) {
    SquareLiveContentView v = new SquareLiveContentView(parent.getContext());
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    );
    v.setLayoutParams(params);
    return v;
  }

  /**
   * Stores the URL as given, null included, after onMutation().
   */
  public SquareLiveContentViewModel coverImageUrl(String coverImageUrl) {
    onMutation();
    this.coverImageUrl = coverImageUrl;
    return this;
  }

  /**
   * updatePlayback runs every time this method runs, after the bound listener and the validateStateHasNotChangedSinceAdded check.
   * This holds even when no field changed.
   */
  @Override
  public void handlePostBind(SquareLiveContentView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.updatePlayback();
  }

  /**
   * Runs before binding and fails with this message if the model changed after addTo recorded it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder controller, SquareLiveContentView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The id overloads delegate to the base class and return this, so the id can be set within a
   * setter chain.
   */
  @Override
  public SquareLiveContentViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SquareLiveContentViewModel id(
      @Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The checks run as identity, type, base state, listener presence, visible, the three URLs, the
   * two texts, then the two callbacks, and the first mismatch returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SquareLiveContentViewModel)) {
      return false;
    }
    // The base model state is compared before anything declared here.
    if (!super.equals(o)) {
      return false;
    }
    SquareLiveContentViewModel that = (SquareLiveContentViewModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) !=
        (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) !=
        (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) !=
        (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) !=
        (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // visible is a primitive, so it needs no null guard and is checked before the URLs.
    if (visible != that.visible) {
      return false;
    }
    if (lowVideoUrl != null
        ? !lowVideoUrl
        .equals(that.lowVideoUrl)
        : that.lowVideoUrl != null) {
      return false;
    }
    if (coverImageUrl != null
        ? !coverImageUrl
        .equals(that.coverImageUrl)
        : that.coverImageUrl != null) {
      return false;
    }
    if (avatarImageUrl != null
        ? !avatarImageUrl
        .equals(that.avatarImageUrl)
        : that.avatarImageUrl != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    // Callbacks count only by presence, matching the 1 or 0 that hashCode adds for them.
    if ((onLiveEnd == null) != (that.onLiveEnd == null)) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }

    return true;
  }

  public SquareLiveContentViewModel idWithOthers(
      @Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * The URL is stored as given, and null is allowed. It is pushed to the view last in both bind and
   * bind.
   */
  public SquareLiveContentViewModel lowVideoUrl(String lowVideoUrl) {
    onMutation();
    this.lowVideoUrl = lowVideoUrl;
    return this;
  }

  /**
   * Stores the text in the existing nickname holder rather than replacing it.
   */
  public SquareLiveContentViewModel nickname(
      @Nullable CharSequence nickname) {
    onMutation();
    this.nickname.setValue(nickname);
    return this;
  }

  /**
   * Stored as given. Only whether it is null affects equality and partial bind.
   */
  public SquareLiveContentViewModel onClick(
      View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  /**
   * Stored as given, with null allowed, and pushed to the view through setOnLiveEnd.
   */
  public SquareLiveContentViewModel onLiveEnd(kotlin.jvm.functions.Function0<Unit> onLiveEnd) {
    onMutation();
    this.onLiveEnd = onLiveEnd;
    return this;
  }

  /**
   * Stores the text in the existing title holder, after onMutation().
   */
  public SquareLiveContentViewModel title(
      @Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  /**
   * After the base unbind and the unbound listener, both callbacks are cleared before clear(). The
   * view therefore keeps no callback from this model.
   */
  @Override
  public void unbind(SquareLiveContentView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnLiveEnd(null);
    object.setOnClick(null);
    object.clear();
  }

  /**
   * Changing this value makes the model unequal to an otherwise identical one, so bind pushes it to
   * the view.
   */
  public SquareLiveContentViewModel visible(boolean visible) {
    onMutation();
    this.visible = visible;
    return this;
  }

  /**
   * The base addTo runs first, and addWithDebugValidation then records the state that
   * handlePreBind and handlePostBind compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Mixes the same fields as equals, and int overflow wraps. Example: two models that differ only
   * in visible differ by 1 at that step, and seven more multiplications by 31 follow, so their
   * hashes end up 31^7 apart, wrapped to int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result +
        (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result +
        (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visible ? 1 : 0);
    result = 31 * result + (lowVideoUrl != null ? lowVideoUrl.hashCode() : 0);
    result = 31 * result + (coverImageUrl != null ? coverImageUrl.hashCode() : 0);
    result = 31 * result + (avatarImageUrl != null ? avatarImageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (onLiveEnd != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  /**
   * The model's own listener is told before the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SquareLiveContentView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Same order as onVisibilityChanged: the listener runs first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, SquareLiveContentView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Prints visible, the URLs, the texts and the click listener, followed by the base model's own
   * text.
   */
  @Override
  public String toString() {
    return "SquareLiveContentViewModel_{"
        + "visible_Boolean=" + visible
        + ", lowVideoUrl_String=" + lowVideoUrl
        + ", coverImageUrl_String=" + coverImageUrl
        + ", avatarImageUrl_String=" + avatarImageUrl
        + ", title_StringAttributeData=" + title
        + ", nickname_StringAttributeData=" + nickname
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }

  /**
   * Views come only from buildView, so any call here throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  /**
   * Returns spanSize unchanged for every position and total span count.
   */
  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }

  /**
   * Returns the same constant for every instance of this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

}

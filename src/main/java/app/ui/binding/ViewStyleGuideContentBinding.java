/*
 * Binds the view_style_guide_content layout: a cover image with a second image over it, a
 * FlowLayout of keywords and a title text. inflate attaches the layout to a parent and binds that
 * parent. bind looks up cover, the foreground image, keywords and title in that order, and throws
 * on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.ui.widgets.FlowLayout;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/** view: view_style_guide_content */
public final class ViewStyleGuideContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView cover;

  /**
   * Filled from the id coverFg, not from an id named after this field, so layout edits must keep
   * that id.
   */
  @NonNull
  public final AppCompatImageView coverForeground;

  @NonNull
  public final FlowLayout keywords;

  @NonNull
  public final AppCompatTextView title;

  private ViewStyleGuideContentBinding(@NonNull View rootView, @NonNull AppCompatImageView cover,
      @NonNull AppCompatImageView coverForeground, @NonNull FlowLayout keywords,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverForeground = coverForeground;
    this.keywords = keywords;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStyleGuideContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cover;
      AppCompatImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // Field and id names differ here: when this lookup fails, the exception message shows the
      // coverFg resource name, not coverForeground.
      id = ViewIds.coverFg;
      AppCompatImageView coverForeground = rootView.findViewById(id);
      if (coverForeground == null) {
        break missingId;
      }

      id = ViewIds.keywords;
      // FlowLayout comes from the widgets library; the cast requires the view with this id to be
      // that class or a subclass of it.
      FlowLayout keywords = rootView.findViewById(id);
      if (keywords == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewStyleGuideContentBinding(rootView, cover, coverForeground, keywords, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStyleGuideContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_style_guide_content, parent);
    return bind(parent);
  }
}

package com.tortefen.android.feature.styleguide;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.styleguide.StyleGuideContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for {@link StyleGuideContentViewModel}.
 */
public interface StyleGuideContentModelBuilder {

  StyleGuideContentModelBuilder newContent(boolean newContent);

  /**
   * Required. The model throws on null here, and addTo throws if this was never called at all.
   */
  StyleGuideContentModelBuilder keywords(List<String> keywords);

  StyleGuideContentModelBuilder content(StyleGuideContent content);

  StyleGuideContentModelBuilder cover(String cover);

  /**
   * May be null. The model keeps one title holder and writes this value into it.
   */
  StyleGuideContentModelBuilder title(@Nullable CharSequence title);

  StyleGuideContentModelBuilder onContentClick(Function1<? super StyleGuideContent, Unit> onContentClick);

  /**
   * The first id and any further ones all go to the model's super.id call.
   */
  StyleGuideContentModelBuilder withIds(@Nullable CharSequence id, @Nullable CharSequence... other);

  StyleGuideContentModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StyleGuideContentViewModel, StyleGuideContentView> handler);
}

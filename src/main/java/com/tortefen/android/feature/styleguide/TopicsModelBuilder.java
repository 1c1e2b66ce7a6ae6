/*
 * Declares chained setters for a topics model: a topic list, integer ids and a count, a title, and
 * two callbacks that each take an Integer. Every setter returns the builder so calls can be
 * chained.
 */
package com.tortefen.android.feature.styleguide;

import androidx.annotation.Nullable;

import com.tortefen.network.model.styleguide.Topic;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TopicsModelBuilder {

  TopicsModelBuilder topics(List<Topic> topics);

  TopicsModelBuilder onSelect(Function1<? super Integer, Unit> onSelect);

  TopicsModelBuilder onDismiss(Function1<? super Integer, Unit> onDismiss);

  TopicsModelBuilder selectedId(Integer selectedId);

  TopicsModelBuilder count(Integer count);

  TopicsModelBuilder selectedKeywordId(Integer selectedKeywordId);

  TopicsModelBuilder title(@Nullable CharSequence title);
}

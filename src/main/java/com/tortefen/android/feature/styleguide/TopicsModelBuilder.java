package com.tortefen.android.feature.styleguide;

import androidx.annotation.Nullable;

import com.tortefen.network.model.styleguide.Topic;

import java.util.List;

import kotlin.v;

/**
 * Only setter signatures are declared here. The Integer arguments are boxed types, and title alone
 * is marked nullable.
 */
public interface TopicsModelBuilder {

  TopicsModelBuilder topics(List<Topic> topics);

  TopicsModelBuilder onSelect(kotlin.b0.c.l_2<? super Integer, v> onSelect);

  TopicsModelBuilder onDismiss(kotlin.b0.c.l_2<? super Integer, v> onDismiss);

  TopicsModelBuilder selectedId(Integer selectedId);

  TopicsModelBuilder count(Integer count);

  TopicsModelBuilder position(Integer position);

  TopicsModelBuilder title(@Nullable CharSequence title);
}

/*
 * Groups the given Epoxy models into one item using the list_h56_basic_model_group layout.
 */
package com.tortefen.ui.designsystem.list.h56

import app.ui.LayoutIds
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

open class ListH56BasicModelGroup(models: Collection<EpoxyModel<*>>) : EpoxyModelGroup(LayoutIds.list_h56_basic_model_group, models)

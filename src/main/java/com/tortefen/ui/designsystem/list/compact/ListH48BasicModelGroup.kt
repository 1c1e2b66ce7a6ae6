/*
 * Groups Epoxy models into one list item inflated from the list_h48_basic_model_group layout.
 */
package com.tortefen.ui.designsystem.list.compact

import app.ui.LayoutIds
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

open class ListH48BasicModelGroup(models: Collection<EpoxyModel<*>>): EpoxyModelGroup(LayoutIds.list_h48_basic_model_group, models)

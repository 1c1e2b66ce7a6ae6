/*
 * Lists the chained setters that describe a sub-menu tab: name, selection, ids, click handler and
 * padding.
 */
package com.tortefen.ui.designsystem.tabsubmenu;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

public interface TabSubMenuModelBuilder  {
    TabSubMenuModelBuilder menuName(@Nullable CharSequence menuName);

    TabSubMenuModelBuilder tabSelected(Boolean tabSelected);

    TabSubMenuModelBuilder ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    TabSubMenuModelBuilder onClick(View.OnClickListener onClick);

    TabSubMenuModelBuilder padding(Rect padding);
}

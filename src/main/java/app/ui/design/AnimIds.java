package app.ui.design;

import com.tortefen.android.R;

/**
 * R's animations under the names the design system's views read.
 */
public final class AnimIds {
    public static final int guide_tooltip_for_collect = R.anim.guide_tooltip_for_collect;
}

package app.design.ui;

import com.tortefen.android.R;

/**
 * R's theme attributes under the names the design system's views read.
 */
public final class AttrIds {
    public static final int materialButtonStyle = R.attr.materialButtonStyle;
}

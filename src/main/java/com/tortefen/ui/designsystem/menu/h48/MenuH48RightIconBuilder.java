package com.tortefen.ui.designsystem.menu.h48;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * Builder interface for {@link MenuH48RightIconModel}.
 * Every setter returns the builder so calls can be chained.
 */
public interface MenuH48RightIconBuilder
{
    /**
     * Icon and color are boxed Integer, so null can be passed through.
     */
    MenuH48RightIconBuilder icon( @DrawableRes Integer icon );

    MenuH48RightIconBuilder onIconClicked( View.OnClickListener onIconClicked );

    MenuH48RightIconBuilder iconColor( @ColorInt Integer iconColor );
}

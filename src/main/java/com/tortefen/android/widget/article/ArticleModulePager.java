/*
 * A ViewPager subclass that adds no behaviour. The two-argument constructor is the one layout
 * inflation calls.
 */
package com.tortefen.android.widget.article;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ArticleModulePager extends ViewPager {
    public ArticleModulePager(Context context) {
        super(context);
    }

    public ArticleModulePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stateless factory that builds a StyleCommentsViewModel from its state alone; createComponent and
 * newInstance do the same thing, and create returns a new factory on each call.
 */
package com.tortefen.android.feature.style.comment;

public final class StyleCommentsComponentFactory {
    public StyleCommentsViewModel createComponent(StyleCommentsState styleCommentsState) {
        return newInstance(styleCommentsState);
    }

    public static StyleCommentsComponentFactory create() {
        return new StyleCommentsComponentFactory();
    }

    public static StyleCommentsViewModel newInstance(StyleCommentsState styleCommentsState) {
        return new StyleCommentsViewModel(styleCommentsState);
    }
}

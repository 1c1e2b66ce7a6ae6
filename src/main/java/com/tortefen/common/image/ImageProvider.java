/*
 * Supplies ImageFileLoader objects for dependency injection through one shared provider instance.
 */
package com.tortefen.common.image;

import dagger.internal.Factory;

public final class ImageProvider implements Factory<ImageFileLoader> {
    private static final class InstanceHolder { private static final ImageProvider INSTANCE = new ImageProvider(); }

    public static ImageProvider getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public static ImageFileLoader create(){
        return new ImageFileLoader();
    }

    @Override
    public ImageFileLoader get() {
        // Nothing is cached, so each get() builds a new ImageFileLoader.
        return create();
    }
}

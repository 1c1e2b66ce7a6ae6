package com.tortefen.android.media;

/**
 * One factory is shared, but each get() returns a new empty store. Selections are shared only if
 * callers keep the same store.
 */
public final class SelectedImageStoreFactory implements c.b.d_2<SelectedImageStore> {
  public static SelectedImageStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedImageStore newInstance() {
    return new SelectedImageStore();
  }

  @Override
  public SelectedImageStore get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final SelectedImageStoreFactory INSTANCE = new SelectedImageStoreFactory();
  }
}

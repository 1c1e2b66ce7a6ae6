/*
 * Dagger factory that creates a new CommentRepository from a CommentApi provider each time get()
 * is called.
 */
package com.tortefen.android.repository;

import app.api.CommentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemFactory
  implements Factory<CommentRepository>
{
  private final Provider<CommentApi> commentApiProvider;

  public ItemFactory(Provider<CommentApi> commentApiProvider)
  {
    this.commentApiProvider = commentApiProvider;
  }

  /**
   * Equivalent to the constructor; each call returns a new factory.
   */
  public static ItemFactory create(Provider<CommentApi> commentApiProvider)
  {
    return new ItemFactory(commentApiProvider);
  }

  public static CommentRepository newInstance(CommentApi commentApi)
  {
    return new CommentRepository(commentApi);
  }

  @Override
  public CommentRepository get()
  {
    return newInstance(this.commentApiProvider.get());
  }
}

/*
 * Dagger members injector for WriteQnaActivity. injectMembers assigns the qnaService field the
 * value the provider returns at call time. The static injectQnaService lets generated components
 * set the same package-private field directly.
 */
package com.tortefen.android.goods;

import com.tortefen.android.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteQnaActivity_MembersInjector implements MembersInjector<WriteQnaActivity> {
   private final Provider<ShopRepository> qnaServiceProvider;

   public WriteQnaActivity_MembersInjector(Provider<ShopRepository> qnaServiceProvider) {
      this.qnaServiceProvider = qnaServiceProvider;
   }

   @Override
   public void injectMembers(WriteQnaActivity activity) {
      injectQnaService(activity, qnaServiceProvider.get());
   }

   public static void injectQnaService(WriteQnaActivity activity, ShopRepository qnaService) {
      activity.qnaService = qnaService;
   }
}

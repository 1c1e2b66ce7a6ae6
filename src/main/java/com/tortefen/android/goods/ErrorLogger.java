/*
 * Error callback for the order request that casts the received value to Throwable and prints its
 * stack trace.
 */
package com.tortefen.android.goods;

final class ErrorLogger<T1> implements g.c.b_2 {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   @Override
   public void call(Object error) {
      this.logError((Throwable)error);
   }

   public final void logError(Throwable error) {
      error.printStackTrace();
   }

   ErrorLogger() {
   }
}

/*
 * Android service whose onBind returns null, so no client can obtain a binder from it.
 */
package com.tortefen.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PusherNotiService extends Service {

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}

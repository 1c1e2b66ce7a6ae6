/*
 * Collects impression events and uploads them to ApiService in batches. Callers pass an event
 * class and id through postEvent or postEventWithDetail, and the Handler then builds the event by
 * reflection and adds it to a queue bounded at ten. A full queue is drained and sent before the
 * new event goes in, a Timer drains it every three minutes, and flush() or stop() send whatever is
 * left. Every batch goes through the Handler, which builds an Impressions payload and starts the
 * upload on the io scheduler.
 */
package app.event;

import android.os.Handler;

import app.api.ApiService;

import com.tortefen.network.model.Impressions;
import com.tortefen.network.model.Impressions.ExposureEvent;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class ImpressionTracker {

  public enum ImpressionLocation {
    DEFAULT(0), BUTTON(1), CONTENT(2), PROFILE(3), THUMBNAIL(4), VIDEO_MORE_BUTTON(5);

    private int code;

    ImpressionLocation(int code) {
      this.code = code;
    }

    public int getCode() {
      return this.code;
    }
  }

  private ApiService service;

  private final BlockingQueue<ExposureEvent> queue;

  private final int batchSize = 10;
  /**
   * 1000 * 60 * 3 = 180000 ms. It is used both as the first delay and as the repeat period.
   */
  private final int flushIntervalMillis = 1000 * 60 * 3;
  private Handler handler;
  private Timer timer;
  private TimerTask flushTask;

  public ImpressionTracker(ApiService service) {
    this.service = service;
    // Capacity equals batchSize, so remainingCapacity() == batchSize means the queue is empty.
    // flush() and stop() rely on this.
    this.queue = new ArrayBlockingQueue<>(batchSize);
    this.handler = new Handler();
    this.flushTask = new TimerTask() {
      @Override
      public void run() {
        synchronized (queue) {
          ArrayList<ExposureEvent> records = new ArrayList<>();
          synchronized (queue) {
            queue.drainTo(records);
          }
          postBatch(records);
        }
      }
    };
    this.timer = new Timer();
    this.timer.schedule(flushTask, flushIntervalMillis, flushIntervalMillis);
  }

  /**
   * Needs a public constructor that takes one String. Any reflection failure returns null, and the
   * caller then drops the event.
   */
  private ExposureEvent newEvent(Class<? extends ExposureEvent> clazz, String gid) {
    try {
      Constructor<?> ctor = clazz.getConstructor(String.class);
      return (ExposureEvent) ctor.newInstance(gid);
    } catch (Exception ignored) {
      return null;
    }
  }

  /**
   * Same as newEvent, but needs a (String, String) constructor. A failure here also returns null.
   */
  private ExposureEvent newEventWithDetail(Class<? extends ExposureEvent> clazz, String gid, String detail) {
    try {
      Constructor<?> ctor = clazz.getConstructor(String.class, String.class);
      return (ExposureEvent) ctor.newInstance(gid, detail);
    } catch (Exception ignored) {
      return null;
    }
  }

  private void enqueueEvent(Class clazz, String id) {
    ExposureEvent e = newEvent(clazz, id);
    if (e == null) return;
    enqueue(e);
  }

  private void enqueueEventWithDetail(Class clazz, String id, String detail) {
    ExposureEvent e = newEventWithDetail(clazz, id, detail);
    if (e == null) return;
    enqueue(e);
  }

  private void sendBatch(final ArrayList records) {
    try {
      // A null or empty batch sends nothing.
      if (records != null && records.size() > 0) {
        Impressions entries = new Impressions();
        for (Object record : records) {
          entries.addEvent((ExposureEvent) record);
        }
        // The upload runs on the io scheduler. Errors are only printed, so a failed batch is
        // neither retried nor re-queued.
        service.postImpressions(entries).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, Throwable::printStackTrace);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @SuppressWarnings("unchecked")
  private void enqueue(final ExposureEvent record) {
    try {
      // When the queue is full, its ten events are moved out and the new event takes a freed slot.
      // A complete batch is therefore sent at once rather than waiting for the timer.
      if (queue.remainingCapacity() == 0) {
        ArrayList<ExposureEvent> batchList = new ArrayList<>();
        synchronized (queue) {
          queue.drainTo(batchList);
          queue.put(record);
        }
        postBatch(batchList);
      } else {
        synchronized (queue) {
          queue.put(record);
        }
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  private void postBatch(final ArrayList<ExposureEvent> records) {
    // Both the Timer thread and callers send through the Handler, so sendBatch runs on the
    // Handler's thread.
    handler.post(() -> sendBatch(records));
  }

  public void flush() {
    if (queue == null) return;
    // Skips posting when nothing is queued.
    if (queue.remainingCapacity() == batchSize) return;
    ArrayList<ExposureEvent> records = new ArrayList<>();
    synchronized (queue) {
      queue.drainTo(records);
    }
    postBatch(records);
  }

  public void postEvent(final Class<? extends ExposureEvent> clazz, final String id) {

    handler.post(() -> enqueueEvent(clazz, id));
  }

  public void postEventWithDetail(final Class<? extends ExposureEvent> clazz, final String id, final String detail) {
    handler.post(() -> enqueueEventWithDetail(clazz, id, detail));
  }

  public void stop() {
    if (this.timer != null) {
      // Cancelling stops further timed flushes. The events still queued are then sent once below.
      this.timer.cancel();
      this.timer = null;
    }
    if (queue == null || queue.remainingCapacity() == batchSize) return;
    ArrayList<ExposureEvent> records = new ArrayList<>();
    synchronized (queue) {
      queue.drainTo(records);
    }
    postBatch(records);
  }
}

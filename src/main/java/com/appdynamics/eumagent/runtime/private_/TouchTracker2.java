/*
 * Collects multi-touch pointer samples for the current screen and posts them in batches through an
 * event dispatcher. handle receives two kinds of event. A ViewWrapper sets the view whose size
 * normalizes coordinates, and it forces a flush. Each TouchEvent adds one PointerSample per
 * pointer to a per-pointer-id list, timed relative to a ClockSnapshot taken from the first event
 * of the batch. flushBatch turns those lists into one GroupedEventBatch and resets the shared
 * state (samples, time base, counter, last flush time); it runs on up or cancel, at 1000 samples,
 * on a view change, and from FlushTask once 30 seconds pass without a flush. Log text comes from
 * enums and helpers that build each string from chained XORs of char constants.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.ArrayList;
import java.util.List;

public final class TouchTracker2 implements EventDispatcher.EventHandler {
  /**
   * Keyed by MotionEvent pointer id, and each list holds that pointer's samples in arrival order.
   * SparseArray keeps its keys sorted, so flushBatch emits the lists in ascending pointer-id
   * order.
   */
  private final SparseArray<List<PointerSample>> pointerSamples = new SparseArray<List<PointerSample>>();

  private final EventDispatcher eventBus;
  private final RemoteConfigManager config;

  /**
   * Set by the first touch event after a reset and set back to null by each completed flush. Every
   * sample's timeOffset is measured from it.
   */
  private ClockSnapshot timeBase = null;
  private View view = null;
  /**
   * Cached from view, where 0 means not yet measured. Each ViewWrapper resets both to 0, so the
   * next touch re-reads the new view's size.
   */
  private int viewWidth, viewHeight;

  /**
   * Captured on a first-finger down (action 0). flushBatch does nothing while both are null.
   */
  private String screenName = null;
  private String screenId = null;

  /**
   * Counts samples added since the last completed flush, one per pointer per event, not events.
   * Reaching 1000 triggers a flush.
   */
  private long eventCount = 0;

  public TouchTracker2(EventDispatcher eventBus, RemoteConfigManager config) {
    this.config = config;
    this.eventBus = eventBus;
    // After these registrations the dispatcher delivers both event types to handle.
    eventBus.registerHandler(TouchEvent.class, this);
    eventBus.registerHandler(ViewWrapper.class, this);
    // The task runs with period 30000, the same figure it compares against uptime, so an idle
    // batch is eventually flushed.
    eventBus.schedulePeriodic(new FlushTask(), 30000);
  }

  /**
   * Uptime of the last completed flush, in SystemClock.uptimeMillis units. Because it starts at 0,
   * the first FlushTask run flushes whenever the device has been up for more than 30 seconds.
   */
  long lastFlushTime = 0;

  // Flushes pending samples once 30 seconds have passed since the last flush.
  final class FlushTask implements Runnable {
    /**
     * Alias to the outer instance; run reads and updates the outer instance's fields through it.
     */
    private TouchTracker2 tracker = TouchTracker2.this;
    @Override
    public final void run() {
      // The comparison is strict. With a last flush at 100000, only a run at 130001 or later
      // flushes. Touch-driven flushes also reset lastFlushTime, which pushes this deadline out.
      if (SystemClock.uptimeMillis() > tracker.lastFlushTime + 30000L) {
        ADLog.logVerbose(FlushTaskMessage.TIMED_OUT.decode());
        tracker.flushBatch();
      } else {
        ADLog.logVerbose(FlushTaskMessage.NOT_DUE.decode());
      }
    }

    @Override
    public final String toString() {
      // The name is built by FlushTaskMessage, the same way as the log lines.
      return FlushTaskMessage.TASK_NAME.decode();
    }
  }

  /**
   * Posts all collected pointer lists as one GroupedEventBatch and then resets the batch state. If
   * neither a screen name nor a screen id is known, it only logs: samples, time base and counter
   * stay untouched and carry over until a screen is known.
   */
  void flushBatch() {
    if (screenName == null && screenId == null) {
      ADLog.logVerbose(FlushMessage.NO_SCREEN.decode());
    } else {
      int count = pointerSamples.size();
      if (count != 0) {
        // Logged with the number of distinct pointer ids in the batch.
        ADLog.log(1, FlushMessage.BATCH_SIZE.decode(), count);
        // The batch holds the very list objects stored in pointerSamples. clear() below drops only
        // the array's references, so the posted lists stay intact. Pointer ids are not carried; a
        // list's position follows key order.
        final List<List<PointerSample>> samples = new ArrayList();
        for (int i = 0; i < count; i++) {
          List<PointerSample> batch = pointerSamples.valueAt(i);
          samples.add(batch);
          // The list size is looked up only when verbose logging is on. Here i is the array index,
          // not the pointer id.
          if (ADLog.isVerboseLoggingEnabled())
            ADLog.log(1, FlushMessage.POINTER_BATCH.decode(), i, batch.size());
        }
        // timeBase is non-null here: samples are only added after it has been set, and only a
        // completed flush nulls it.
        final GroupedEventBatch batchEvent = new GroupedEventBatch(timeBase, samples, screenName, screenId);
        eventBus.post(batchEvent);
      } else {
        ADLog.logVerbose(FlushMessage.NO_SAMPLES.decode());
      }
      // The reset runs even when count is 0, so an empty flush still restarts the 30-second timer
      // and the sample counter.
      pointerSamples.clear();
      // Setting it to null makes the next touch event take a fresh ClockSnapshot, so offsets in
      // the next batch start at 0.
      timeBase = null;
      lastFlushTime = SystemClock.uptimeMillis();
      eventCount = 0;
    }
  }

  @Override
  public final void handle(Object o) {
    int i1;
    if (o instanceof TouchEvent) {
      TouchEvent event = (TouchEvent) o;
      // Touch samples are collected only when the remote config allows screenshot upload.
      // Otherwise TouchEvents are dropped without changing any state.
      if (config.shouldUploadScreenshots()) {
        // The size is read lazily on the first touch after a view change. view must already have
        // been set by a ViewWrapper.
        if (viewHeight == 0 || viewWidth == 0) {
          viewWidth = view.getWidth();
          viewHeight = view.getHeight();
          ADLog.log(1, new String(decodeViewSizeMessage(1546609582 - -38351304 - 94)).intern(), viewWidth, viewHeight);
          // A view that is not yet laid out reports 0. The event is dropped, and because the
          // fields stay 0 the next touch retries the measurement.
          if (viewHeight == 0 || viewWidth == 0) {
            ADLog.logAgentError(new String(decodeViewSizeError(1763312373 - 84800487 - 12)).intern());
            return;
          }
        }

        MotionEvent e = event.event;

        // getEventTime uses the uptimeMillis time base, matching the SystemClock.uptimeMillis
        // values used for flush timing.
        long uptimeMillis = e.getEventTime();
        if (timeBase == null)
          timeBase = ClockSnapshot.ofUptime(uptimeMillis);

        int count = e.getPointerCount();
        int actionIndex = e.getActionIndex();
        int action = e.getActionMasked();
        // Example: if the batch's first event was at 5000 ms and this one is at 5120 ms, the
        // offset is 120. All pointers of one event share it.
        long offset = uptimeMillis - timeBase.uptimeMillis;

        // One coords object is reused for every pointer, since getPointerCoords overwrites it on
        // each iteration.
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();

        i1 = 0;
        while (i1 < count) {
          int pid = e.getPointerId(i1);

          // A list is created the first time a pointer id is seen and lives until the next flush.
          // A later pointer that reuses an id appends to the same list.
          List<PointerSample> batch = pointerSamples.get(pid);
          if (batch == null) {
            batch = new ArrayList();
            pointerSamples.put(pid, batch);
          }

          e.getPointerCoords(i1, coords);

          PointerSample sample = new PointerSample();
          sample.timeOffset = offset;
          // The division is float because coords.x is a float. For example, x 540 on a 1080-wide
          // view gives 0.5. A touch outside the view bounds yields a value below 0 or above 1.
          sample.x = coords.x / viewWidth;
          sample.y = coords.y / viewHeight;

          String phase;

          // Every pointer other than the one the action refers to gets this default phase. The
          // action pointer also keeps it on a move or on any code not handled below.
          phase = new String(decodeDefaultPhase((0x26a8b4a ^ 0x370119c) - 127)).intern();
          // Only the pointer at getActionIndex gets a phase chosen by action code. The codes are
          // MotionEvent's masked actions: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 5 POINTER_DOWN, 6
          // POINTER_UP, 9 HOVER_ENTER.
          if (i1 == actionIndex) {
            // Codes 1, 6 and 9 all use this label, so it is built once before the branches.
            final String Working = new String(decodeUpPhase(1440345101 + 241352994 + 37)).intern();
            if (action != 0) {
              if (action == 1) {
                phase = Working;
              } else if (action == 2) {
                // a move keeps the default phase
              } else if (action == 3) {
                phase = new String(decodeCancelPhase(107108659 + 673949907 - 72)).intern();
              } else if (action == 5) {
                // A secondary pointer going down gets the same label as a first-finger down (code
                // 0).
                phase = new String(decodeDownPhase(98 - 647256213 ^ 0xdbbe2822)).intern();
              } else if (action == 6 || action == 9) {
                phase = Working;
              }
            } else {
              phase = new String(decodeDownPhase(98 - 647256213 ^ 0xdbbe2822)).intern();
            }
          }
          sample.phase = phase;

          // Each pointer adds one sample, so a three-finger move adds 3 to eventCount.
          batch.add(sample);
          eventCount++;
          i1++;
        }

        // The down branch takes priority over the size limit. A down that brings eventCount to
        // 1000 or more does not flush; the next non-down event does. A down also replaces the
        // screen name and id for the whole pending batch.
        if (action == 0) {
          screenName = event.screenName;
          screenId = event.screenId;
        } else if (action == 1 || action == 3 || eventCount >= 1000) {
          // Up and cancel end the gesture, so each single-finger gesture normally becomes its own
          // batch.
          flushBatch();
        }
      }
    } else if (o instanceof ViewWrapper) {
      // A view change flushes samples under the previous screen before clearing screenName.
      // screenId is left as it was.
      ViewWrapper e1 = (ViewWrapper) o;
      view = e1.view;
      // Zeroing the size forces it to be re-read from the new view on the next touch.
      viewHeight = 0;
      viewWidth = 0;
      flushBatch();
      screenName = null;
    }
  }

  /**
   * Builds a 5-char label. One slot comes from the argument XOR a constant, and each other slot
   * from an XOR with an already-filled slot. The result depends wholly on the argument computed at
   * the call sites.
   */
  private char[] decodeDownPhase(int i) {
    char[] chars = new char[5];
    chars[4] = (char) (i ^ 0xffff8f81);
    chars[3] = (char) (chars[4] ^ 0xf);
    chars[0] = (char) (chars[4] ^ 0xc);
    chars[1] = (char) (chars[0] ^ 0x7);
    chars[2] = (char) (chars[1] ^ 0x2);
    return chars;
  }

  /**
   * Same scheme with 49 chars. Used for the error logged when the view still reports a zero size.
   */
  private char[] decodeViewSizeError(int i) {
    char[] chars = new char[49];
    chars[27] = (char) (i ^ 0xf6c);
    chars[42] = (char) (chars[27] ^ 0x1e);
    chars[10] = (char) (chars[42] ^ 0x19);
    chars[19] = (char) (chars[42] ^ 0x15);
    chars[11] = (char) (chars[10] ^ 0x1a);
    chars[14] = (char) (chars[11] ^ 0x16);
    chars[5] = (char) (chars[27] ^ 0x1d);
    chars[39] = (char) (chars[14] ^ 0x45);
    chars[12] = (char) (chars[5] ^ 0x53);
    chars[20] = (char) (chars[5] ^ 0x5);
    chars[0] = (char) (chars[11] ^ 0x25);
    chars[23] = (char) (chars[0] ^ 0x76);
    chars[37] = (char) (chars[14] ^ 0xc);
    chars[8] = (char) (chars[39] ^ 0x45);
    chars[25] = (char) (chars[11] ^ 0x1b);
    chars[48] = (char) (chars[25] ^ 0xf);
    chars[30] = (char) (chars[48] ^ 0x47);
    chars[22] = (char) (chars[37] ^ 0x7);
    chars[45] = (char) (chars[25] ^ 0x6);
    chars[32] = (char) (chars[11] ^ 0x1c);
    chars[7] = (char) (chars[30] ^ 0x5a);
    chars[21] = (char) (chars[30] ^ 0x45);
    chars[17] = (char) (chars[10] ^ 0x45);
    chars[35] = (char) (chars[48] ^ 0xf);
    chars[44] = (char) (chars[8] ^ 0x0);
    chars[1] = (char) (chars[12] ^ 0x49);
    chars[43] = (char) (chars[42] ^ 0x0);
    chars[3] = (char) (chars[17] ^ 0x5b);
    chars[9] = (char) (chars[10] ^ 0x49);
    chars[24] = (char) (chars[17] ^ 0x5b);
    chars[34] = (char) (chars[12] ^ 0x43);
    chars[18] = (char) (chars[3] ^ 0x57);
    chars[28] = (char) (chars[11] ^ 0x53);
    chars[13] = (char) (chars[23] ^ 0x5a);
    chars[31] = (char) (chars[43] ^ 0x4);
    chars[36] = (char) (chars[32] ^ 0x4f);
    chars[41] = (char) (chars[37] ^ 0x8);
    chars[6] = (char) (chars[35] ^ 0x1);
    chars[16] = (char) (chars[12] ^ 0x4f);
    chars[2] = (char) (chars[0] ^ 0x33);
    chars[15] = (char) (chars[28] ^ 0x52);
    chars[4] = (char) (chars[27] ^ 0x4e);
    chars[40] = (char) (chars[6] ^ 0x1);
    chars[29] = (char) (chars[45] ^ 0xf);
    chars[33] = (char) (chars[22] ^ 0x1b);
    chars[47] = (char) (chars[27] ^ 0x0);
    chars[46] = (char) (chars[27] ^ 0x7);
    chars[38] = (char) (chars[46] ^ 0x1a);
    chars[26] = (char) (chars[11] ^ 0x16);
    return chars;
  }

  /**
   * Same scheme with 29 chars. Used as the format text for the log of the measured width and
   * height.
   */
  private char[] decodeViewSizeMessage(int i) {
    char[] chars = new char[29];
    chars[21] = (char) (i ^ 0xffff9571);
    chars[28] = (char) (chars[21] ^ 0xd);
    chars[4] = (char) (chars[21] ^ 0x3e);
    chars[5] = (char) (chars[28] ^ 0xd);
    chars[6] = (char) (chars[28] ^ 0x0);
    chars[2] = (char) (chars[5] ^ 0xc);
    chars[9] = (char) (chars[4] ^ 0x6d);
    chars[1] = (char) (chars[21] ^ 0x0);
    chars[27] = (char) (chars[6] ^ 0x41);
    chars[16] = (char) (chars[6] ^ 0xd);
    chars[17] = (char) (chars[27] ^ 0x40);
    chars[20] = (char) (chars[16] ^ 0xc);
    chars[24] = (char) (chars[21] ^ 0x1d);
    chars[10] = (char) (chars[2] ^ 0x45);
    chars[7] = (char) (chars[20] ^ 0x11);
    chars[3] = (char) (chars[28] ^ 0x13);
    chars[25] = (char) (chars[5] ^ 0x53);
    chars[12] = (char) (chars[1] ^ 0xd);
    chars[13] = (char) (chars[24] ^ 0x58);
    chars[11] = (char) (chars[1] ^ 0x4c);
    chars[26] = (char) (chars[1] ^ 0x49);
    chars[18] = (char) (chars[12] ^ 0x13);
    chars[0] = (char) (chars[24] ^ 0x2);
    chars[19] = (char) (chars[10] ^ 0x68);
    chars[15] = (char) (chars[19] ^ 0x3e);
    chars[23] = (char) (chars[11] ^ 0x4d);
    chars[8] = (char) (chars[27] ^ 0x4d);
    chars[22] = (char) (chars[4] ^ 0x30);
    chars[14] = (char) (chars[8] ^ 0x48);
    return chars;
  }

  /**
   * Builds the 5-char default phase label the same way.
   */
  private char[] decodeDefaultPhase(int i) {
    char[] chars = new char[5];
    chars[2] = (char) (i ^ 0xffff9a21);
    chars[0] = (char) (chars[2] ^ 0x1b);
    chars[3] = (char) (chars[0] ^ 0x8);
    chars[1] = (char) (chars[3] ^ 0xa);
    chars[4] = (char) (chars[2] ^ 0x12);
    return chars;
  }

  /**
   * Builds the phase label shared by codes 1, 6 and 9.
   */
  private char[] decodeUpPhase(int i) {
    char[] chars = new char[5];
    chars[1] = (char) (i ^ 0xffffad3a);
    chars[3] = (char) (chars[1] ^ 0xb);
    chars[2] = (char) (chars[1] ^ 0xa);
    chars[0] = (char) (chars[3] ^ 0x0);
    chars[4] = (char) (chars[1] ^ 0xa);
    return chars;
  }

  /**
   * Builds the 8-char label used for code 3.
   */
  private char[] decodeCancelPhase(int i) {
    char[] chars = new char[8];
    chars[3] = (char) (i ^ 0x1dd);
    chars[1] = (char) (chars[3] ^ 0x2);
    chars[4] = (char) (chars[1] ^ 0x4);
    chars[7] = (char) (chars[1] ^ 0x5);
    chars[2] = (char) (chars[3] ^ 0xd);
    chars[0] = (char) (chars[7] ^ 0x7);
    chars[5] = (char) (chars[3] ^ 0xf);
    chars[6] = (char) (chars[7] ^ 0x1);
    return chars;
  }

  // Encoded log messages used by flushBatch().
  enum FlushMessage {
    NO_SAMPLES,
    NO_SCREEN,
    BATCH_SIZE,
    POINTER_BATCH;

    /**
     * Each constant builds its own text: one slot from a fixed XOR of two literals, the rest by
     * chained XORs, then interned. The default case is unreachable for the four declared
     * constants.
     */
    String decode() {
      String Result;

      char[] buf;
      switch (this) {
        case NO_SCREEN:
          // The order of assignments matters, since each slot reads a slot set earlier in the same
          // case.
          buf = new char[56];
          buf[14] = (char) (0x2960 ^ 0x2913);
          buf[16] = (char) (buf[14] ^ 0x1c);
          buf[28] = (char) (buf[14] ^ 0x1d);
          buf[3] = (char) (buf[14] ^ 0x1);
          buf[0] = (char) (buf[16] ^ 0x2c);
          buf[50] = (char) (buf[28] ^ 0x1);
          buf[25] = (char) (buf[50] ^ 0x3);
          buf[47] = (char) (buf[50] ^ 0xa);
          buf[4] = (char) (buf[47] ^ 0x0);
          buf[9] = (char) (buf[50] ^ 0xc);
          buf[38] = (char) (buf[9] ^ 0x43);
          buf[46] = (char) (buf[25] ^ 0x16);
          buf[24] = (char) (buf[46] ^ 0x16);
          buf[7] = (char) (buf[4] ^ 0x45);
          buf[32] = (char) (buf[24] ^ 0x9);
          buf[41] = (char) (buf[25] ^ 0xd);
          buf[30] = (char) (buf[32] ^ 0x45);
          buf[20] = (char) (buf[30] ^ 0x1d);
          buf[8] = (char) (buf[25] ^ 0x1f);
          buf[10] = (char) (buf[28] ^ 0x1c);
          buf[22] = (char) (buf[10] ^ 0x1c);
          buf[2] = (char) (buf[0] ^ 0x31);
          buf[18] = (char) (buf[22] ^ 0x4e);
          buf[44] = (char) (buf[3] ^ 0x1c);
          buf[55] = (char) (buf[4] ^ 0x16);
          buf[48] = (char) (buf[32] ^ 0x45);
          buf[17] = (char) (buf[44] ^ 0x1a);
          buf[42] = (char) (buf[46] ^ 0x19);
          buf[54] = (char) (buf[32] ^ 0x0);
          buf[1] = (char) (buf[46] ^ 0xf);
          buf[34] = (char) (buf[41] ^ 0x5);
          buf[29] = (char) (buf[55] ^ 0x1c);
          buf[36] = (char) (buf[32] ^ 0x11);
          buf[13] = (char) (buf[4] ^ 0xb);
          buf[23] = (char) (buf[16] ^ 0x1a);
          buf[5] = (char) (buf[41] ^ 0xf);
          buf[43] = (char) (buf[1] ^ 0x1a);
          buf[35] = (char) (buf[13] ^ 0x4e);
          buf[19] = (char) (buf[10] ^ 0x4f);
          buf[45] = (char) (buf[23] ^ 0x1c);
          buf[49] = (char) (buf[34] ^ 0x10);
          buf[11] = (char) (buf[25] ^ 0x9);
          buf[12] = (char) (buf[13] ^ 0xb);
          buf[52] = (char) (buf[10] ^ 0x11);
          buf[33] = (char) (buf[25] ^ 0x9);
          buf[26] = (char) (buf[7] ^ 0xc);
          buf[51] = (char) (buf[16] ^ 0x1a);
          buf[15] = (char) (buf[23] ^ 0x1d);
          buf[37] = (char) (buf[11] ^ 0xa);
          buf[27] = (char) (buf[23] ^ 0x55);
          buf[21] = (char) (buf[10] ^ 0x52);
          buf[6] = (char) (buf[29] ^ 0x1b);
          buf[40] = (char) (buf[2] ^ 0x17);
          buf[39] = (char) (buf[47] ^ 0x7);
          buf[53] = (char) (buf[33] ^ 0xd);
          buf[31] = (char) (buf[24] ^ 0x2);
          Result = new String(buf).intern();
          break;
        case NO_SAMPLES:
          buf = new char[59];
          buf[24] = (char) (0x1b3c ^ 0x1b5d);
          buf[35] = (char) (buf[24] ^ 0x4);
          buf[18] = (char) (buf[35] ^ 0x0);
          buf[8] = (char) (buf[18] ^ 0xd);
          buf[20] = (char) (buf[18] ^ 0x45);
          buf[17] = (char) (buf[8] ^ 0x0);
          buf[23] = (char) (buf[18] ^ 0x6);
          buf[49] = (char) (buf[17] ^ 0x4);
          buf[25] = (char) (buf[17] ^ 0x1d);
          buf[10] = (char) (buf[35] ^ 0xb);
          buf[44] = (char) (buf[35] ^ 0xc);
          buf[27] = (char) (buf[23] ^ 0x6);
          buf[14] = (char) (buf[27] ^ 0xa);
          buf[19] = (char) (buf[14] ^ 0x1c);
          buf[22] = (char) (buf[23] ^ 0x6);
          buf[55] = (char) (buf[10] ^ 0x2);
          buf[41] = (char) (buf[10] ^ 0xa);
          buf[1] = (char) (buf[55] ^ 0x3);
          buf[47] = (char) (buf[25] ^ 0x10);
          buf[46] = (char) (buf[24] ^ 0x2);
          buf[7] = (char) (buf[27] ^ 0x16);
          buf[6] = (char) (buf[20] ^ 0x55);
          buf[31] = (char) (buf[47] ^ 0xb);
          buf[50] = (char) (buf[8] ^ 0x9);
          buf[16] = (char) (buf[14] ^ 0xc);
          buf[36] = (char) (buf[24] ^ 0x2);
          buf[57] = (char) (buf[7] ^ 0x0);
          buf[3] = (char) (buf[57] ^ 0x53);
          buf[52] = (char) (buf[16] ^ 0x17);
          buf[43] = (char) (buf[20] ^ 0x53);
          buf[12] = (char) (buf[18] ^ 0x45);
          buf[21] = (char) (buf[49] ^ 0xe);
          buf[54] = (char) (buf[23] ^ 0x5);
          buf[56] = (char) (buf[3] ^ 0x55);
          buf[5] = (char) (buf[22] ^ 0x9);
          buf[32] = (char) (buf[56] ^ 0x10);
          buf[28] = (char) (buf[19] ^ 0x53);
          buf[48] = (char) (buf[28] ^ 0x0);
          buf[30] = (char) (buf[31] ^ 0x1);
          buf[26] = (char) (buf[10] ^ 0x1d);
          buf[58] = (char) (buf[27] ^ 0xd);
          buf[15] = (char) (buf[23] ^ 0x16);
          buf[38] = (char) (buf[14] ^ 0x1d);
          buf[29] = (char) (buf[7] ^ 0x1d);
          buf[4] = (char) (buf[31] ^ 0x8);
          buf[37] = (char) (buf[3] ^ 0x4f);
          buf[45] = (char) (buf[50] ^ 0xf);
          buf[33] = (char) (buf[43] ^ 0x53);
          buf[53] = (char) (buf[48] ^ 0x0);
          buf[0] = (char) (buf[12] ^ 0x6e);
          buf[42] = (char) (buf[19] ^ 0x53);
          buf[2] = (char) (buf[21] ^ 0x16);
          buf[11] = (char) (buf[28] ^ 0x47);
          buf[34] = (char) (buf[16] ^ 0x11);
          buf[40] = (char) (buf[34] ^ 0x17);
          buf[51] = (char) (buf[12] ^ 0x53);
          buf[13] = (char) (buf[46] ^ 0x17);
          buf[39] = (char) (buf[28] ^ 0x44);
          buf[9] = (char) (buf[35] ^ 0xc);
          Result = new String(buf).intern();
          break;
        case BATCH_SIZE:
          buf = new char[21];
          buf[7] = (char) (0x7fcf ^ 0x7fb5);
          buf[13] = (char) (buf[7] ^ 0x1e);
          buf[10] = (char) (buf[7] ^ 0x1d);
          buf[17] = (char) (buf[13] ^ 0x5);
          buf[5] = (char) (buf[17] ^ 0xf);
          buf[9] = (char) (buf[5] ^ 0x0);
          buf[14] = (char) (buf[7] ^ 0x5a);
          buf[12] = (char) (buf[14] ^ 0x5);
          buf[19] = (char) (buf[7] ^ 0x11);
          buf[20] = (char) (buf[5] ^ 0x1d);
          buf[15] = (char) (buf[20] ^ 0x7);
          buf[3] = (char) (buf[19] ^ 0x8);
          buf[6] = (char) (buf[7] ^ 0x13);
          buf[1] = (char) (buf[3] ^ 0x6);
          buf[2] = (char) (buf[14] ^ 0x41);
          buf[11] = (char) (buf[7] ^ 0x5a);
          buf[8] = (char) (buf[12] ^ 0x4c);
          buf[4] = (char) (buf[19] ^ 0x4);
          buf[16] = (char) (buf[9] ^ 0x1c);
          buf[18] = (char) (buf[16] ^ 0x11);
          buf[0] = (char) (buf[17] ^ 0x23);
          Result = new String(buf).intern();
          break;
        case POINTER_BATCH:
          buf = new char[23];
          buf[17] = (char) (0x774f ^ 0x773f);
          buf[20] = (char) (buf[17] ^ 0x1e);
          buf[11] = (char) (buf[17] ^ 0x11);
          buf[5] = (char) (buf[20] ^ 0x4e);
          buf[15] = (char) (buf[17] ^ 0x14);
          buf[21] = (char) (buf[15] ^ 0x10);
          buf[18] = (char) (buf[20] ^ 0x1);
          buf[14] = (char) (buf[17] ^ 0x55);
          buf[1] = (char) (buf[14] ^ 0x57);
          buf[10] = (char) (buf[5] ^ 0x48);
          buf[3] = (char) (buf[21] ^ 0x17);
          buf[8] = (char) (buf[15] ^ 0x0);
          buf[0] = (char) (buf[10] ^ 0x3c);
          buf[12] = (char) (buf[15] ^ 0x17);
          buf[13] = (char) (buf[11] ^ 0x41);
          buf[22] = (char) (buf[0] ^ 0x27);
          buf[2] = (char) (buf[15] ^ 0x5);
          buf[6] = (char) (buf[14] ^ 0x6);
          buf[7] = (char) (buf[14] ^ 0x0);
          buf[19] = (char) (buf[6] ^ 0x4a);
          buf[9] = (char) (buf[2] ^ 0x41);
          buf[16] = (char) (buf[22] ^ 0x53);
          buf[4] = (char) (buf[21] ^ 0x1f);
          Result = new String(buf).intern();
          break;
        default:
          Result = null;
          break;
      }

      return Result;
    }
  }

  // Encoded messages used by FlushTask.
  enum FlushTaskMessage {
    TASK_NAME,
    TIMED_OUT,
    NOT_DUE;

    /**
     * Uses the same construction as FlushMessage.decode, here for the task's name and its two log
     * lines.
     */
    String decode() {
      String Result;

      char[] buf;
      switch (this) {
        case TASK_NAME:
          buf = new char[20];
          buf[18] = (char) (0xffff8367 ^ 0xffff830b);
          buf[15] = (char) (buf[18] ^ 0x2);
          buf[2] = (char) (buf[15] ^ 0x1b);
          buf[10] = (char) (buf[18] ^ 0x9);
          buf[5] = (char) (buf[2] ^ 0x21);
          buf[16] = (char) (buf[10] ^ 0x4);
          buf[0] = (char) (buf[5] ^ 0x12);
          buf[17] = (char) (buf[18] ^ 0xe);
          buf[13] = (char) (buf[2] ^ 0x0);
          buf[9] = (char) (buf[5] ^ 0x3c);
          buf[6] = (char) (buf[0] ^ 0x29);
          buf[12] = (char) (buf[2] ^ 0x27);
          buf[7] = (char) (buf[5] ^ 0x21);
          buf[3] = (char) (buf[13] ^ 0x6);
          buf[8] = (char) (buf[16] ^ 0x2);
          buf[4] = (char) (buf[0] ^ 0x2e);
          buf[19] = (char) (buf[10] ^ 0x0);
          buf[1] = (char) (buf[10] ^ 0x9);
          buf[14] = (char) (buf[6] ^ 0x1);
          buf[11] = (char) (buf[4] ^ 0x1b);
          Result = new String(buf).intern();
          break;
        case TIMED_OUT:
          buf = new char[31];
          buf[25] = (char) (0x1ea2 ^ 0x1e82);
          buf[20] = (char) (buf[25] ^ 0x54);
          buf[28] = (char) (buf[20] ^ 0x1);
          buf[9] = (char) (buf[20] ^ 0x13);
          buf[5] = (char) (buf[25] ^ 0x45);
          buf[14] = (char) (buf[9] ^ 0xe);
          buf[10] = (char) (buf[5] ^ 0x45);
          buf[30] = (char) (buf[10] ^ 0x48);
          buf[2] = (char) (buf[28] ^ 0x1c);
          buf[3] = (char) (buf[28] ^ 0x12);
          buf[26] = (char) (buf[20] ^ 0x12);
          buf[24] = (char) (buf[10] ^ 0x48);
          buf[1] = (char) (buf[2] ^ 0x1b);
          buf[4] = (char) (buf[5] ^ 0x2);
          buf[15] = (char) (buf[14] ^ 0x6);
          buf[13] = (char) (buf[10] ^ 0x52);
          buf[23] = (char) (buf[15] ^ 0xc);
          buf[6] = (char) (buf[4] ^ 0x15);
          buf[7] = (char) (buf[25] ^ 0x49);
          buf[0] = (char) (buf[2] ^ 0x3d);
          buf[27] = (char) (buf[2] ^ 0x5);
          buf[21] = (char) (buf[14] ^ 0x6);
          buf[17] = (char) (buf[26] ^ 0xf);
          buf[8] = (char) (buf[9] ^ 0x9);
          buf[22] = (char) (buf[8] ^ 0x1b);
          buf[16] = (char) (buf[28] ^ 0x11);
          buf[12] = (char) (buf[27] ^ 0x9);
          buf[29] = (char) (buf[21] ^ 0x1c);
          buf[18] = (char) (buf[12] ^ 0x6);
          buf[11] = (char) (buf[15] ^ 0x1f);
          buf[19] = (char) (buf[13] ^ 0x52);
          Result = new String(buf).intern();
          break;
        case NOT_DUE:
          buf = new char[63];
          buf[56] = (char) (0xffff8cde ^ 0xffff8cfe);
          buf[8] = (char) (buf[56] ^ 0x47);
          buf[38] = (char) (buf[8] ^ 0x8);
          buf[30] = (char) (buf[56] ^ 0x46);
          buf[27] = (char) (buf[8] ^ 0x4);
          buf[34] = (char) (buf[27] ^ 0xb);
          buf[39] = (char) (buf[30] ^ 0x12);
          buf[54] = (char) (buf[56] ^ 0x41);
          buf[26] = (char) (buf[56] ^ 0x55);
          buf[40] = (char) (buf[8] ^ 0x47);
          buf[33] = (char) (buf[40] ^ 0x53);
          buf[60] = (char) (buf[38] ^ 0x1c);
          buf[15] = (char) (buf[8] ^ 0x17);
          buf[28] = (char) (buf[54] ^ 0x9);
          buf[17] = (char) (buf[40] ^ 0x52);
          buf[49] = (char) (buf[30] ^ 0xf);
          buf[10] = (char) (buf[56] ^ 0x52);
          buf[1] = (char) (buf[30] ^ 0x9);
          buf[3] = (char) (buf[54] ^ 0x41);
          buf[36] = (char) (buf[1] ^ 0x4f);
          buf[13] = (char) (buf[28] ^ 0xf);
          buf[37] = (char) (buf[13] ^ 0x9);
          buf[9] = (char) (buf[17] ^ 0x17);
          buf[6] = (char) (buf[49] ^ 0x0);
          buf[47] = (char) (buf[37] ^ 0x4e);
          buf[48] = (char) (buf[39] ^ 0x0);
          buf[20] = (char) (buf[28] ^ 0xc);
          buf[43] = (char) (buf[33] ^ 0x1c);
          buf[58] = (char) (buf[26] ^ 0x14);
          buf[55] = (char) (buf[37] ^ 0x1d);
          buf[21] = (char) (buf[43] ^ 0x6);
          buf[59] = (char) (buf[3] ^ 0x53);
          buf[5] = (char) (buf[49] ^ 0x1b);
          buf[24] = (char) (buf[37] ^ 0x1a);
          buf[50] = (char) (buf[21] ^ 0x4);
          buf[57] = (char) (buf[58] ^ 0x11);
          buf[52] = (char) (buf[59] ^ 0x53);
          buf[31] = (char) (buf[43] ^ 0x3);
          buf[46] = (char) (buf[58] ^ 0x9);
          buf[0] = (char) (buf[38] ^ 0x21);
          buf[11] = (char) (buf[50] ^ 0x4);
          buf[22] = (char) (buf[38] ^ 0xc);
          buf[51] = (char) (buf[37] ^ 0xb);
          buf[19] = (char) (buf[49] ^ 0x6);
          buf[41] = (char) (buf[26] ^ 0x10);
          buf[14] = (char) (buf[11] ^ 0x49);
          buf[23] = (char) (buf[41] ^ 0x45);
          buf[35] = (char) (buf[54] ^ 0x4d);
          buf[16] = (char) (buf[0] ^ 0x2b);
          buf[44] = (char) (buf[48] ^ 0x1);
          buf[29] = (char) (buf[3] ^ 0x0);
          buf[45] = (char) (buf[3] ^ 0x47);
          buf[53] = (char) (buf[55] ^ 0x1b);
          buf[2] = (char) (buf[54] ^ 0x15);
          buf[25] = (char) (buf[48] ^ 0x1b);
          buf[62] = (char) (buf[19] ^ 0xb);
          buf[12] = (char) (buf[56] ^ 0x4e);
          buf[32] = (char) (buf[37] ^ 0x1b);
          buf[61] = (char) (buf[43] ^ 0xa);
          buf[4] = (char) (buf[40] ^ 0x54);
          buf[7] = (char) (buf[49] ^ 0xe);
          buf[18] = (char) (buf[33] ^ 0x1a);
          buf[42] = (char) (buf[51] ^ 0xb);
          Result = new String(buf).intern();
          break;
        default:
          Result = null;
          break;
      }

      return Result;
    }
  }
}

/*
 * Captures an Android view as a bitmap, shrinks it, cuts it into tiles and fingerprints each tile.
 * A ViewCaptureTask, when run, clears the shared pending flag and checks the remote settings. It
 * then copies the view's drawing cache into a Bitmap and posts it on the event dispatcher as a
 * ScreenshotEvent. The constructor registers this object for ScreenshotEvent, so that event
 * reaches handle. handle scales the bitmap so its shorter side is at most 320 pixels, cuts it into
 * a 4 by 4 grid, and hashes each tile's raw pixels with hashBitmap. It then posts a BitmapFrameSet
 * with the tiles, their checksums and the scaled size.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Implements EventDispatcher.EventHandler so the dispatcher can pass posted events to handle,
 * which acts only on ScreenshotEvent.
 */
public final class ScreenCaptureHandler implements EventDispatcher.EventHandler
{
    private static final int MAX_FRAME_DIMENSION = 320;  // upper bound for the shorter side of the scaled screenshot

    /**
     * Used both to register for ScreenshotEvent and to post captured screenshots and the finished
     * BitmapFrameSet.
     */
    final EventDispatcher eventBus;
    /**
     * Bound to the main looper when built through the public constructor; View drawing-cache calls
     * belong on the UI thread.
     */
    final Handler handler;
    /**
     * Read on every capture run, so a remote change to screenshot capture takes effect at the next
     * run.
     */
    final RemoteConfigManager settings;
    /**
     * Cleared at the start of each ViewCaptureTask run; volatile makes that write visible to other
     * threads that read the flag without locking.
     */
    volatile boolean pending = false;

    /**
     * Assigns every field before registering this object for ScreenshotEvent, since handle reads
     * eventBus when an event is delivered.
     */
    private ScreenCaptureHandler(final EventDispatcher eventDispatcher, final Handler handler, final RemoteConfigManager settings)
    {
        this.eventBus = eventDispatcher;
        this.handler = handler;
        this.settings = settings;
        eventDispatcher.registerHandler(ScreenshotEvent.class, this);
    }

    /**
     * Delegates with a new Handler on the main looper, so work posted through it runs on the UI
     * thread.
     */
    public ScreenCaptureHandler(final EventDispatcher eventDispatcher, final RemoteConfigManager settings)
    {
        this(eventDispatcher, new Handler(Looper.getMainLooper()), settings);
    }

    /**
     * Multiplies value by the ratio target/original and truncates toward zero through the int
     * cast. Example: original 1080, target 320, value 1920 gives about 568.9, returned as 568.
     * When target equals original the factor is exactly 1 and value comes back unchanged.
     */
    private static int scaleDimension(final int original, final int target, final int value)
    {
        // The division is done in double; in int arithmetic 320 / 1080 would be 0, and every
        // scaled side would collapse to zero.
        double scalingFactor = (double) target / (double) original;

        return (int) (value * scalingFactor);
    }

    /**
     * A non-static inner class, so each task is tied to the ScreenCaptureHandler that created it.
     * It reaches that handler's settings, pending flag and dispatcher through owner.
     */
    final class ViewCaptureTask implements Runnable
    {
        private final View view;
        /**
         * Set once, in the constructor, to the enclosing instance.
         */
        private ScreenCaptureHandler owner;

        ViewCaptureTask(final View view)
        {
            owner = ScreenCaptureHandler.this;
            this.view = view;
        }

        /**
         * Performs one capture. Any RuntimeException thrown along the way is caught and logged
         * rather than passed up to whatever runs the task.
         */
        @Override
        public final void run()
        {
            try
            {
                // Cleared before any check, so the flag is false after every run, including runs
                // that stop because capture is disabled and runs that fail with an exception.
                owner.pending = false;

                // When the remote configuration disables screenshots, the run returns here and
                // nothing is posted.
                if (!owner.settings.shouldCaptureScreenshots())
                {
                    return;
                }

                // Builds a fixed verbose log message one character at a time; each entry is
                // derived from one set earlier, so the order of these assignments matters.
                char[] chars = new char[17];
                chars[14] = (char) (0x1935 ^ 0x195d);
                chars[13] = (char) (chars[14] ^ 0x1b);
                chars[8] = (char) (chars[13] ^ 0x10);
                chars[7] = (char) (chars[8] ^ 0x10);
                chars[5] = (char) (chars[8] ^ 4);
                chars[10] = (char) (chars[13] ^ 0x16);
                chars[9] = (char) (chars[14] ^ 0x1a);
                chars[6] = (char) (chars[9] ^ 0x52);
                chars[2] = (char) (chars[10] ^ 0xe);
                chars[11] = (char) (chars[7] ^ 0x16);
                chars[0] = (char) (chars[2] ^ 0x3f);
                chars[15] = (char) (chars[7] ^ 0x1c);
                chars[16] = (char) (chars[9] ^ 6);
                chars[1] = (char) (chars[5] ^ 6);
                chars[3] = (char) (chars[2] ^ 2);
                chars[4] = (char) (chars[3] ^ 7);
                chars[12] = (char) (chars[6] ^ 0x4e);
                ADLog.logVerbose(new String(chars).intern());
                // Remembers whether the drawing cache was already on, so the view can be left in
                // the state it was found in.
                final boolean isCacheEnabled = view.isDrawingCacheEnabled();

                if (!isCacheEnabled)
                {
                    // Turns the cache on only when it was off, so getDrawingCache has an enabled
                    // cache to build from.
                    view.setDrawingCacheEnabled(true);
                }

                // Makes the Bitmap before the cache may be destroyed below; the true argument
                // requests the auto-scaled cache. If getDrawingCache returns null, createBitmap
                // throws and the catch block logs it.
                final Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(true));

                // Only a cache that this task enabled is torn down; a cache the app enabled itself
                // is left intact.
                if (!isCacheEnabled)
                {
                    // Releases the cache's memory before disabling it, returning the view to its
                    // earlier state.
                    view.destroyDrawingCache();
                    view.setDrawingCacheEnabled(false);
                }

                // The dispatcher delivers this event to handle, where the scaling, tiling and
                // hashing happen.
                owner.eventBus.post(new ScreenshotEvent(bitmap));
            }
            catch (final RuntimeException e)
            {
                // May be null; a null message fails the equals test below and falls through to the
                // error branch.
                final String msg = e.getMessage();
                // Builds a fixed expected exception message in the same character-by-character
                // way, for comparison with msg.
                char[] chars = new char[75];
                chars[13] = (char) (0x3393 ^ 0x33fa);
                chars[58] = (char) (chars[13] ^ 0x49);
                chars[40] = (char) (chars[13] ^ 0x1f);
                chars[71] = (char) (chars[13] ^ 0xc);
                chars[67] = (char) (chars[71] ^ 0x16);
                chars[55] = (char) (chars[71] ^ 6);
                chars[43] = (char) (chars[55] ^ 0x14);
                chars[63] = (char) (chars[40] ^ 0x1e);
                chars[11] = (char) (chars[58] ^ 0x49);
                chars[59] = (char) (chars[63] ^ 0x1c);
                chars[10] = (char) (chars[67] ^ 1);
                chars[50] = (char) (chars[40] ^ 4);
                chars[48] = (char) (chars[58] ^ 0x52);
                chars[44] = (char) (chars[63] ^ 0x48);
                chars[19] = (char) (chars[58] ^ 0x48);
                chars[9] = (char) (chars[43] ^ 0x18);
                chars[39] = (char) (chars[71] ^ 0x45);
                chars[6] = (char) (chars[67] ^ 0x1b);
                chars[51] = (char) (chars[10] ^ 0x11);
                chars[47] = (char) (chars[6] ^ 0xd);
                chars[31] = (char) (chars[44] ^ 0x52);
                chars[54] = (char) (chars[6] ^ 0x48);
                chars[69] = (char) (chars[9] ^ 0x19);
                chars[66] = (char) (chars[54] ^ 0x54);
                chars[21] = (char) (chars[43] ^ 0x12);
                chars[62] = (char) (chars[67] ^ 0x10);
                chars[46] = (char) (chars[9] ^ 6);
                chars[25] = (char) (chars[50] ^ 6);
                chars[22] = (char) (chars[10] ^ 0x13);
                chars[24] = (char) (chars[44] ^ 0);
                chars[60] = (char) (chars[59] ^ 0x1b);
                chars[37] = (char) (chars[47] ^ 0x45);
                chars[28] = (char) (chars[50] ^ 6);
                chars[38] = (char) (chars[9] ^ 0xe);
                chars[5] = (char) (chars[38] ^ 0x15);
                chars[0] = (char) (chars[55] ^ 0x2c);
                chars[45] = (char) (chars[62] ^ 0xb);
                chars[32] = (char) (chars[40] ^ 0x13);
                chars[33] = (char) (chars[47] ^ 4);
                chars[49] = (char) (chars[44] ^ 0x41);
                chars[72] = (char) (chars[9] ^ 0x18);
                chars[23] = (char) (chars[5] ^ 0x10);
                chars[12] = (char) (chars[66] ^ 0x13);
                chars[53] = (char) (chars[46] ^ 0x10);
                chars[68] = (char) (chars[45] ^ 0x48);
                chars[57] = (char) (chars[33] ^ 0xf);
                chars[7] = (char) (chars[5] ^ 0x11);
                chars[15] = (char) (chars[9] ^ 0xe);
                chars[41] = (char) (chars[53] ^ 0x10);
                chars[42] = (char) (chars[39] ^ 0x45);
                chars[4] = (char) (chars[19] ^ 0x48);
                chars[74] = (char) (chars[62] ^ 0x4d);
                chars[73] = (char) (chars[5] ^ 7);
                chars[56] = (char) (chars[59] ^ 0x15);
                chars[52] = (char) (chars[38] ^ 9);
                chars[29] = (char) (chars[38] ^ 0x41);
                chars[64] = (char) (chars[28] ^ 0x54);
                chars[8] = (char) (chars[62] ^ 0x43);
                chars[30] = (char) (chars[40] ^ 0x15);
                chars[20] = (char) (chars[46] ^ 0x1b);
                chars[27] = (char) (chars[63] ^ 9);
                chars[17] = (char) (chars[30] ^ 0x43);
                chars[35] = (char) (chars[69] ^ 0x13);
                chars[61] = (char) (chars[48] ^ 7);
                chars[3] = (char) (chars[45] ^ 0x11);
                chars[14] = (char) (chars[48] ^ 0x1c);
                chars[1] = (char) (chars[52] ^ 6);
                chars[2] = (char) (chars[46] ^ 5);
                chars[18] = (char) (chars[68] ^ 0x54);
                chars[36] = (char) (chars[66] ^ 0x10);
                chars[34] = (char) (chars[74] ^ 0x5a);
                chars[70] = (char) (chars[33] ^ 8);
                chars[65] = (char) (chars[12] ^ 0xe);
                chars[26] = (char) (chars[67] ^ 0x1b);
                chars[16] = (char) (chars[27] ^ 0xd);

                // A RuntimeException whose message matches the fixed text is logged only at
                // verbose level, without the exception attached.
                if (new String(chars).intern().equals(msg))
                {
                    char[] logChars = new char[97];
                    logChars[46] = (char) (0x659c ^ 0x65fe);
                    logChars[72] = (char) (logChars[46] ^ 0x11);
                    logChars[12] = (char) (logChars[72] ^ 0x12);
                    logChars[8] = (char) (logChars[12] ^ 0xe);
                    logChars[30] = (char) (logChars[72] ^ 0x1d);
                    logChars[53] = (char) (logChars[8] ^ 0x4f);
                    logChars[93] = (char) (logChars[72] ^ 0x16);
                    logChars[59] = (char) (logChars[8] ^ 6);
                    logChars[18] = (char) (logChars[93] ^ 0x45);
                    logChars[74] = (char) (logChars[72] ^ 0x17);
                    logChars[71] = (char) (logChars[30] ^ 0x1d);
                    logChars[35] = (char) (logChars[8] ^ 0x4f);
                    logChars[68] = (char) (logChars[53] ^ 0x43);
                    logChars[57] = (char) (logChars[59] ^ 0x49);
                    logChars[49] = (char) (logChars[68] ^ 2);
                    logChars[64] = (char) (logChars[12] ^ 0);
                    logChars[58] = (char) (logChars[30] ^ 0x18);
                    logChars[14] = (char) (logChars[72] ^ 7);
                    logChars[17] = (char) (logChars[18] ^ 0x45);
                    logChars[11] = (char) (logChars[68] ^ 0);
                    logChars[28] = (char) (logChars[46] ^ 0x10);
                    logChars[48] = (char) (logChars[72] ^ 0x10);
                    logChars[36] = (char) (logChars[71] ^ 0x16);
                    logChars[9] = (char) (logChars[8] ^ 0x1b);
                    logChars[45] = (char) (logChars[68] ^ 0x43);
                    logChars[80] = (char) (logChars[74] ^ 0x44);
                    logChars[4] = (char) (logChars[35] ^ 0x45);
                    logChars[15] = (char) (logChars[57] ^ 0x55);
                    logChars[56] = (char) (logChars[30] ^ 0xb);
                    logChars[50] = (char) (logChars[56] ^ 0x10);
                    logChars[13] = (char) (logChars[14] ^ 4);
                    logChars[85] = (char) (logChars[36] ^ 0xb);
                    logChars[42] = (char) (logChars[59] ^ 0);
                    logChars[52] = (char) (logChars[93] ^ 0);
                    logChars[29] = (char) (logChars[80] ^ 0x55);
                    logChars[70] = (char) (logChars[4] ^ 0);
                    logChars[55] = (char) (logChars[74] ^ 0xc);
                    logChars[61] = (char) (logChars[59] ^ 0x1e);
                    logChars[90] = (char) (logChars[4] ^ 0x11);
                    logChars[96] = (char) (logChars[61] ^ 0x59);
                    logChars[43] = (char) (logChars[56] ^ 0xa);
                    logChars[75] = (char) (logChars[85] ^ 0x4e);
                    logChars[23] = (char) (logChars[72] ^ 1);
                    logChars[24] = (char) (logChars[11] ^ 0xa);
                    logChars[44] = (char) (logChars[46] ^ 0xc);
                    logChars[65] = (char) (logChars[15] ^ 6);
                    logChars[87] = (char) (logChars[71] ^ 0x26);
                    logChars[27] = (char) (logChars[36] ^ 0x45);
                    logChars[63] = (char) (logChars[42] ^ 0x1e);
                    logChars[54] = (char) (logChars[58] ^ 2);
                    logChars[51] = (char) (logChars[59] ^ 0x1a);
                    logChars[47] = (char) (logChars[36] ^ 0);
                    logChars[32] = (char) (logChars[93] ^ 0xc);
                    logChars[20] = (char) (logChars[42] ^ 0xe);
                    logChars[84] = (char) (logChars[68] ^ 0xc);
                    logChars[78] = (char) (logChars[74] ^ 0xb);
                    logChars[73] = (char) (logChars[28] ^ 0x17);
                    logChars[37] = (char) (logChars[55] ^ 0x10);
                    logChars[62] = (char) (logChars[75] ^ 0);
                    logChars[95] = (char) (logChars[30] ^ 0xa);
                    logChars[91] = (char) (logChars[15] ^ 0x1d);
                    logChars[22] = (char) (logChars[73] ^ 0xa);
                    logChars[79] = (char) (logChars[63] ^ 0x1a);
                    logChars[21] = (char) (logChars[22] ^ 1);
                    logChars[34] = (char) (logChars[79] ^ 8);
                    logChars[69] = (char) (logChars[58] ^ 0x15);
                    logChars[77] = (char) (logChars[47] ^ 0x17);
                    logChars[2] = (char) (logChars[4] ^ 0x17);
                    logChars[40] = (char) (logChars[27] ^ 0x50);
                    logChars[83] = (char) (logChars[9] ^ 0x1a);
                    logChars[5] = (char) (logChars[15] ^ 0x1b);
                    logChars[1] = (char) (logChars[11] ^ 0);
                    logChars[94] = (char) (logChars[53] ^ 0x41);
                    logChars[3] = (char) (logChars[79] ^ 8);
                    logChars[67] = (char) (logChars[70] ^ 4);
                    logChars[19] = (char) (logChars[18] ^ 0x49);
                    logChars[81] = (char) (logChars[30] ^ 0xf);
                    logChars[88] = (char) (logChars[96] ^ 0x67);
                    logChars[92] = (char) (logChars[47] ^ 0x17);
                    logChars[31] = (char) (logChars[78] ^ 0x1b);
                    logChars[25] = (char) (logChars[70] ^ 0xb);
                    logChars[38] = (char) (logChars[21] ^ 0xd);
                    logChars[10] = (char) (logChars[64] ^ 0x41);
                    logChars[7] = (char) (logChars[1] ^ 0xb);
                    logChars[41] = (char) (logChars[56] ^ 0x11);
                    logChars[26] = (char) (logChars[41] ^ 0x13);
                    logChars[82] = (char) (logChars[7] ^ 0x48);
                    logChars[6] = (char) (logChars[44] ^ 0x1d);
                    logChars[0] = (char) (logChars[4] ^ 0x36);
                    logChars[16] = (char) (logChars[24] ^ 0x1b);
                    logChars[60] = (char) (logChars[79] ^ 8);
                    logChars[39] = (char) (logChars[67] ^ 4);
                    logChars[89] = (char) (logChars[2] ^ 0x52);
                    logChars[86] = (char) (logChars[21] ^ 0x43);
                    logChars[76] = (char) (logChars[86] ^ 0x4b);
                    logChars[33] = (char) (logChars[84] ^ 2);
                    logChars[66] = (char) (logChars[83] ^ 0x4e);
                    ADLog.logVerbose(new String(logChars).intern());
                }
                else
                {
                    // Any other RuntimeException, including one with a null message, is logged as
                    // an agent error with a fixed message and the exception itself.
                    char[] logChars = new char[25];
                    logChars[10] = (char) (0xffffb94e ^ 0xffffb93a);
                    logChars[4] = (char) (logChars[10] ^ 0x11);
                    logChars[8] = (char) (logChars[10] ^ 0x1b);
                    logChars[24] = (char) (logChars[10] ^ 0);
                    logChars[23] = (char) (logChars[24] ^ 0x1b);
                    logChars[18] = (char) (logChars[8] ^ 0xa);
                    logChars[0] = (char) (logChars[23] ^ 0x29);
                    logChars[22] = (char) (logChars[24] ^ 0x1c);
                    logChars[9] = (char) (logChars[18] ^ 0x45);
                    logChars[14] = (char) (logChars[9] ^ 0);
                    logChars[15] = (char) (logChars[22] ^ 0x1b);
                    logChars[16] = (char) (logChars[8] ^ 0xc);
                    logChars[20] = (char) (logChars[8] ^ 1);
                    logChars[21] = (char) (logChars[14] ^ 0x53);
                    logChars[17] = (char) (logChars[24] ^ 6);
                    logChars[7] = (char) (logChars[0] ^ 0x32);
                    logChars[5] = (char) (logChars[24] ^ 0x10);
                    logChars[1] = (char) (logChars[9] ^ 0x41);
                    logChars[3] = (char) (logChars[1] ^ 0xd);
                    logChars[19] = (char) (logChars[8] ^ 0xa);
                    logChars[2] = (char) (logChars[14] ^ 0x49);
                    logChars[13] = (char) (logChars[9] ^ 0x45);
                    logChars[11] = (char) (logChars[0] ^ 0x27);
                    logChars[6] = (char) (logChars[8] ^ 0x4f);
                    logChars[12] = (char) (logChars[13] ^ 0xe);
                    ADLog.logAgentError(new String(logChars).intern(), e);
                }
            }
        }
    }

    /**
     * Returns a digest of the bitmap's raw pixel bytes, encoded to a String by IoUtils.encode;
     * equal pixel data gives equal strings. If the named algorithm is missing,
     * NoSuchAlgorithmException is wrapped in a RuntimeException, which handle does not catch.
     */
    private static String hashBitmap(final Bitmap bm)
    {
        final MessageDigest hashFunction;

        try
        {
            char[] chars = new char[3];
            chars[1] = (char) (0x38ff ^ 0x38bb);
            chars[0] = (char) (chars[1] ^ 9);
            chars[2] = (char) (chars[1] ^ 0x71);
            // The algorithm name is assembled from characters just above. A new MessageDigest is
            // created on each call, so tiles never share digest state.
            hashFunction = MessageDigest.getInstance(new String(chars).intern());
        }
        catch (final NoSuchAlgorithmException e)
        {
            char[] chars = new char[17];
            chars[15] = (char) (0x630b ^ 0x636e);
            chars[8] = (char) (chars[15] ^ 4);
            chars[13] = (char) (chars[15] ^ 0xc);
            chars[5] = (char) (chars[13] ^ 0x1d);
            chars[10] = (char) (chars[13] ^ 1);
            chars[7] = (char) (chars[10] ^ 0);
            chars[6] = (char) (chars[13] ^ 0x49);
            chars[11] = (char) (chars[5] ^ 0x54);
            chars[9] = (char) (chars[6] ^ 0x53);
            chars[12] = (char) (chars[5] ^ 0);
            chars[3] = (char) (chars[8] ^ 0xf);
            chars[14] = (char) (chars[12] ^ 0x18);
            chars[1] = (char) (chars[3] ^ 0xf);
            chars[16] = (char) (chars[15] ^ 0x16);
            chars[0] = (char) (chars[3] ^ 0x2d);
            chars[4] = (char) (chars[5] ^ 0x1b);
            chars[2] = (char) (chars[3] ^ 0);
            // Rethrown unchecked with a fixed message and the original cause, so callers need no
            // checked-exception handling.
            throw new RuntimeException(new String(chars).intern(), e);
        }
        // Sized at four bytes per pixel; copyPixelsToBuffer throws if the buffer is smaller than
        // the bitmap's pixel data. Example: an 80 by 142 tile needs 80 × 142 × 4 = 45,440 bytes.
        final ByteBuffer pixels = ByteBuffer.allocate(bm.getWidth() * bm.getHeight() * 4);
        // Copying moves the buffer position to the end of the written data. The rewind that
        // follows resets it to zero, so update reads from the first byte; without it the digest
        // would cover no bytes.
        bm.copyPixelsToBuffer(pixels);
        ((Buffer) pixels).rewind();
        // Consumes the bytes from the buffer's position up to its limit.
        hashFunction.update(pixels);

        return IoUtils.encode(hashFunction.digest());
    }

    /**
     * Called by the dispatcher for each posted event. All work runs on the caller's thread, and an
     * exception from hashBitmap passes out of this method.
     */
    @Override
    public final void handle(final Object event)
    {
        // Events of any other type are ignored.
        if (event instanceof ScreenshotEvent)
        {
            // The argument is a constant expression. decodeText combines it with a fixed value to
            // form one character and derives the rest from it, giving a fixed verbose message.
            char[] chars = decodeText(2138793528 - 767142377 + 95);
            ADLog.logVerbose(new String(chars).intern());

            final ScreenshotEvent screenshotEvent = (ScreenshotEvent) event;
            final int originalWidth = screenshotEvent.bitmap.getWidth();
            final int originalHeight = screenshotEvent.bitmap.getHeight();
            final int finalWidth;
            final int finalHeight;

            // The shorter side is clamped to MAX_FRAME_DIMENSION and the longer side is scaled by
            // the same factor, keeping the aspect ratio. Example: 1080 by 1920 becomes 320 by 568,
            // while a landscape 1920 by 1080 takes the else branch and becomes 568 by 320.
            if (originalHeight > originalWidth)
            {
                // Math.min leaves a narrower bitmap at its own size, e.g. width 240 stays 240 with
                // a factor of 1, so nothing is enlarged.
                finalWidth = Math.min(originalWidth, MAX_FRAME_DIMENSION);
                finalHeight = scaleDimension(originalWidth, finalWidth, originalHeight);
            }
            else
            {
                // Also taken when the sides are equal: 640 by 640 becomes 320 by 320.
                finalHeight = Math.min(originalHeight, MAX_FRAME_DIMENSION);
                finalWidth = scaleDimension(originalHeight, finalHeight, originalWidth);
            }

            // The true flag enables filtering while resizing; the tiles and checksums come from
            // this scaled copy.
            final Bitmap fullBmp = Bitmap.createScaledBitmap(screenshotEvent.bitmap, finalWidth, finalHeight, true);
            // Sixteen tiles from a 4 by 4 grid, stored row by row, so the tile at row y and column
            // x sits at index y * 4 + x.
            final Bitmap[] frames = new Bitmap[16];
            final int width = fullBmp.getWidth();
            final int height = fullBmp.getHeight();
            // Integer division gives the base tile size, and the last column and row take the
            // remainder. Example: width 321 gives xDelta 80, three columns of 80 and a last column
            // of 81.
            final int xDelta = width / 4;
            final int yDelta = height / 4;
            int frame = 0;

            for (int y = 0; y < 4; y++)
            {
                final int top = y * yDelta;
                // The last row runs to the bottom edge, so the tiles cover the whole bitmap
                // without gaps or overlap. Example: height 568 gives yDelta 142, and the last row
                // starts at 426 with height 142.
                final int subH = y < 3 ? yDelta : height - top;

                for (int x = 0; x < 4; x++)
                {
                    final int left = x * xDelta;
                    final int subW = x < 3 ? xDelta : width - left;
                    // Each tile is its own Bitmap, cut from fullBmp at (left, top).
                    frames[frame++] = Bitmap.createBitmap(fullBmp, left, top, subW, subH);
                }
            }

            // checksums[i] is the hash of frames[i], so the two arrays stay aligned by index.
            final String[] checksums = new String[16];

            for (int i = 0; i < 16; i++)
            {
                checksums[i] = hashBitmap(frames[i]);
            }

            // finalWidth and finalHeight are the size of fullBmp, the bitmap the tiles were cut
            // from.
            eventBus.post(new BitmapFrameSet(frames, checksums, finalWidth, finalHeight));
        }
    }

    /**
     * Carries the bitmap captured by ViewCaptureTask; this class is the key under which the
     * handler registered with the dispatcher.
     */
    public static class ScreenshotEvent
    {
        final Bitmap bitmap;

        /**
         * Package-private; the bitmap reference is stored as given.
         */
        ScreenshotEvent(final Bitmap bitmap)
        {
            this.bitmap = bitmap;
        }
    }

    /**
     * Fills a 44-character array. The first entry is the XOR of seed with a fixed constant, and
     * each other entry is derived from an earlier one, so a different seed would change every
     * character.
     */
    private char[] decodeText(int seed)
    {
        char[] result = new char[44];
        result[12] = (char) (0xffffbc8e ^ seed);
        result[27] = (char) (result[12] ^ 0x54);
        result[36] = (char) (result[12] ^ 0x49);
        result[6] = (char) (result[12] ^ 0x55);
        result[40] = (char) (result[6] ^ 0x14);
        result[42] = (char) (result[6] ^ 0x1d);
        result[11] = (char) (result[36] ^ 0xe);
        result[13] = (char) (result[27] ^ 0x0);
        result[15] = (char) (result[42] ^ 0x4);
        result[17] = (char) (result[11] ^ 0x14);
        result[3] = (char) (result[17] ^ 0x0);
        result[0] = (char) (result[6] ^ 0x36);
        result[16] = (char) (result[6] ^ 0x10);
        result[21] = (char) (result[13] ^ 0x1b);
        result[22] = (char) (result[0] ^ 0x2e);
        result[2] = (char) (result[12] ^ 0x4e);
        result[9] = (char) (result[11] ^ 0xe);
        result[30] = (char) (result[16] ^ 0x0);
        result[4] = (char) (result[12] ^ 0x54);
        result[37] = (char) (result[17] ^ 0x1d);
        result[18] = (char) (result[6] ^ 0x55);
        result[20] = (char) (result[15] ^ 0x1e);
        result[39] = (char) (result[6] ^ 0x36);
        result[5] = (char) (result[9] ^ 0x1b);
        result[10] = (char) (result[6] ^ 0x1b);
        result[29] = (char) (result[5] ^ 0x0);
        result[41] = (char) (result[21] ^ 0xc);
        result[28] = (char) (result[39] ^ 0x36);
        result[7] = (char) (result[36] ^ 0xa);
        result[8] = (char) (result[15] ^ 0x18);
        result[31] = (char) (result[13] ^ 0x10);
        result[26] = (char) (result[7] ^ 0x13);
        result[19] = (char) (result[22] ^ 0xb);
        result[33] = (char) (result[16] ^ 0x17);
        result[23] = (char) (result[3] ^ 0x53);
        result[25] = (char) (result[13] ^ 0x15);
        result[35] = (char) (result[41] ^ 0x14);
        result[34] = (char) (result[6] ^ 0x14);
        result[14] = (char) (result[17] ^ 0x1a);
        result[32] = (char) (result[35] ^ 0x33);
        result[43] = (char) (result[16] ^ 0x0);
        result[24] = (char) (result[36] ^ 0xa);
        result[1] = (char) (result[10] ^ 0x1);
        result[38] = (char) (result[9] ^ 0xe);
        // Returns the raw char array; the caller turns it into an interned String.
        return result;
    }

}

/*
 * Groups a set of bitmaps with their names and size, stamped at creation with a random uuid and a
 * ClockSnapshot. Equality depends only on the names array.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.graphics.Bitmap;

import java.util.UUID;

public class BitmapFrameSet {
    final Bitmap[] bitmaps;
    final ClockSnapshot sink;
    final String[] names;
    final int height;
    final int width;
    final int bufferSize;
    final String uuid;

    /**
     * Each frame set gets a new random uuid and its own ClockSnapshot. bufferSize is always 4.
     */
    BitmapFrameSet(Bitmap[] bitmaps, String[] names, int width, int height) {
        this.uuid = UUID.randomUUID().toString();
        this.bitmaps = bitmaps;
        this.width = width;
        this.height = height;
        this.sink = new ClockSnapshot();
        this.names = names;
        this.bufferSize = 4;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (other.getClass() != this.getClass()) {
            return false;
        } else {
            BitmapFrameSet o = (BitmapFrameSet)other;
            // If either names array is null the result is false, even when other is this same
            // object.
            if (this.names != null && o.names != null) {
                if (this.names.length != o.names.length) {
                    return false;
                } else {
                    for(int i = 0; i < this.names.length; ++i) {
                        // Compares names by position, so the same names in another order are
                        // unequal, and a null element in this array would throw; bitmaps, sizes,
                        // uuid and snapshot are not compared.
                        if (!this.names[i].equals(o.names[i])) {
                            return false;
                        }
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }
}

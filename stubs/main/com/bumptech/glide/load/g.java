// Stand-in for Glide 3's Transformation (com.bumptech.glide.load.g).
package com.bumptech.glide.load;

import android.graphics.Bitmap;

/**
 * Stand-in for Glide 3's Transformation: turns a loaded bitmap into the one shown and cached.
 */
public interface g {

    Bitmap a(Bitmap source);
}

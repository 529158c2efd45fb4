// Stand-in for Glide 3's GlideDrawable (com.bumptech.glide.load.resource.a.b_2).
package com.bumptech.glide.load.resource.a;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Stand-in for Glide 3's GlideDrawable: the drawable a load delivers to its target and listener.
 */
public class b_2 extends BitmapDrawable {

    public b_2(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}

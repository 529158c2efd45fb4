// Stand-in for Glide 3's RequestListener (com.bumptech.glide.g.f).
package com.bumptech.glide.g;

import com.bumptech.glide.g.b.j;

/**
 * Stand-in for Glide 3's RequestListener: told on the main thread how a load ended; returning true
 * means the listener handled it and the target is left alone.
 */
public interface f<T, R> {

    boolean a(Exception e, T model, j<R> target, boolean isFirstResource);

    boolean a(R resource, T model, j<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}

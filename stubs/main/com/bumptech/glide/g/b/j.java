// Stand-in for Glide 3's Target (com.bumptech.glide.g.b.j).
package com.bumptech.glide.g.b;

/**
 * Stand-in for Glide 3's Target: where a loaded resource goes (an ImageView, or only the cache).
 */
public interface j<R> {

    void a(R resource);
}

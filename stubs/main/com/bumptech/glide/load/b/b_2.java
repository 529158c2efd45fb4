// Stand-in for Glide 3's DiskCacheStrategy (com.bumptech.glide.load.b.b_2).
package com.bumptech.glide.load.b;

/**
 * Stand-in for Glide 3's DiskCacheStrategy: the stand-in loader keeps every image it loads in its
 * cache, whatever strategy is asked for.
 */
public enum b_2 {
    ALL
}

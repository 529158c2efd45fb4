// Stand-in for Glide 3's StringSignature (com.bumptech.glide.h.b_2).
package com.bumptech.glide.h;

/**
 * Stand-in for Glide 3's StringSignature: a text that joins the URL in the image cache key, so a
 * new signature (an ETag) loads the image again.
 */
public class b_2 {

    private final String signature;

    public b_2(String signature) {
        this.signature = signature;
    }

    @Override public String toString() {
        return String.valueOf(signature);
    }
}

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

    @Override public boolean equals(Object other) {
        return other instanceof b_2 && String.valueOf(signature).equals(String.valueOf(((b_2) other).signature));
    }

    @Override public int hashCode() {
        return String.valueOf(signature).hashCode();
    }

    @Override public String toString() {
        return String.valueOf(signature);
    }
}

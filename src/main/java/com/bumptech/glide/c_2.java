package com.bumptech.glide;

/** Shared statics. */
public final class c_2 {
    /** True for null or empty text. */
    public static boolean w(CharSequence text) {
        return text == null || text.length() == 0;
    }
}

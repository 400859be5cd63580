/*
 * Holds the shared log tag used when the loader reports errors.
 */
package com.dallalix.imageloader

object LibraryTag {
    const val TAG_LOADER = "ImageLoader"
}

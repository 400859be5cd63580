/*
 * Declares an empty final class with no members.
 */
package com.dallalix.lego.mvvm.bindadapter;

public final class RecyclerViewAdapter {
}

package com.dallalix.widget.crop.util;

import android.graphics.RectF;

import com.dallalix.widget.crop.model.OverlaySettingOptions;

/**
 * Holds the crop window rect and its size limits, and finds which handle a touch presses.
 */
public final class CropWindowHandler {

    /**
     * The crop window, in the overlay's coordinates.
     */
    private final RectF mEdges = new RectF();

    /**
     * Handed out by getRect, so callers may change it without moving the window.
     */
    private final RectF mGetEdges = new RectF();

    private float mMinCropWindowWidth;
    private float mMinCropWindowHeight;
    private float mMaxCropWindowWidth;
    private float mMaxCropWindowHeight;

    /**
     * Returns a copy of the window that is reused by the next call.
     */
    public RectF getRect() {
        mGetEdges.set(mEdges);
        return mGetEdges;
    }

    public void setRect(RectF rect) {
        mEdges.set(rect);
    }

    /**
     * The minimum never exceeds the maximum set by setCropWindowLimits.
     */
    public float getMinCropWidth() {
        return Math.min(mMinCropWindowWidth, mMaxCropWindowWidth);
    }

    public float getMinCropHeight() {
        return Math.min(mMinCropWindowHeight, mMaxCropWindowHeight);
    }

    public float getMaxCropWidth() {
        return mMaxCropWindowWidth;
    }

    public float getMaxCropHeight() {
        return mMaxCropWindowHeight;
    }

    public void setInitialAttributeValues(OverlaySettingOptions options) {
        mMinCropWindowWidth = options.minCropWindowWidth;
        mMinCropWindowHeight = options.minCropWindowHeight;
    }

    public void setCropWindowLimits(float maxWidth, float maxHeight) {
        mMaxCropWindowWidth = maxWidth;
        mMaxCropWindowHeight = maxHeight;
    }

    /**
     * Returns the handler for the corner or edge within targetRadius of the touch, or null when the
     * touch misses them all. Corners win over edges; the inside of the window is left to the image
     * below.
     */
    public CropWindowMoveHandler getMoveHandler(float x, float y, float targetRadius) {
        CropWindowMoveHandler.Type type = getPressedMoveType(x, y, targetRadius);
        return type != null ? new CropWindowMoveHandler(type, this, x, y) : null;
    }

    private CropWindowMoveHandler.Type getPressedMoveType(float x, float y, float radius) {
        boolean nearLeft = Math.abs(x - mEdges.left) <= radius;
        boolean nearRight = Math.abs(x - mEdges.right) <= radius;
        boolean nearTop = Math.abs(y - mEdges.top) <= radius;
        boolean nearBottom = Math.abs(y - mEdges.bottom) <= radius;
        boolean betweenX = x > mEdges.left && x < mEdges.right;
        boolean betweenY = y > mEdges.top && y < mEdges.bottom;
        if (nearLeft && nearTop) {
            return CropWindowMoveHandler.Type.TOP_LEFT;
        } else if (nearRight && nearTop) {
            return CropWindowMoveHandler.Type.TOP_RIGHT;
        } else if (nearLeft && nearBottom) {
            return CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else if (nearRight && nearBottom) {
            return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        } else if (nearLeft && betweenY) {
            return CropWindowMoveHandler.Type.LEFT;
        } else if (nearRight && betweenY) {
            return CropWindowMoveHandler.Type.RIGHT;
        } else if (nearTop && betweenX) {
            return CropWindowMoveHandler.Type.TOP;
        } else if (nearBottom && betweenX) {
            return CropWindowMoveHandler.Type.BOTTOM;
        }
        return null;
    }
}

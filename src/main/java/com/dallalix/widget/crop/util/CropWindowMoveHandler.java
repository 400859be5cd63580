package com.dallalix.widget.crop.util;

import android.graphics.RectF;

/**
 * Moves one corner or edge of the crop window with the finger, keeping the window inside the
 * bounds, within its size limits and, when asked, at a fixed width/height ratio.
 */
public final class CropWindowMoveHandler {

    public enum Type {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM
    }

    private final Type mType;
    private final float mMinCropWidth;
    private final float mMinCropHeight;
    private final float mMaxCropWidth;
    private final float mMaxCropHeight;

    /**
     * From the touch point to the edges it moves, so the edge does not jump to the finger.
     */
    private final float mTouchOffsetX;
    private final float mTouchOffsetY;

    public CropWindowMoveHandler(Type type, CropWindowHandler cropWindowHandler, float touchX, float touchY) {
        mType = type;
        mMinCropWidth = cropWindowHandler.getMinCropWidth();
        mMinCropHeight = cropWindowHandler.getMinCropHeight();
        mMaxCropWidth = cropWindowHandler.getMaxCropWidth();
        mMaxCropHeight = cropWindowHandler.getMaxCropHeight();
        RectF rect = cropWindowHandler.getRect();
        mTouchOffsetX = movesLeft() ? rect.left - touchX : movesRight() ? rect.right - touchX : 0;
        mTouchOffsetY = movesTop() ? rect.top - touchY : movesBottom() ? rect.bottom - touchY : 0;
    }

    /**
     * Moves the handle of rect to the touch at (x, y). The window stays inside bounds and left of
     * viewWidth and above viewHeight; an edge that comes within snapMargin of the bounds sticks to
     * them. With fixedAspectRatio the window keeps width / height == aspectRatio: a corner moves
     * against the opposite corner, an edge keeps the window centred on the other axis.
     */
    public void move(RectF rect, float x, float y, RectF bounds, float viewWidth, float viewHeight,
                     float snapMargin, boolean fixedAspectRatio, float aspectRatio) {
        float adjX = x + mTouchOffsetX;
        float adjY = y + mTouchOffsetY;
        RectF limit = new RectF(Math.max(bounds.left, 0), Math.max(bounds.top, 0),
                Math.min(bounds.right, viewWidth), Math.min(bounds.bottom, viewHeight));
        if (fixedAspectRatio) {
            moveFixed(rect, adjX, adjY, limit, snapMargin, aspectRatio);
        } else {
            moveFree(rect, adjX, adjY, limit, snapMargin);
        }
    }

    private void moveFree(RectF rect, float x, float y, RectF limit, float snap) {
        if (movesLeft()) {
            rect.left = clamp(snap(x, limit.left, snap),
                    Math.max(limit.left, rect.right - mMaxCropWidth), rect.right - mMinCropWidth);
        } else if (movesRight()) {
            rect.right = clamp(snap(x, limit.right, snap),
                    rect.left + mMinCropWidth, Math.min(limit.right, rect.left + mMaxCropWidth));
        }
        if (movesTop()) {
            rect.top = clamp(snap(y, limit.top, snap),
                    Math.max(limit.top, rect.bottom - mMaxCropHeight), rect.bottom - mMinCropHeight);
        } else if (movesBottom()) {
            rect.bottom = clamp(snap(y, limit.bottom, snap),
                    rect.top + mMinCropHeight, Math.min(limit.bottom, rect.top + mMaxCropHeight));
        }
    }

    private void moveFixed(RectF rect, float x, float y, RectF limit, float snap, float ratio) {
        boolean horizontal = movesLeft() || movesRight();
        boolean vertical = movesTop() || movesBottom();
        // The fixed side of the window on each axis; a centre when that axis only follows the ratio.
        float anchorX = movesLeft() ? rect.right : movesRight() ? rect.left : rect.centerX();
        float anchorY = movesTop() ? rect.bottom : movesBottom() ? rect.top : rect.centerY();
        float roomX = movesLeft() ? anchorX - limit.left : movesRight() ? limit.right - anchorX
                : 2 * Math.min(anchorX - limit.left, limit.right - anchorX);
        float roomY = movesTop() ? anchorY - limit.top : movesBottom() ? limit.bottom - anchorY
                : 2 * Math.min(anchorY - limit.top, limit.bottom - anchorY);

        float width = horizontal ? Math.abs(x - anchorX) : 0;
        float height = vertical ? Math.abs(y - anchorY) : 0;
        // The finger that asks for the bigger window wins.
        width = Math.max(width, height * ratio);
        if (horizontal && Math.abs(width - roomX) < snap) {
            width = roomX;
        }
        if (vertical && Math.abs(width / ratio - roomY) < snap) {
            width = roomY * ratio;
        }
        float maxWidth = Math.min(Math.min(mMaxCropWidth, mMaxCropHeight * ratio),
                Math.min(roomX, roomY * ratio));
        float minWidth = Math.max(mMinCropWidth, mMinCropHeight * ratio);
        width = clamp(width, minWidth, maxWidth);
        height = width / ratio;

        rect.left = movesLeft() ? anchorX - width : movesRight() ? anchorX : anchorX - width / 2;
        rect.right = rect.left + width;
        rect.top = movesTop() ? anchorY - height : movesBottom() ? anchorY : anchorY - height / 2;
        rect.bottom = rect.top + height;
    }

    private static float snap(float value, float edge, float margin) {
        return Math.abs(value - edge) < margin ? edge : value;
    }

    /**
     * When the limits cross, the lower one wins.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(Math.min(value, max), min);
    }

    private boolean movesLeft() {
        return mType == Type.TOP_LEFT || mType == Type.BOTTOM_LEFT || mType == Type.LEFT;
    }

    private boolean movesRight() {
        return mType == Type.TOP_RIGHT || mType == Type.BOTTOM_RIGHT || mType == Type.RIGHT;
    }

    private boolean movesTop() {
        return mType == Type.TOP_LEFT || mType == Type.TOP_RIGHT || mType == Type.TOP;
    }

    private boolean movesBottom() {
        return mType == Type.BOTTOM_LEFT || mType == Type.BOTTOM_RIGHT || mType == Type.BOTTOM;
    }
}

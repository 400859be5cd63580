/*
 * Plain holder of the crop window's starting pixel settings: minimum size, touch radius and snap
 * distance.
 */
package com.dallalix.widget.crop.model;

/**
 * 裁剪框的初始配置（像素）
 */
public class OverlaySettingOptions {
    /**
     * 裁剪框最小宽高
     */
    public int minCropWindowWidth;
    public int minCropWindowHeight;
    /**
     * 触摸点离边角/边线多近算按住了它
     */
    public float touchRadius;
    /**
     * 边线离边界多近时贴到边界上
     */
    public float snapRadius;
}

/*
 * Single no-argument callback for a camera page button click.
 */
package com.dallalix.widget.camera.listener;

/**
 * 相机页按钮点击回调
 */
public interface ClickListener {

    void onClick();
}

package com.dallalix.imageloader.target

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews

/**
 * 功能描述: 通知栏图片目标, 图片设到remoteViews的viewId上后以notificationTag、notificationId重发通知
 */
class NotificationTarget(
        val context: Context,
        val width: Int,
        val height: Int,
        val viewId: Int,
        val remoteViews: RemoteViews,
        val notification: Notification,
        val notificationId: Int,
        val notificationTag: String?)

package com.dallalix.widget.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 组件库页面的基类
 */
public class BaseActivity extends AppCompatActivity {
}

/*
 * Hands out request codes from one counter shared across the process.
 */
package com.torvavia.soundcollection.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 生成互不相同的 startActivityForResult 请求码（FragmentActivity 只接受低16位）
 */
public class RequestCodeUtil {

    private static final AtomicInteger nextCode = new AtomicInteger(1000);

    public static int next() {
        // The counter starts at 1000, so the first calls return 1000, 1001 and so on. The mask
        // keeps each value within 0 to 65535.
        return nextCode.getAndIncrement() & 0xffff;
    }
}

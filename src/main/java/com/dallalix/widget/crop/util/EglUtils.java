package com.dallalix.widget.crop.util;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Asks EGL how large a bitmap the GPU can take.
 */
public class EglUtils {
    static String LOGTAG = "EglUtils";

    /**
     * Returns the largest pbuffer width any EGL config offers, or 0 when EGL can't tell or isn't
     * there at all (its native library missing).
     */
    public static int getMaxTextureSize() {
        try {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (display == null || !egl.eglInitialize(display, new int[2])) {
                return 0;
            }
            int[] count = new int[1];
            egl.eglGetConfigs(display, null, 0, count);
            EGLConfig[] configs = new EGLConfig[count[0]];
            egl.eglGetConfigs(display, configs, count[0], count);
            int[] value = new int[1];
            int maxSize = 0;
            for (EGLConfig config : configs) {
                egl.eglGetConfigAttrib(display, config, EGL10.EGL_MAX_PBUFFER_WIDTH, value);
                maxSize = Math.max(maxSize, value[0]);
            }
            egl.eglTerminate(display);
            return maxSize;
        } catch (RuntimeException | LinkageError e) {
            Log.w(LOGTAG, "EGL max texture size unknown", e);
            return 0;
        }
    }
}

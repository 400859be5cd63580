package com.dallalix.lego.annotation.handler;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallalix.lego.annotation.Extra;
import com.dallalix.util.LegoLog;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Lego字段注解处理器
 * <p>
 * dispatch walks the fields of the screen's class and of its superclasses up to the framework
 * classes, hands each annotation to collectHandleFieldAnnotation and then fills the collected
 * fields at the start of creation (handleFieldAnnotationAtFirstOfCreate). Subclasses collect
 * annotations of their own to handle at a later time.
 */
public class LegoFieldAnnotationHandler {

    private List<Field> nExtraFields;

    public void dispatch(Object annotationTarget) {
        Class<?> clazz = annotationTarget.getClass();
        while (clazz != null && !isFrameworkClass(clazz.getName())) {
            for (Field field : clazz.getDeclaredFields()) {
                for (Annotation annotation : field.getAnnotations()) {
                    collectHandleFieldAnnotation(field, annotation);
                }
            }
            clazz = clazz.getSuperclass();
        }
        handleFieldAnnotationAtFirstOfCreate(annotationTarget);
    }

    public void collectHandleFieldAnnotation(Field field, Annotation annotation) {
        if (annotation instanceof Extra) {
            if (nExtraFields == null) {
                nExtraFields = new ArrayList<>();
            }
            nExtraFields.add(field);
        }
    }

    /**
     * Fills the @Extra fields from the activity's intent extras or the fragment's arguments.
     */
    public void handleFieldAnnotationAtFirstOfCreate(Object annotationTarget) {
        if (nExtraFields == null) {
            return;
        }
        Bundle extras = null;
        if (annotationTarget instanceof Activity) {
            extras = ((Activity) annotationTarget).getIntent().getExtras();
        } else if (annotationTarget instanceof Fragment) {
            extras = ((Fragment) annotationTarget).getArguments();
        }
        if (extras != null) {
            for (Field field : nExtraFields) {
                injectExtra(annotationTarget, field, extras);
            }
        }
        nExtraFields = null;
    }

    /**
     * A value of the field's type is set as it is. A String for a field of another type is the
     * JSON that LegoIntent#putObjectExtra wrote, and is read back into the field's type.
     */
    private void injectExtra(Object target, Field field, Bundle extras) {
        Extra extra = field.getAnnotation(Extra.class);
        String key = extra.value().length() > 0 ? extra.value() : field.getName();
        if (!extras.containsKey(key)) {
            return;
        }
        Object value = extras.get(key);
        if (value == null) {
            return;
        }
        try {
            Class<?> type = boxed(field.getType());
            if (!type.isInstance(value)) {
                if (!(value instanceof String)) {
                    LegoLog.w("Extra", "can't set " + value.getClass().getName() + " to " + field);
                    return;
                }
                value = new Gson().fromJson((String) value, field.getGenericType());
                if (value == null) {
                    return;
                }
            }
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            LegoLog.e("can't set extra " + key + " to " + field, e);
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    static boolean isFrameworkClass(String className) {
        return className.startsWith("android.") || className.startsWith("androidx.")
                || className.startsWith("java.");
    }
}

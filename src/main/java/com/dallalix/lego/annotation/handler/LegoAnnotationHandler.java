/*
 * Reads class-level annotations on Activity, androidx Fragment or Dialog instances to find a
 * layout id, a binding variable id, a view model class and the permissions to request, and injects
 * the view model or view into a data-binding object by calling its setter through reflection.
 * handlePermission builds on getPermission: it picks a listener and host activity, removes
 * duplicates and starts the request through LegoPermissions. handlePreExecute finds PreExecute
 * fields on the view model and gives each BindingCommand a guard that calls a method on the view.
 * All members are static, and the only shared state is the danger-permission list filled once at
 * class load.
 */
package com.dallalix.lego.annotation.handler;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dallalix.lego.annotation.BindingVariable;
import com.dallalix.lego.annotation.ContentView;
import com.dallalix.lego.annotation.Permission;
import com.dallalix.lego.annotation.PermissionAuto;
import com.dallalix.lego.annotation.PreExecute;
import com.dallalix.lego.annotation.ViewModel;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.dallalix.lego.mvvm.command.BindingFunction;
import com.dallalix.lego.mvvm.view.IBaseView;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;
import com.dallalix.lego.permission.LegoPermissions;
import com.dallalix.lego.permission.RequestPermissionListener;
import com.dallalix.util.AppUtil;
import com.dallalix.util.LegoLog;
import com.dallalix.util.RefUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LegoAnnotationHandler {

    private LegoAnnotationHandler() {
    }

    /**
     * Returns the ContentView layout id, or 0 when the view is null, is not an Activity, androidx
     * Fragment or Dialog, or has no annotation; a platform android.app.Fragment is not accepted.
     */
    public static int getContentViewId(Object view) {
        if (view != null && (view instanceof Activity || view instanceof Fragment || view instanceof Dialog)) {
            ContentView contentView = view.getClass().getAnnotation(ContentView.class);
            if (contentView != null) {
                return contentView.value();
            }
        }

        return 0;
    }

    /**
     * Same checks as getContentViewId, but the fallback is -1 rather than 0.
     */
    public static int getBindingVariableId(Object view) {
        if (view != null && (view instanceof Activity || view instanceof Fragment || view instanceof Dialog)) {
            BindingVariable bindingVariable = view.getClass().getAnnotation(BindingVariable.class);
            if (bindingVariable != null) {
                return bindingVariable.value();
            }
        }

        return -1;
    }


    /**
     * The ViewModel annotation wins; otherwise the second type argument of the generic superclass
     * is used, e.g. MainActivity extends Base<ActivityMainBinding, MainViewModel> yields
     * MainViewModel, while a superclass with fewer than two arguments yields null.
     */
    public static Class getViewModelClass(Object view) {
        if (view != null && (view instanceof Activity || view instanceof Fragment || view instanceof Dialog)) {
            ViewModel viewModel = view.getClass().getAnnotation(ViewModel.class);
            if (viewModel != null) {
                return viewModel.value();
            } else {
                // 反射去获取
                Type type = view.getClass().getGenericSuperclass();
                ParameterizedType pt;
                try {
                    // A superclass written without type arguments is a plain Class, so the cast
                    // fails and null is returned instead of throwing.
                    pt = (ParameterizedType) type;
                } catch (ClassCastException e) {
                    return null;
                }
                Type[] types = pt.getActualTypeArguments();
                if (types != null && types.length > 1) {
                    // Type[]{BaseViewType, ViewModelType}
                    return (Class) types[1];
                }
            }

        }

        return null;
    }


    /**
     * Only androidx ViewModel instances are injected. getDeclaredMethod matches parameter types
     * exactly, so setViewModel is found only when its parameter is the instance's runtime class;
     * otherwise the result is false.
     */
    public static boolean setViewModelFieldValueOfViewDataBinding(ViewDataBinding viewDataBinding, Object instance) {
        if (instance instanceof androidx.lifecycle.ViewModel) {
            // 反射注入
            Method method = null;
            try {
                method = viewDataBinding.getClass().getDeclaredMethod("setViewModel", instance.getClass());
            } catch (NoSuchMethodException e) {
            }

            if (method != null) {
                try {
                    method.setAccessible(true);
                    // 将指定的对象变量上此 Method 对象表示的底层方法调用为具有指定参数的指定对象。
                    method.invoke(viewDataBinding, instance);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    LegoLog.w("can't invoke method of viewDataBinding#setViewModel");
                    return false;
                }
            }
        }

        return false;
    }


    /**
     * Tries setView first and setViewRef only if setView is missing, both matched exactly against
     * the instance's runtime class. Returns true only when a setter was found and invoked without
     * error.
     */
    public static boolean setViewFieldValueOfViewDataBinding(ViewDataBinding viewDataBinding, Object instance) {
        if (instance instanceof Activity || instance instanceof Fragment || instance instanceof Dialog) {
            // 反射注入，先找setView，找不到再找setViewRef
            Method method = null;
            try {
                method = viewDataBinding.getClass().getDeclaredMethod("setView", instance.getClass());
            } catch (NoSuchMethodException e) {
                try {
                    method = viewDataBinding.getClass().getDeclaredMethod("setViewRef", instance.getClass());
                } catch (NoSuchMethodException e1) {
                }
            }

            if (method != null) {
                try {
                    method.setAccessible(true);
                    // 将指定的对象变量上此 Method 对象表示的底层方法调用为具有指定参数的指定对象。
                    method.invoke(viewDataBinding, instance);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    LegoLog.w("can't invoke method of viewDataBinding#setViewRef");
                    return false;
                }
            }
        }

        return false;
    }


    /**
     * Permission names that getPermission keeps when PermissionAuto reads the manifest; anything
     * the app requests outside this list is never returned.
     */
    private static List<String> dangerPermissions = new ArrayList<>();

    static {
        dangerPermissions.add(Manifest.permission.READ_CALENDAR);
        dangerPermissions.add(Manifest.permission.WRITE_CALENDAR);
        dangerPermissions.add(Manifest.permission.CAMERA);
        dangerPermissions.add(Manifest.permission.READ_CONTACTS);
        dangerPermissions.add(Manifest.permission.WRITE_CONTACTS);
        dangerPermissions.add(Manifest.permission.GET_ACCOUNTS);
        dangerPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        dangerPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        dangerPermissions.add(Manifest.permission.RECORD_AUDIO);
        dangerPermissions.add(Manifest.permission.READ_PHONE_STATE);
        dangerPermissions.add(Manifest.permission.CALL_PHONE);
        dangerPermissions.add(Manifest.permission.ADD_VOICEMAIL);
        dangerPermissions.add("android.permission.USE_SIP");
        dangerPermissions.add("android.permission.PROCESS_OUTGOING_CALLS");
        // Call log permissions are included only when the device API level is above 15, body
        // sensors above 19 and external storage reading above 15.
        if (Build.VERSION.SDK_INT > 15) {
            dangerPermissions.add(Manifest.permission.READ_CALL_LOG);
            dangerPermissions.add(Manifest.permission.WRITE_CALL_LOG);
        }

        if (Build.VERSION.SDK_INT > 19) {
            dangerPermissions.add(Manifest.permission.BODY_SENSORS);
        }

        dangerPermissions.add(Manifest.permission.SEND_SMS);
        dangerPermissions.add(Manifest.permission.RECEIVE_SMS);
        dangerPermissions.add(Manifest.permission.READ_SMS);
        dangerPermissions.add(Manifest.permission.RECEIVE_WAP_PUSH);
        dangerPermissions.add(Manifest.permission.RECEIVE_MMS);
        dangerPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT > 15) {
            dangerPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }


    /**
     * Accepts Activity and androidx Fragment only, not Dialog. PermissionAuto takes precedence
     * over Permission, and null means nothing to request.
     */
    public static String[] getPermission(Object view) {
        if (view != null && (view instanceof Activity || view instanceof Fragment)) {
            Class<?> clazz = view.getClass();

            PermissionAuto permissionAuto = clazz.getAnnotation(PermissionAuto.class);
            if (permissionAuto != null) {
                // 动态权限
                try {
                    Application application = AppUtil.getApp();

                    // The package's own manifest entries are filtered against dangerPermissions,
                    // keeping manifest order; if none match, null is returned.
                    PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS);
                    String[] permissions = packageInfo.requestedPermissions;

                    List<String> realPermissions = new ArrayList<>();
                    if (permissions != null) {
                        for (String permission : permissions) {
                            if (dangerPermissions.contains(permission)) {
                                realPermissions.add(permission);
                            }
                        }
                    }

                    if (realPermissions.size() == 0) {
                        return null;
                    }

                    return realPermissions.toArray(new String[realPermissions.size()]);
                } catch (PackageManager.NameNotFoundException e) {
                    LegoLog.e("动态权限申请发生错误", e);
                }

            } else {
                Permission permission = clazz.getAnnotation(Permission.class);
                if (permission != null) {
                    String[] permissions = permission.value();
                    // An empty Permission array is treated the same as no annotation.
                    if (permissions != null && permissions.length > 0) {
                        return permission.value();
                    }
                }

            }
        }

        return null;
    }

    /**
     * Throws IllegalArgumentException when no listener can be found or the host activity is null,
     * as with a Fragment not yet attached. Returns the started LegoPermissions, or null when the
     * view requests nothing.
     */
    public static LegoPermissions handlePermission(final IBaseView view) {
        String[] permissions = LegoAnnotationHandler.getPermission(view);

        if (permissions != null && permissions.length > 0) {
            // 优先使用view实现权限回调逻辑，如果view返回的实现类为null，那么使用view中方法中返回的实现类
            RequestPermissionListener permissionListener = null;
            // A view that itself implements the listener wins over getPermissionListener().
            if (view instanceof RequestPermissionListener) {
                permissionListener = (RequestPermissionListener) view;
            }
            if (permissionListener == null) {
                permissionListener = view.getPermissionListener();
            }

            if (permissionListener == null) {
                throw new IllegalArgumentException("please override method of 'getPermissionListener()', and return  the instance of RequestPermissionListener ");
            }

            Activity activity = null;
            if (view instanceof Activity) {
                activity = (Activity) view;
            } else if (view instanceof android.app.Fragment) {
                activity = ((android.app.Fragment) view).getActivity();
            } else if (view instanceof Fragment) {
                activity = ((Fragment) view).getActivity();
            }

            if (activity == null) {
                throw new IllegalArgumentException("baseView not support");
            }

            // Example: {CAMERA, CAMERA, READ_SMS} gives a set of 2, fewer than 3, so the array is
            // replaced by the set's contents in HashSet order; an array without duplicates keeps
            // its original order.
            if (permissions.length > 1) {
                // 去重
                Set<String> set = new HashSet<>();
                for(int i=0,len=permissions.length;i<len;i++) {
                    set.add(permissions[i]);
                }

                if (set.size() < permissions.length) {
                    permissions = set.toArray(new String[set.size()]);
                }

                set.clear();
            }

            LegoPermissions legoPermissions = new LegoPermissions(activity);
            // The same deduplicated array is both recorded on LegoPermissions and requested.
            legoPermissions.setAnnotationPermissions(permissions);
            legoPermissions.requestPermissionsFromFragment(permissions, permissionListener);

            return legoPermissions;
        }


        return null;
    }


    /**
     * Only fields declared on the view model's own class are scanned, not inherited ones; a null
     * view model stops the scan.
     */
    public static void handlePreExecute(IBaseView view) {
        if (view != null && (view instanceof Activity || view instanceof Fragment)) {
            LegoBaseViewModel viewModel = view.getViewModel();
            if (viewModel == null) {
                return;
            }

            Field[] fields = viewModel.getClass().getDeclaredFields();
            if (fields == null || fields.length == 0) {
                return;
            }

            for(Field field : fields) {
                PreExecute preExecute = field.getAnnotation(PreExecute.class);
                if (preExecute != null) {
                    LegoAnnotationHandler.handlePreExecute(view, viewModel, field, preExecute.value());
                }
            }

        }
    }

    public static void handlePreExecute(IBaseView view, LegoBaseViewModel viewModel, Field field, String value) {

        try {
            // The method name is the text after the first "&&" when present, e.g.
            // "login&&checkNetwork" resolves to checkNetwork, otherwise the whole value; a name
            // RefUtil cannot resolve leaves the field unchanged.
            Method method = RefUtil.getDeclaredMethod(view, value.contains("&&") ? value.split("&&")[1] : value);
            if (method == null) {
                return;
            }

            method.setAccessible(true);

            field.setAccessible(true);//设置此对象的可访问标志，如果是私有字段，这句是必须的
            Object instance = field.get(viewModel);
            // Fields holding anything other than a BindingCommand are ignored.
            if (instance instanceof BindingCommand) {
                ((BindingCommand) instance).setPreExecute(new PreExecuteBindingFunction(method, view));
            }

        } catch (Exception e) {
            e.printStackTrace();
            LegoLog.e(viewModel, e);
        }

    }

    /**
     * Wraps a no-argument method on the view as the command's pre-execute check. The view is held
     * weakly so the command in the view model does not keep it alive.
     */
    private static class PreExecuteBindingFunction implements BindingFunction<Boolean> {

        private WeakReference<Object> objectWeakReference;
        private Method method;

        public PreExecuteBindingFunction(Method method, Object object) {
            this.method = method;
            this.objectWeakReference = new WeakReference<Object>(object);
        }

        @Override
        public Boolean execute() {
            try {
                // The method is invoked with no arguments. If the view has been collected, the
                // target is null, invoke throws for an instance method, and the guard returns
                // false.
                Object instance = method.invoke(objectWeakReference.get());
                if (instance instanceof Boolean) {
                    return (boolean) instance;
                }
            } catch (Exception e) {
                LegoLog.e(method, e);
                return false;
            }
            // A non-Boolean result, including null from a void method, lets the command run.
            return true;
        }
    }

}

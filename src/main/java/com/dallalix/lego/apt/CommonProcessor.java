package com.dallalix.lego.apt;

import com.dallalix.lego.apt.util.LogUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 *
 * description  lego 基础注解处理器,约定支持两个属性 androidx.databinding.modulePackage & lego.packagename
 */
public abstract class CommonProcessor extends AbstractProcessor {

    /**
     * Only this processor option is read under this key; the other supported key,
     * "lego.packagename", is written inline in init and getSupportedOptions.
     */
    protected final String DATABINDING_MODULE_PACKAGE = "androidx.databinding.modulePackage";

    /**
     * This is the package the generated classes are written to. The default is replaced in init
     * when a processor option supplies one.
     */
    protected String PACKAGE_NAME = "com.dallalix.lego";

    protected Types nTypeUtils;
    protected Elements nElementUtils;
    protected Filer nFiler;
    protected LogUtil nLogUtil;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        this.nFiler = processingEnv.getFiler(); // Generate class.
        this.nElementUtils = processingEnv.getElementUtils(); // Get class meta.
        this.nTypeUtils = processingEnv.getTypeUtils(); // Get type utils.
        this.nLogUtil = new LogUtil(processingEnv.getMessager());
        Map<String,String> options = processingEnv.getOptions();
        // "lego.packagename" is checked second, so it wins when both options are given. An option
        // with an empty value still replaces the default.
        if(options != null) {
            if(options.containsKey(DATABINDING_MODULE_PACKAGE) ) {
                PACKAGE_NAME = options.get(DATABINDING_MODULE_PACKAGE);
            }
            if(options.containsKey("lego.packagename")) {
                PACKAGE_NAME = options.get("lego.packagename");
            }
        }
    }
    /**
     * Returns the source version that this annotation processor supports.
     * @return SourceVersion
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    /**
     * Only "lego.packagename" is declared here.
     */
    @Override
    public Set<String> getSupportedOptions() {
        HashSet<String> supportedOptions = new HashSet<>();
        supportedOptions.add("lego.packagename");
        return supportedOptions;
    }

    /**
     * Returns the annotations that this annotation processor is interested in processing.
     * @return the fully qualified names of the supported annotation types.
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // A new mutable set is returned on every call, so subclasses may add to the result of
        // super.
        return new LinkedHashSet<>();
    }

    /**
     * 字串是否为空.
     * @param str 字符串
     * @return 是否为空.
     */
    protected boolean isEmpty(String str) {
        // Whitespace-only strings count as non-empty.
        return null == str || str.isEmpty();
    }

    /**
     * 当字符串为null或者空的时候返回默认值.
     * @param str 字符串
     * @param defVal 默认值
     * @return 实际字符串或者默认字符串.
     */
    protected String replaceIfEmpty(String str, String defVal) {
        return isEmpty(str) ? defVal : str;
    }

}

package com.dallalix.lego.apt;

import com.dallalix.lego.annotation.XpcActivity;
import com.dallalix.lego.annotation.XpcMethod;
import com.dallalix.lego.apt.util.ProcessorUtil;
import com.dallalix.lego.interfaces.LegoAnnotationProcessor;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.FilerException;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;
import javax.tools.Diagnostic;

/**
 *
 * description  处理 XpcMethod & XpcActivity 注解
 */
public class LegoXpcProcessor extends CommonProcessor {

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // A fresh set is built on each call, so the base class's empty set is not used here.
        Set<String> set = new LinkedHashSet<>();
        set.add(XpcActivity.class.getCanonicalName());
        set.add(XpcMethod.class.getCanonicalName());
        return set;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        // The base init sets the filer, the element and type utils, the logger and PACKAGE_NAME,
        // and process depends on all of them.
        super.init(processingEnv);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // 处理注解
        Map<String,String> inGroups = new HashMap<>();
        // 处理 xpc activity
        Set<? extends Element> xpcActivities = roundEnv.getElementsAnnotatedWith(XpcActivity.class);
        if(!xpcActivities.isEmpty()) {
            nLogUtil.d("Found XpcActivity, size is " + xpcActivities.size());
            Map<String, String> dataMap = parseXpcActivities(xpcActivities);
            inGroups.putAll(dataMap);
        }
        // 处理 xpc method
        Set<? extends  Element> xpcMethods = roundEnv.getElementsAnnotatedWith(XpcMethod.class);
        if(!xpcMethods .isEmpty()) {
            nLogUtil.d("Found XpcMethod : size is " + xpcMethods.size());
            Map<String, String> dataMap = parseXpcMethods(xpcMethods);
            inGroups.putAll(dataMap);
        }
        // Rounds with no valid XpcActivity or XpcMethod element write nothing, so a later round
        // with no new annotated elements leaves the class written earlier untouched.
        if(inGroups.size() == 0) {
            return true ;
        }
        // XpcProcessor is written once per round that has entries. A second write of the same
        // class raises FilerException, which is reported as an error through the messager.
        try {
            JavaFile javaFile = generateJavaFile(inGroups);
            javaFile.writeTo(nFiler);
        } catch (FilerException e) {
            e.printStackTrace();
            processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
                    "XpcProcessor could not be written: " + e.getLocalizedMessage());
        } catch (IOException e) {
            e.printStackTrace();
            nLogUtil.e(e.getLocalizedMessage());
        }
        // Returning true claims both annotations, so other processors do not see them.
        return true;
    }

    private Map<String, String> parseXpcActivities(Set<? extends Element> elements) {
        // The Activity type is looked up from the compile classpath so that isSubtype can filter
        // out annotated classes that are not activities.
        TypeElement activityTpye = nElementUtils.getTypeElement("android.app.Activity");
        TypeMirror activityTpyeMirror = activityTpye.asType();
        Map<String,String> mapXpc = new HashMap<>();
        for (Element ele : elements) {
            // Annotated elements that are not classes, or classes that are not Activity subtypes,
            // are dropped without a log message.
            if (ele.getKind() == ElementKind.CLASS) {
                // Should be the subtype of android.app.Activity
                if (nTypeUtils.isSubtype(ele.asType(), activityTpyeMirror) ) {
                    String clsActivity = ProcessorUtil.getClassName(ele);
                    final String simpleName = ele.getSimpleName().toString();
                    // 获取xpc 信息
                    XpcActivity xpcActivity = ele.getAnnotation(XpcActivity.class);
                    // 如果 applicationId 或者 xpc 名称未定义.
                    String applicationId = replaceIfEmpty(xpcActivity.applicationId(), PACKAGE_NAME);
                    String xpcName = replaceIfEmpty(xpcActivity.name(), simpleName);
                    String uri = String.format("%s://%s/%s", "xv", applicationId, xpcName);
                    // When two activities produce the same URI, the first one iterated keeps it
                    // and the later one is silently dropped.
                    mapXpc.putIfAbsent(uri,clsActivity);
                }
            }
        }
        return mapXpc;
    }

    private Map<String,String> parseXpcMethods(Set<? extends Element> elements) {
        Map<String,String> mapXpc = new HashMap<>();
        for (Element ele : elements) {
            if (ele.getKind() == ElementKind.METHOD) {
                // Non-static methods are skipped without any log message.
                if(ProcessorUtil.isStaticModifier(ele)) {
                    ExecutableElement methodElement = (ExecutableElement)ele;
                    // 可选参数计算.
                    // parameters count, lego now support zero or one param.
                    // [1] calc count
                    List<? extends  VariableElement> parameterArgs = methodElement.getParameters();
                    int total = 0;
                    if(parameterArgs != null ) {
                        total = parameterArgs.size();
                        // A method with two or more parameters is logged as an error and left out
                        // of the map, and processing goes on with the next element.
                        if(total > 1) {
                            nLogUtil.e("XpcMethod not support : " +total + " parameters ");
                            continue;
                        }
                    }

                    String method = methodElement.getSimpleName().toString();
                    String className = ProcessorUtil.getClassName(methodElement);
                    // fullName joins whatever ProcessorUtil.getClassName returns for the method
                    // with the method name, separated by a dot.
                    final String fullName = className + "." + method;
                    // [2] 获取 xpc 信息.
                    XpcMethod xpcMethod = ele.getAnnotation(XpcMethod.class);
                    // 如果 applicationId 或者 xpc 名称未定义.
                    String applicationId = replaceIfEmpty(xpcMethod.applicationId(), PACKAGE_NAME);
                    String name = xpcMethod.name();
                    // 如果 name 未定义. 则使用 method 名称
                    final String funcName = replaceIfEmpty(name,method);
                    String uri = String.format("%s://%s/%s", "xs", applicationId, funcName);
                    mapXpc.putIfAbsent(uri,fullName);
                }
            }
        }
        return mapXpc;
    }

    // 生成 XpcProcessor
    private JavaFile generateJavaFile(Map<String,String> map) {
        ClassName stringType = ClassName.get("java.lang", "String");
        ClassName hashMapType = ClassName.get("java.util", "HashMap");
        TypeName parameterTypeName = ParameterizedTypeName.get(hashMapType, stringType, stringType);
        // The generated method is declared to return a raw HashMap, although its body builds a
        // HashMap<String, String>.
        MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder("processed")
                .addAnnotation(Override.class)
                .addModifiers(Modifier.PUBLIC)
                .returns(HashMap.class)
                .addStatement("$T result = new $T()",parameterTypeName,parameterTypeName);

        // Each entry becomes one result.put statement with both strings emitted as escaped
        // literals, in the iteration order of the HashMap.
        map.forEach((k,v)->{
            methodBuilder.addStatement("result.put($S,$S)",k,v);
        });

        MethodSpec processedMethod = methodBuilder
                .addStatement("return result")
                .build();

        TypeSpec xpcProcessorClass = TypeSpec.classBuilder("XpcProcessor")
                .addSuperinterface(LegoAnnotationProcessor.class)
                .addJavadoc("generated by lego annotation processor,please don't modify this file")
                .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                .addMethod(processedMethod)
                .build();

        return JavaFile.builder(PACKAGE_NAME, xpcProcessorClass)
                .build();
    }
}

/*
 * Gathers the action keys of methods marked OnMessage and writes them as string constants into a
 * public class MR in PACKAGE_NAME. Each method gives a key "Enclosing&&method", plus its
 * annotation value when that value is not empty. mActionSet is the state shared between the steps:
 * process clears it, processOnMessageElements fills it, and generateJavaFile reads it, so they
 * must run in that order. No file is written when the set stays empty, or when MR already exists
 * among the round's root elements.
 */
package com.dallalix.lego.apt;

import com.dallalix.lego.annotation.OnMessage;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;

public class OnMessageProcessor extends CommonProcessor {

    /**
     * CLASS_NAME names the generated class and is also used to detect an MR that already exists in
     * the sources.
     */
    final String CLASS_NAME = "MR";

    final String GENERATED_ANNOTATION_VALUE = "legoarch";

    private Set<String> mActionSet;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        // The set is created here because process clears and fills it on every round.
        this.mActionSet = new HashSet<>();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Clearing the set keeps keys from an earlier round out of this round's file, and as a set
        // it also merges duplicate keys.
        mActionSet.clear();
        processOnMessageElements(roundEnv.getElementsAnnotatedWith(OnMessage.class));
        if(mActionSet.size() == 0) {
            return true ;
        }
        // An MR kept among the sources being compiled is the one copy: javac never sees Kotlin
        // handlers, so that file holds keys this round cannot make. Nothing is written over it.
        for (Element root : roundEnv.getRootElements()) {
            // For example, with the default package this matches a source type named
            // "com.dallalix.lego.MR".
            if (root instanceof TypeElement && ((TypeElement) root).getQualifiedName()
                    .contentEquals(PACKAGE_NAME + "." + CLASS_NAME)) {
                nLogUtil.d(CLASS_NAME + " is kept in the sources, not generated");
                return true;
            }
        }
        JavaFile javaFile = generateJavaFile();
        try {
            javaFile.writeTo(nFiler);
        } catch (IOException e) {
            e.printStackTrace();
            nLogUtil.e(e.getLocalizedMessage());
        }
        return true;
    }

    private void processOnMessageElements(Set<? extends Element> eles) {
        for (Element ele : eles) {
            // [1] check element type
            if (ele.getKind() == ElementKind.METHOD) {
                ExecutableElement methodElement = (ExecutableElement) ele;
                // [2] get action , support 双 action
                OnMessage message = methodElement.getAnnotation(OnMessage.class);
                String value = message.value();
                // An explicit value is also used as the constant's name, so value "login" yields
                // the field login = "login"; an empty value adds only the automatic key.
                if(value != null && value.length() > 0) {
                    mActionSet.add(value);
                }
                // [3] auto gen action
                String methodName = methodElement.getSimpleName().toString();
                Element enclosingElement = methodElement.getEnclosingElement();
                if(enclosingElement != null) {
                    // For example, method onLogin in class HomeActivity gives the key
                    // "HomeActivity&&onLogin".
                    methodName = enclosingElement.getSimpleName().toString() + "&&" + methodName;
                }
                mActionSet.add(methodName);
            }
        }
    }

    private JavaFile generateJavaFile() {
        TypeSpec.Builder classBuilder = TypeSpec.classBuilder(CLASS_NAME)
                .addModifiers(Modifier.PUBLIC);

        for(String name : mActionSet) {
            // The field name swaps "&&" for "_", so "HomeActivity&&onLogin" becomes the constant
            // HomeActivity_onLogin, while the value keeps the original key.
            FieldSpec fieldSpec = makeCreateField(name.replace("&&","_"),name);
            classBuilder.addField(fieldSpec);
        }

        TypeSpec mrClass = classBuilder.build();
        return JavaFile.builder(PACKAGE_NAME, mrClass)
                .build();
    }

    // 生成 public static final String 常量
    private FieldSpec  makeCreateField(String name,String value) {
        return FieldSpec.builder(String.class,name)
                .addModifiers(Modifier.PUBLIC, Modifier.STATIC,Modifier.FINAL)
                .initializer("$S", value)
                .build();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // The base class returns a new, empty LinkedHashSet, so adding to it here leaves OnMessage
        // as the only supported type.
        Set<String> supportTypes = super.getSupportedAnnotationTypes();
        supportTypes.add(OnMessage.class.getCanonicalName());
        return supportTypes;
    }
}

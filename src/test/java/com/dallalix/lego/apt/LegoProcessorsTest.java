/*
 * Compiles small sources held in memory with the system javac. The annotation processors are
 * loaded from target/apt-classes plus the services file under src/main/apt. The tests then inspect
 * what the processors produced: the MR source written to the gen folder, and the XpcProcessor
 * class compiled into the classes folder. compile sets the gen and classes fields that each test
 * reads afterwards, so it must run first.
 */
package com.dallalix.lego.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.interfaces.LegoAnnotationProcessor;
import com.squareup.javapoet.JavaFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * javac finds the two processors as the build gives them (target/apt-classes, the services file in
 * src/main/apt) and runs them over small sources.
 */
public class LegoProcessorsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The -s output folder for generated sources and the -d output folder for class files. Both
     * are replaced on each compile call.
     */
    private File gen;
    private File classes;

    private boolean compile(String... nameAndCode) throws Exception {
        List<JavaFileObject> sources = new ArrayList<>();
        for (int i = 0; i < nameAndCode.length; i += 2) {
            final String code = nameAndCode[i + 1];
            // Each source is served from the captured string. The file name must match the public
            // class in it, as javac requires.
            sources.add(new SimpleJavaFileObject(URI.create("string:///" + nameAndCode[i] + ".java"),
                    JavaFileObject.Kind.SOURCE) {
                @Override
                public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                    return code;
                }
            });
        }
        // TemporaryFolder refuses to create a folder name twice. compile can therefore run only
        // once per test.
        gen = tmp.newFolder("gen");
        classes = tmp.newFolder("classes");
        String sep = File.pathSeparator;
        // The classpath carries the annotation classes and android.app.Activity so the sources
        // resolve. The processor path carries the compiled processors, the services file, and the
        // JavaPoet location so the processors can load it.
        List<String> options = Arrays.asList(
                "-d", classes.getPath(), "-s", gen.getPath(),
                "-classpath", codeSource(OnMessage.class) + sep + codeSource(android.app.Activity.class),
                "-processorpath", "target/apt-classes" + sep + "src/main/apt" + sep + codeSource(JavaFile.class));
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        // call() returns false if any error was reported. The diagnostics are printed then, so a
        // failing assertTrue has a cause in the log.
        boolean ok = javac.getTask(null, null, diagnostics, options, null, sources).call();
        if (!ok) System.err.println(diagnostics.getDiagnostics());
        return ok;
    }

    private static String codeSource(Class<?> cls) throws Exception {
        // Resolves the directory or jar the class was loaded from. Going through a URI decodes
        // escaped characters in the path.
        return new File(cls.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    @Test
    public void processorsWriteMessageKeysAndXpcMap() throws Exception {
        // The sources cover these cases: two onLogin overloads (one without a value, one with
        // value "onLogin"), a private handler with its own value, nested and top-level
        // @XpcActivity classes, static and instance @XpcMethod methods, and a non-activity class
        // marked @XpcActivity.
        assertTrue(compile(
                "demo/LoginVm", "package demo;\n"
                        + "import com.dallalix.lego.annotation.OnMessage;\n"
                        + "public class LoginVm {\n"
                        + "  @OnMessage void onLogin() {}\n"
                        + "  @OnMessage(\"onLogin\") void onLogin(int code) {}\n"
                        + "  @OnMessage(\"lego_msg_bind_wx\") private void loginByWx(String req) {}\n"
                        + "}\n",
                "demo/HomeActivity", "package demo;\n"
                        + "import com.dallalix.lego.annotation.*;\n"
                        + "@XpcActivity public class HomeActivity extends android.app.Activity {\n"
                        + "  @XpcActivity(applicationId = \"com.other\", name = \"inner\")\n"
                        + "  public static class Inner extends android.app.Activity {}\n"
                        + "  @XpcMethod(name = \"open\") public static void openHome(String uri) {}\n"
                        + "  @XpcMethod public static void ping() {}\n"
                        + "  @XpcMethod public void notStatic() {}\n"
                        + "  @OnMessage(\"onLogin\") public void onLogin() {}\n"
                        + "}\n"
                        + "@XpcActivity class NotAnActivity {}\n"));

        // MR: one key per annotation value and one "Class&&method" key per handler, once each
        Map<String, String> keys = new HashMap<>();
        String mr = new String(Files.readAllBytes(new File(gen, "com/dallalix/lego/MR.java").toPath()), "UTF-8");
        // Captures the constant name and value from each single-line public static final String
        // declaration in the generated MR.
        Matcher m = Pattern.compile("public static final String (\\w+) = \"([^\"]*)\";").matcher(mr);
        while (m.find()) keys.put(m.group(1), m.group(2));
        // "onLogin" is used by three handlers yet appears once. The two LoginVm overloads yield a
        // single LoginVm_onLogin. The whole map is compared, so any extra constant fails the test.
        Map<String, String> expected = new HashMap<>();
        expected.put("onLogin", "onLogin");
        expected.put("lego_msg_bind_wx", "lego_msg_bind_wx");
        expected.put("LoginVm_onLogin", "LoginVm&&onLogin");
        expected.put("LoginVm_loginByWx", "LoginVm&&loginByWx");
        expected.put("HomeActivity_onLogin", "HomeActivity&&onLogin");
        assertEquals(expected, keys);

        // XpcProcessor: activities (xv) and static methods (xs); non-activities, instance methods left out
        try (URLClassLoader loader = new URLClassLoader(new URL[]{classes.toURI().toURL()}, getClass().getClassLoader())) {
            // The class is loaded from the fresh output with the test's loader as parent. That way
            // LegoAnnotationProcessor resolves to the same interface, and the cast succeeds.
            LegoAnnotationProcessor xpc = (LegoAnnotationProcessor) loader
                    .loadClass("com.dallalix.lego.XpcProcessor").getDeclaredConstructor().newInstance();
            Map<String, String> routes = new HashMap<>();
            routes.put("xv://com.dallalix.lego/HomeActivity", "demo.HomeActivity");
            routes.put("xv://com.other/inner", "demo.HomeActivity$Inner");
            routes.put("xs://com.dallalix.lego/open", "demo.HomeActivity.openHome");
            routes.put("xs://com.dallalix.lego/ping", "demo.HomeActivity.ping");
            assertEquals(routes, xpc.processed());
        }
    }

    @Test
    public void mrAmongTheSourcesIsKeptNotWrittenAgain() throws Exception {
        // MR is supplied here as an ordinary source in package com.dallalix.lego, alongside a
        // handler that would otherwise cause MR to be generated.
        assertTrue(compile(
                "com/dallalix/lego/MR", "package com.dallalix.lego;\n"
                        + "public class MR { public static final String kept = \"kept\"; }\n",
                "demo/LoginVm", "package demo;\n"
                        + "public class LoginVm { @com.dallalix.lego.annotation.OnMessage void onLogin() {} }\n"));
        // No MR.java is generated, yet MR.class exists, so the supplied source is the one
        // compiled.
        assertFalse(new File(gen, "com/dallalix/lego/MR.java").exists());
        assertTrue(new File(classes, "com/dallalix/lego/MR.class").exists());
    }
}

/*
 * Tests ReflectionUtil's proxy helpers and lookups with a small Greeter and Host pair. It covers
 * wrapping an object in an InvocationHandler and back, and null handling. It also covers resolving
 * a method on another class loader's copy of an interface, and a feature list where a ":dev"
 * suffix counts only on non-user builds.
 */
package org.chromium.support_lib_boundary.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ReflectionUtilTest {

    public interface Greeter {
        String greet(String name);

        /**
         * Takes a Greeter, so its parameter type differs between class loaders while greet's
         * String does not.
         */
        void meet(Greeter other);
    }

    public static class Host implements Greeter {
        @Override
        public String greet(String name) {
            // An empty name throws, which lets the test check that the proxy passes on the
            // target's own exception rather than a wrapper.
            if (name.isEmpty()) {
                throw new IllegalStateException("nobody");
            }
            return "Hi " + name;
        }

        @Override
        public void meet(Greeter other) {
        }
    }

    @Test
    public void proxyCallsTheWrappedObjectAndUnwrapsToIt() {
        Host host = new Host();
        InvocationHandler handler = ReflectionUtil.wrapHandler(host);
        Greeter proxy = ReflectionUtil.createProxy(Greeter.class, handler);
        assertEquals("Hi Ann", proxy.greet("Ann"));
        // Unwrapping gives back the very object that was wrapped.
        assertSame(host, ReflectionUtil.unwrapHandler(handler));
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> proxy.greet(""));
        assertEquals("nobody", thrown.getMessage());
    }

    @Test
    public void nullGivesNull() {
        assertNull(ReflectionUtil.createProxy(Greeter.class, null));
        assertNull(ReflectionUtil.wrapHandler(null));
        assertNull(ReflectionUtil.unwrapHandler(null));
    }

    @Test
    public void resolveMethodFindsTheSameNamedMethodWithSharedTypesOnly() throws Exception {
        // With a null parent this loader defines its own copy of the test classes, while String
        // still comes from the bootstrap loader.
        ClassLoader other = new URLClassLoader(new URL[] {new File("target/test-classes").toURI().toURL()}, null);
        Method greet = ReflectionUtil.resolveMethod(Greeter.class.getMethod("greet", String.class), other);
        assertEquals("greet", greet.getName());
        // Same name, but declared on the other loader's Greeter.
        assertNotSame(Greeter.class, greet.getDeclaringClass());
        assertSame(other, greet.getDeclaringClass().getClassLoader());
        // meet's parameter is this loader's Greeter, which the other loader does not share.
        assertThrows(NoSuchMethodException.class,
                () -> ReflectionUtil.resolveMethod(Greeter.class.getMethod("meet", Greeter.class), other));
    }

    @Test
    public void devFeatureCountsOnlyOnDebugBuilds() {
        List<String> features = List.of("A", "B:dev");
        // On a user build only plain names count, and B is present only as B:dev.
        ShadowBuild.setType("user");
        assertTrue(ReflectionUtil.containsFeature(features, "A"));
        assertFalse(ReflectionUtil.containsFeature(features, "B"));
        // userdebug and eng builds both count the dev entry.
        ShadowBuild.setType("userdebug");
        assertTrue(ReflectionUtil.containsFeature(features, "B"));
        ShadowBuild.setType("eng");
        assertTrue(ReflectionUtil.containsFeature(features, "B"));
    }
}

package org.chromium.support_lib_boundary.reflection;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

/**
 * Utility methods used for implementing API using reflection.
 */
public class ReflectionUtil {

    /**
     * Resolve a method given by the passed Method instance when loaded by the provided ClassLoader.
     * @param method The method to resolve.
     * @param loader The ClassLoader to use to load the given method.
     * @return The loaded Method instance.
     * @throws ClassNotFoundException Loading the method's declaring Class failed.
     * @throws NoSuchMethodException The class could be loaded but the method does
     *                               not exist in the new class version.
     */
    public static Method resolveMethod(final Method method, ClassLoader loader)
            throws ClassNotFoundException, NoSuchMethodException {
        // Looks the class up by name, so a Method from one loader maps to the same-named class in
        // loader. Parameter types still come from the original loader, so only types shared by
        // both loaders match. Anything else gives NoSuchMethodException.
        String className = method.getDeclaringClass().getName();
        Class clazz = Class.forName(className, true, loader);
        Class[] parameterTypes = method.getParameterTypes();
        // getDeclaredMethod sees only methods declared on that class itself, not inherited ones.
        return clazz.getDeclaredMethod(method.getName(), parameterTypes);
    }

    /**
     * Creates a dynamic proxy object that delegates to the given InvocationHandler
     * for the given interface, or returns null if {@code invocationHandler} is {@code null}.
     * @param interfaceClass The interface return type for the dynamic proxy object.
     * @param invocationHandler InvocationHandler to handle method calls on the proxy object.
     * @return The dynamic proxy object or {@code null} if {@code invocationHandler} is {@code null}.
     */
    public static <T> T createProxy(Class<T> interfaceClass, InvocationHandler invocationHandler) {
        if (invocationHandler == null) return null;
        // The proxy is defined in ReflectionUtil's class loader, so interfaceClass must be visible
        // from it. Otherwise Proxy.newProxyInstance throws IllegalArgumentException.
        return interfaceClass.cast(Proxy.newProxyInstance(ReflectionUtil.class.getClassLoader(),
                new Class[] {interfaceClass}, invocationHandler));
    }

    /**
     * Creates an InvocationHandler that redirects all method calls on the InvocationHandler
     * interface to the corresponding methods on the given object. Returns null if {@code object}
     * is {@code null}.
     * @param object Object to delegate method calls to.
     * @return The InvocationHandler or {@code null} if {@code object} is {@code null}.
     */
    public static InvocationHandler wrapHandler(Object object) {
        if (object == null) return null;
        return new ObjectInvocationHandler(object);
    }

    /**
     * For an {@link InvocationHandler} as returned by {@link #wrapHandler(Object)}, returns
     * the underlying object being delegated to. Returns null if {@code handler} is {@code null}.
     * @param handler The InvocationHandler to unwrap.
     * @return The underlying object or {@code null} if {@code handler} is {@code null}.
     */
    public static Object unwrapHandler(InvocationHandler handler) {
        if (handler == null) return null;
        // Throws ClassCastException for any handler that did not come from wrapHandler.
        return ((ObjectInvocationHandler) handler).getTarget();
    }

    private static boolean isDebugBuild() {
        // eng and userdebug are the platform's debug build types. On user builds, ":dev" features
        // are never counted.
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }

    /**
     * Returns whether the given feature is supported. On debug builds a feature
     * suffixed with ":dev" also counts.
     */
    public static boolean containsFeature(Collection<String> featureList, String feature) {
        // Callers pass the base name; the ":dev" variant is built here.
        assert !feature.endsWith(":dev");
        return featureList.contains(feature)
                || (isDebugBuild() && featureList.contains(feature + ":dev"));
    }

    /**
     * Simple InvocationHandler that resolves the correct method on the wrapped object.
     */
    private static class ObjectInvocationHandler implements InvocationHandler {
        private final Object mTarget;

        public ObjectInvocationHandler(Object object) {
            mTarget = object;
        }

        @Override
        public Object invoke(Object proxy, final Method method, final Object[] args)
                throws Throwable {
            // Resolve the method to use the same classloader as the target object.
            ClassLoader loader = mTarget.getClass().getClassLoader();
            try {
                Method loadedMethod = resolveMethod(method, loader);
                return loadedMethod.invoke(mTarget, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception, so callers see what the wrapped method
                // threw rather than InvocationTargetException.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Wrapped as unchecked because proxied interface methods need not declare
                // reflective exceptions.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }

        public Object getTarget() {
            return mTarget;
        }
    }
}

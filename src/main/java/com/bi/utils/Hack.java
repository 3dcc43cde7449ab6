/*
 * Loads a class by name and hands out its static methods through reflection, turning each lookup
 * failure into the checked HackException. A caller goes through into(className) to get a
 * HackedClass, then asks it for staticMethod(name, types). The Method that comes back is already
 * set accessible, so it can be invoked with a null receiver.
 */
package com.bi.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflection helpers for reaching hidden framework classes and methods.
 */
public final class Hack {
    private Hack() {
    }

    /** The class named className, or HackException when it can't be loaded. */
    @SuppressWarnings("unchecked")
    public static <C> HackedClass<C> into(String className) throws HackException {
        // The cast to Class<C> is unchecked at run time, so a wrong type argument only shows up
        // later, where the caller uses the class.
        try {
            return new HackedClass<>((Class<C>) Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new HackException("no class " + className, e);
        }
    }

    public static class HackedClass<C> {
        public final Class<C> clazz;

        public HackedClass(Class<C> clazz) {
            this.clazz = clazz;
        }

        /** The static method name(paramTypes) of the class, made accessible. */
        public Method staticMethod(String name, Class<?>... paramTypes) throws HackException {
            try {
                // getDeclaredMethod sees only methods declared by this class itself, not inherited
                // ones, and needs the exact parameter types; a mismatch lands in the
                // NoSuchMethodException branch below.
                Method m = clazz.getDeclaredMethod(name, paramTypes);
                // An instance method that matches the name and types is refused here, so every
                // method handed out is static.
                if (!Modifier.isStatic(m.getModifiers())) {
                    throw new HackException(name + " is not static", null);
                }
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                throw new HackException("no method " + name + " in " + clazz.getName(), e);
            }
        }
    }

    public static class HackException extends Exception {
        public HackException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}

/*
 * Logging hooks that take a caller object or class, a message and an optional throwable; every
 * overload's body is empty.
 */
package com.teldania.nekso.utils;

@SuppressWarnings("UnusedDeclaration")
public final class Trace {

    public static void trace(Object o, String msg) {
    }

    public static void trace(Class c, String msg) {
    }

    public static void trace(Object o, String msg, Throwable ex) {
    }

    public static void trace(Class c, String msg, Throwable ex) {
    }

}

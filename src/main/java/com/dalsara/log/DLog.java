/*
 * Provides logging entry points at verbose, debug, error, info and warning levels, each with and
 * without a Throwable; every body is empty, so calls do nothing and their arguments are discarded.
 */
package com.dalsara.log;

public class DLog {

    public static void v(String tag, String msg) {
    }

    public static void v(String tag, String msg, Throwable th) {
    }

    public static void d(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable th) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable th) {
    }

    public static void i(String tag, String msg) {
    }

    public static void i(String tag, String msg, Throwable th) {
    }

    public static void w(String tag, String msg) {
    }

    public static void w(String tag, String msg, Throwable th) {
    }
}

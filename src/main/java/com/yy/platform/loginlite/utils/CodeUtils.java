package com.yy.platform.loginlite.utils;

public class CodeUtils {
    /** A result code given as text; fallback when it is no number. */
    public static int parseCode(String code, int fallback) {
        try {
            return Integer.parseInt(code.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}

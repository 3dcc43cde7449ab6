/*
 * Maps the SDK's own negative error codes to short texts, and any other code reads as sdk error
 * followed by the number.
 */
package com.yy.platform.loginlite;

public class ResCodeDef {
    public static class AuthSdkErrorCode {
        public static String desc(int code) {
            switch (code) {
                case -1: return "request not sent";
                case -10: return "client error";
                case -11: return "uid is 0 or credit is empty";
                default: return "sdk error " + code;
            }
        }
    }
}

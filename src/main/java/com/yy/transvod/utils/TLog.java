/*
 * Routes Java-side and native log messages either to a registered ILog or to Android's Log,
 * filtered by a shared threshold. Levels run from 2 (verbose) to 6 (error), and a message is
 * written when its level is at or above mLogLevel, which starts at 3. setLevel changes the Java
 * and native thresholds together. Each level method builds a "[vod-java]" tag from the caller's
 * stack frame, only after the level check passes.
 */
package com.yy.transvod.utils;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.concurrent.atomic.AtomicInteger;

public final class TLog {

    public static native void nativeSetLevel(int level);
    
    public static AtomicInteger mLogLevel = new AtomicInteger(3);

    public static ILog mLogger = null;
    public static Charset mCharset = Charset.forName("UTF-8");
    public static CharsetDecoder mDecoder = mCharset.newDecoder();

    public static void registerLogger(Object logger) {
        // Throws ClassCastException unless the object implements ILog; once set, that logger takes
        // precedence over Android's Log.
        mLogger = (ILog )logger;
    }
    
    // Levels: 2 verbose, 3 debug, 4 info, 5 warn, 6 error
    @SuppressWarnings("unused")
    public static void yylog(int level, ByteBuffer tag, ByteBuffer log) {
        try {
            // A new decoder is made on each call, so concurrent native log calls do not share
            // decoder state. Input that is not valid UTF-8 throws, and the message is dropped
            // after the stack trace is printed.
            CharsetDecoder decoder = mCharset.newDecoder();
            String tag2 = decoder.decode(tag).toString();
            String log2 = decoder.decode(log).toString();
            if (mLogLevel.get() <= level) {
                if (mLogger != null) {
                    // Levels outside 2..6 match no case and are not written.
                    switch(level) {
                        case 2:
                            mLogger.verbose(tag2, log2);
                            break;
                        case 3:
                            mLogger.debug(tag2, log2);
                            break;
                        case 4:
                            mLogger.info(tag2, log2);
                            break;
                        case 5:
                            mLogger.warn(tag2, log2);
                            break;
                        case 6:
                            mLogger.error(tag2, log2);
                            break;
                    }
                } else {
                    switch(level) {
                        case 2:
                            Log.v(tag2, log2);
                            break;
                        case 3:
                            Log.d(tag2, log2);
                            break;
                        case 4:
                            Log.i(tag2, log2);
                            break;
                        case 5:
                            Log.w(tag2, log2);
                            break;
                        case 6:
                            Log.e(tag2, log2);
                            break;
                    }
                }
            }

        } catch (CharacterCodingException e) {
            e.printStackTrace();
        }
    }

    public static void setLevel(int level) {
        mLogLevel.set(level);
        nativeSetLevel(level);
    }


    public static void debug(Object object, String format) {
        if (mLogLevel.get() <= 3) {
            // Frame 3 is taken to be the caller of this method, so calling it through another
            // wrapper would name the wrong frame.
            StackTraceElement callerStackTraceElememt = Thread.currentThread().getStackTrace()[3];
            // Gives a tag such as "[vod-java][Foo.java:42][Foo.bar()]". The trailing null argument
            // has no placeholder, so format ignores it.
            String log = String.format("[vod-java][%s:%d][%s.%s()]", 
                    callerStackTraceElememt.getFileName(), callerStackTraceElememt.getLineNumber(),
                    object.getClass().getSimpleName(), callerStackTraceElememt.getMethodName(), (String)null);
            if (mLogger != null) {
                // The message is passed through unchanged, not used as a format pattern.
                mLogger.debug(log, format);
            } else {
                Log.d(log, format);
            }
        }
    }
    /**
     * Same as the Object variant, except the given user string replaces the caller's class name in
     * the tag.
     */
    public static void debug(String user, String format) {
        if (mLogLevel.get() <= 3) {
            StackTraceElement callerStackTraceElememt = Thread.currentThread().getStackTrace()[3];
            String log = String.format("[vod-java][%s:%d][%s.%s()]", 
                    callerStackTraceElememt.getFileName(), callerStackTraceElememt.getLineNumber(),
                    user, callerStackTraceElememt.getMethodName(), (String)null);
            if (mLogger != null) {
                mLogger.debug(log, format);
            } else {
                Log.d(log, format);
            }
        }
    }

    public static void info(Object object, String format) {
        if (mLogLevel.get() <= 4) {
            StackTraceElement callerStackTraceElememt = Thread.currentThread().getStackTrace()[3];
            // Info and warn tags leave out the line number; debug and error tags include it.
            String log = String.format("[vod-java][%s][%s.%s()]", 
                    callerStackTraceElememt.getFileName(), 
                    object.getClass().getSimpleName(), callerStackTraceElememt.getMethodName(), (String)null);
            if (mLogger != null) {
                mLogger.info(log, format);
            } else {
                Log.i(log, format);
            }
        }
    }
    public static void info(String user, String format) {
        if (mLogLevel.get() <= 4) {
            StackTraceElement callerStackTraceElememt = Thread.currentThread().getStackTrace()[3];
            String log = String.format("[vod-java][%s][%s.%s()]", 
                    callerStackTraceElememt.getFileName(), 
                    user, callerStackTraceElememt.getMethodName(), (String)null);
            if (mLogger != null) {
                mLogger.info(log, format);
            } else {
                Log.i(log, format);
            }
        }
    }

    public static void warn(Object object, String format) {
        if (mLogLevel.get() <= 5) {
            StackTraceElement callerStackTraceElememt = Thread.currentThread().getStackTrace()[3];
            String log = String.format("[vod-java][%s][%s.%s()]", 
                    callerStackTraceElememt.getFileName(), 
                    object.getClass().getSimpleName(), callerStackTraceElememt.getMethodName(), (String)null);
            if (mLogger != null) {
                mLogger.warn(log, format);
            } else {
                Log.w(log, format);
            }
        }
    }
    public static void warn(String user, String format) {
        if (mLogLevel.get() <= 5) {
            StackTraceElement callerStackTraceElememt = Thread.currentThread().getStackTrace()[3];
            String log = String.format("[vod-java][%s][%s.%s()]", 
                    callerStackTraceElememt.getFileName(), 
                    user, callerStackTraceElememt.getMethodName(), (String)null);
            if (mLogger != null) {
                mLogger.warn(log, format);
            } else {
                Log.w(log, format);
            }
        }
    }
    public static void error(String user, String format) {
        if (mLogLevel.get() <= 6) {
            // Error messages pass whenever the threshold is 6 or lower, which covers every level
            // from verbose to error.
            StackTraceElement callerStackTraceElememt = Thread.currentThread().getStackTrace()[3];
            String log = String.format("[vod-java][%s:%d][%s.%s()]", 
                    callerStackTraceElememt.getFileName(), callerStackTraceElememt.getLineNumber(),
                    user, callerStackTraceElememt.getMethodName(), (String)null);
            if (mLogger != null) {
                mLogger.error(log, format);
            } else {
                Log.e(log, format);
            }
        }
    }
    public static void error(Object object, String format) {
        if (mLogLevel.get() <= 6) {
            StackTraceElement callerStackTraceElememt = Thread.currentThread().getStackTrace()[3];
            String log = String.format("[vod-java][%s:%d][%s.%s()]", 
                    callerStackTraceElememt.getFileName(), callerStackTraceElememt.getLineNumber(),
                    object.getClass().getSimpleName(), callerStackTraceElememt.getMethodName(), (String)null);
            if (mLogger != null) {
                mLogger.error(log, format);
            } else {
                Log.e(log, format);
            }
        }
    }
}

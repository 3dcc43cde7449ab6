/*
 * Declares an empty public interface that holds no constants or methods.
 */
package com.ai.nuwa.common.key;

public interface AppCacheConstants {
}

package com.bi.basesdk.mvp.view;

/**
 * A screen that a presenter is attached to.
 */
public interface BaseView {
}

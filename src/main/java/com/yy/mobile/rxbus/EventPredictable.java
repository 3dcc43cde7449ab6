package com.yy.mobile.rxbus;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Predicate;

/**
 * desc: 根据eventType进行过滤
 */

public class EventPredictable implements Predicate<Object> {

    public final Class<?> mEventClass;

    public EventPredictable(Class<?> clazz){
        this.mEventClass = clazz;
    }

    public Class<?> getEventClass() {
        return mEventClass;
    }

    /**
     * Test the specified argument and return a boolean value.
     *
     * @param v the value to test
     * @return true if the test condition succeeded, false otherwise
     * @throws Exception on error
     */
    @Override
    public boolean test(@NonNull Object v) throws Exception {
        // isInstance also matches subclasses and implementations of mEventClass. It returns false
        // for null, so null events never pass.
        return mEventClass.isInstance(v);
    }
}

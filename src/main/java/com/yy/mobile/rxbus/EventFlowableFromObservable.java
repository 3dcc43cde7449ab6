/*
 * Turns an RxJava Observable into a Flowable so that Reactive Streams subscribers can receive its
 * events. Each subscription wraps the downstream Subscriber in a SubscriberObserver. That bridge
 * passes every signal through as soon as it arrives, and a downstream cancel disposes the
 * upstream.
 */
package com.yy.mobile.rxbus;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * desc: 将上游的消息流转换为Flowable，下游的request不做背压处理
 */

public final class EventFlowableFromObservable<T> extends Flowable<T> {

    public final Observable<T> upstream;

    public EventFlowableFromObservable(Observable<T> upstream) {
        this.upstream = upstream;
    }

    @Override public void subscribeActual(Subscriber<? super T> s) {
        // Each downstream subscriber gets its own bridge, so every subscription subscribes to the
        // upstream Observable again.
        upstream.subscribe(new SubscriberObserver<T>(s));
    }

    //保存一下上游的Disposable，以方便取消
    public static class SubscriberObserver<T> implements Observer<T>, Subscription {
        public final Subscriber<? super T> s;

        public Disposable d;

        public SubscriberObserver(Subscriber<? super T> s) {
            this.s = s;
        }

        // 保存上游的Disposable，并把自身作为Subscription交给下游
        @Override
        public void onSubscribe(Disposable d) {
            this.d = d;
            s.onSubscribe(this);
        }

        // 从上游流出，直接输出到下游
        @Override
        public void onNext(T t) {
            s.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            s.onError(e);
        }

        @Override
        public void onComplete() {
            s.onComplete();
        }

        /**
         * Items are pushed whenever upstream emits, whatever amount was requested, so a slow
         * subscriber can receive more than it asked for.
         */
        @Override
        public void request(long n) {
            //不支持背压，忽略请求
        }

        /**
         * Uses the Disposable stored by onSubscribe, so cancel is expected only after the
         * downstream has received this Subscription.
         */
        @Override
        public void cancel() {
            //下游取消时断开上游
            d.dispose();
        }
    }
}

/*
 * Runs repeating actions on the main thread, keyed by tag: starting a timer under a tag replaces
 * any running one, and cancel stops and forgets it.
 */
package com.telrerio.freightdriverclient.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 定时器，按 tag 管理
 */
public class RxTimer {

    /**
     * One live subscription per tag; an entry stays until cancel or a new interval with the same
     * tag, so the owner must cancel to stop the ticks.
     */
    private final Map<String, Disposable> disposables = new HashMap<>();

    /**
     * 每隔 milliseconds 毫秒在主线程执行一次 action，同一 tag 的旧定时器先取消
     */
    public void interval(long milliseconds, final RxAction action, String tag) {
        // Cancelling first keeps at most one timer per tag; otherwise the old subscription would
        // keep running with no entry left to stop it.
        cancel(tag);
        // The first tick comes one period after the call, number counts ticks from 0, and each
        // emission is moved to the main thread before action runs.
        Disposable disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        if (action != null) {
                            action.action(number);
                        }
                    }
                });
        disposables.put(tag, disposable);
    }

    /**
     * 取消 tag 的定时器
     */
    public void cancel(String tag) {
        Disposable disposable = disposables.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }
}

/*
 * Empty onSubscribe and onComplete, so subclasses supply only onNext and onError; the Disposable
 * is dropped.
 */
package com.lemon.mediation.core.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserveListener<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {

    }
}

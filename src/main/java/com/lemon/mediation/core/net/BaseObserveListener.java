package com.lemon.mediation.core.net;

import u.a.i_2;
import u.a.n.b;

public abstract class BaseObserveListener<T> implements i_2<T> {

    @Override
    public void onSubscribe(b disposable) {

    }

    @Override
    public void onComplete() {

    }
}

// Stand-in for Novate's BaseSubscriber (not served by Maven Central): an rx 1 Subscriber whose errors arrive as com.tamic.novate.Throwable.
package com.tamic.novate;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    public abstract void onError(Throwable e);

    @Override
    public void onError(java.lang.Throwable e) {
        if (e instanceof Throwable) {
            onError((Throwable) e);
        } else {
            onError(new Throwable(e, -1, String.valueOf(e.getMessage())));
        }
    }

    @Override
    public void onCompleted() {
    }
}

// Stand-in for RxJava's Observable under its shrunk name; hands on to RxJava 2.
package c.a;

import c.a.q.b_2;
import c.a.s.d_2;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class i<T> {
    private final Observable<T> observable;

    private i(Observable<T> observable) {
        this.observable = observable;
    }

    /** interval */
    public static i<Long> e(long period, TimeUnit unit) {
        return new i<>(Observable.interval(period, unit));
    }

    /** subscribeOn */
    public i<T> l(Scheduler scheduler) {
        return new i<>(observable.subscribeOn(scheduler));
    }

    /** observeOn */
    public i<T> f(Scheduler scheduler) {
        return new i<>(observable.observeOn(scheduler));
    }

    /** subscribe */
    public b_2 i(d_2<? super T> onNext, d_2<? super Throwable> onError) {
        Disposable disposable = observable.subscribe(onNext::accept, onError::accept);
        return disposable::dispose;
    }
}

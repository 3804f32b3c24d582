// Stand-in for RxJava's Schedulers under its shrunk name: b() is the io scheduler.
package c.a.w;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}

// Stand-in for RxJava's Disposable under its shrunk name.
package c.a.q;

public interface b_2 {
    void dispose();
}

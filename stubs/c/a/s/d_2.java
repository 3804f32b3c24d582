// Stand-in for RxJava's Consumer under its shrunk name.
package c.a.s;

public interface d_2<T> {
    void accept(T t) throws Exception;
}

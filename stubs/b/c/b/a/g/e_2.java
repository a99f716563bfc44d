// Stand-in for the tasks library's success listener.
package b.c.b.a.g;

public interface e_2<T> {
    void a(T result);
}

// A small working replacement of the storage of kotlinx.coroutines.internal.ArrayQueue (internal to
// kotlinx-coroutines), as app.eventloop.EventLoop works on it: a ring buffer whose length is a power of two.
package n0;

public final class b_2 {
    /** Head index. */
    public int a;
    /** Tail index; head == tail means empty. */
    public int b;
    /** Elements. */
    public Object[] c = new Object[16];

    /** The int is R8's merge index of the original class; it is not used. */
    public b_2(int index) {
    }
}

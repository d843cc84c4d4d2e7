// A small working replacement of the storage of kotlinx.coroutines.internal.ArrayQueue (internal to
// kotlinx-coroutines, and gone from the served 1.8.1), as app.eventloop.EventLoop works on it: a ring
// buffer whose length is a power of two.
package kotlinx.coroutines.internal;

public final class ArrayQueue {
    public int head;
    /** head == tail means empty. */
    public int tail;
    public Object[] elements = new Object[16];
}

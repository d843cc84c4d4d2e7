package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.ArrayQueue

abstract class EventLoop : CoroutineDispatcher() {
    var useCount: Long = 0 // unconfined users are counted in the upper 32 bits
    var daemon: Boolean = false // set once a user that is not unconfined has been counted
    var taskQueue: ArrayQueue? = null

    /**
     * Increments [useCount] of this event loop.
     * @param unconfined `true` to count an unconfined user in the upper 32 bits.
     */
    fun incrementUseCount(unconfined: Boolean) {
        // Each unconfined user adds 2^32 and each other user adds 1. Both counts share one Long,
        // for example two unconfined users and one other user give 0x2_0000_0001.
        useCount += (if (unconfined) 0x1_0000_0000L else 1L)
        if (!unconfined) daemon = true
    }

    /**
     * Decrements the unconfined part of [useCount] and shuts down when no users are left.
     */
    fun decrementUseCount() {
        // Only the unconfined part is reduced. Shutdown needs the total to reach zero or below,
        // and it also needs a non-unconfined user to have been counted at some point.
        useCount -= 0x1_0000_0000L
        if (useCount <= 0) {
            if (daemon) shutdown()
        }
    }

    fun enqueueTask(task: Runnable?) {
        var queue = taskQueue
        if (queue == null) {
            queue = ArrayQueue()
            taskQueue = queue
        }
        val array = queue.elements as Array<Any?>
        array[queue.tail] = task
        val size = array.size
        // The bitmask wraps the index only if the array length is a power of two. Growth by
        // doubling keeps that true.
        val newTail = (queue.tail + 1) and (size - 1)
        queue.tail = newTail
        val head = queue.head
        // Growth happens as soon as the tail catches the head, so head == tail always means empty.
        // For example, with size 4 and head 1, slots 1..3 move to 0..2, slot 0 moves to 3, head
        // becomes 0 and tail becomes 4.
        if (newTail == head) {
            // queue is full: double the ring buffer and unwrap it from the head
            val arraySize = array.size
            val arr2 = arrayOfNulls<Any>(arraySize shl 1)
            array.copyInto(arr2, startIndex = head)
            val array2 = queue.elements as Array<Any?>
            val arraySize2 = array2.size
            val head2 = queue.head
            array2.copyInto(arr2, destinationOffset = arraySize2 - head2, endIndex = head2)
            queue.elements = arr2
            queue.head = 0
            queue.tail = arraySize
        }
    }

    /**
     * Runs the next queued task in the current thread.
     * Returns `true` if a task was run, `false` if the queue was empty.
     */
    fun processNextTask(): Boolean {
        val queue = taskQueue
        val result: Runnable? =
            if (queue == null) null else {
                val head = queue.head
                val tail = queue.tail
                if (head == tail) null else {
                    val array = queue.elements as Array<Any?>
                    val result = array[head] as Runnable?
                    array[head] = null
                    queue.head = (head + 1) and (array.size - 1)
                    if (result == null) throw NullPointerException("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue") else result
                }
            }
        if (result == null) return false
        result.run()
        return true
    }

    /**
     * Called by [decrementUseCount] when no users are left and a non-unconfined user was counted.
     */
    abstract fun shutdown()
    abstract fun getThread(): Thread
}

package org.talsalin.tinystep

/**
 * Maps a list index to the key of the item at that index.
 */
class TaskItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any?{
    /**
     * items[i] throws IndexOutOfBoundsException when i is outside items.
     */
    override fun invoke(i: Int): Any? = key(items[i])
}

package org.talsalin.tinystep

/**
 * Maps a list index to the content type of the item at that index.
 */
class TaskItemContentType(
    private val contentType:(Any?)-> Any?,
    private val items: List<Any?>
) : (Int) -> Any?{
    /**
     * i must be a valid index into items, or the lookup throws.
     */
    override fun invoke(i: Int): Any? = contentType(items[i])
}

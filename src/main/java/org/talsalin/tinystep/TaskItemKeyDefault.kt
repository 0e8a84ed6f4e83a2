package org.talsalin.tinystep

/**
 * Default per-item function for the task list: always yields null.
 */
object TaskItemKeyDefault : (Any?) -> Nothing? {
    /**
     * The Nothing? return type admits only null.
     */
    override fun invoke(p1: Any?): Nothing? = null
}

/*
 * Asks the store to remove step number index from this task.
 */
package org.talsalin.tinystep

class RemoveStep(
    private val store: Store,
    private val task: Task,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        store.removeStep(task.id, index)
    }
}

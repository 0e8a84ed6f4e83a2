/*
 * Click handler that asks the store to delete this task by id.
 */
package org.talsalin.tinystep

class DeleteTask(
    private val store: Store,
    private val task: Task,
) : () -> Unit {

    override fun invoke() {
        store.delete(task.id)
    }
}

/*
 * Calls store.focus with the task id before running the goNow callback.
 */
package org.talsalin.tinystep

class FocusAndGo(
    private val store: Store,
    private val task: Task,
    private val goNow: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        store.focus(task.id)
        goNow()
    }
}

/*
 * Click handler that passes the step text to the store under this task's id, then clears the
 * field.
 */
package org.talsalin.tinystep

import androidx.compose.runtime.MutableState

class AddStep(
    private val store: Store,
    private val task: Task,
    private val stepTextState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        store.addStep(task.id, stepTextState.value)
        stepTextState.value = ""
    }
}

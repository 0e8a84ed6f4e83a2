/*
 * Toggles the shared open id: null if this task was open, otherwise this task's id.
 */
package org.talsalin.tinystep

import androidx.compose.runtime.MutableState

class OpenToggle(
    private val open: Boolean,
    private val task: Task,
    private val openIdState: MutableState<Long?>,
) : () -> Unit {

    override fun invoke() {
        openIdState.value = if (open) null else task.id
    }
}

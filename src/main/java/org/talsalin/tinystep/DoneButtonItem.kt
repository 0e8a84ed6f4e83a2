/*
 * Draws a full-width button that moves the task on by one step. On its last step, it also sets a
 * cheer message and focuses the first task from store.open(), if there is one.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun DoneButtonItem(task: Task, store: Store, cheer: MutableState<String?>) {
    Pill("Done, show the next tiny step", bg = accent, fg = Color.White, modifier = Modifier.fillMaxWidth()) {
        // This is read before store.next changes the task, so it describes the step being
        // finished. For example, with at=2 and 3 steps, 3 >= 3 makes it true.
        val finishing = task.at + 1 >= task.steps.size
        store.next(task.id)
        if (finishing) {
            cheer.value = "“${task.name}” is done, one tiny step at a time."
            store.open().firstOrNull()?.let { store.focus(it.id) }
        }
    }
}

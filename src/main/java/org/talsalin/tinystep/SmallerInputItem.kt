/*
 * Renders an input row. Its Add action passes the typed text to store.smaller for this task, then
 * clears the field and sets smaller to false.
 */
package org.talsalin.tinystep

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun SmallerInputItem(store: Store, task: Task, smallerText: MutableState<String>, smaller: MutableState<Boolean>) {
    InputRow(smallerText.value, { smallerText.value = it }, "A smaller first bit, like “just open it”", "Add", accent, onAdd = {
        store.smaller(task.id, smallerText.value); smallerText.value = ""; smaller.value = false
    })
}

/*
 * Links the input row to the shared newTask state, so typing updates that state and pressing Start
 * hands the text to the store.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class NewTaskInput(
    private val store: Store,
    private val newTask: MutableState<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        InputRow(
            value = newTask.value,
            onValueChange = { v -> newTask.value = v },
            placeholder = "Clean the kitchen, do my taxes...",
            btnLabel = "Start",
            btnBg = accent
        ) {
            // The text is passed as it is, even if empty.
            store.add(newTask.value)
            // This runs after add, because clearing first would pass an empty string.
            newTask.value = ""
        }
    }
}

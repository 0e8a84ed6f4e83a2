/*
 * Builds a lazy-list block that adds one input row for naming and adding a new task.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

fun TasksAddItem(store: Store, nameState: MutableState<String>): LazyListScope.() -> Unit = {
    item {
        InputRow(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            placeholder = "Add a big task...",
            btnLabel = "Add",
            btnBg = accent,
            onAdd = {
                store.add(nameState.value)
                nameState.value = ""
            }
        )
    }
}

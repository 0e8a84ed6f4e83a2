/*
 * Shows a full-width button whose only effect is to clear the shared cheer state, which the code
 * that owns it also reads.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class NextTaskButton(private val cheer: MutableState<String?>) {
    @Composable
    fun LazyItemScope.Content() {
        Pill("Next task", accent, Color.White, Modifier.fillMaxWidth()) {
            // The state belongs to the caller, so any composable that reads cheer recomposes when
            // it becomes null.
            cheer.value = null
        }
    }
}

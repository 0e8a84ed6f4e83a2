/*
 * Shows a full-width button that forwards a press to the goTasks callback its owner supplies.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PickTasksButton(private val goTasks: () -> Unit) {
    @Composable
    fun LazyItemScope.Content() {
        Pill("Pick from my tasks", cardC, accent, Modifier.fillMaxWidth(), line) {
            // Navigation is left entirely to the callback.
            goTasks()
        }
    }
}

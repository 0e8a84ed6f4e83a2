/*
 * Shows the notice for an empty task list, which AppTest finds by this exact text.
 */
package org.talsalin.tinystep

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun TasksEmpty() {
    Text("No open tasks. Add a big task above.", fontSize = 14.sp, color = soft)
}

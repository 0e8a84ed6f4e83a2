/*
 * Shows the task's name as a large heading under a small "Big task" label.
 */
package org.talsalin.tinystep

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun BigTaskItem(task: Task) {
    Kicker("Big task")
    Text(task.name, fontFamily = serif, fontSize = 26.sp, fontWeight = FontWeight.SemiBold, color = maroon)
}

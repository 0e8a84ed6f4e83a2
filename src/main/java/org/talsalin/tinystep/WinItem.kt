/*
 * Draws one mint card for the finished task at index in done, with its name and a line holding its
 * finish day and step count.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card for the finished task done[index]: its name, the day it was done and its step count.
 */
@Composable
fun WinItem(done: List<Task>, index: Int) {
    // index must lie inside done, or this lookup throws.
    val t = done[index]
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(mint).padding(16.dp)) {
        Text(t.name, fontFamily = serif, fontSize = 18.sp, color = deepGreen)
        // For a five-step task this reads the day, a dot and "5 tiny steps". The count is
        // steps.size, the length of the task's list, not a separate tally.
        Text("${t.doneDay} · ${t.steps.size} tiny steps", fontSize = 13.sp, color = soft)
    }
}

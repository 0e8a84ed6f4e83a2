/*
 * Draws a row of equal-width bar segments, one per step, coloured by whether each step is done,
 * current or pending. Below it, a line of text reports how many steps are done.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun StepsItem(task: Task) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
        // Steps before at count as done, the step at at is current, and later ones are pending.
        // For example, at=1 of 3 gives accent, then the two fixed colours.
        task.steps.indices.forEach { i ->
            Box(Modifier.weight(1f).height(8.dp).clip(RoundedCornerShape(4.dp)).background(
                when { i < task.at -> accent; i == task.at -> Color(0xFFBFE0CF); else -> Color(0xFFE6EFEA) }
            ))
        }
    }
    // at is used as the done count. With at=1 the text reads "1 tiny step done.", and with at=3 it
    // reads "3 tiny steps done.". With at=0 it shows a separate sentence instead.
    Text(
        if (task.at == 0) "You only need to see the next step."
        else "${task.at} tiny step${if (task.at == 1) "" else "s"} done. You only need to see the next one.",
        fontSize = 13.sp, color = soft, modifier = Modifier.padding(top = 8.dp)
    )
}

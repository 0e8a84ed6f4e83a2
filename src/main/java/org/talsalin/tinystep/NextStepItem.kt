/*
 * Shows the task's current step, the entry of steps at index at, as large centred text in a
 * rounded mint card under a label.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NextStepItem(task: Task) {
    // Clip comes before background so the fill takes the rounded shape. Padding comes last, so it
    // spaces the text inside the card rather than outside it.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(26.dp)).background(mint)
            .padding(horizontal = 22.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Kicker("Your next tiny step", color = accent)
        // at must be a valid index into steps. If at equals steps.size, this line would throw.
        Text(
            task.steps[task.at], fontFamily = serif, fontSize = 30.sp,
            color = deepGreen, textAlign = TextAlign.Center, lineHeight = 36.sp,
            modifier = Modifier.padding(top = 14.dp)
        )
    }
}

/*
 * Draws a short, bold, letter-spaced label in the soft color unless the caller passes another.
 */
package org.talsalin.tinystep

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The small label over a heading.
 */
@Composable
fun Kicker(text: String, color: Color = soft) {
    Text(text, color = color, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
}

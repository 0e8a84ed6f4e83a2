package org.talsalin.tinystep

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Heading of the Now screen while no task is focused.
 */
@Composable
fun NowReady() {
    Kicker("Nothing started")
    Text("What is the big task?", fontFamily = serif, fontSize = 26.sp, fontWeight = FontWeight.SemiBold, color = maroon)
}

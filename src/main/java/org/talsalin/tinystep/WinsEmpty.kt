/*
 * Shows the Wins notice for when no task is finished, which AppTest finds by this exact text.
 */
package org.talsalin.tinystep

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun WinsEmpty() {
    Text("Nothing finished yet. Your wins will show here.", fontSize = 14.sp, color = soft)
}

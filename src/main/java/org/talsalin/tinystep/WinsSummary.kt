package org.talsalin.tinystep

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Heading of the Wins screen with the two counts: tiny steps done and tasks finished.
 */
@Composable
fun WinsSummary(store: Store, done: List<Task>) {
    Kicker("Your wins")
    Text("${store.stepsDone} tiny steps done", fontFamily = serif, fontSize = 26.sp, color = deepGreen)
    Text("${done.size} tasks finished", fontSize = 15.sp, color = soft)
}

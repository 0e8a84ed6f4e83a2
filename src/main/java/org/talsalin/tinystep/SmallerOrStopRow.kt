/*
 * Lays out two equal buttons side by side: one sets the shared smaller flag, and the other calls
 * the store directly.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SmallerOrStopRow(
    private val store: Store,
    private val smaller: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Top alignment keeps both pills level at the top when one label wraps onto more lines.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Giving both pills weight(1f) splits the row width equally between them, whatever
            // their label lengths.
            Pill("Make it smaller", cardC, accent, Modifier.weight(1f), line) {
                smaller.value = true
            }
            // This calls store.focus with 0 and leaves the smaller flag unchanged.
            Pill("Stop for now", cardC, soft, Modifier.weight(1f), line) { store.focus(0) }
        }
    }
}

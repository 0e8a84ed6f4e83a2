/*
 * Draws a centred completion card whose message text is fixed when the object is built. The object
 * keeps no state, so every recomposition shows the same message, with colours and font taken from
 * shared values.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card for a finished task: star, heading, then the message, all centred. Content extends
 * LazyItemScope, so it can only be called inside a lazy list item.
 */
class FinishedCard(private val message: String) {
    @Composable
    fun LazyItemScope.Content() {
        // Modifier order matters here: clip comes before background so the mint fill follows the
        // rounded corners, and padding comes after background so the 26dp gap sits inside the
        // coloured area.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(26.dp))
                .background(mint)
                .padding(26.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null content description means accessibility services skip the star.
            Icon(Icons.Filled.Star, null, Modifier.size(48.dp), tint = Color(0xFFE9A12B))
            Text("You finished it!", color = deepGreen, fontSize = 30.sp, fontFamily = serif)
            // horizontalAlignment centres each child's box, but lines that wrap inside a long
            // message still need TextAlign.Center to be centred.
            Text(
                message, color = deepGreen, fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

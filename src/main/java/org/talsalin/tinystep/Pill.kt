/*
 * Draws a pill-shaped text button with its label centred, filled with bg and outlined only when a
 * border color is given.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A rounded, clickable button that shows its label, with an optional 1dp border.
 */
@Composable
fun Pill(label: String, bg: Color, fg: Color, modifier: Modifier = Modifier, border: Color? = null, onClick: () -> Unit) {
    // RoundedCornerShape(50) rounds each corner by half the shorter side, so the ends stay half
    // circles at any width.
    val shape = RoundedCornerShape(50)
    // Clip comes before background and clickable, so the fill and the ripple stay inside the
    // shape. Clickable comes before padding, so the padded area takes taps too. A null border adds
    // an empty Modifier.
    Box(
        modifier.clip(shape).background(bg)
            .then(if (border != null) Modifier.border(1.dp, border, shape) else Modifier)
            .clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(label, color = fg, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/*
 * Shows an icon in a mint circle that acts as a button. size sets only the icon and the 6dp
 * padding is added around it, so a 24dp icon gives a 36dp circle.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A small round clickable icon; desc is its content description.
 */
@Composable
fun RoundIcon(kind: ImageVector, desc: String, onClick: () -> Unit, size: Dp) {
    Box(Modifier.clip(CircleShape).background(mint).clickable(onClick = onClick).padding(6.dp)) {
        // desc is what screen readers and content-description test finders see.
        Icon(kind, desc, Modifier.size(size), tint = deepGreen)
    }
}

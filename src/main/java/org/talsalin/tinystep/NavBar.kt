/*
 * Builds the bottom bar from (route, label, icon) triples. The item whose route equals selected is
 * highlighted, and a tap passes that item's route to onSelect. The bar keeps no state, so the
 * caller must change selected for the highlight to move.
 */
package org.talsalin.tinystep

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The bottom bar: one labelled icon per (route, label, icon), the selected one in color.
 */
@Composable
fun NavBar(items: List<Triple<String, String, ImageVector>>, selected: String, color: Color, onSelect: (String) -> Unit) {
    NavigationBar(containerColor = cardC) {
        // Items appear in list order, and any items that share a route all show as selected.
        items.forEach { (route, label, icon) ->
            NavigationBarItem(
                selected = route == selected,
                onClick = { onSelect(route) },
                icon = { Icon(icon, null) },
                label = { Text(label) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = color, selectedTextColor = color, indicatorColor = mint,
                    unselectedIconColor = soft, unselectedTextColor = soft
                )
            )
        }
    }
}

/*
 * Lays out a text field beside an add button. The caller owns the text through value and
 * onValueChange, and the button only reports a press through onAdd without reading the text.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A one-line text field (showing the placeholder while empty) and a button that calls onAdd.
 */
@Composable
fun InputRow(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    btnLabel: String,
    btnBg: Color,
    modifier: Modifier = Modifier,
    onAdd: () -> Unit
) {
    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        // weight(1f) gives the field all the width the button leaves over, so the button keeps its
        // own size.
        OutlinedTextField(
            value, onValueChange, Modifier.weight(1f),
            placeholder = { Text(placeholder, color = soft) }, singleLine = true
        )
        Pill(btnLabel, btnBg, Color.White, onClick = onAdd)
    }
}

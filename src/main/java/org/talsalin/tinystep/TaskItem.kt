package org.talsalin.tinystep

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Card for one open task. openId holds the one open task's id (null = none open); stepText is
 * the step field of that open task.
 */
@Composable
fun TaskItem(task: Task, openId: MutableState<Long?>, stepText: MutableState<String>, store: Store, goNow: () -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    Column(Modifier.fillMaxWidth().clip(shape).background(cardC).border(1.dp, line, shape).padding(16.dp)) {
        TaskPanelContent(openId.value == task.id, task, store, openId, goNow, stepText)
    }
}

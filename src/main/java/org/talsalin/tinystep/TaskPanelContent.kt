/*
 * Draws one task as a card inside a column: a header row is always shown, and the step list, step
 * input and delete link appear only while `open` is true. The caller owns `openId` and `stepText`
 * and passes them in, so the open panel and the typed step text live outside this function. Every
 * click handler is an object built from the store, the task and that shared state. The pill reads
 * `store.activeId` to show whether this task is the active one.
 */
package org.talsalin.tinystep

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Panel content for one task. The header row (name, progress and focus pill)
 * toggles the open state; when open, the steps are listed with a step adder
 * and a delete action.
 */
@Composable
fun ColumnScope.TaskPanelContent(
    open: Boolean,
    task: Task,
    store: Store,
    openId: MutableState<Long?>,
    goNow: () -> Unit,
    stepText: MutableState<String>
) {
    // Closing clears openId, opening writes this id; openId holds one id, so opening this panel
    // closes any other.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = OpenToggle(open, task, openId)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all leftover width, which pushes the pill to the row's
        // right end.
        Column(Modifier.weight(1f)) {
            Text(text = task.name, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
            // `task.at` serves as the count of finished steps, so with at = 2 and five steps the
            // label reads "2 of 5 tiny steps".
            Text(text = "${task.at} of ${task.steps.size} tiny steps", fontSize = 13.sp, color = soft)
        }

        // All three arguments test the same condition; the active task gets a mint pill with
        // accent text, and any other task gets an accent pill with white text.
        Pill(
            label = if (store.activeId == task.id) "Working on it" else "Do this now",
            bg = if (store.activeId == task.id) mint else accent,
            fg = if (store.activeId == task.id) accent else Color.White,
            onClick = FocusAndGo(store, task, goNow)
        )
    }

    if (open) {
        // Each step's index `i` is 0-based and goes to RemoveStep, while the visible number is `i
        // + 1`.
        task.steps.forEachIndexed { i, step ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Steps below `task.at` count as done; with at = 2, steps "1." and "2." are greyed
                // and struck through.
                Text(
                    text = "${i + 1}. $step",
                    color = if (i < task.at) soft else ink,
                    textDecoration = if (i < task.at) TextDecoration.LineThrough else null,
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1f)
                )
                // The step text goes into the description so each remove button has its own label
                // for screen readers.
                RoundIcon(
                    kind = Icons.Filled.Close,
                    desc = "Remove step: $step",
                    onClick = RemoveStep(store, task, i),
                    size = 14.dp
                )
            }
        }
        // AddStep reads stepText.value before clearing it.
        InputRow(
            value = stepText.value,
            onValueChange = StepTextChange(stepText),
            placeholder = "Add a step at the end",
            btnLabel = "Add",
            btnBg = accent,
            modifier = Modifier.padding(top = 6.dp),
            onAdd = AddStep(store, task, stepText)
        )
        // The top padding sits outside the clickable area, and the vertical padding sits inside
        // it, which makes the tap target taller than the text.
        Text(
            text = "Delete task",
            fontSize = 13.sp,
            color = soft,
            modifier = Modifier.padding(top = 8.dp).clickable(onClick = DeleteTask(store, task)).padding(vertical = 6.dp)
        )
    }
}

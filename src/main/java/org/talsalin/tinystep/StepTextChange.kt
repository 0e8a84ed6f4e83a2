/*
 * Writes each edited text into the step state that AddStep reads and clears.
 */
package org.talsalin.tinystep

import androidx.compose.runtime.MutableState

class StepTextChange(
    private val stepTextState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(text: String) {
        stepTextState.value = text
    }
}

package org.talsalin.tinystep

/**
 * Once finished, at equals steps.size and doneDay is non-empty.
 */
data class Task(
    val id: Long,
    val name: String,
    val steps: List<String>,
    val at: Int,        // index of current step; == steps.size when done
    val doneDay: String // "" if still open
)

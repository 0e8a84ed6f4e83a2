/*
 * Holds the tasks, the focused task id and a count of finished steps as Compose state, loaded from
 * prefs once and written back whole by save after every change. Tasks are immutable: edit swaps in
 * a new copy by id. A task stays open while doneDay is empty.
 */
package org.talsalin.tinystep

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import org.json.JSONArray
import org.json.JSONObject

class Store(ctx: Context) {
    private val prefs = Prefs(ctx, "tinystep")

    // load
    var tasks by mutableStateOf(prefs.list("t") { o ->
        Task(
            o.getLong("id"),
            o.getString("n"),
            o.getJSONArray("s").let { j -> (0 until j.length()).map { j.getString(it) } },
            o.getInt("a"),
            o.optString("d")
        )
    }); private set
    var activeId by mutableLongStateOf(prefs.p.getLong("act", 0L)); private set
    var stepsDone by mutableIntStateOf(prefs.int("sd", 0)); private set

    private fun save() {
        prefs.putList("t", tasks) { t ->
            JSONObject().put("id", t.id).put("n", t.name).put("s", JSONArray(t.steps))
                .put("a", t.at).put("d", t.doneDay)
        }
        prefs.put("act", activeId)
        prefs.put("sd", stepsDone)
    }

    fun active(): Task? = tasks.find { it.id == activeId && it.doneDay.isEmpty() }
    fun open(): List<Task> = tasks.filter { it.doneDay.isEmpty() }

    fun add(name: String): Long {
        if (name.isBlank()) return 0
        val t = Task(newId(tasks.map { it.id }), name.trim(), stepsFor(name), 0, "")
        tasks = tasks + t
        // Takes focus only when nothing open is focused, so adding never steals focus.
        if (active() == null) activeId = t.id
        save(); return t.id
    }

    fun focus(id: Long) { activeId = id; save() }

    private fun edit(id: Long, f: (Task) -> Task) {
        tasks = tasks.map { if (it.id == id) f(it) else it }
        save()
    }

    // the four felt actions
    fun next(id: Long) {
        // The counter rises before edit, whatever the task's state. Reaching the last step sets at
        // to steps.size and stamps today: with 3 steps and at = 2, at becomes 3 and doneDay is
        // set.
        stepsDone++
        edit(id) { t -> if (t.at + 1 >= t.steps.size) t.copy(at = t.steps.size, doneDay = today()) else t.copy(at = t.at + 1) }
    }
    fun smaller(id: Long, text: String) {
        if (text.isBlank()) return
        // Inserts at index at, so the new step becomes current and the old current one moves after
        // it.
        edit(id) { t -> t.copy(steps = t.steps.toMutableList().apply { add(t.at, text.trim()) }) }
    }
    fun addStep(id: Long, text: String) {
        if (text.isBlank()) return
        edit(id) { t -> t.copy(steps = t.steps + text.trim()) }
    }
    /**
     * A lone step is never removed. Removing before the cursor shifts at down; otherwise at is
     * capped at the new last index: steps [a, b, c] with at = 2, removing index 2 leaves at = 1.
     */
    fun removeStep(id: Long, index: Int) = edit(id) { t ->
        if (t.steps.size <= 1) t
        else t.copy(
            steps = t.steps.filterIndexed { i, _ -> i != index },
            at = if (index < t.at) t.at - 1 else t.at.coerceAtMost(t.steps.size - 2)
        )
    }
    fun delete(id: Long) {
        tasks = tasks.filterNot { it.id == id }
        // Refocuses the first open task, or 0 when none remain.
        if (activeId == id) activeId = open().firstOrNull()?.id ?: 0L
        save()
    }

    /**
     * Seeds samples only into an empty list, advancing some by a set number of steps.
     */
    fun demo() {
        if (tasks.isNotEmpty()) return
        val kitchen = add("Clean the kitchen")
        next(kitchen); next(kitchen)
        add("Reply to work emails")
        add("Write the cover letter")
        add("Do the laundry").let { a -> repeat(7) { next(a) } }
        add("Tidy my room").let { a -> repeat(5) { next(a) } }
        activeId = kitchen
        save()
    }
}

/** The current day as "yyyy-MM-dd", so that days sort as text. */
fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

/** An id not in ids and never 0 (0 means no focused task): the largest plus one. */
fun newId(ids: List<Long>): Long = (ids.maxOrNull() ?: 0L) + 1

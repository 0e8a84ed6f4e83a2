/*
 * Checks Store's rules directly on the Robolectric application context: advancing and finishing,
 * inserting a smaller step, removing steps around the current one, focus after a delete, blank
 * names, reload from storage and recipe choice. Each test builds its own Store, and the expected
 * step texts come from the recipes that stepsFor picks.
 */
package org.talsalin.tinystep

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The rules the screens rest on, on a real Context. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val store = Store(ctx)
    /**
     * first throws when no task has the id, so a lookup of a deleted task fails instead of giving
     * null.
     */
    private fun task(id: Long) = store.tasks.first { it.id == id }

    @Test
    fun nextThroughTheLastStepFinishesTheTask() {
        val id = store.add("Tidy my room")
        repeat(4) { store.next(id) }
        // After four of the five steps, at is 4 and doneDay is still empty. The fifth next sets at
        // to 5 and stamps today's date.
        assertEquals(4 to "", task(id).at to task(id).doneDay)
        store.next(id)
        assertEquals(5 to LocalDate.now().toString(), task(id).at to task(id).doneDay)
        assertEquals(5, store.stepsDone)
        // A finished task is no longer active.
        assertEquals(null, store.active())
    }

    @Test
    fun smallerPutsTheTextInAsTheCurrentStep() {
        val id = store.add("Tidy my room")
        store.next(id)
        store.smaller(id, " Pick up one cup ")
        // The text is trimmed and takes the current index 1, so the step that was at index 1 moves
        // to index 2.
        assertEquals("Pick up one cup", task(id).steps[task(id).at])
        assertEquals("Collect all the cups and plates", task(id).steps[2])
    }

    @Test
    fun removeStepKeepsTheCurrentStepAndOneStep() {
        val id = store.add("Tidy my room") // 5 steps
        store.next(id); store.next(id)
        store.removeStep(id, 0) // before the current step: at shifts down
        assertEquals(1, task(id).at)
        assertEquals("Put clothes in the basket", task(id).steps[task(id).at])
        repeat(2) { store.next(id) } // at = 3, the last of 4 steps
        store.removeStep(id, 3)
        assertEquals(2, task(id).at)
        repeat(3) { store.removeStep(id, 0) } // the third finds one step left and keeps it
        assertEquals(listOf("Clear one surface"), task(id).steps)
    }

    @Test
    fun deletingTheFocusedTaskMovesFocus() {
        val a = store.add("Tidy my room")
        val b = store.add("Pay the bill")
        store.delete(a)
        assertEquals(b, store.activeId)
        store.delete(b)
        // With no task left, activeId falls back to 0L.
        assertEquals(0L, store.activeId)
    }

    @Test
    fun blankNameAddsNothing() {
        assertEquals(0L, store.add("  "))
        assertEquals(0, store.tasks.size)
    }

    @Test
    fun aNewStoreReadsBackWhatWasSaved() {
        val a = store.add("Tidy my room")
        val b = store.add("Pay the bill")
        store.next(b); store.focus(b)
        val again = Store(ctx)
        assertEquals(store.tasks, again.tasks)
        assertEquals(b, again.activeId)
        assertEquals(1, again.stepsDone)
        // The reloaded tasks keep the order they were added in.
        assertEquals(listOf(a, b), again.tasks.map { it.id })
    }

    @Test
    fun stepsForPicksTheFirstMatchingRecipeOrTheFallback() {
        assertEquals("Put five cups in the sink", stepsFor("Clean the kitchen")[0])
        assertEquals("Get what you need in one place", stepsFor("Repaint the fence")[0])
    }
}

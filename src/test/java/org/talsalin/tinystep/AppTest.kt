/*
 * Drives the app through MainActivity under Robolectric and checks what each screen shows. A test
 * seeds data, if it needs any, through a fresh Store on the application context before start
 * launches the activity. It then taps and types by visible text. Scenarios opened by start are
 * kept in apps and closed after each test, and saved results are checked by reading a new Store.
 */
package org.talsalin.tinystep

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each job of the app, run from MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * An empty compose rule owns no activity; it finds the content of whatever launch starts, so
     * finders work only after start.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Holds every scenario opened by start so closeApps can close it. A launch made outside start
     * must be closed by the test itself, as demoSeedsOnce does.
     */
    private val apps = mutableListOf<ActivityScenario<MainActivity>>()

    private fun start(route: String? = null, demo: Boolean = false) = launch(route, demo).also { apps += it }

    @After
    fun closeApps() = apps.forEach { it.close() }

    /**
     * Each call builds a new Store on the shared application context. Tests add data this way
     * before start, so the first screen already shows it.
     */
    private fun store() = Store(ApplicationProvider.getApplicationContext())
    private fun shown(text: String) = rule.onNodeWithText(text).assertIsDisplayed()
    private fun gone(text: String) = rule.onNodeWithText(text).assertDoesNotExist()
    private fun tap(text: String) = rule.onNodeWithText(text).performClick()
    /**
     * field names a node by the text it shows, such as its placeholder, so the input goes into the
     * field showing that text.
     */
    private fun type(field: String, text: String) = rule.onNodeWithText(field).performTextInput(text)

    // ── start, bar, route, demo ──
    @Test
    fun startsOnNowAndTheBarSwitchesTabs() {
        start()
        shown("What is the big task?")
        // Now is the selected bar item right after launch.
        rule.onNodeWithText("Now").assertIsSelected()
        tap("Tasks"); shown("Add a big task...")
        tap("Wins"); shown("Your wins")
        tap("Now"); shown("What is the big task?")
    }

    @Test
    fun routeOpensItsTabAndBackReturnsToNow() {
        // The route extra wins#1 opens the Wins tab, and a back press from there must return to
        // Now.
        val app = start(route = "wins#1")
        shown("Your wins")
        // onActivity runs on the main thread, where the back dispatcher is called.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shown("What is the big task?")
    }

    @Test
    fun demoSeedsOnce() {
        // The first demo launch seeds data and is closed at once. The second must still find five
        // tasks, not ten, so seeding happens only once.
        launch(demo = true).close()
        start(demo = true)
        shown("Clean the kitchen"); shown("Wash or load ten things")
        assertEquals(5, store().tasks.size)
    }

    // ── Now ──
    @Test
    fun startAddsTheTypedTaskOnly() {
        start()
        tap("Start")
        // Start with an empty field adds no task.
        assertEquals(0, store().tasks.size)
        type("Clean the kitchen, do my taxes...", "Do the laundry")
        tap("Start")
        // Start both adds the task and shows its first recipe step on Now.
        shown("Do the laundry"); shown("Pick up five clothes from the floor")
    }

    @Test
    fun doneStepsThroughAndFinishes() {
        store().run { add("Tidy my room"); add("Pay the bill") }
        start()
        tap("Done, show the next tiny step")
        shown("Collect all the cups and plates")
        // Together with the first tap, these make five done taps, which walk past all five steps
        // of this recipe and finish the task.
        repeat(4) { tap("Done, show the next tiny step") }
        shown("You finished it!"); shown("“Tidy my room” is done, one tiny step at a time.")
        tap("Next task")
        shown("Pay the bill"); shown("Find the bill or letter")
    }

    @Test
    fun makeItSmallerPutsTheStepFirst() {
        store().add("Tidy my room")
        start()
        tap("Make it smaller")
        type("A smaller first bit, like “just open it”", "Open the door")
        tap("Add")
        // The typed step replaces the shown step, and Make it smaller is still offered.
        shown("Open the door"); shown("Make it smaller")
    }

    @Test
    fun stopForNowShowsTheEmptyScreenThenTasks() {
        store().add("Tidy my room")
        start()
        tap("Stop for now")
        shown("What is the big task?")
        tap("Pick from my tasks")
        // Stop for now leaves the task open, so it is still listed on Tasks.
        shown("Add a big task..."); shown("Tidy my room")
    }

    // ── Tasks ──
    @Test
    fun tasksAddsATypedTaskOnly() {
        start(route = "tasks")
        shown("No open tasks. Add a big task above.")
        // Add with an empty field leaves the list empty.
        tap("Add")
        shown("No open tasks. Add a big task above.")
        type("Add a big task...", "Do the laundry")
        tap("Add")
        // The new task shows seven steps with none done yet.
        shown("Do the laundry"); shown("0 of 7 tiny steps")
        gone("No open tasks. Add a big task above.")
    }

    @Test
    fun headerOpensAndClosesTheSteps() {
        store().add("Reply to work emails")
        start(route = "tasks")
        // Each tap on the task's header toggles its numbered step list.
        tap("Reply to work emails"); shown("1. Open your inbox")
        tap("Reply to work emails"); gone("1. Open your inbox")
    }

    @Test
    fun stepsAreRemovedAndAddedLast() {
        store().add("Reply to work emails")
        start(route = "tasks")
        tap("Reply to work emails")
        rule.onNodeWithContentDescription("Remove step: Open your inbox").performClick()
        // Removing one of five steps leaves four.
        shown("0 of 4 tiny steps"); gone("1. Open your inbox")
        type("Add a step at the end", "Celebrate")
        // Index 1 picks the second node with the text Add, the step field's button; the first is
        // the Tasks screen's own add button above.
        rule.onAllNodesWithText("Add")[1].performClick()
        shown("0 of 5 tiny steps"); shown("5. Celebrate")
    }

    @Test
    fun doThisNowOpensNowOnTheTask() {
        store().run { add("Tidy my room"); add("Pay the bill") }
        start(route = "tasks")
        tap("Do this now")
        shown("Pay the bill"); shown("Find the bill or letter")
    }

    @Test
    fun deleteTaskRemovesIt() {
        store().add("Tidy my room")
        start(route = "tasks")
        // The card is opened first so that its Delete task button shows.
        tap("Tidy my room"); tap("Delete task")
        gone("Tidy my room"); shown("No open tasks. Add a big task above.")
    }

    // ── Wins ──
    @Test
    fun winsIsEmptyWithNothingFinished() {
        start(route = "wins")
        shown("Nothing finished yet. Your wins will show here.")
        shown("0 tiny steps done"); shown("0 tasks finished")
    }

    @Test
    fun winsListsFinishedTasks() {
        store().run {
            // Five next calls finish each five-step recipe, so Wins must show two finished tasks
            // and ten steps in all.
            listOf("Tidy my room", "Pay the bill").forEach { n -> add(n).let { id -> repeat(5) { next(id) } } }
        }
        start(route = "wins")
        shown("Tidy my room"); shown("Pay the bill")
        // Both tasks finish today and share one date line. fetchSemanticsNodes counts both
        // matches, where onNodeWithText would fail on more than one.
        assertEquals(2, rule.onAllNodesWithText("${today()} · 5 tiny steps").fetchSemanticsNodes().size)
        shown("10 tiny steps done"); shown("2 tasks finished")
    }
}

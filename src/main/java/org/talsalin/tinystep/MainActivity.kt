/*
 * Hosts the whole app in one Compose tree: MainActivity builds a single Store, calls store.demo()
 * when the "demo" extra is true, and keeps the "route" extra of the launching or any later intent
 * in observable state. App turns that route into one of three tabs (Now, Tasks, Wins) and draws a
 * bottom NavBar that switches them. Every screen reads and changes the same Store passed down from
 * the activity. Now shows the active task's steps or a prompt to add one, Tasks lists open tasks
 * sorted by doneDay, and Wins lists tasks whose doneDay is set, in descending doneDay order.
 * stepsFor maps a task name to a fixed step list by keyword, with a generic fallback.
 */
package org.talsalin.tinystep

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

// ── palette ───────────────────────────────────────────────────────────────────
val accent = Color(0xFF2A6E50)
val mint = Color(0xFFE4F4EC)
val deepGreen = Color(0xFF1E5A3C)
val bg = Color(0xFFFBF6EC) // the same cream as @color/app_cream
val ink = Color(0xFF24302A)
val soft = Color(0xFF6B7570)
val maroon = Color(0xFF7A2E3A)
val cardC = Color(0xFFFFFDF8)
val line = Color(0xFFE3DCCD)
val serif = FontFamily.Serif

// ── the activity: one Store, and the route that a launching intent names ─────
class MainActivity : ComponentActivity() {
    /**
     * Held as Compose state so the LaunchedEffect in App reruns when onNewIntent replaces it; null
     * means no tab switch is asked for. Setting the same string twice in a row changes no key, so
     * the effect does not rerun for a repeated route.
     */
    var route by mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new Store is built on every onCreate, so an activity recreated after a configuration
        // change gets its own instance.
        val store = Store(this)
        // Runs before setContent, so the first composition already sees whatever demo() puts into
        // the store.
        if (intent.getBooleanExtra("demo", false)) store.demo()
        route = intent.getStringExtra("route")
        // The activity passes itself so App can read route, which onNewIntent keeps updating after
        // the content is set.
        setContent { App(store, this) }
    }

    /**
     * Only the route is taken from the new intent; the demo extra is not re-read here, and the
     * activity's intent property keeps the one that launched it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        route = intent.getStringExtra("route")
    }
}

// ── per-task steps (offline): match the task's words to a recipe ─────────────
val RECIPES: List<Pair<List<String>, List<String>>> = listOf(
    listOf("kitchen", "dishes") to listOf(
        "Put five cups in the sink", "Fill the sink or start the dishwasher",
        "Wash or load ten things", "Wipe one counter",
        "Take out the trash", "Put away anything left on the table"
    ),
    listOf("laundry", "clothes", "washing") to listOf(
        "Pick up five clothes from the floor", "Carry the basket to the machine",
        "Start the wash", "Set a timer for when it ends",
        "Move it to dry", "Fold just the towels", "Put one pile away"
    ),
    listOf("email", "inbox", "reply", "message") to listOf(
        "Open your inbox", "Reply to the easiest one",
        "Delete or archive five you don't need",
        "Write two lines to the hardest one", "Press send"
    ),
    listOf("homework", "study", "revise", "exam") to listOf(
        "Put your phone in another room", "Open the book or page you need",
        "Read just the first question", "Write one line of an answer",
        "Work for 10 minutes", "Take a 5-minute break", "Do one more question"
    ),
    listOf("room", "tidy", "clean", "desk") to listOf(
        "Put three things in the bin", "Collect all the cups and plates",
        "Put clothes in the basket", "Clear one surface",
        "Make the bed or tidy one corner"
    ),
    listOf("report", "essay", "write", "letter", "cover") to listOf(
        "Open a blank document", "Type the title",
        "Write three bullet points you want to say",
        "Turn the first bullet into two sentences",
        "Write badly for 10 minutes", "Read it once and fix one thing"
    ),
    listOf("bill", "tax", "pay", "budget") to listOf(
        "Find the bill or letter", "Open the website or app",
        "Check the amount", "Pay it or set a reminder date",
        "Write down that it's done"
    ),
    listOf("exercise", "workout", "gym", "run", "walk") to listOf(
        "Put on your shoes", "Fill a water bottle",
        "Step outside or onto the mat", "Move for just 5 minutes",
        "Keep going if you want to"
    ),
    listOf("grocer", "shop", "food") to listOf(
        "Open the fridge and look", "Write three things you need",
        "Add five more to the list", "Grab bags and keys", "Go, or order online"
    ),
    listOf("call", "phone", "appointment", "dentist", "doctor") to listOf(
        "Find the number", "Write down what you want to say",
        "Pick up the phone", "Dial and say your first line",
        "Write down the date and time"
    )
)

/**
 * The first recipe, in list order, with any keyword found as a substring of the lowercased name
 * wins, so order matters. For example, "Write email" matches "email" in the third entry before
 * "write" in the report entry, and "Brunch plans" matches "run" and gets the exercise steps.
 */
fun stepsFor(name: String): List<String> {
    val s = name.lowercase()
    RECIPES.firstOrNull { (keywords, _) -> keywords.any { s.contains(it) } }?.let {
        return it.second
    }
    // Used when no keyword matches, including an empty name, since no keyword is contained in an
    // empty string.
    return listOf(
        "Get what you need in one place",
        "Do the very first bit for 2 minutes",
        "Do the next small bit", "Keep going for 5 more minutes",
        "Finish one part and stop if you need to"
    )
}

// ── app shell ────────────────────────────────────────────────────────────────
@Composable
fun App(store: Store, act: MainActivity) {
    // Valid values are "now", "tasks" and "wins". Any other string falls to the else branch and
    // shows Now, but back stays enabled because tab is not "now".
    var tab by remember { mutableStateOf("now") }

    // Whenever the activity's route changes, switch to the tab it names
    // (the part before '#').
    val route = act.route
    // Also runs on first composition, so the launch route applies at start. For example,
    // "tasks#42" sets tab to "tasks" and the part after '#' is ignored; a route without '#' is
    // used whole.
    LaunchedEffect(route) {
        act.route?.substringBefore("#")?.let { tab = it }
    }

    // Back from Tasks/Wins returns to the first tab. On the first tab,
    // let the system handle back as usual.
    BackHandler(enabled = tab != "now") { tab = "now" }

    Column(Modifier.fillMaxSize().background(bg)) {
        // weight(1f) gives the tab content all the height the NavBar leaves.
        Box(Modifier.weight(1f)) {
            when (tab) {
                "tasks" -> Tasks(store) { tab = "now" }
                "wins" -> Wins(store)
                else -> Now(store) { tab = "tasks" }
            }
        }
        // Each first element is the tab key and must match a branch of the when above, or
        // selecting it shows Now.
        val items = listOf(
            Triple("now", "Now", Icons.Default.PlayArrow),
            Triple("tasks", "Tasks", Icons.Default.List),
            Triple("wins", "Wins", Icons.Default.Star)
        )
        NavBar(items, tab, accent) { tab = it }
    }
}

// ── NOW: the one thing to start ─────────────────────────────────────────────
@Composable
fun Now(store: Store, goTasks: () -> Unit) {
    val t = store.active()
    // These states live only while Now is composed, so switching tabs discards typed text and any
    // cheer message.
    val newText = remember { mutableStateOf("") }
    val smaller = remember { mutableStateOf(false) }
    val smallerText = remember { mutableStateOf("") }
    val cheer = remember { mutableStateOf<String?>(null) }

    LazyColumn(
        Modifier.fillMaxSize().statusBarsPadding().imePadding(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // While a message is set, it replaces the rest of the screen
        // until it is dismissed.
        cheer.value?.let {
            item { with(FinishedCard(it)) { Content() } }
            // The button receives the cheer state itself, not its value, so the message can be
            // cleared from inside it.
            item { with(NextTaskButton(cheer)) { Content() } }
            return@LazyColumn
        }

        // No active task: the screen becomes an add-task prompt.
        if (t == null) {
            item { Spacer(Modifier.height(32.dp)) }
            item { NowReady() }
            item { with(NewTaskInput(store, newText)) { Content() } }
            // Nothing to start now, but open tasks remain: offer the list.
            if (store.open().isNotEmpty()) {
                item { with(PickTasksButton(goTasks)) { Content() } }
            }
            return@LazyColumn
        }

        // Shown in fixed order: the task, its steps, the next step, then the done button.
        item { BigTaskItem(t) }
        item { StepsItem(t) }
        item { NextStepItem(t) }

        // Finishing the last step sets cheer, which replaces the whole screen until dismissed.
        item { DoneButtonItem(t, store, cheer) }

        // The smaller-or-stop row and the smaller-step form swap in place.
        if (smaller.value) {
            // smallerText is kept out here, so text typed into the form survives closing and
            // reopening it while Now stays composed.
            item { SmallerInputItem(store, t, smallerText, smaller) }
        } else {
            item { with(SmallerOrStopRow(store, smaller)) { Content() } }
        }
        item { Spacer(Modifier.height(16.dp)) }
    }
}

// ── TASKS: the open list ────────────────────────────────────────────────────
@Composable
fun Tasks(store: Store, goNow: () -> Unit) {
    val newText = remember { mutableStateOf("") }
    // A single id, so at most one task is open at a time, and all tasks share the one stepText
    // buffer.
    val openId = remember { mutableStateOf<Long?>(null) }
    val stepText = remember { mutableStateOf("") }

    LazyColumn(
        Modifier.fillMaxSize().statusBarsPadding().imePadding(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item { Spacer(Modifier.height(8.dp)) }
        // TasksAddItem returns something that is invoked with this list scope, so it adds its own
        // items ahead of the task rows.
        TasksAddItem(store, newText)(this)

        // sortedBy is stable, so tasks with equal doneDay keep the order store.open() gave them.
        val sorted = store.open().sortedBy { it.doneDay }
        if (sorted.isEmpty()) {
            item { TasksEmpty() }
        }
        // Rows are keyed by task id, and LazyColumn rejects duplicate keys, so ids among open
        // tasks must be unique.
        items(sorted.size, key = { sorted[it].id }) { index ->
            TaskItem(sorted[index], openId, stepText, store, goNow)
        }
    }
}

// ── WINS: what you did ──────────────────────────────────────────────────────
@Composable
fun Wins(store: Store) {
    // String compareTo orders by character codes, and b before a makes the order descending. This
    // matches time order only if every doneDay string is written most-significant part first, at a
    // fixed width.
    val done = store.tasks.filter { it.doneDay.isNotEmpty() }
        .sortedWith { a, b -> b.doneDay.compareTo(a.doneDay) }

    LazyColumn(
        Modifier.fillMaxSize().statusBarsPadding(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item { Spacer(Modifier.height(8.dp)) }
        // The summary is always shown, even when done is empty.
        item { WinsSummary(store, done) }
        if (done.isEmpty()) {
            item { WinsEmpty() }
        }
        // Keyed by id as in Tasks, so ids among done tasks must also be unique.
        items(done.size, key = { done[it].id }) { index ->
            WinItem(done, index)
        }
        item { Spacer(Modifier.height(16.dp)) }
    }
}

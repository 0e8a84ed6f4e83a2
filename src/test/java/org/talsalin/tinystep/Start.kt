package org.talsalin.tinystep

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric and prints the text that the screen shows (README):
 * mvn -q test -Dtest=Start [-Droute=wins] [-Ddemo=true]
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun start() {
        launch(System.getProperty("route"), System.getProperty("demo").toBoolean())
        fun show(n: SemanticsNode) {
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty() +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText))).filter { it.isNotEmpty() }.forEach { println(it) }
            n.children.forEach(::show)
        }
        show(rule.onRoot().fetchSemanticsNode())
    }
}

/** Starts MainActivity as the launcher does, with the optional route and demo extras. */
fun launch(route: String? = null, demo: Boolean = false): ActivityScenario<MainActivity> = ActivityScenario.launch(
    Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .putExtra("route", route).putExtra("demo", demo)
)

/*
 * Starts the app as a Robolectric test. The ad server comes up once before the class, then the
 * screen named by the screen system property is built and its visible texts are printed. The
 * shownTexts walk defined here also lets the other tests read rows as text.
 */
package com.velreza.zy_player_android

import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import com.bridelix.ddsdk.stub.AdServer
import com.velreza.zy_player_android.ui.playHistory.PlayHistoryActivity
import com.velreza.zy_player_android.ui.setting.SettingActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: the app's start (see the README). Starts the ad-server stand-in, creates App, starts the screen that
 * -Dscreen names (setting, the default, or history) and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    companion object {
        @BeforeClass @JvmStatic
        fun startAdServer() { AdServer.start() }
    }

    @Test
    fun start() {
        // Any value other than "history", including none, opens the settings screen.
        val screen = if (System.getProperty("screen") == "history") PlayHistoryActivity::class.java else SettingActivity::class.java
        val activity = Robolectric.buildActivity(screen).setup().get()
        println("${App.instance.javaClass.simpleName} started, ${screen.simpleName} shows:")
        shownTexts(activity.window.decorView).forEach { println("  $it") }
    }
}

/**
 * The texts that a view shows, and the state of each switch, in screen order.
 */
fun shownTexts(view: View): List<String> = when {
    // A hidden view gives nothing for itself or its children. Switch is tested before TextView
    // because Switch is a TextView subclass, so a switch gives [on] or [off] instead of its label.
    !view.isShown -> emptyList()
    view is Switch -> listOf(if (view.isChecked) "[on]" else "[off]")
    // Empty texts are dropped, so blank labels add no entries.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/*
 * Opens Contact and then Developer from the Home menu and binds each fragment's view with its
 * generated binding to check one known text.
 */
package com.renrevia.app.syandanpatrika

import com.renrevia.app.syandanpatrika.databinding.FragmentContactBinding
import com.renrevia.app.syandanpatrika.databinding.FragmentDeveloperBinding
import com.renrevia.app.syandanpatrika.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The Contact and Developer screens open from the menu. */
class ScreensTest : AppTest() {
    /**
     * The fragment now in the container; this throws if none is shown.
     */
    private fun shown(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()

    @Test
    fun contactAndDeveloperScreensOpenFromTheMenu() {
        val home = startHome()
        shadowOf(home).clickMenuItem(R.id.nav_contact)
        waitFor { true }
        val contact = FragmentContactBinding.bind(shown(home))
        assertTrue(contact.textView15.text.contains("Editor-in-chief"))

        shadowOf(home).clickMenuItem(R.id.nav_developer)
        waitFor { true }
        val developer = FragmentDeveloperBinding.bind(shown(home))
        assertTrue(developer.textView.text.contains("Brightfield Apps Co."))
    }
}

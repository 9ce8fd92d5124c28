package com.app.laplage

import android.view.View
import android.widget.Button
import com.app.laplage.util.Constants
import com.app.laplage.view.activity.DashboardActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class GuestJobsTest {

    @Before
    fun signedOut() {
        Constants.setLoggedIn(false)
    }

    @Test
    fun startShowsLandingScreenAndGuestDrawer() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.btn_tour).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.btn_login).visibility)
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        val visible = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        assertEquals(listOf("Home", "Facilities", "Contact us", "Login"), visible)
    }
}

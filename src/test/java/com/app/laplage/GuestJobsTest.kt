/*
 * Covers what a visitor sees without signing in: the landing screen and guest drawer, the tour and
 * home screens, the facilities slider and the contact screen. Two navigation helpers are also
 * called directly. Each test launches the activity as a guest, then checks destinations, view
 * visibility and the intents started.
 */
package com.app.laplage

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.app.laplage.util.Constants
import com.app.laplage.util.navigateToHome
import com.app.laplage.util.safelyNavigate
import com.app.laplage.view.fragment.ContactUsFragment
import com.app.laplage.view.fragment.MainFragmentDirections
import com.daimajia.slider.library.SliderAdapter
import com.daimajia.slider.library.SliderLayout
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

class GuestJobsTest : AppTest() {

    private fun homeIcon() = activity.findViewById<View>(R.id.iv_home)

    @Test
    fun startShowsLandingScreenAndGuestDrawer() {
        launch()
        assertEquals(R.id.main, destination())
        assertEquals("Take a tour", text(R.id.btn_tour))
        assertEquals("Login", text(R.id.btn_login))
        // The home icon is hidden on the landing screen itself.
        assertEquals(View.GONE, homeIcon().visibility)
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        val shown = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        assertEquals(listOf("Home", "Facilities", "Contact us", "Login"), shown.map { it.title.toString() })
    }

    @Test
    fun tourShowsIntroAndHomeItsFacilitiesTab() {
        launch()
        click(R.id.btn_tour)
        assertEquals(R.id.tour, destination())
        // A guest's home icon leads back to the landing page.
        assertEquals(View.VISIBLE, homeIcon().visibility)
        click(R.id.iv_home)
        assertEquals(R.id.main, destination())

        openFromDrawer(R.id.home)
        assertEquals(R.id.home, destination())
        assertEquals(View.GONE, homeIcon().visibility)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // For a guest the first tab is hidden, which leaves the second tab, facilities, to be
        // chosen.
        assertEquals(View.GONE, tabs.getTabAt(0)!!.view.visibility)
        assertEquals("Facilities", tabs.getTabAt(1)!!.text)
        tabs.getTabAt(1)!!.select()
        // The slider appears only after its tab's page is set up, so the looper is polled until it
        // is shown.
        waitFor { activity.findViewById<View>(R.id.slider)?.isShown == true }
    }

    @Test
    fun facilitiesSliderHoldsTheFiveImages() {
        launch()
        openFromDrawer(R.id.facilities)
        val slider = activity.findViewById<SliderLayout>(R.id.slider)
        // The slider library exposes neither its adapter nor a slide's image resource, so both are
        // read by reflection using their private field names.
        val adapter = ReflectionHelpers.getField<SliderAdapter>(slider, "mSliderAdapter")
        val images = (0 until adapter.count).map {
            ReflectionHelpers.getField<Int>(adapter.getSliderView(it), "mRes")
        }
        assertEquals(
            listOf(R.drawable.facility1, R.drawable.facility2, R.drawable.facility3,
                R.drawable.facility4, R.drawable.facility5),
            images
        )
    }

    @Test
    fun contactUsDialsChatsAndHoldsTheMap() {
        launch()
        openFromDrawer(R.id.contact)
        assertEquals(View.VISIBLE, homeIcon().visibility)
        click(R.id.tv_no)
        // nextStartedActivity removes the intent it returns, so the dial and chat intents are read
        // one at a time, in the order they were started.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:15550100200", dial.dataString)
        click(R.id.btn_chat)
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("https://api.whatsapp.com/send?phone=15550100200", chat.dataString)
        // The map is a child fragment of the contact fragment, which is reached as the nav host's
        // primary fragment.
        val contact = navHost().childFragmentManager.primaryNavigationFragment as ContactUsFragment
        assertTrue(contact.childFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
    }

    @Test
    fun safelyNavigateIgnoresASecondTapOfTheSameAction() {
        launch()
        val controller = navHost().navController
        // Called twice on the same controller, as two quick taps would do.
        safelyNavigate(MainFragmentDirections.actionMainToTour(), controller)
        // From the tour the action no longer exists; the second tap is ignored.
        safelyNavigate(MainFragmentDirections.actionMainToTour(), controller)
        idle()
        assertEquals(R.id.tour, destination())
    }

    @Test
    fun homeIconIsHiddenForASignedInUser() {
        launch()
        val icon = ImageView(activity)
        Constants.setLoggedIn(true)
        // The icon is a new view outside the layout, so only the logged-in check can have set it
        // to GONE.
        navigateToHome(MainFragmentDirections.actionMainToTour(), icon, navHost().navController)
        assertEquals(View.GONE, icon.visibility)
    }
}

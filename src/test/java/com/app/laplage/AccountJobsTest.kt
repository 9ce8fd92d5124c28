/*
 * Exercises sign-in, sign-out, the dashboard profile and the contract screen through the real
 * activity, with backend routes answered by the shared MockWebServer set-up. Each test launches
 * the activity as a guest or in the signed-in state. It then drives views and the drawer, polling
 * the main looper until the server's answer shows. A few tests call helpers directly: email
 * checking, server error formatting and the single-delivery event.
 */
package com.app.laplage

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.app.laplage.model.Data
import com.app.laplage.util.Constants
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.SingleLiveEvent
import com.app.laplage.util.displayServerErrors
import com.app.laplage.util.isValidEmail
import com.app.laplage.view.activity.DashboardActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AccountJobsTest : AppTest() {

    /**
     * The user object is spliced in from USER_JSON, so only the token "abc" differs from what
     * launchSignedIn stores.
     */
    private val loginJson = """{"message":"Login successful.","data":{"token":"abc","user":$USER_JSON}}"""
    private val profileJson = """{"message":"Profile.","data":{"user":$USER_JSON}}"""

    /**
     * Reads only visible items, since guest and member entries live in the same menu and the two
     * states show different visible sets.
     */
    private fun visibleDrawerItems(): List<String> {
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
    }

    private fun typeLogin(email: String, password: String) {
        activity.findViewById<EditText>(R.id.et_email).setText(email)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        click(R.id.btn_login)
    }

    @Test
    fun loginStoresTheUserAndOpensTheDashboard() {
        answer("POST /api/login", loginJson)
        answer("GET /api/profile", profileJson)
        launch()
        // The landing screen's login button only moves to the login form, and the fields typed
        // into below exist only after that.
        click(R.id.btn_login)
        assertEquals(R.id.login, destination())
        typeLogin("resident@laplage.test", "secret123")
        // The answer arrives asynchronously, so the looper is polled until navigation reaches the
        // dashboard.
        waitFor { destination() == R.id.dashboard }
        // takeRequest returns the oldest recorded request, which is the login POST, with @ encoded
        // as %40.
        assertEquals("email=resident%40laplage.test&password=secret123", server.takeRequest().body.readUtf8())
        assertTrue(Constants.isLoggedIn())
        assertEquals("abc", SharedPreferencesHelper(activity).getObject<Data>("user_data")?.token)
        assertEquals(
            listOf("Dashboard", "Contract", "Services", "Visitors", "Invite visitors", "Facilities", "Contact us", "Logout"),
            visibleDrawerItems()
        )
    }

    @Test
    fun loginRefusesEmptyOrBadInputAndShowsServerErrors() {
        launch()
        click(R.id.btn_login)
        typeLogin("", "secret123")
        assertEquals(activity.getString(R.string.empty_fields), dialogMessage())
        typeLogin("not-an-email", "secret123")
        assertEquals(activity.getString(R.string.invalid_email), dialogMessage())
        // Both client-side checks failed before any network call.
        assertEquals(0, server.requestCount)

        // A 422 errors object is shown one message per line, each line ending in a newline, as the
        // awaited text shows.
        answer("POST /api/login", """{"errors":{"email":["These credentials do not match our records."]}}""", 422)
        typeLogin("resident@laplage.test", "wrong")
        waitFor { dialogMessage() == "These credentials do not match our records.\n" }
        assertEquals(R.id.login, destination())
        assertFalse(Constants.isLoggedIn())
    }

    @Test
    fun logoutClearsTheUserAndRestartsAsGuest() {
        launchSignedIn()
        openFromDrawer(R.id.logout)
        // Logout asks for confirmation first, and nothing is cleared until a button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.logout_msg), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(Constants.isLoggedIn())
        assertNull(SharedPreferencesHelper().getData("user_data"))
        assertEquals(listOf("Home", "Facilities", "Contact us", "Login"), visibleDrawerItems())
        // After logout the activity starts itself again, seen as the next started activity having
        // the same class.
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutNoKeepsTheUser() {
        launchSignedIn()
        openFromDrawer(R.id.logout)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(Constants.isLoggedIn())
        // The negative button only dismisses, so the token saved by launchSignedIn is still
        // stored.
        assertEquals(TOKEN, SharedPreferencesHelper().getObject<Data>("user_data")?.token)
    }

    @Test
    fun dashboardShowsProfileAndSplitExpiryDate() {
        answer("GET /api/profile", profileJson)
        launchSignedIn()
        openFromDrawer(R.id.dashboard)
        waitFor { text(R.id.tv_name) == "Sara Nabil" }
        assertEquals("Owner - Unit B-214", text(R.id.tv_role))
        // The dash-separated contract end date from the user JSON is split into separate day,
        // month and year fields.
        assertEquals(listOf("31", "12", "2027"), listOf(text(R.id.tv_expiry_date), text(R.id.tv_expiry_mnth), text(R.id.tv_expiry_yr)))
        assertEquals("Bearer $TOKEN", server.takeRequest().getHeader("Authorization"))
        // The signed-in toolbar's navigation icon is the drawer toggle's arrow drawable.
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).navigationIcon is DrawerArrowDrawable)
    }

    @Test
    fun expiryDateSplitsOnSlashOrSpace() {
        for (date in listOf("01/02/2028", "01 02 2028")) {
            // Each pass swaps the dashed date for a slash or space variant and relaunches,
            // overwriting the same route's answer.
            answer("GET /api/profile", profileJson.replace("31-12-2027", date))
            launchSignedIn()
            openFromDrawer(R.id.dashboard)
            waitFor { text(R.id.tv_expiry_yr) == "2028" }
            assertEquals(listOf("01", "02"), listOf(text(R.id.tv_expiry_date), text(R.id.tv_expiry_mnth)))
        }
    }

    @Test
    fun dashboardErrorShowsInvalidCredentials() {
        // A 401 shows the app's invalid-credentials string, not the server's message.
        answer("GET /api/profile", """{"message":"Unauthenticated."}""", 401)
        launchSignedIn()
        openFromDrawer(R.id.dashboard)
        waitFor { dialogMessage() == activity.getString(R.string.invalid_credentials) }
    }

    @Test
    fun contractShowsTheUsersContract() {
        answer("GET /api/contract", """{"data":{"customer":{"name":"Sara Nabil","role":"Owner",
            "service_name":"Residence","email":"resident@laplage.test","contact_no":"+15550100300"},
            "amount":"48000","start_date":"01-01-2026","end_date":"31-12-2027"}}""")
        launchSignedIn()
        openFromDrawer(R.id.contract)
        // Each label is a fixed prefix joined to a response field, so these checks pin both parts;
        // only the price label has a space before its colon.
        waitFor { text(R.id.tv_contact_person) == "Contact person: Sara Nabil" }
        assertEquals("Registered as: Owner", text(R.id.tv_register_as))
        assertEquals("Service: Residence", text(R.id.tv_service))
        assertEquals("Email: resident@laplage.test", text(R.id.tv_email))
        assertEquals("Phone: +15550100300", text(R.id.tv_phone))
        assertEquals("Price : 48000", text(R.id.tv_price))
        assertEquals("Start date: 01-01-2026", text(R.id.tv_start_date))
        assertEquals("End date: 31-12-2027", text(R.id.tv_end_date))
    }

    @Test
    fun contractErrorShowsLoadingError() {
        // A 500 with an empty object ends in the generic loading error.
        answer("GET /api/contract", "{}", 500)
        launchSignedIn()
        openFromDrawer(R.id.contract)
        waitFor { dialogMessage() == activity.getString(R.string.loading_error) }
    }

    @Test
    fun emailValidation() {
        // A null receiver is accepted and reported invalid, so the check is an extension on a
        // nullable string.
        assertFalse(null.isValidEmail())
        assertFalse("".isValidEmail())
        assertFalse("resident@".isValidEmail())
        assertTrue("resident@laplage.test".isValidEmail())
    }

    @Test
    fun serverErrorsShowOneMessageALine() {
        launch()
        displayServerErrors("""{"email":["is taken"],"password":["is too short"]}""", activity)
        assertEquals("is taken\nis too short\n", dialogMessage())
        // Input that is not JSON shows the parser's exception text instead of messages.
        displayServerErrors("not json", activity)
        assertTrue(dialogMessage()!!.startsWith("org.json.JSONException"))
    }

    @Test
    fun singleLiveEventReachesOneObserverOnly() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the registry can go straight to RESUMED
            // and both observers are active at once.
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val event = SingleLiveEvent<String>()
        val seen = mutableListOf<String>()
        event.observe(owner) { seen.add("first $it") }
        event.observe(owner) { seen.add("second $it") }
        event.setValue("saved")
        // Only the first registered observer received the value, although both were active.
        assertEquals(listOf("first saved"), seen)
    }
}

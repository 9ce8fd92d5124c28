/*
 * Supplies the shared set-up for the Robolectric tests. Before each test a MockWebServer starts,
 * answering from a map keyed by method and path, and the base URL setting is pointed at it.
 * Helpers launch the activity, drive views and the drawer, and run the main looper. Routes that no
 * test answers get a 404, so an unexpected call shows up as a failed load.
 */
package com.app.laplage

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.app.laplage.model.Data
import com.app.laplage.model.User
import com.app.laplage.util.Constants
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.view.activity.DashboardActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The tests' set-up: the app, started as its launcher activity, against a MockWebServer
 * that answers each "METHOD /path" with the response a test gives it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val server = MockWebServer()
    private val answers = HashMap<String, MockResponse>()
    protected lateinit var activity: DashboardActivity

    @Before
    fun startServer() {
        // Reset first so each test starts as a guest, whatever an earlier test set.
        Constants.setLoggedIn(false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers["${request.method} ${request.path}"] ?: MockResponse().setResponseCode(404)
        }
        server.start()
        // Set after start because the URL needs the port chosen then; RetrofitBuilder reads the
        // property on each use, so it must be set before any screen loads.
        System.setProperty(RetrofitBuilder.BASE_URL_SETTING, server.url("/api/").toString())
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    protected fun answer(route: String, json: String, code: Int = 200) {
        answers[route] = MockResponse().setResponseCode(code).setBody(json)
    }

    protected fun launch(): DashboardActivity {
        activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** The state login leaves: the user data stored, the user signed in, the drawer switched. */
    protected fun launchSignedIn(): DashboardActivity {
        launch()
        SharedPreferencesHelper(activity).saveObject("user_data", Data(TOKEN, USER))
        Constants.setLoggedIn(true)
        // Called directly so the drawer switches to the member items without going through the
        // login screen.
        activity.changeLoginDisplay(true)
        return activity
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while the server answers. */
    protected fun waitFor(condition: () -> Boolean) {
        // Up to 250 polls 20 ms apart, about five seconds of sleeping plus looper time, before the
        // test fails.
        repeat(250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    protected fun openFromDrawer(itemId: Int) {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
        idle()
    }

    protected fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    protected fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    protected fun destination(): Int? = navHost().navController.currentDestination?.id

    protected fun navHost() =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The message of the dialog shown last, or null when none shows. */
    protected fun dialogMessage(): String? {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog == null || !dialog.isShowing) return null
        // Reads the platform message view, so a dialog whose layout lacks it yields null.
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    companion object {
        const val TOKEN = "t0k3n"
        val USER = User("Sara Nabil", "Owner", "B-214", "31-12-2027", "10")
        const val USER_JSON = """{"name":"Sara Nabil","role":"Owner","unit_no":"B-214",
            "contract_end_date":"31-12-2027","invite_visitor_discount_percentage":"10"}"""
    }
}

package com.app.laplage

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.laplage.view.activity.DashboardActivity
import com.google.android.material.navigation.NavigationView
import com.mindorks.kotlinFlow.data.api.RetrofitBuilder
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.backend.StandInServer

/**
 * The app's start, with Robolectric as the host: starts the stand-in backend (stubs/backend),
 * launches DashboardActivity against it, prints what the screen shows and saves a picture of it
 * to target/screen.png. With -Dlogin=email:password it then signs in through the landing page's
 * Login button, as a user would, and prints the screen again (target/screen-signed-in.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer.start(0)
        System.setProperty(RetrofitBuilder.BASE_URL_SETTING, server.baseUrl())
        try {
            val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            idle()
            show(activity, "screen")
            System.getProperty("login")?.let { login ->
                activity.findViewById<View>(R.id.btn_login).performClick()
                idle()
                activity.findViewById<EditText>(R.id.et_email).setText(login.substringBefore(':'))
                activity.findViewById<EditText>(R.id.et_password).setText(login.substringAfter(':'))
                activity.findViewById<View>(R.id.btn_login).performClick()
                idle(3000)
                show(activity, "screen-signed-in")
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper, for waitMillis more while the backend answers. */
    private fun idle(waitMillis: Long = 0) {
        val end = System.currentTimeMillis() + waitMillis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    private fun show(activity: DashboardActivity, name: String) {
        println("== $name: ${activity.supportActionBar?.title}")
        printTexts(activity.findViewById(R.id.nav_host_fragment))
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        println("drawer: " + (0 until menu.size()).map { menu.getItem(it) }
            .filter { it.isVisible }.joinToString(" | ") { it.title })
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}

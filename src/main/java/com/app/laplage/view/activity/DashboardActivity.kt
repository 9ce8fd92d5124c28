package com.app.laplage.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.app.laplage.R
import com.app.laplage.databinding.NavHeaderMain2Binding
import com.app.laplage.util.Constants
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.util.navigateToHome
import com.google.android.material.navigation.NavigationView

/**
 * The app's only activity: a toolbar with the home icon, the drawer and the navigation host that
 * shows every screen. The drawer's menu items carry the ids of the graph's destinations.
 */
class DashboardActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var toolbar: Toolbar
    private lateinit var homeIcon: ImageView
    private lateinit var navView: NavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // Opens the preferences that the helpers made without a context read.
        SharedPreferencesHelper(this)

        toolbar = findViewById(R.id.toolbar)
        homeIcon = findViewById(R.id.iv_home)
        navView = findViewById(R.id.nav_view)
        setSupportActionBar(toolbar)
        navView.addHeaderView(NavHeaderMain2Binding.inflate(layoutInflater).root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The landing page and every drawer destination are top level: the toolbar shows the
        // drawer's menu icon there and the back arrow elsewhere.
        val topLevel = hashSetOf(R.id.main)
        for (i in 0 until navView.menu.size()) {
            topLevel.add(navView.menu.getItem(i).itemId)
        }
        appBarConfiguration = AppBarConfiguration.Builder(topLevel)
            .setOpenableLayout(findViewById<DrawerLayout>(R.id.drawer_layout))
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(navView, navController)

        changeLoginDisplay(Constants.isLoggedIn())
    }

    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * Null hides the toolbar's home icon; a direction shows it and lets it lead there.
     */
    fun onCustomTBIconClick(action: NavDirections?) {
        if (action == null) {
            setHomeIconVisibility(false)
        } else {
            setHomeIconVisibility(true)
            navigateToHome(action, homeIcon, navController)
        }
    }

    fun setHomeIconVisibility(isVisible: Boolean) {
        homeIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun changeMenuIcon() {
        toolbar.navigationIcon = DrawerArrowDrawable(toolbar.context)
    }

    /**
     * The drawer shows the user's items when signed in and the guest's items otherwise.
     */
    fun changeLoginDisplay(isLoggedIn: Boolean) {
        navView.menu.setGroupVisible(R.id.group_guest, !isLoggedIn)
        navView.menu.setGroupVisible(R.id.group_user, isLoggedIn)
    }
}

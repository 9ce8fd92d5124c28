/*
 * Asks the user to confirm logging out. On Yes, it switches the host DashboardActivity to its
 * logged-out display, clears the stored preferences, resets the Constants logged-in flag and
 * starts DashboardActivity again. On No, it only dismisses the dialog. The host must be a
 * DashboardActivity, or the cast on Yes fails.
 */
package com.app.laplage.view.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.app.laplage.R
import com.app.laplage.util.Constants
import com.app.laplage.util.SharedPreferencesHelper
import com.app.laplage.view.activity.DashboardActivity

class LogoutFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).setMessage(getString(R.string.logout_msg))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                (this.activity as DashboardActivity).changeLoginDisplay(false)
                // Runs after the display change and before the restart, so the new
                // DashboardActivity starts with cleared preferences.
                clearData()
                startActivity(
                    Intent(
                        this.activity, DashboardActivity::class.java
                    )
                )
            }.setNegativeButton(
                getString(R.string.no)
            ) { _, _ ->
                dismiss()
            }.create()
    }

    private fun clearData() {
        // With no context the preferences stay as they are, yet the logged-in flag below is still
        // reset.
        val sharedPref = this.context?.let { SharedPreferencesHelper(it) }
        sharedPref?.clearPrefs()
        Constants.setLoggedIn(false)
    }
}

package com.app.laplage.util

import android.content.Context
import android.content.SharedPreferences
import com.app.laplage.model.Data
import com.google.gson.Gson

/**
 * Stores objects as JSON in the app's shared preferences. The preferences are shared by every
 * instance: one made with a context opens them, and the no-argument ones read them from then on.
 */
class SharedPreferencesHelper() {

    constructor(context: Context) : this() {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        private const val PREFS_NAME = "laplage_prefs"
        private var prefs: SharedPreferences? = null

        fun invoke(context: Context): SharedPreferencesHelper = SharedPreferencesHelper(context)
    }

    fun saveObject(key: String, value: Any) {
        prefs?.edit()?.putString(key, Gson().toJson(value))?.apply()
    }

    /** The stored JSON, or null when nothing is stored under the key. */
    fun getData(key: String): String? = prefs?.getString(key, null)

    inline fun <reified T> getObject(key: String): T? =
        getData(key)?.let { Gson().fromJson(it, T::class.java) }

    /** The stored user data, the only object the app keeps. */
    fun getObject(key: String): Data? = getObject<Data>(key)

    fun clearPrefs() {
        prefs?.edit()?.clear()?.apply()
    }
}

/*
 * Keeps the signed-in user as one Gson JSON string in a private SharedPreferences file. Being
 * logged in means only that this string exists.
 */
package com.pelrano.pelrano.utils

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.pelrano.pelrano.models.User

/** The signed-in user, kept as JSON under "user" in the SharedPreferences file "angels". */
class Preference {
    companion object {
        private const val FILE = "angels"
        private const val USER = "user"

        @JvmStatic
        fun getUser(context: Context): User? {
            // With no stored string, the elvis operator returns null, and isLoggedIn then reports
            // false.
            val json = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(USER, null) ?: return null
            return Gson().fromJson(json, User::class.java)
        }

        @JvmStatic
        fun saveUser(context: Context, user: User) {
            // apply writes to disk in the background, while getUser in the same process sees the
            // new value at once.
            context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(USER, Gson().toJson(user)).apply()
        }

        @JvmStatic
        fun isLoggedIn(context: Context): Boolean = getUser(context) != null

        @JvmStatic
        fun isOnline(context: Context): Boolean {
            // activeNetworkInfo is null with no network, so the comparison with true yields false.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}

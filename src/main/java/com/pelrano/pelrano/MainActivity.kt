/*
 * Sets up the app's single main screen. On creation it installs the splash screen, inflates the
 * view binding, builds the API client, links the toolbar to the navigation host's controller, and
 * starts a background coroutine on the IO dispatcher. The three lateinit fields are assigned only
 * inside onCreate, so nothing may read them before that call has run.
 */
package com.pelrano.pelrano

import app.api.ApiSuspendLambda
import app.api.ClickListener
import app.api.MultiHandler
import app.api.PermissionHandler

import android.Manifest
import android.os.Build
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.pelrano.pelrano.databinding.ActivityMainBinding
import com.pelrano.pelrano.interfaces.ApiInterface
import factories.RetrofitFactoryCompanion

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import utils.PermissionHelper

class MainActivity : AppCompatActivity() {

    lateinit var navController: NavController
    lateinit var binding : ActivityMainBinding
    lateinit var apiInterface: ApiInterface

    public override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate so the splash theme is handled before
        // the activity's views are created.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            MultiHandler(0)
        )
        // The API client is built here, before the coroutine launched at the end of onCreate.
        apiInterface = RetrofitFactoryCompanion.create(this)
        setSupportActionBar(binding.toolbar)

        // The cast throws if the nav host id in the layout does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.navController
        // The graph's start destination becomes the top-level destination, so the toolbar shows no
        // Up arrow there.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Clearing both tint lists keeps the icon's own colours instead of applying the theme
        // tint.
        binding.whatsapp.imageTintList = null
        binding.whatsapp.supportImageTintList = null
        binding.whatsapp.setOnClickListener(ClickListener(0, this))
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.request(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                PermissionHandler(this, 0),
                PermissionHandler(this, 1)
            )
        }
        // The block runs on the IO dispatcher and is cancelled with lifecycleScope when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = ApiSuspendLambda(this, null, 0))
    }
}

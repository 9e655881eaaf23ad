/*
 * Supplies the home screen's options menu and its actions. Logging out clears the stored user and
 * goes to the login screen, and the eligibility item starts a background load. Creating the menu
 * wires a notification counter into the fragment and also starts a load. Both loads run as
 * HomeDataCoroutine bodies on IO in the fragment's lifecycle scope, under its errorHandler.
 */
package app.ui.listeners

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.pelrano.pelrano.R
import com.pelrano.pelrano.ui.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeMenuProvider(private val fragment: HomeFragment) : MenuProvider {
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.logout -> {
                // This drops only the "user" entry from the "angels" preferences before navigating
                // away. Other stored keys stay.
                fragment.requireContext().getSharedPreferences("angels", Context.MODE_PRIVATE)
                    .edit()
                    .remove("user").apply()
                fragment.findNavController()
                    .navigate(R.id.action_homeFragment_to_loginFragment, Bundle())
            }

            R.id.checkEligibility -> {
                // The progress indicator is shown here, before the IO work starts, and the kind-1
                // load runs in the background.
                fragment.binding.progress.show()
                fragment.lifecycleScope.launch(
                    Dispatchers.IO + fragment.errorHandler,
                    block = HomeDataCoroutine(fragment, 1)
                )
            }
        }
        // True is returned for every id, including ones not handled above, so each selection
        // counts as consumed.
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(
            R.menu.home_menu, menu
        )
        val item = menu.findItem(R.id.notifications)
        item.setActionView(R.layout.notifications_layout)
        val view = item.actionView as RelativeLayout
        val counter = view.findViewById<View>(R.id.cartCounter) as TextView
        // The fragment keeps this TextView so that other code can update the count. It is reset to
        // 0 each time the menu is created.
        fragment.notificationCounter = counter
        counter.text = 0.toString()
        fragment.notificationCounter!!.setOnClickListener {
            // The extra is set on the activity's current intent, so the recreated activity can
            // read fragment=1 from it.
            fragment.requireActivity().intent.putExtra("fragment", 1)
            fragment.requireActivity().recreate()
        }
        view.setOnClickListener { fragment.findNavController().navigate(R.id.action_homeFragment_to_notificationsFragment); }
        // Every menu creation starts another load on IO, under the fragment's errorHandler.
        fragment.lifecycleScope.launch(
            Dispatchers.IO + fragment.errorHandler,
            block = HomeDataCoroutine(fragment, 6)
        )
    }
}

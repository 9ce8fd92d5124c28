/*
 * Runs a contact screen. When the view is created, it tells the hosting DashboardActivity which
 * toolbar destination to use, based on login state. It then asks the map fragment for its map
 * without blocking and wires up the phone-number and chat taps. When the map is ready, the
 * callback looks up the coordinates of a fixed address on the IO dispatcher, then adds a marker
 * and zooms in back on the main thread. Both the dial and chat actions use the same telephone
 * string resource. The binding is set in onCreateView and must exist before onViewCreated reads
 * it.
 */
package com.app.laplage.view.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.laplage.R
import com.app.laplage.databinding.FragmentContactUsBinding
import com.app.laplage.util.Constants
import com.app.laplage.view.activity.DashboardActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactUsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before that throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentContactUsBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, so the root is not attached here; the fragment
        // attaches the returned view itself.
        binding = FragmentContactUsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Kept as a field so the same callback instance is handed to getMapAsync in onViewCreated.
     */
    private val callback = OnMapReadyCallback { googleMap ->
        // Geocodes the office address off the main thread, since the lookup blocks, and, if found,
        // marks it and centres the map on it.
        val address = "10 Sample Street, Example District"
        // The coroutine is tied to the view's lifecycle, so it is cancelled if the view is
        // destroyed before the lookup finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val latLng = withContext(Dispatchers.IO) { getLocationFromAddress(address) }
            if (latLng != null) {
                googleMap.addMarker(MarkerOptions().position(latLng).title(getString(R.string.oia_address)))
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,16.0f))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged-out users give the activity the about-to-dashboard action; logged-in users give
        // it null.
        val isLogin = Constants.isLoggedIn()
        if(!isLogin) {

            val destination =
                ContactUsFragmentDirections.actionAboutToDashboard()
            (activity as DashboardActivity).onCustomTBIconClick(destination)
        }else{
            (activity as DashboardActivity).onCustomTBIconClick(null)
        }
        // The safe cast means map setup is skipped silently if no SupportMapFragment has the id
        // map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(callback)
        binding.tvNo.setOnClickListener {
            call()
        }
        binding.btnChat.setOnClickListener {
            chat()
        }
    }

    /**
     * Returns the coordinates of the first of up to five matches, or null if there are no matches
     * or an IOException occurs.
     */
    private fun getLocationFromAddress(strAddress:String): LatLng? {
        val coder = Geocoder(context)
        var latLng: LatLng? = null
        try {
            // May throw an IOException
            val address = coder.getFromLocationName(strAddress, 5)?.takeIf { it.isNotEmpty() } ?: return null
            val location = address.get(0)
            latLng = LatLng(location.latitude, location.longitude)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return latLng
    }
    private fun call(){
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+getString(R.string.oia_tel)))
        startActivity(intent)
    }

    private fun chat(){
        val isWhatsAppInstalled: Boolean = appInstalledOrNot("com.whatsapp")
        // The phone query parameter is the raw telephone string, appended without encoding.
        val whatsappURL = "https://api.whatsapp.com/send?phone="+ getString(R.string.oia_tel)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsappURL))
        startActivity(intent)

    }

    /**
     * Reports whether the package manager knows the package, mapping NameNotFoundException to
     * false.
     */
    private fun appInstalledOrNot(packageName: String): Boolean {
        val pm: PackageManager = requireActivity().packageManager
        var appInstalled = false
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            appInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            appInstalled = false
        }
        return appInstalled
    }
}

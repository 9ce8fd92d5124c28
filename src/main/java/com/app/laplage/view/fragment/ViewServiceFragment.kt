/*
 * Shows one ServiceEntry passed in the arguments under "service". The binding is inflated in
 * onCreateView, filled from the entry in onViewCreated, and released in onDestroyView. The
 * fragment also hides the home icon, so it relies on being hosted in DashboardActivity.
 */
package com.app.laplage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.app.laplage.R
import com.app.laplage.databinding.FragmentServiceDetailBinding
import com.app.laplage.model.ServiceEntry
import com.app.laplage.util.loadImage
import com.app.laplage.view.activity.DashboardActivity

class ViewServiceFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding: FragmentServiceDetailBinding? = null
    private val binding get() = _binding!!
    private lateinit var serviceDetail: ServiceEntry

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentServiceDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as DashboardActivity).setHomeIconVisibility(false)
        // Throws a NullPointerException if the arguments or the "service" entry are absent;
        // setData runs only after this has succeeded.
        serviceDetail = arguments?.getParcelable<ServiceEntry>("service")!!
        setData()
    }

    private fun setData() {
        serviceDetail.image?.let {
            loadImage(binding.ivService, it, requireContext())
        }
        binding.tvName.text = "${getString(R.string.service)} ${serviceDetail.service_name}"
        binding.tvDate.text = "${getString(R.string.date)} ${serviceDetail.date_time}"
        binding.tvStatus.text = "${getString(R.string.status)} ${serviceDetail.status}"
        binding.tvDetail.text = "${getString(R.string.detail)} ${serviceDetail.details}"
        // A null packagee or name is printed as the text "null", because string templates render
        // null that way; the same holds for the fields above.
        binding.tvPckg.text = "Package: ${serviceDetail.packagee?.service_name}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

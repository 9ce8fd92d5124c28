/*
 * Shows the facilities page as an image slider filled with five drawables looked up by name,
 * facility1 through facility5. The binding exists only between onCreateView and onDestroyView, so
 * the slider is built in onViewCreated and the reference is cleared when the view goes.
 */
package com.app.laplage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.laplage.databinding.FragmentFacilitiesBinding
import com.daimajia.slider.library.SliderTypes.DefaultSliderView

class FacilitiesFragment : Fragment() {
    private var _binding: FragmentFacilitiesBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFacilitiesBinding.inflate(inflater, container, false)
        return binding.root
    }


    private fun setSlider() {
        var i = 1
        binding.slider.run {
            // Runs for i = 1 to 5. getIdentifier returns 0 when no drawable has that name.
            while (i<6)
            {
                val sliderView = DefaultSliderView(this@FacilitiesFragment.context)
                sliderView.image(requireContext().resources.getIdentifier("facility" + i, "drawable", requireContext().packageName) )
                addSlider(sliderView)
                i++
            }

        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSlider()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}

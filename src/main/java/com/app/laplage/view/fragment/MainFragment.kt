/*
 * Shows the start screen with two buttons that lead to the tour and to login. Each time the view
 * is created, it hides the host's home icon and attaches click listeners. The listeners navigate
 * with the controller found from the clicked view. The binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.app.laplage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.app.laplage.databinding.FragmentMainBinding
import com.app.laplage.view.activity.DashboardActivity

class MainFragment : Fragment() {

    // binding
    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if read outside the view's lifetime; both navigate functions rely on it, so they must
     * run only after onCreateView.
     */
    private val binding get() = _binding!!

    // =====================================================================================
    /*               -------- Lifecycle Methods --------                                  */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMainBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide Home Icon
        (this.activity as DashboardActivity).setHomeIconVisibility(false)

        // navigation functions
        navigateToTour()
        // Listeners are set again for every new view, since the old view and its buttons are
        // dropped in onDestroyView.
        navigateToLogin()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view's binding; any later read of binding throws.
        _binding = null
    }
    // =====================================================================================

    /*                    -------- Navigation Functions --------                         */
    fun navigateToTour() {
        binding.btnTour.setOnClickListener { view ->
            val action = MainFragmentDirections.actionMainToTour()
            // The controller is looked up from the clicked button's view tree.
            Navigation.findNavController(view).navigate(action)
        }
    }

    fun navigateToLogin() {
        binding.btnLogin.setOnClickListener { view ->
            val action = MainFragmentDirections.actionMainToLogin()
            Navigation.findNavController(view).navigate(action)
        }
    }
}

/*
 * Shows a permission rationale screen built through view binding, with a back button that returns
 * to the previous destination. The navigation controller is looked up from the activity's main
 * fragment container, not from this fragment itself, so the activity layout must hold that
 * container once the view is created. The optional string arguments written by newInstance are
 * read back in onCreate under the same keys.
 */
package pl.calrolor.controlgsm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import pl.calrolor.controlgsm.R
import pl.calrolor.controlgsm.databinding.FragmentRpsPermissionRationaleBinding

/**
 * These keys are shared by newInstance and onCreate, and both must use the same keys for the
 * strings to round-trip through the arguments bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [RpsPermissionRationaleFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RpsPermissionRationaleFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    private val viewModel: DetailsViewModel by activityViewModels()
    private lateinit var navController: NavController

    private lateinit var binding: FragmentRpsPermissionRationaleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRpsPermissionRationaleBinding.inflate(inflater, container, false)
        // The lookup needs the activity's view hierarchy to contain this container id; otherwise
        // findNavController throws.
        navController = Navigation.findNavController(requireActivity(), R.id.main_fragment_container_FCV)
        binding.rpsPermRationaleBackBT.setOnClickListener {
            navController.popBackStack()
        }
        return binding.root
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RpsPermissionRationaleFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

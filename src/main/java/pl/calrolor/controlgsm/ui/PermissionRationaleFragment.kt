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
import pl.calrolor.controlgsm.databinding.FragmentPermissionRationaleBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PermissionRationaleFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PermissionRationaleFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private val viewModel: DetailsViewModel by activityViewModels()
    private lateinit var navController: NavController

    private lateinit var binding: FragmentPermissionRationaleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, for example when created without newInstance, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionRationaleBinding.inflate(inflater, container, false)
        // The controller is found through the activity's container id, so this fragment only works
        // inside an activity whose layout has that container. Otherwise the lookup throws.
        navController = Navigation.findNavController(requireActivity(), R.id.details_fragment_container_FCV)

        binding.permRationaleBackBT.setOnClickListener {
            // The link is shown again before leaving. postValue hands the change to the main
            // thread after this handler returns, so observers see false after the pop has started.
            viewModel.hideBottomRationaleLink.postValue(false)
            navController.popBackStack()
        }
        return binding.root
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PermissionRationaleFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PermissionRationaleFragment().apply {
                // Arguments placed here are restored by the framework when the fragment is
                // recreated, unlike constructor parameters.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

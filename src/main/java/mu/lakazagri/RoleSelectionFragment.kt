/*
 * Offers farmer and buyer buttons, and each one opens the registration screen with its choice in
 * the "role" argument. RegistrationFragment reads that argument and normalizes it.
 */
package mu.lakazagri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class RoleSelectionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_role_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnFarmer = view.findViewById<Button>(R.id.btn_farmer)
        val btnBuyer = view.findViewById<Button>(R.id.btn_buyer)

        btnFarmer.setOnClickListener {
            // Each click builds a fresh bundle, and the "role" key must match the one
            // RegistrationFragment reads.
            findNavController().navigate(R.id.registrationFragment, Bundle().apply { putString("role", "farmer") })
        }

        btnBuyer.setOnClickListener {
            findNavController().navigate(R.id.registrationFragment, Bundle().apply { putString("role", "buyer") })
        }
    }
}

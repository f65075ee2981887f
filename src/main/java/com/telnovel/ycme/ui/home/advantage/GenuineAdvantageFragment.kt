/*
 * Inflates FragmentGenuineAdvantageBinding and returns its root as the fragment's view, with no
 * listeners or data of its own. newInstance builds it without an arguments bundle.
 */
package com.telnovel.ycme.ui.home.advantage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telnovel.ycme.databinding.FragmentGenuineAdvantageBinding

class GenuineAdvantageFragment : Fragment() {
    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGenuineAdvantageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the FragmentManager adds the view to the container itself.
        // Attaching it here would give the view a second parent.
        binding = FragmentGenuineAdvantageBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): GenuineAdvantageFragment {
            return GenuineAdvantageFragment()
        }
    }
}

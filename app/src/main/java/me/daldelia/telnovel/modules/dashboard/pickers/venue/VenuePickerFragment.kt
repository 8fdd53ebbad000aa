/*
 * Hosts the venue picker list. It takes the PickerViewModel from its PickerActivity and sets up a
 * RecyclerView with a divider and a VenueListAdapter. It then asks the view model to load venues
 * and passes each paged list it emits to the adapter.
 */
package me.daldelia.telnovel.modules.dashboard.pickers.venue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import me.daldelia.telnovel.R
import me.daldelia.telnovel.databinding.FragmentEmptyListBinding
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.dashboard.pickers.PickerActivity
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel

class VenuePickerFragment: BaseFragment() {
    private lateinit var binding: FragmentEmptyListBinding
    private lateinit var viewModel: PickerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? PickerActivity)?.also {
            // The view model is shared through the host activity, and onCreateView reads it, so
            // the host must be a PickerActivity.
            viewModel = it.getPickerViewModel()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty_list, container, false)
        fragmentView = binding.root
        binding.vm = viewModel
        // Layout expressions observe LiveData with the activity's lifecycle, not the view's.
        binding.lifecycleOwner = activity

        //region PREPARE VIEWS
        val dividerItemDecoration =
            DividerItemDecoration(activity as Context, DividerItemDecoration.VERTICAL)
        // If the drawable is not found, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.item_decoration_light)?.also {
            dividerItemDecoration.setDrawable(it)
        }
        binding.rvContainer.addItemDecoration(dividerItemDecoration)
        binding.rvContainer.layoutManager = LinearLayoutManager(activity as Context)

        val adapter = VenueListAdapter(viewModel)
        binding.rvContainer.adapter = adapter
        //endregion PREPARE VIEWS

        viewModel.loadVenues()
        // venuesList is read only after loadVenues, and if it is still null nothing is observed.
        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed;
        // each onCreateView adds a new observer and a new adapter.
        viewModel.venuesList?.observe(viewLifecycleOwner, {
            it?.let { adapter.submitList(it) }
        })

        return fragmentView
    }

    companion object {
        fun newInstance(): VenuePickerFragment {
            return VenuePickerFragment()
        }
    }
}

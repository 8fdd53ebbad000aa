/*
 * Hosts the city picker list. In onCreate it takes the PickerViewModel from the enclosing
 * PickerActivity. In onCreateView it inflates fragment_empty_list, binds the view model and sets
 * up a vertical RecyclerView with a divider and a CityListAdapter. It then asks the view model to
 * load cities and passes each paged list from citiesList to the adapter. viewModel must be
 * assigned in onCreate before onCreateView reads it.
 */
package me.daldelia.telnovel.modules.dashboard.pickers.city

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import me.daldelia.telnovel.R
import me.daldelia.telnovel.databinding.FragmentEmptyListBinding
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.dashboard.pickers.PickerActivity
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel

class CityPickerFragment : BaseFragment() {

    private lateinit var binding: FragmentEmptyListBinding
    private lateinit var viewModel: PickerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null for any other host activity, and in that case viewModel is left
        // unassigned.
        activity.run {
            (this as? PickerActivity)?.apply {
                this@CityPickerFragment.viewModel = getPickerViewModel()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty_list, container, false)
        fragmentView = binding.root
        binding.vm = viewModel
        // The activity, not viewLifecycleOwner, is the lifecycle owner here, so LiveData bound in
        // the layout follows the activity's lifecycle.
        binding.setLifecycleOwner(activity as LifecycleOwner?)
        val dividerItemDecoration = DividerItemDecoration(activity as Context?, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the divider keeps its default drawable.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_decoration_light)

        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }

        binding.rvContainer.addItemDecoration(dividerItemDecoration)
        binding.rvContainer.layoutManager = LinearLayoutManager(activity as Context?)
        val cityListAdapter = CityListAdapter(viewModel)
        binding.rvContainer.adapter = cityListAdapter
        // This call comes before the observe step. citiesList is nullable, and the safe call below
        // registers nothing if it is still null after this call.
        viewModel.loadCities()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack observers. submitList diffs the new list against the
        // current one using cityDiffCallback.
        viewModel.citiesList?.observe(viewLifecycleOwner, Observer { cities ->
            cities?.let {
                cityListAdapter.submitList(it)
            }
        })

        return fragmentView
    }


    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.

         * @return A new instance of fragment CityPickerFragment.
         */
        fun newInstance(): CityPickerFragment {
            return CityPickerFragment()
        }
    }

}

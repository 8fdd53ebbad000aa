/*
 * Shows the pageable city list for PickerActivity using the activity's PickerViewModel. The
 * fragment feeds the view model's cities into a CityAdapter and watches the adapter's load state
 * to toggle a loading dialog and report a failed refresh. The adapter only exists after
 * onCreateView, so initObservers sees load states only if it runs after that.
 */
package me.daldelia.telnovel.modules.pickers.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.u_2
import app.adapter.CityAdapter
import app.pickers.PickerViewModel
import app.ui.binding.ListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseFragmentWithViewModel
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.pickers.PickerActivity

class CityPickerFragment : BaseFragmentWithViewModel() {

    lateinit var binding: ListBinding
    private lateinit var viewModel: PickerViewModel
    private var adapter: CityAdapter? = null

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? PickerActivity)?.let {
            viewModel = it.getViewModel()
        }
    }

    override fun initObservers() {
        lifecycleScope.launch {
            // This runs in its own child coroutine because each collectLatest suspends for as long
            // as its flow emits. collectLatest also cancels a pending submitData when new paging
            // data arrives.
            launch {
                viewModel.cities.collectLatest { cities ->
                    adapter?.submitData(cities)
                }
            }


            // adapter is read once here, so if no adapter exists yet, nothing is collected. A
            // failed refresh is not Loading, so the dialog is dismissed first and then the failure
            // message is shown.
            adapter?.loadStateFlow?.collectLatest { adapterEvent ->
                val isLoading = adapterEvent.refresh is LoadState.Loading
                if (isLoading) {
                    showLoadingDialog()
                } else {
                    dismissLoadingDialog()
                }

                if (adapterEvent.refresh is LoadState.Error) {
                    showMessage(getString(R.string.select_city_failed))
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.list, container, false
        )
        setRootView(binding.root)

        binding.viewModel = viewModel
        binding.lifecycleOwner = activity

        val itemDecoration = u_2(activity)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)
        // The divider is set only when the drawable resolves; otherwise the decoration is added
        // unchanged.
        drawable?.let { itemDecoration.a = it }
        binding.recyclerView.addItemDecoration(itemDecoration)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        // Built after onCreate has set viewModel, and stored in the field that initObservers
        // reads.
        adapter = CityAdapter(viewModel)
        binding.recyclerView.setAdapter(adapter)

        return getRootView()
    }
}

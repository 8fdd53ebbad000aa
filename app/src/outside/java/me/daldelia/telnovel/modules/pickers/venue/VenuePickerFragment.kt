/*
 * Shows a paged, divided list of venues inside the host PickerActivity and shares that activity's
 * PickerViewModel instead of creating its own. onCreate takes the view model from the activity;
 * onCreateView then binds it to the layout and attaches a VenuePickerAdapter built from the same
 * view model. observeViewModel sends each PagingData from venueStateFlow into the adapter and
 * turns the adapter's refresh load state into a loading dialog or an error message. The view model
 * must be set before onCreateView runs, because the binding and the adapter both read it there.
 */
package me.daldelia.telnovel.modules.pickers.venue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.pickers.PickerViewModel
import app.ui.binding.ListBinding
import holders.VenuePickerAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.BaseFragmentWithViewModel
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.pickers.PickerActivity

class VenuePickerFragment : BaseFragmentWithViewModel() {
  /**
   * Assigned only when the host is a PickerActivity, so it is the activity's instance and outlives
   * this fragment's views.
   */
  private lateinit var viewModel: PickerViewModel
  lateinit var binding: ListBinding
  private var adapter: VenuePickerAdapter? = null

  // region Life cycle

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val activity = activity as? PickerActivity
    activity?.let {
      viewModel = it.getViewModel()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_picker_list, container, false)
    setRootView(binding.root)
    setToolbar(binding.toolbar)
    // The lifecycle owner is the activity, so bound LiveData is observed for the activity's
    // lifetime rather than the fragment view's.
    binding.viewModel = viewModel
    binding.lifecycleOwner = activity

    val dividerItemDecoration = DividerItemDecoration(
      activity,
      DividerItemDecoration.VERTICAL
    )
    // The default divider from DividerItemDecoration is kept if the drawable resource does not
    // resolve.
    ContextCompat.getDrawable(requireContext(), R.drawable.pick_divider)?.let {
      dividerItemDecoration.setDrawable(it)
    }
    binding.recyclerView.addItemDecoration(dividerItemDecoration)
    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    adapter = VenuePickerAdapter(viewModel)
    binding.recyclerView.adapter = adapter
    return binding.root
  }

  // endregion Life cycle

  override fun getViewModel(): BaseViewModel? {
    return viewModel
  }

  override fun observeViewModel() {
    lifecycleScope.launch {
      // collectLatest cancels a pending submitData when a newer PagingData arrives, so only the
      // latest list is kept; a null adapter drops the data.
      viewModel.venueStateFlow.collectLatest { pagingData -> adapter?.submitData(pagingData) }
    }
    lifecycleScope.launch {

      // If the adapter is still null here, the safe call yields null and no load-state collection
      // happens at all.
      adapter?.loadStateFlow?.collectLatest {
        if (it.refresh is LoadState.Loading)
          showLoadingDialog()
        else
          dismissLoadingDialog()

        // This is checked apart from the Loading branch: an Error refresh is not Loading, so the
        // dialog is dismissed first and then the message is shown.
        if (it.refresh is LoadState.Error)
          showMessage(getString(R.string.generic_error))
      }
    }
  }
}

package me.daldelia.telnovel;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.BookingCheckInBinding;
import app.ui.binding.BookingDetailBinding;
import app.ui.binding.BookingFilterItemBinding;
import app.ui.binding.BookingItemBinding;
import app.ui.binding.BoardingActivityBinding;
import app.ui.binding.ButtonBinding;
import app.ui.binding.ButtonTextBinding;
import app.ui.binding.ButtonTextBinding2;
import app.ui.binding.ChannelCardBindingImpl;
import app.ui.binding.ChannelCheckinBinding;
import app.ui.binding.ChannelItemBinding;
import app.ui.binding.ChannelListBindingImpl;
import app.ui.binding.ChannelSelectorBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.DashboardBindingImpl;
import app.ui.binding.EmailLoginBinding;
import app.ui.binding.EventHeaderBinding;
import app.ui.binding.EventListFragmentBinding;
import app.ui.binding.EventSelectorBinding;
import app.ui.binding.FilterItemBindingImpl;
import app.ui.binding.FragmentBookingsBinding;
import app.ui.binding.GuestFormFragmentBinding;
import app.ui.binding.IncludedLayoutBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ItemEventBinding;
import app.ui.binding.LoadingOverlayBinding;
import app.ui.binding.NavigationButtonBinding;
import app.ui.binding.PasswordEntryBinding;
import app.ui.binding.PriceItemBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.RefreshableListBinding;
import app.ui.binding.ScannerBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SessionDetailBinding;
import app.ui.binding.SessionDetailBinding2;
import app.ui.binding.SessionGreetingBinding;
import app.ui.binding.SessionRecoveryBinding;
import app.ui.binding.SettingRowBinding;
import app.ui.binding.SettingsActivityBinding;
import app.ui.binding.ShowUpBinding;
import app.ui.binding.TitleOnlyBinding;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.ToolbarTitleBinding;
import app.ui.binding.VenueCityItemBinding;
import app.ui.binding.WebViewFragmentBinding;
import app.ui.binding.AppBarBindingImpl;

/**
 * Turns a layout resource id and its inflated root view into the matching binding object. b takes
 * a single root view, and c takes an array of root views but handles only two layouts. Both return
 * null for ids this table does not hold, and both throw when the root tag is missing or does not
 * match the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // maps layout resource ids to the case numbers used below
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(48);

  static {
    // The keys are put in ascending order, so each put lands at the end of the sorted key array
    // without shifting earlier entries. The values run from 1 to 48 with no gaps, and each one has
    // a case in b. A new layout needs both a put with the next free number and a matching case;
    // without the case, b returns null for it. Ids between keys, such as 2131492898 between
    // 2131492897 and 2131492899, are not in the table and also give null.
    layoutIdToIndex.put(2131492892, 1);
    layoutIdToIndex.put(2131492893, 2);
    layoutIdToIndex.put(2131492894, 3);
    layoutIdToIndex.put(2131492895, 4);
    layoutIdToIndex.put(2131492896, 5);
    layoutIdToIndex.put(2131492897, 6);
    layoutIdToIndex.put(2131492899, 7);
    layoutIdToIndex.put(2131492900, 8);
    layoutIdToIndex.put(2131492901, 9);
    layoutIdToIndex.put(2131492902, 10);
    layoutIdToIndex.put(2131492903, 11);
    layoutIdToIndex.put(2131492904, 12);
    layoutIdToIndex.put(2131492906, 13);
    layoutIdToIndex.put(2131492907, 14);
    layoutIdToIndex.put(2131492908, 15);
    layoutIdToIndex.put(2131492909, 16);
    layoutIdToIndex.put(2131492910, 17);
    layoutIdToIndex.put(2131492911, 18);
    layoutIdToIndex.put(2131492912, 19);
    layoutIdToIndex.put(2131492913, 20);
    layoutIdToIndex.put(2131492915, 21);
    layoutIdToIndex.put(2131492921, 22);
    layoutIdToIndex.put(2131492945, 23);
    layoutIdToIndex.put(2131492946, 24);
    layoutIdToIndex.put(2131492947, 25);
    layoutIdToIndex.put(2131492948, 26);
    layoutIdToIndex.put(2131492949, 27);
    layoutIdToIndex.put(2131492950, 28);
    layoutIdToIndex.put(2131492951, 29);
    layoutIdToIndex.put(2131492952, 30);
    layoutIdToIndex.put(2131492953, 31);
    layoutIdToIndex.put(2131492954, 32);
    layoutIdToIndex.put(2131492955, 33);
    layoutIdToIndex.put(2131492958, 34);
    layoutIdToIndex.put(2131492959, 35);
    layoutIdToIndex.put(2131492960, 36);
    layoutIdToIndex.put(2131492961, 37);
    layoutIdToIndex.put(2131492962, 38);
    layoutIdToIndex.put(2131492963, 39);
    layoutIdToIndex.put(2131492964, 40);
    layoutIdToIndex.put(2131492965, 41);
    layoutIdToIndex.put(2131492966, 42);
    layoutIdToIndex.put(2131492967, 43);
    layoutIdToIndex.put(2131492969, 44);
    layoutIdToIndex.put(2131493021, 45);
    layoutIdToIndex.put(2131493041, 46);
    layoutIdToIndex.put(2131493042, 47);
    layoutIdToIndex.put(2131493043, 48);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(int layoutId, View view) {
    // SparseIntArray.get returns 0 for a key that was never put. That is why the case numbers
    // start at 1 and the test below is "> 0": any layout id outside the table skips the switch and
    // ends at the final return null instead of throwing.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The missing-tag check runs before the switch, so a view with no tag fails even when its id
      // is in the table. It throws a plain RuntimeException, whereas a wrong tag throws
      // IllegalArgumentException, so a caller that catches only IllegalArgumentException lets this
      // case escape.
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // With the constant on the left of equals, a tag that is any other string or a
          // non-String object just fails the test and reaches the throw below, with no
          // ClassCastException. The expected tag is "layout/" plus the layout name plus "_0", and
          // the message repeats only the bare name, so renaming a layout means changing both
          // strings in its case.
          if ("layout/activity_add_guest_0".equals(tag)) {
            return new GuestFormFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_add_guest is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_add_guest_channels_0".equals(tag)) {
            // The highest slot read from this array is 7, one below the 8 passed to j. Every case
            // below follows the same pattern, for example 20 with 21 in case 9 and 41 with 42 in
            // case 16.
            Object[] bindings = ViewDataBinding.j(view, 8, ChannelSelectorBinding.INCLUDES, ChannelSelectorBinding.VIEWS_WITH_IDS);
            // The casts follow the constructor's parameter order, not index order: slots 3, 0, 1,
            // 7, 2, 6. If the view in one of these slots has a different class from its cast, this
            // line throws ClassCastException, so changing a widget's type in the layout means
            // changing the cast here as well.
            ChannelSelectorBinding _binding = new ChannelSelectorBinding(null, view, ((app.ui.binding.ToolbarTitleBinding) bindings[3]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((android.widget.ProgressBar) bindings[1]), ((androidx.recyclerview.widget.RecyclerView) bindings[7]), ((app.ui.binding.SearchFieldBinding) bindings[2]), ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]));
                         // -1L has all 64 bits set, so every flag reads as set before
                         // invalidateAll runs.
                         _binding.dirtyFlags = -1L;
             // The included binding is checked for null before the assignment. Without the check,
             // a null entry would throw NullPointerException here.
             if (_binding.toolbarBinding != null) {
               _binding.toolbarBinding.r = _binding;
            }
               // The root tag was already copied into the local tag above, so clearing tags here
               // cannot change the comparison that selected this case, even if one of these views
               // is the root.
               _binding.rootLayout.setTag(null);
               _binding.progressBar.setTag(null);
             if (_binding.searchBox != null) {
               _binding.searchBox.r = _binding;
            }
            // Cases 2, 3, 5, 9, 12, 20, 24, 29 and 33 store the binding on the view under
            // R.id.dataBinding. All the other cases that build from the array call
            // setRootTag(view) at the same point, just before invalidateAll.
            view.setTag(R.id.dataBinding, _binding);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_add_guest_channels is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/activity_add_guest_events_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 8, EventSelectorBinding.INCLUDES, EventSelectorBinding.VIEWS_WITH_IDS);
              // This case matches case 2 line for line, except for the tag and the binding class:
              // same slots, same null checks, same tag clearing.
              EventSelectorBinding _binding = new EventSelectorBinding(null, view, ((app.ui.binding.ToolbarTitleBinding) bindings[3]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((android.widget.ProgressBar) bindings[1]), ((androidx.recyclerview.widget.RecyclerView) bindings[7]), ((app.ui.binding.SearchFieldBinding) bindings[2]), ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]));
                         _binding.dirtyFlags = -1L;
             if (_binding.toolbarBinding != null) {
               _binding.toolbarBinding.r = _binding;
            }
               _binding.rootLayout.setTag(null);
               _binding.progressBar.setTag(null);
             if (_binding.searchBox != null) {
               _binding.searchBox.r = _binding;
            }
            view.setTag(R.id.dataBinding, _binding);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_add_guest_events is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/activity_add_guest_failure_0".equals(tag)) {
              return new ButtonBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_add_guest_failure is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/activity_add_guest_offers_0".equals(tag)) {
              // This class's flag field is mDirtyFlags, not dirtyFlags, and its id table is
              // SPARSE_IDS. The binding classes do not share one field name, so each case must use
              // the name from its own class; cases 33 to 36 also use mDirtyFlags.
              Object[] bindings = ViewDataBinding.j(view, 7, RefreshableListBinding.INCLUDES, RefreshableListBinding.SPARSE_IDS);
              RefreshableListBinding _binding = new RefreshableListBinding(null, view, ((app.ui.binding.ToolbarTitleBinding) bindings[2]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((android.widget.ProgressBar) bindings[1]), ((androidx.recyclerview.widget.RecyclerView) bindings[6]), ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]));
                         _binding.mDirtyFlags = -1L;
             if (_binding.toolbarBinding != null) {
               _binding.toolbarBinding.r = _binding;
            }
               _binding.rootLayout.setTag(null);
               _binding.progressBar.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_add_guest_offers is invalid. Received: " + tag);
          }
          case  6: {
            if ("layout/activity_add_guest_success_0".equals(tag)) {
              return new ButtonTextBinding2(view);
            }
            throw new IllegalArgumentException("The tag for activity_add_guest_success is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/activity_booking_checkin_0".equals(tag)) {
              return new BookingCheckInBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_booking_checkin is invalid. Received: " + tag);
          }
          case  8: {
            if ("layout/activity_booking_refund_0".equals(tag)) {
              return new BookingDetailBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_booking_refund is invalid. Received: " + tag);
          }
          case  9: {
            if ("layout/activity_bookings_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 21, FragmentBookingsBinding.INCLUDES, FragmentBookingsBinding.VIEW_IDS);
              // Seventeen views from 21 slots go into the constructor, in parameter order starting
              // 2, 0, 12, 17. Keep this list aligned with the constructor whenever either one
              // changes.
              FragmentBookingsBinding _binding = new FragmentBookingsBinding(null, view, ((android.widget.RelativeLayout) bindings[2]), ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]), ((android.widget.TextView) bindings[12]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[17]), ((android.widget.ImageButton) bindings[18]), ((android.widget.TextView) bindings[9]), ((android.widget.ProgressBar) bindings[3]), ((androidx.appcompat.widget.AppCompatImageView) bindings[10]), ((android.widget.FrameLayout) bindings[11]), ((android.widget.ProgressBar) bindings[4]), ((androidx.recyclerview.widget.RecyclerView) bindings[16]), ((android.widget.ImageButton) bindings[19]), ((app.ui.binding.SearchFieldBinding) bindings[5]), ((android.widget.ImageButton) bindings[20]), ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]), ((android.widget.TextView) bindings[1]), ((android.widget.TextView) bindings[14]));
                         _binding.dirtyFlags = -1L;
               _binding.headerLayout.setTag(null);
               _binding.coordinatorLayout.setTag(null);
               _binding.closeButton.setTag(null);
               _binding.iconView.setTag(null);
             if (_binding.searchBox != null) {
               _binding.searchBox.r = _binding;
            }
               _binding.backButton.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_bookings is invalid. Received: " + tag);
          }
          case  10: {
            if ("layout/activity_channels_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 11, ChannelListBindingImpl.includes, ChannelListBindingImpl.viewIdMap);
              ChannelListBindingImpl _binding = new ChannelListBindingImpl(null, view, ((android.widget.RelativeLayout) bindings[3]), ((android.widget.TextView) bindings[2]), ((android.widget.ProgressBar) bindings[4]), ((androidx.recyclerview.widget.RecyclerView) bindings[10]), ((app.ui.binding.SearchFieldBinding) bindings[5]), ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]), ((android.widget.TextView) bindings[1]));
                         _binding.dirtyFlags = -1L;
               _binding.contentLayout.setTag(null);
               _binding.countText.setTag(null);
            ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
               _binding.progressBar.setTag(null);
             if (_binding.searchBox != null) {
               _binding.searchBox.r = _binding;
            }
               _binding.nameText.setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_channels is invalid. Received: " + tag);
          }
          case  11: {
            if ("layout/activity_channels_checkin_0".equals(tag)) {
              return new ChannelCheckinBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_channels_checkin is invalid. Received: " + tag);
          }
          case  12: {
            if ("layout/activity_dashboard_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 4, DashboardBindingImpl.includes, DashboardBindingImpl.viewIdMap);
              // Slot 2 is cast to ThumbnailBinding, and like the includes in cases 2 and 3 it gets
              // a null check before the assignment below.
              DashboardBindingImpl _binding = new DashboardBindingImpl(null, view, ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]), ((app.ui.binding.ThumbnailBinding) bindings[2]), ((android.widget.ProgressBar) bindings[1]));
                         _binding.dirtyFlags = -1L;
               _binding.coordinatorLayout.setTag(null);
             if (_binding.thumbnail != null) {
               _binding.thumbnail.r = _binding;
            }
               _binding.progressBar.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
          }
          case  13: {
            if ("layout/activity_picker_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 4, null, AppBarBindingImpl.viewIdMap);
              // The view in slot 2 is handed to IncludedLayoutBinding.bind and never passed to
              // AppBarBindingImpl. When slot 2 is null, that step is skipped.
              Object includedView = bindings[2];
              // binds the included layout
              if (includedView != null) {
                IncludedLayoutBinding.bind((View) includedView);
              }
              AppBarBindingImpl _binding = new AppBarBindingImpl(null, view, ((com.google.android.material.appbar.AppBarLayout) bindings[1]));
                         _binding.dirtyFlags = -1L;
               _binding.appBar.setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_picker is invalid. Received: " + tag);
          }
          case  14: {
            if ("layout/activity_register_offline_payment_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 9, null, ProfileCardBinding.viewIds);
              // Seven views go in, in the order 4, 3, 7, 8, 6, 2, 5; only slot 0 has its tag
              // cleared here.
              ProfileCardBinding _binding = new ProfileCardBinding(null, view, ((android.widget.TextView) bindings[4]), ((com.google.android.material.imageview.ShapeableImageView) bindings[3]), ((android.widget.Button) bindings[7]), ((android.widget.Button) bindings[8]), ((android.widget.TextView) bindings[6]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[5]));
                         _binding.dirtyFlags = -1L;
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_register_offline_payment is invalid. Received: " + tag);
          }
          case  15: {
            if ("layout/activity_root_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 3, null, LoadingOverlayBinding.viewIds);
              LoadingOverlayBinding _binding = new LoadingOverlayBinding(null, view, ((android.widget.ProgressBar) bindings[1]));
                         _binding.dirtyFlags = -1L;
            ((android.widget.FrameLayout) bindings[0]).setTag(null);
               _binding.progressBar.setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_root is invalid. Received: " + tag);
          }
          case  16: {
            if ("layout/activity_scan_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 42, null, ScannerBinding.viewIndices);
              // Thirty-two views from 42 slots go in, in constructor order starting 32, 33, 41,
              // 39. Slot 5 must hold a BarcodeView or the cast fails.
              ScannerBinding _binding = new ScannerBinding(null, view, ((android.widget.TextView) bindings[32]), ((android.widget.TextView) bindings[33]), ((android.widget.TextView) bindings[41]), ((androidx.recyclerview.widget.RecyclerView) bindings[39]), ((com.google.android.material.imageview.ShapeableImageView) bindings[36]), ((android.widget.TextView) bindings[37]), ((android.widget.FrameLayout) bindings[34]), ((com.bobekos.bobek.scanner.BarcodeView) bindings[5]), ((androidx.appcompat.widget.AppCompatImageButton) bindings[7]), ((android.widget.TextView) bindings[12]), ((androidx.appcompat.widget.AppCompatImageButton) bindings[9]), ((android.widget.FrameLayout) bindings[24]), ((android.widget.ProgressBar) bindings[2]), ((android.widget.Button) bindings[14]), ((androidx.appcompat.widget.AppCompatImageView) bindings[10]), ((android.widget.TextView) bindings[1]), ((android.widget.FrameLayout) bindings[11]), ((android.widget.ProgressBar) bindings[3]), ((android.widget.TextView) bindings[18]), ((android.widget.FrameLayout) bindings[16]), ((android.widget.TextView) bindings[35]), ((androidx.core.widget.NestedScrollView) bindings[30]), ((android.widget.FrameLayout) bindings[17]), ((android.widget.TextView) bindings[25]), ((androidx.core.widget.NestedScrollView) bindings[19]), ((android.widget.TextView) bindings[8]), ((androidx.recyclerview.widget.RecyclerView) bindings[29]), ((android.widget.TextView) bindings[22]), ((com.google.android.material.imageview.ShapeableImageView) bindings[26]), ((android.widget.TextView) bindings[27]), ((android.widget.TextView) bindings[23]), ((android.widget.TextView) bindings[21]));
                         _binding.dirtyFlags = -1L;
               _binding.overlayContainer.setTag(null);
               _binding.hintContainer.setTag(null);
            ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
               _binding.statusContainer.setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
          }
          case  17: {
            if ("layout/activity_session_container_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 2, null, ContainerBinding.viewIds);
              ContainerBinding _binding = new ContainerBinding(null, view, ((android.widget.FrameLayout) bindings[1]));
                         _binding.dirtyFlags = -1L;
            ((android.widget.FrameLayout) bindings[0]).setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_session_container is invalid. Received: " + tag);
          }
          case  18: {
            if ("layout/activity_settings_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 17, null, SettingsActivityBinding.VIEW_IDS);
              SettingsActivityBinding _binding = new SettingsActivityBinding(null, view, ((androidx.appcompat.widget.SwitchCompat) bindings[4]), ((com.google.android.material.appbar.AppBarLayout) bindings[1]), ((android.widget.LinearLayout) bindings[7]), ((android.widget.TextView) bindings[9]), ((android.widget.LinearLayout) bindings[10]), ((android.widget.TextView) bindings[12]), ((androidx.appcompat.widget.SwitchCompat) bindings[6]), ((androidx.appcompat.widget.SwitchCompat) bindings[5]), ((android.widget.TextView) bindings[16]));
                         _binding.dirtyFlags = -1L;
               _binding.appBar.setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
              // Unlike case 13, here the include is bound after the tags have been cleared and
              // just before setRootTag.
              Object includedView = bindings[2];
              // binds the included layout
              if (includedView != null) {
                IncludedLayoutBinding.bind((View) includedView);
              }
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          case  19: {
            if ("layout/activity_wellevo_checkin_0".equals(tag)) {
              return new ShowUpBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_wellevo_checkin is invalid. Received: " + tag);
          }
          case  20: {
            if ("layout/activity_splash_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 4, null, BoardingActivityBinding.VIEW_IDS);
              BoardingActivityBinding _binding = new BoardingActivityBinding(null, view, ((android.widget.ProgressBar) bindings[1]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]));
                         _binding.dirtyFlags = -1L;
               _binding.progressBar.setTag(null);
               _binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  21: {
            if ("layout/activity_web_view_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 4, null, WebViewFragmentBinding.VIEW_IDS);
              WebViewFragmentBinding _binding = new WebViewFragmentBinding(null, view, ((android.webkit.WebView) bindings[3]));
                         _binding.dirtyFlags = -1L;
            ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
              Object includedView = bindings[2];
              // binds the included layout
              if (includedView != null) {
                IncludedLayoutBinding.bind((View) includedView);
              }
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
          }
          case  22: {
            if ("layout/btn_price_selector_0".equals(tag)) {
              return new PriceItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for btn_price_selector is invalid. Received: " + tag);
          }
          case  23: {
            if ("layout/empty_list_message_layout_0".equals(tag)) {
              return new ToolbarTitleBinding(view);
            }
            throw new IllegalArgumentException("The tag for empty_list_message_layout is invalid. Received: " + tag);
          }
          case  24: {
            if ("layout/error_message_layout_0".equals(tag)) {
              // Both table arguments to j are null here, as in cases 33, 40 and 47. The
              // constructor reads slots 3, 2, 0, 1 in that order.
              Object[] bindings = ViewDataBinding.j(view, 4, null, null);
              ItemDetailBinding _binding = new ItemDetailBinding(null, view, ((androidx.appcompat.widget.AppCompatButton) bindings[3]), ((android.widget.TextView) bindings[2]), ((android.widget.LinearLayout) bindings[0]), ((android.widget.TextView) bindings[1]));
                         _binding.dirtyFlags = -1L;
               _binding.actionButton.setTag(null);
               _binding.subtitleView.setTag(null);
               _binding.row.setTag(null);
               _binding.nameView.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for error_message_layout is invalid. Received: " + tag);
          }
          case  25: {
            if ("layout/fragment_email_0".equals(tag)) {
              return new SessionRecoveryBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
          }
          case  26: {
            if ("layout/fragment_empty_list_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 3, null, ProgressListBinding.viewIdMap);
              ProgressListBinding _binding = new ProgressListBinding(null, view, ((android.widget.ProgressBar) bindings[1]), ((androidx.recyclerview.widget.RecyclerView) bindings[2]));
                         _binding.dirtyFlags = -1L;
            ((android.widget.FrameLayout) bindings[0]).setTag(null);
               _binding.progressBar.setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for fragment_empty_list is invalid. Received: " + tag);
          }
          case  27: {
            if ("layout/fragment_events_0".equals(tag)) {
              return new EventListFragmentBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
          }
          case  28: {
            if ("layout/fragment_forgot_password_0".equals(tag)) {
              return new EmailLoginBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
          }
          case  29: {
            if ("layout/fragment_greeting_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 4, null, SessionGreetingBinding.VIEWS_WITH_IDS);
              SessionGreetingBinding _binding = new SessionGreetingBinding(null, view, ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]), ((android.widget.TextView) bindings[1]));
                         _binding.dirtyFlags = -1L;
               _binding.coordinatorLayout.setTag(null);
               _binding.messageView.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for fragment_greeting is invalid. Received: " + tag);
          }
          case  30: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new SessionDetailBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  31: {
            if ("layout/fragment_new_user_0".equals(tag)) {
              return new SessionDetailBinding2(view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
          }
          case  32: {
            if ("layout/fragment_password_0".equals(tag)) {
              return new PasswordEntryBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
          }
          case  33: {
            if ("layout/generic_message_layout_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 4, null, null);
              TitleSubtitleBinding _binding = new TitleSubtitleBinding(null, view, ((androidx.appcompat.widget.AppCompatButton) bindings[3]), ((android.widget.TextView) bindings[2]), ((android.widget.LinearLayout) bindings[0]), ((android.widget.TextView) bindings[1]));
                         _binding.mDirtyFlags = -1L;
               _binding.actionButton.setTag(null);
               _binding.titleText.setTag(null);
               _binding.subtitleText.setTag(null);
               _binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for generic_message_layout is invalid. Received: " + tag);
          }
          case  34: {
            if ("layout/item_add_guest_channel_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 4, null, ChannelItemBinding.SPARSE_IDS);
              ChannelItemBinding _binding = new ChannelItemBinding(null, view, ((android.widget.TextView) bindings[2]), ((de.hdodenhof.circleimageview.CircleImageView) bindings[1]));
                         _binding.mDirtyFlags = -1L;
               _binding.nameText.setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            ((de.hdodenhof.circleimageview.CircleImageView) _binding.avatarImage).setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for item_add_guest_channel is invalid. Received: " + tag);
          }
          case  35: {
            if ("layout/item_add_guest_event_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 5, null, EventHeaderBinding.sViewsWithIds);
              EventHeaderBinding _binding = new EventHeaderBinding(null, view, ((android.widget.TextView) bindings[1]), ((android.widget.TextView) bindings[2]));
                         _binding.mDirtyFlags = -1L;
               _binding.titleText.setTag(null);
            ((android.widget.TextView) _binding.subtitleText).setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for item_add_guest_event is invalid. Received: " + tag);
          }
          case  36: {
            if ("layout/item_add_guest_offer_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 3, null, TitleOnlyBinding.SPARSE_IDS);
              TitleOnlyBinding _binding = new TitleOnlyBinding(null, view, ((android.widget.TextView) bindings[1]));
                         _binding.mDirtyFlags = -1L;
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for item_add_guest_offer is invalid. Received: " + tag);
          }
          case  37: {
            if ("layout/item_booking_filter_list_0".equals(tag)) {
              return new BookingFilterItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_booking_filter_list is invalid. Received: " + tag);
          }
          case  38: {
            if ("layout/item_booking_list_0".equals(tag)) {
              return new BookingItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_booking_list is invalid. Received: " + tag);
          }
          case  39: {
            if ("layout/item_channel_filter_list_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 6, null, FilterItemBindingImpl.viewIdMap);
              FilterItemBindingImpl _binding = new FilterItemBindingImpl(null, view, ((de.hdodenhof.circleimageview.CircleImageView) bindings[1]), ((androidx.appcompat.widget.AppCompatImageView) bindings[5]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[2]));
                         _binding.dirtyFlags = -1L;
               _binding.avatarImage.setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
               _binding.nameText.setTag(null);
               _binding.countText.setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for item_channel_filter_list is invalid. Received: " + tag);
          }
          case  40: {
            if ("layout/item_channel_list_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 4, null, null);
              ChannelCardBindingImpl _binding = new ChannelCardBindingImpl(null, view, ((de.hdodenhof.circleimageview.CircleImageView) bindings[1]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[2]));
                         _binding.dirtyFlags = -1L;
               _binding.avatarImage.setTag(null);
               _binding.nameText.setTag(null);
               _binding.checkinsText.setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for item_channel_list is invalid. Received: " + tag);
          }
          case  41: {
            if ("layout/item_city_picker_list_0".equals(tag)) {
              // The first argument is all that separates this layout from item_venue_picker_list
              // in case 43, which builds the same class with 1.
              return new VenueCityItemBinding(0, view);
            }
            throw new IllegalArgumentException("The tag for item_city_picker_list is invalid. Received: " + tag);
          }
          case  42: {
            if ("layout/item_event_card_0".equals(tag)) {
              return new ItemEventBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_event_card is invalid. Received: " + tag);
          }
          case  43: {
            if ("layout/item_venue_picker_list_0".equals(tag)) {
              return new VenueCityItemBinding(1, view);
            }
            throw new IllegalArgumentException("The tag for item_venue_picker_list is invalid. Received: " + tag);
          }
          case  44: {
            if ("layout/layout_search_box_0".equals(tag)) {
              return new SearchBarBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_search_box is invalid. Received: " + tag);
          }
          case  45: {
            if ("layout/navigationview_dashboard_layout_0".equals(tag)) {
              return new NavigationButtonBinding(view);
            }
            throw new IllegalArgumentException("The tag for navigationview_dashboard_layout is invalid. Received: " + tag);
          }
          case  46: {
            if ("layout/view_custom_edit_text_0".equals(tag)) {
              // The single root is wrapped in a one-element array, so this layout goes through the
              // same constructor as the array path in c. Case 48 does the same.
              return new InputFieldBinding(new android.view.View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_custom_edit_text is invalid. Received: " + tag);
          }
          case  47: {
            if ("layout/view_custom_spinner_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.j(view, 4, null, null);
              SettingRowBinding _binding = new SettingRowBinding(null, view, ((androidx.appcompat.widget.AppCompatTextView) bindings[3]), ((androidx.appcompat.widget.AppCompatSpinner) bindings[2]), ((androidx.appcompat.widget.AppCompatTextView) bindings[1]));
                         _binding.dirtyFlags = -1L;
               _binding.titleText.setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
               _binding.spinner.setTag(null);
               _binding.subtitleText.setTag(null);
         _binding.setRootTag(view);
         _binding.invalidateAll();
              return _binding;
            }
            throw new IllegalArgumentException("The tag for view_custom_spinner is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/view_dropdown_button_0".equals(tag)) {
              return new ButtonTextBinding(new android.view.View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_dropdown_button is invalid. Received: " + tag);
          }
        }
      }
      // Reached only when the id is not in the table. Every number from 1 to 48 has a case that
      // returns or throws, so an id found in the table never gets here.
      return null;
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
      // An empty array returns null before the table is consulted, so views[0] below is never read
      // out of bounds. A null array still throws NullPointerException on length.
      if(views.length == 0) {
        return null;
      }
      int localizedLayoutId = layoutIdToIndex.get(layoutId);
      if(localizedLayoutId > 0) {
        Object tag = views[0].getTag();
        if(tag == null) {
          // Same split as in b: a missing tag on views[0] throws RuntimeException, and a wrong one
          // throws IllegalArgumentException.
          throw new java.lang.RuntimeException("view must have a tag");
        }
        switch(localizedLayoutId) {
          case  46: {
            if ("layout/view_custom_edit_text_0".equals(tag)) {
              return new InputFieldBinding(views);
            }
            throw new IllegalArgumentException("The tag for view_custom_edit_text is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/view_dropdown_button_0".equals(tag)) {
              return new ButtonTextBinding(views);
            }
            throw new IllegalArgumentException("The tag for view_dropdown_button is invalid. Received: " + tag);
          }
        }
      }
      return null;
    }
  }

/*
 * Builds the binding object for an inflated layout. A layout resource id is looked up in
 * layoutIdToIndex to get a case number. The root view's tag is then compared with the expected
 * "layout/<name>_0" string, and the matching binding class is constructed. The static table is
 * filled once when the class loads and is read by both getDataBinder methods: the single-view one
 * covers every number in the table, while the array one builds only two bindings. getLayoutId goes
 * the other way, from a tag to a layout id by reflection on R.layout, and convertBrIdToString
 * turns a BR id into its field name.
 */
package me.daldelia.telnovel;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ButtonBinding;
import app.ui.binding.ButtonTextBinding;
import app.ui.binding.ButtonTextBinding2;
import app.ui.binding.ChannelItemBinding;
import app.ui.binding.ChannelSelectorBinding;
import app.ui.binding.DashboardBindingImpl;
import app.ui.binding.EventHeaderBinding;
import app.ui.binding.EventSelectorBinding;
import app.ui.binding.GuestFormFragmentBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.NavigationButtonBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.RefreshableListBinding;
import app.ui.binding.SettingRowBinding;
import app.ui.binding.TitleOnlyBinding;
import app.ui.binding.WebViewFragmentBinding;

import me.daldelia.telnovel.databinding.*;

/**
 * Turns a layout resource id and its inflated root view into the matching binding object. The first
 * getDataBinder takes a single root view, and the second takes an array of root views but handles
 * only two layouts. Where a layout has a binding in me.daldelia.telnovel.databinding, that one is
 * built; the app.ui.binding classes serve the layouts only they know. Both return
 * null for ids this table does not hold, and both throw when the root tag is missing or does not
 * match the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // maps layout resource ids to the case numbers used below
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(50);

  static {
    // The keys are put in ascending order, so each put lands at the end of the sorted key array
    // without shifting earlier entries (the last two are R names, not numbers). The values run from
    // 1 to 50, each with a case in getDataBinder (18, 20 and 27, the other version's duplicates of
    // activity_settings, activity_splash and fragment_events, are not built and have neither). A new layout needs both a put with the next free number and a matching case;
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
    layoutIdToIndex.put(2131492912, 19);
    layoutIdToIndex.put(2131492915, 21);
    layoutIdToIndex.put(2131492921, 22);
    layoutIdToIndex.put(2131492945, 23);
    layoutIdToIndex.put(2131492946, 24);
    layoutIdToIndex.put(2131492947, 25);
    layoutIdToIndex.put(2131492948, 26);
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
    // SparseIntArray.put keeps its keys sorted by binary search whatever order they arrive in, so
    // these two R ids are found by get wherever their values fall. If either equals a key above,
    // put overwrites that entry's case number instead of adding a new entry.
    layoutIdToIndex.put(R.layout.activity_events, 49);
    layoutIdToIndex.put(R.layout.activity_filters, 50);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single entry. Returning the base adapters mapper from
    // androidx.databinding.library lets the data binding runtime consult that mapper as well. A
    // new instance is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Callers pass the root view of one inflated layout together with the id it was inflated from.
   * Every successful path constructs a new binding, so each call returns a fresh object.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key it does not hold, and every stored value is at least 1,
    // so 0 here means the id is unknown. For example, 2131492892 gives 1 and goes on to case 1,
    // while an id that was never put gives 0 and skips straight to the null return.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is fetched and checked before the switch, so any id found in the table throws
      // RuntimeException for an untagged root before its case is even chosen.
      Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Each case calls equals on its literal, not on the tag. A tag that is not a String, or a
      // String for another layout, fails the test and reaches that case's
      // IllegalArgumentException, whose message shows the tag's string form.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_add_guest_0".equals(tag)) {
            // Cases 1, 4, 6 and 45 pass only the view, and 46 and 48 pass only a view array, so
            // none of these bindings receives the component argument.
            return new GuestFormFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_add_guest is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_add_guest_channels_0".equals(tag)) {
              return new ChannelSelectorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_guest_channels is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/activity_add_guest_events_0".equals(tag)) {
              return new EventSelectorBinding(component, view);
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
              return new RefreshableListBinding(component, view);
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
              // ActivityBookingCheckinBindingImpl and the other classes here without an explicit
              // import resolve through the wildcard import of me.daldelia.telnovel.databinding.
              // DashboardBindingImpl in case 12 is imported singly from app.ui.binding, and under
              // Java's rules a single-type import wins over a wildcard if both packages hold that
              // name.
              return new ActivityBookingCheckinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_booking_checkin is invalid. Received: " + tag);
          }
          case  8: {
            if ("layout/activity_booking_refund_0".equals(tag)) {
              return new ActivityBookingRefundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_booking_refund is invalid. Received: " + tag);
          }
          case  9: {
            if ("layout/activity_bookings_0".equals(tag)) {
              return new ActivityBookingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_bookings is invalid. Received: " + tag);
          }
          case  10: {
            if ("layout/activity_channels_0".equals(tag)) {
              return new ActivityChannelsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_channels is invalid. Received: " + tag);
          }
          case  11: {
            if ("layout/activity_channels_checkin_0".equals(tag)) {
              return new ActivityChannelsCheckinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_channels_checkin is invalid. Received: " + tag);
          }
          case  12: {
            if ("layout/activity_dashboard_0".equals(tag)) {
              // DashboardBindingImpl maps the views and binds the included navigation bar itself.
              return new DashboardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
          }
          case  13: {
            if ("layout/activity_picker_0".equals(tag)) {
              return new ActivityPickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_picker is invalid. Received: " + tag);
          }
          case  14: {
            if ("layout/activity_register_offline_payment_0".equals(tag)) {
              // ProfileCardBinding maps the views itself.
              return new ProfileCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register_offline_payment is invalid. Received: " + tag);
          }
          case  15: {
            if ("layout/activity_root_0".equals(tag)) {
              return new ActivityRootBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_root is invalid. Received: " + tag);
          }
          case  16: {
            if ("layout/activity_scan_0".equals(tag)) {
              return new ActivityScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
          }
          case  17: {
            if ("layout/activity_session_container_0".equals(tag)) {
              return new ActivitySessionContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_session_container is invalid. Received: " + tag);
          }
          case  19: {
            if ("layout/activity_wellevo_checkin_0".equals(tag)) {
              return new ActivityWellevoCheckinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_wellevo_checkin is invalid. Received: " + tag);
          }
          case  21: {
            if ("layout/activity_web_view_0".equals(tag)) {
              // WebViewFragmentBinding maps the views itself (the toolbar is a plain view there).
              return new WebViewFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
          }
          case  22: {
            if ("layout/btn_price_selector_0".equals(tag)) {
              return new BtnPriceSelectorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for btn_price_selector is invalid. Received: " + tag);
          }
          case  23: {
            if ("layout/empty_list_message_layout_0".equals(tag)) {
              return new EmptyListMessageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for empty_list_message_layout is invalid. Received: " + tag);
          }
          case  24: {
            if ("layout/error_message_layout_0".equals(tag)) {
              return new ErrorMessageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for error_message_layout is invalid. Received: " + tag);
          }
          case  25: {
            if ("layout/fragment_email_0".equals(tag)) {
              return new FragmentEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
          }
          case  26: {
            if ("layout/fragment_empty_list_0".equals(tag)) {
              return new FragmentEmptyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_empty_list is invalid. Received: " + tag);
          }
          case  28: {
            if ("layout/fragment_forgot_password_0".equals(tag)) {
              return new FragmentForgotPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
          }
          case  29: {
            if ("layout/fragment_greeting_0".equals(tag)) {
              return new FragmentGreetingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_greeting is invalid. Received: " + tag);
          }
          case  30: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  31: {
            if ("layout/fragment_new_user_0".equals(tag)) {
              return new FragmentNewUserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
          }
          case  32: {
            if ("layout/fragment_password_0".equals(tag)) {
              return new FragmentPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
          }
          case  33: {
            if ("layout/generic_message_layout_0".equals(tag)) {
              return new GenericMessageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for generic_message_layout is invalid. Received: " + tag);
          }
          case  34: {
            if ("layout/item_add_guest_channel_0".equals(tag)) {
              // Cases 34 to 36, the item_add_guest_* layouts, construct app.ui.binding classes.
              // Each of these takes the component and the view.
              return new ChannelItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_guest_channel is invalid. Received: " + tag);
          }
          case  35: {
            if ("layout/item_add_guest_event_0".equals(tag)) {
              return new EventHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_guest_event is invalid. Received: " + tag);
          }
          case  36: {
            if ("layout/item_add_guest_offer_0".equals(tag)) {
              return new TitleOnlyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_guest_offer is invalid. Received: " + tag);
          }
          case  37: {
            if ("layout/item_booking_filter_list_0".equals(tag)) {
              return new ItemBookingFilterListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_booking_filter_list is invalid. Received: " + tag);
          }
          case  38: {
            if ("layout/item_booking_list_0".equals(tag)) {
              return new ItemBookingListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_booking_list is invalid. Received: " + tag);
          }
          case  39: {
            if ("layout/item_channel_filter_list_0".equals(tag)) {
              return new ItemChannelFilterListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_channel_filter_list is invalid. Received: " + tag);
          }
          case  40: {
            if ("layout/item_channel_list_0".equals(tag)) {
              return new ItemChannelListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_channel_list is invalid. Received: " + tag);
          }
          case  41: {
            if ("layout/item_city_picker_list_0".equals(tag)) {
              return new ItemCityPickerListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_city_picker_list is invalid. Received: " + tag);
          }
          case  42: {
            if ("layout/item_event_card_0".equals(tag)) {
              return new ItemEventCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_event_card is invalid. Received: " + tag);
          }
          case  43: {
            if ("layout/item_venue_picker_list_0".equals(tag)) {
              return new ItemVenuePickerListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_venue_picker_list is invalid. Received: " + tag);
          }
          case  44: {
            if ("layout/layout_search_box_0".equals(tag)) {
              return new LayoutSearchBoxBindingImpl(component, view);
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
              // same constructor as the array path below. Case 48 does the same.
              return new InputFieldBinding(new android.view.View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_custom_edit_text is invalid. Received: " + tag);
          }
          case  47: {
            if ("layout/view_custom_spinner_0".equals(tag)) {
              // Unlike cases 46 and 48 on either side, this case uses a single-view constructor.
              // The array-taking getDataBinder below therefore has no case 47 and returns null for
              // this layout.
              return new SettingRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_custom_spinner is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/view_dropdown_button_0".equals(tag)) {
              return new ButtonTextBinding(new android.view.View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_dropdown_button is invalid. Received: " + tag);
          }
          case  49: {
            if ("layout/activity_events_0".equals(tag)) {
              // Cases 49 and 50 are keyed in the table by R.layout names rather than literal
              // numbers. They therefore follow whatever ids those names resolve to, as long as no
              // other put uses the same id.
              return new ActivityEventsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_events is invalid. Received: " + tag);
          }
          case  50: {
            if ("layout/activity_filters_0".equals(tag)) {
              return new ActivityFiltersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_filters is invalid. Received: " + tag);
          }
        }
      }
      // Reached only when the id is not in the table. Every number in the table has a case that
      // returns or throws, so an id found in the table never gets here.
      return null;
    }

    /**
     * This method shares the table with the one above but constructs only the two bindings whose
     * constructors take a view array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // An empty array returns null before views[0] is read; otherwise that read would throw
      // ArrayIndexOutOfBoundsException.
      if(views.length == 0) {
        return null;
      }
      // Any id in the table passes this check, but only 46 and 48 have cases below. For an id
      // mapped to 1 with a tagged views[0], the switch matches nothing and null is returned
      // without the tag ever being compared. With an untagged views[0], the same id throws
      // instead.
      int localizedLayoutId = layoutIdToIndex.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first root's tag is read; the tags of views[1] onward are not checked here.
        Object tag = views[0].getTag();
        if(tag == null) {
          // Same split as above: a missing tag on views[0] throws RuntimeException, and a wrong one
          // throws IllegalArgumentException.
          throw new java.lang.RuntimeException("view must have a tag");
        }
        switch(localizedLayoutId) {
          case  46: {
            if ("layout/view_custom_edit_text_0".equals(tag)) {
              // The whole array is handed to the binding, so every root is available to it, not
              // only views[0].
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
      // This line is reached for an empty array's absence of roots aside, by any id not in the
      // table and by any table id other than 46 and 48.
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      // A tag "layout/<name>_0" names its layout; 0 for anything else.
      if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
        // A null tag returns 0 here rather than throwing, unlike getDataBinder, where a missing
        // tag throws.
        return 0;
      }
      try {
        // substring(7, length - 2) drops the 7 characters of "layout/" and the 2 of "_0", so
        // "layout/activity_events_0" becomes "activity_events". getField then reads that public
        // static field of R.layout, and getInt(null) needs no instance because the field is
        // static. A name that matches no field throws NoSuchFieldException, which is a
        // ReflectiveOperationException, and yields 0, the same result as a malformed tag.
        return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      } catch (ReflectiveOperationException e) {
        return 0;
      }
    }

    @Override
    public String convertBrIdToString(int localId) {
      // The names of BR's fields, in BR's order (_all is 0).
      String[] names = {"_all", "booking", "bookingFilter", "channel", "channelFilter", "city", "data",
          "event", "hintString", "message", "venue", "vm"};
      // Valid ids run from 0 to 11, one per name; 3 gives "channel", while 12 or any negative id
      // gives null. The array index must equal the BR id, so a name placed in the wrong slot
      // returns the wrong string for every id after it.
      return localId >= 0 && localId < names.length ? names[localId] : null;
    }
  }

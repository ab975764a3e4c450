/*
 * Maps inflated layouts to their generated binding classes for the data binding runtime. A static
 * table turns each of eleven R.layout ids into a local constant from 1 to 11. getDataBinder
 * switches on that constant, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching binding. InnerLayoutIdLookup holds the reverse path, from tag
 * string back to R.layout id, for getLayoutId, and InnerBrLookup gives names to binding variable
 * ids. Both nested tables are filled in static initializers, so they are complete before any
 * lookup reads them.
 */
package com.dornevo.bodycam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevo.bodycam.databinding.ActivityRecordVideoBindingImpl;
import com.dornevo.bodycam.databinding.ActivityWelcomeBindingImpl;
import com.dornevo.bodycam.databinding.BottomsheetHomeBindingImpl;
import com.dornevo.bodycam.databinding.BuyPlanBindingImpl;
import com.dornevo.bodycam.databinding.FragmentApprovedRequestBindingImpl;
import com.dornevo.bodycam.databinding.FragmentNewApprovBindingImpl;
import com.dornevo.bodycam.databinding.FragmentPendingRequestBindingImpl;
import com.dornevo.bodycam.databinding.LayoutBuyMroreBindingImpl;
import com.dornevo.bodycam.databinding.PopupCongratulationsBindingImpl;
import com.dornevo.bodycam.databinding.PopupUpgradeBindingImpl;
import com.dornevo.bodycam.databinding.RowLiveUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 has
   * to mean that the layout is not one this mapper knows.
   */
  private static final int LAYOUT_ACTIVITYRECORDVIDEO = 1;

  private static final int LAYOUT_ACTIVITYWELCOME = 2;

  private static final int LAYOUT_BOTTOMSHEETHOME = 3;

  private static final int LAYOUT_BUYPLAN = 4;

  private static final int LAYOUT_FRAGMENTAPPROVEDREQUEST = 5;

  private static final int LAYOUT_FRAGMENTNEWAPPROV = 6;

  private static final int LAYOUT_FRAGMENTPENDINGREQUEST = 7;

  private static final int LAYOUT_LAYOUTBUYMRORE = 8;

  private static final int LAYOUT_POPUPCONGRATULATIONS = 9;

  private static final int LAYOUT_POPUPUPGRADE = 10;

  private static final int LAYOUT_ROWLIVEUSER = 11;

  /**
   * Keyed by R.layout id and valued by the local constants above, so any new layout needs an entry
   * here and a matching case in the switch, or it is treated as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_video, LAYOUT_ACTIVITYRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_home, LAYOUT_BOTTOMSHEETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_plan, LAYOUT_BUYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_approved_request, LAYOUT_FRAGMENTAPPROVEDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_approv, LAYOUT_FRAGMENTNEWAPPROV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_request, LAYOUT_FRAGMENTPENDINGREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_mrore, LAYOUT_LAYOUTBUYMRORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_congratulations, LAYOUT_POPUPCONGRATULATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_upgrade, LAYOUT_POPUPUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_user, LAYOUT_ROWLIVEUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, and the method skips straight to return null. For
    // example, R.layout.buy_plan yields 4 and reaches the buy_plan case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be checked against the expected layout name, so this fails with
      // an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRECORDVIDEO: {
          // The tag must match exactly. A view carrying any other tag, such as one from a
          // different layout, reaches the throw below instead of getting a binding built for it.
          if ("layout/activity_record_video_0".equals(tag)) {
            return new ActivityRecordVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHOME: {
          if ("layout/bottomsheet_home_0".equals(tag)) {
            return new BottomsheetHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_home is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYPLAN: {
          if ("layout/buy_plan_0".equals(tag)) {
            return new BuyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPROVEDREQUEST: {
          if ("layout/fragment_approved_request_0".equals(tag)) {
            return new FragmentApprovedRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_approved_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWAPPROV: {
          if ("layout/fragment_new_approv_0".equals(tag)) {
            return new FragmentNewApprovBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_approv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDINGREQUEST: {
          if ("layout/fragment_pending_request_0".equals(tag)) {
            return new FragmentPendingRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_request is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUYMRORE: {
          if ("layout/layout_buy_mrore_0".equals(tag)) {
            return new LayoutBuyMroreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_buy_mrore is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCONGRATULATIONS: {
          if ("layout/popup_congratulations_0".equals(tag)) {
            return new PopupCongratulationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_congratulations is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPUPGRADE: {
          if ("layout/popup_upgrade_0".equals(tag)) {
            return new PopupUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLIVEUSER: {
          if ("layout/row_live_user_0".equals(tag)) {
            return new RowLiveUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_live_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every listed case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned before any
    // table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and an untagged first view throws just as it does in
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in this switch, a known layout with a tagged first view still falls through
      // to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the tag check in getDataBinder, mapping a tag string back to its R.layout id. A
    // null or unknown tag gives 0, and "layout/popup_upgrade_0" gives R.layout.popup_upgrade.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only id 0 yields a name, "_all", and any
    // other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new one-element list on each call, holding a fresh instance of the androidx
    // base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the table is built on the first use of convertBrIdToString,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Loaded on the first getLayoutId call with a non-null tag, and sized for its eleven entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Keys must equal the tag strings checked in getDataBinder, or a tag accepted there would
      // map to 0 here.
      sKeys.put("layout/activity_record_video_0", R.layout.activity_record_video);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/bottomsheet_home_0", R.layout.bottomsheet_home);
      sKeys.put("layout/buy_plan_0", R.layout.buy_plan);
      sKeys.put("layout/fragment_approved_request_0", R.layout.fragment_approved_request);
      sKeys.put("layout/fragment_new_approv_0", R.layout.fragment_new_approv);
      sKeys.put("layout/fragment_pending_request_0", R.layout.fragment_pending_request);
      sKeys.put("layout/layout_buy_mrore_0", R.layout.layout_buy_mrore);
      sKeys.put("layout/popup_congratulations_0", R.layout.popup_congratulations);
      sKeys.put("layout/popup_upgrade_0", R.layout.popup_upgrade);
      sKeys.put("layout/row_live_user_0", R.layout.row_live_user);
    }
  }
}

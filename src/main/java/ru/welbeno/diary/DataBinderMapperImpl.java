/*
 * Turns an inflated layout's root view into the matching binding object, and translates between
 * layout tags, layout resource ids and bindable property ids. getDataBinder works in two steps:
 * the resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, then
 * the root view's tag must equal the one string expected for that layout before the binding class
 * is built. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString maps BR numbers to names through InnerBrLookup.
 * The three tables are filled only in static initializers, and after that they are only read.
 */
package ru.welbeno.diary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.welbeno.diary.databinding.ActivityAddNewTagBindingImpl;
import ru.welbeno.diary.databinding.ActivityEnterPinCodeBindingImpl;
import ru.welbeno.diary.databinding.ActivityLoginBindingImpl;
import ru.welbeno.diary.databinding.ActivityMainBindingImpl;
import ru.welbeno.diary.databinding.ActivityNoteCreateBindingImpl;
import ru.welbeno.diary.databinding.BottomDialogCreateCheckListBindingImpl;
import ru.welbeno.diary.databinding.BottomDialogPremiumBindingImpl;
import ru.welbeno.diary.databinding.CustomDotBindingImpl;
import ru.welbeno.diary.databinding.CustomImputCodeBindingImpl;
import ru.welbeno.diary.databinding.CustomPremiumItemBindingImpl;
import ru.welbeno.diary.databinding.CustomSettingsWithSwitchBindingImpl;
import ru.welbeno.diary.databinding.DialogDeleteTaskBindingImpl;
import ru.welbeno.diary.databinding.FragmentListsBindingImpl;
import ru.welbeno.diary.databinding.FragmentPinCodeBindingImpl;
import ru.welbeno.diary.databinding.FragmentSettingsBindingImpl;
import ru.welbeno.diary.databinding.ItemListBindingImpl;
import ru.welbeno.diary.databinding.ItemListNameBindingImpl;
import ru.welbeno.diary.databinding.ItemNumberBindingImpl;
import ru.welbeno.diary.databinding.ItemTaskBindingImpl;
import ru.welbeno.diary.databinding.PageTodayBindingImpl;

/**
 * Overrides the lookup methods of the data binding library's DataBinderMapper for this package's
 * twenty layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, never 0, because getDataBinder reads a 0 from the lookup as
   * "layout not handled here"; a new layout would take the next free number, 21, plus a matching
   * case in the switch.
   */
  private static final int LAYOUT_ACTIVITYADDNEWTAG = 1;

  private static final int LAYOUT_ACTIVITYENTERPINCODE = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNOTECREATE = 5;

  private static final int LAYOUT_BOTTOMDIALOGCREATECHECKLIST = 6;

  private static final int LAYOUT_BOTTOMDIALOGPREMIUM = 7;

  private static final int LAYOUT_CUSTOMDOT = 8;

  private static final int LAYOUT_CUSTOMIMPUTCODE = 9;

  private static final int LAYOUT_CUSTOMPREMIUMITEM = 10;

  private static final int LAYOUT_CUSTOMSETTINGSWITHSWITCH = 11;

  private static final int LAYOUT_DIALOGDELETETASK = 12;

  private static final int LAYOUT_FRAGMENTLISTS = 13;

  private static final int LAYOUT_FRAGMENTPINCODE = 14;

  private static final int LAYOUT_FRAGMENTSETTINGS = 15;

  private static final int LAYOUT_ITEMLIST = 16;

  private static final int LAYOUT_ITEMLISTNAME = 17;

  private static final int LAYOUT_ITEMNUMBER = 18;

  private static final int LAYOUT_ITEMTASK = 19;

  private static final int LAYOUT_PAGETODAY = 20;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the capacity of 20
   * matches the twenty put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_tag, LAYOUT_ACTIVITYADDNEWTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_pin_code, LAYOUT_ACTIVITYENTERPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_create, LAYOUT_ACTIVITYNOTECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_create_check_list, LAYOUT_BOTTOMDIALOGCREATECHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_premium, LAYOUT_BOTTOMDIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dot, LAYOUT_CUSTOMDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_imput_code, LAYOUT_CUSTOMIMPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_premium_item, LAYOUT_CUSTOMPREMIUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_settings_with_switch, LAYOUT_CUSTOMSETTINGSWITHSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_task, LAYOUT_DIALOGDELETETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lists, LAYOUT_FRAGMENTLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_code, LAYOUT_FRAGMENTPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_name, LAYOUT_ITEMLISTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number, LAYOUT_ITEMNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_today, LAYOUT_PAGETODAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so a layout id this mapper does
    // not know gives 0 and skips straight to return null. Example: R.layout.item_task gives 19,
    // which selects the LAYOUT_ITEMTASK case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view came from the expected layout; a view
      // with no tag is rejected with RuntimeException rather than by returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout path ending in _0, and throws
      // IllegalArgumentException for anything else. For example, LAYOUT_ITEMTASK accepts
      // "layout/item_task_0" and builds ItemTaskBindingImpl, while "layout/item_task_1" throws.
      // Every case either returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDNEWTAG: {
          // equals is called on the constant, not on tag, so a tag of any type, such as an
          // Integer, simply fails the match and reaches the throw below.
          if ("layout/activity_add_new_tag_0".equals(tag)) {
            return new ActivityAddNewTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPINCODE: {
          if ("layout/activity_enter_pin_code_0".equals(tag)) {
            return new ActivityEnterPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTECREATE: {
          if ("layout/activity_note_create_0".equals(tag)) {
            return new ActivityNoteCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_create is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMDIALOGCREATECHECKLIST: {
          if ("layout/bottom_dialog_create_check_list_0".equals(tag)) {
            return new BottomDialogCreateCheckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_create_check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMDIALOGPREMIUM: {
          if ("layout/bottom_dialog_premium_0".equals(tag)) {
            return new BottomDialogPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDOT: {
          if ("layout/custom_dot_0".equals(tag)) {
            return new CustomDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIMPUTCODE: {
          if ("layout/custom_imput_code_0".equals(tag)) {
            return new CustomImputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_imput_code is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPREMIUMITEM: {
          if ("layout/custom_premium_item_0".equals(tag)) {
            return new CustomPremiumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_premium_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSETTINGSWITHSWITCH: {
          if ("layout/custom_settings_with_switch_0".equals(tag)) {
            return new CustomSettingsWithSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_settings_with_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETETASK: {
          if ("layout/dialog_delete_task_0".equals(tag)) {
            return new DialogDeleteTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTS: {
          if ("layout/fragment_lists_0".equals(tag)) {
            return new FragmentListsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINCODE: {
          if ("layout/fragment_pin_code_0".equals(tag)) {
            return new FragmentPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTNAME: {
          if ("layout/item_list_name_0".equals(tag)) {
            return new ItemListNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMBER: {
          if ("layout/item_number_0".equals(tag)) {
            return new ItemNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGETODAY: {
          if ("layout/page_today_0".equals(tag)) {
            return new PageTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_today is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because local
    // numbers 1 to 20 each have a case that returns or throws.
    return null;
  }

  /**
   * Variant for a layout spread over several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] read below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, a missing tag on the first view still throws. When a tag is present, or
    // the layout is unknown, the method returns null, so no binding is ever built from a view
    // array here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string maps to its R.layout id, and 0 stands
   * for both a null tag and an unknown one. Example: "layout/page_today_0" gives
   * R.layout.page_today, while "layout/page_today_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also means a null tag never reaches the HashMap, so InnerLayoutIdLookup is
    // not loaded by such a call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, since unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a BR id up in InnerBrLookup. SparseArray.get gives null for a missing key, so 26 yields
   * "item" while 42 or -1 yields null, and callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, sized 1 for its single entry, so no caller shares or alters
   * another's list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Names the data binding library's base-adapters mapper as this mapper's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built on the first call to convertBrIdToString rather
   * than when DataBinderMapperImpl loads; Java runs a nested class's static initializer only when
   * that class is first used.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 42 covers ids 0 to 41. Each key must equal the BR constant of the same name,
     * for example 21 and "isPremium", or convertBrIdToString returns the wrong name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "allListIsDeleted");
      sKeys.put(2, "billingViewModel");
      sKeys.put(3, "calendarVisibility");
      sKeys.put(4, "completedListVisibility");
      sKeys.put(5, "constants");
      sKeys.put(6, "countCompleteTask");
      sKeys.put(7, "descriptionText");
      sKeys.put(8, "descriptions");
      sKeys.put(9, "editTextStr");
      sKeys.put(10, "errorText");
      sKeys.put(11, "errorVisibility");
      sKeys.put(12, "isClickable");
      sKeys.put(13, "isComplete");
      sKeys.put(14, "isEditMode");
      sKeys.put(15, "isError");
      sKeys.put(16, "isItTrial");
      sKeys.put(17, "isListEmpty");
      sKeys.put(18, "isNewNote");
      sKeys.put(19, "isNewTask");
      sKeys.put(20, "isOpenChooseList");
      sKeys.put(21, "isPremium");
      sKeys.put(22, "isProgress");
      sKeys.put(23, "isRepeatCode");
      sKeys.put(24, "isSelected");
      sKeys.put(25, "isTagSearchTextEmpty");
      sKeys.put(26, "item");
      sKeys.put(27, "listName");
      sKeys.put(28, "loginMode");
      sKeys.put(29, "loginResultMsg");
      sKeys.put(30, "monthPrice");
      sKeys.put(31, "newTaskName");
      sKeys.put(32, "note");
      sKeys.put(33, "percent");
      sKeys.put(34, "pictureVisibility");
      sKeys.put(35, "premiumSelector");
      sKeys.put(36, "price");
      sKeys.put(37, "profitable");
      sKeys.put(38, "progressVisibility");
      sKeys.put(39, "text");
      sKeys.put(40, "titleText");
      sKeys.put(41, "viewModel");
    }
  }

  /**
   * Loaded lazily in the same way as InnerBrLookup, on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the exact tag string that getDataBinder accepts for that layout. Adding or
     * renaming a layout therefore means changing this map, INTERNAL_LAYOUT_ID_LOOKUP and the
     * switch together, or a view could pass one lookup and fail the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_add_new_tag_0", R.layout.activity_add_new_tag);
      sKeys.put("layout/activity_enter_pin_code_0", R.layout.activity_enter_pin_code);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_note_create_0", R.layout.activity_note_create);
      sKeys.put("layout/bottom_dialog_create_check_list_0", R.layout.bottom_dialog_create_check_list);
      sKeys.put("layout/bottom_dialog_premium_0", R.layout.bottom_dialog_premium);
      sKeys.put("layout/custom_dot_0", R.layout.custom_dot);
      sKeys.put("layout/custom_imput_code_0", R.layout.custom_imput_code);
      sKeys.put("layout/custom_premium_item_0", R.layout.custom_premium_item);
      sKeys.put("layout/custom_settings_with_switch_0", R.layout.custom_settings_with_switch);
      sKeys.put("layout/dialog_delete_task_0", R.layout.dialog_delete_task);
      sKeys.put("layout/fragment_lists_0", R.layout.fragment_lists);
      sKeys.put("layout/fragment_pin_code_0", R.layout.fragment_pin_code);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_list_0", R.layout.item_list);
      sKeys.put("layout/item_list_name_0", R.layout.item_list_name);
      sKeys.put("layout/item_number_0", R.layout.item_number);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/page_today_0", R.layout.page_today);
    }
  }
}

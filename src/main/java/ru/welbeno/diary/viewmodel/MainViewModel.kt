/*
 * Backs the diary's main screens: lists of check lists with tasks, stored through RealmDataHelper,
 * and a strip of diary days around a chosen date. User actions open dialogs through MainInterface.
 * The entered text goes to RealmDataHelper, and its callbacks update the LiveData and tell
 * ListInterface which adapter position changed. The selected list is tracked by
 * choosenListRealmPosition and mirrored into checkLists, and setPercentComplete recomputes
 * progress from checkLists after most changes. Both interfaces are lateinit, so initInterface and
 * initListInterface must run before any dialog or adapter method is called.
 */
package ru.welbeno.diary.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.realm.RealmList
import java.time.LocalDate
import java.time.temporal.WeekFields
import ru.welbeno.diary.R
import ru.welbeno.diary.model.CheckItemRealm
import ru.welbeno.diary.model.CheckListRealm
import ru.welbeno.diary.model.DayRealm
import ru.welbeno.diary.model.ListsRealm
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L
import ru.welbeno.diary.utils.MySharPref
import ru.welbeno.diary.utils.data.RealmDataHelper
import ru.welbeno.diary.utils.myinterfaces.ListInterface
import ru.welbeno.diary.utils.myinterfaces.MainInterface
import ru.welbeno.diary.utils.myinterfaces.OpenDayListener

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Reading this before initInterface throws UninitializedPropertyAccessException, and every
     * dialog and purchase method goes through it.
     */
    lateinit var mainInterface: MainInterface
    val isPremium = MutableLiveData<Boolean>()
    /**
     * Read by buyPremium: 1 picks the yearly product, 2 the monthly one, and null or any other
     * value falls to the else branch.
     */
    val premiumSelector = MutableLiveData<Int>()
    lateinit var listInterface: ListInterface

    //All lists
    val listsRealm = MutableLiveData<RealmList<ListsRealm>>()
    //Currently selected list with its check lists
    val checkLists = MutableLiveData<ListsRealm>()
    //True when there are no lists
    val allListIsDeleted = MutableLiveData<Boolean>()
    /**
     * Index into listsRealm of the selected list; a null value is read as 0 everywhere.
     */
    var choosenListRealmPosition = MutableLiveData<Int>()
    var realmDataHelper = RealmDataHelper()
    /**
     * Fraction from 0 to 1 of completed items across every check list of checkLists.
     */
    var percentCompleteList = MutableLiveData<Float>()
    var isProgress = MutableLiveData<Boolean>()
    /**
     * Counts calls to hiddenFunctionClick and is never reset.
     */
    var hiddenClickCount = 0

    var pageList = MutableLiveData<RealmList<DayRealm>>()
    var dateList = MutableLiveData<ArrayList<LocalDate>>()
    /**
     * Working buffers filled by openDay and published as the same objects through pageList and
     * dateList, so clearing them also empties what observers already hold.
     */
    var _pageList = RealmList<DayRealm>()
    var _dateList = ArrayList<LocalDate>()


    fun initInterface(_mainInterface: MainInterface) {
        mainInterface = _mainInterface
    }
    fun initListInterface(_listInterface: ListInterface) {
        listInterface = _listInterface
    }

    /****************************************************
     * Premium purchase updates
     ***************************************************/
    fun buyPremium() {
        L.d("buyPremium")
        val subscriptionType  = when(premiumSelector.value) {
            1 -> "year_subscription"
            2 -> "monthly_subscription"
            else -> "ANOTHER_SUBSCRIPTIONS"
        }
        L.d("buyPremium subscriptionType = $subscriptionType")
        L.d("buyPremium premiumSelector = ${premiumSelector.value}")
        mainInterface.purchase_item(subscriptionType)

    }

    /****************************************************
     * Tasks updates
     ***************************************************/
    fun setPercentComplete() {
        L.d("myLog setPercentComplete")
        val list = checkLists.value?.list ?: RealmList()
        var completeTask = 0F
        var allTask = 0F
        for(checklist in list) {
            for(checkItem in checklist.checkItems) {
                allTask++
                if(checkItem.isComplete) completeTask++
            }
        }
        L.d("myLog completeTask = $completeTask, allTask = $allTask")
        // With 3 of 4 items complete this gives 0.75; checking for zero items first avoids 0/0
        // producing NaN.
        percentCompleteList.value = if (allTask == 0F) 0F else completeTask/allTask
    }

    /****************************************************
     * List updates
     ***************************************************/
    fun getAllLists(isCreateNew: Boolean = false) {
        L.d("myLog getAllLists")
        // Replaces the whole list on each call; isCreateNew is not read.
        listsRealm.value = realmDataHelper.getAllLists()
        L.d("myLog listsRealm.value = ${listsRealm.value}")

        if(listsRealm.value.isNullOrEmpty()) {
            allListIsDeleted.value = true
        } else {
            allListIsDeleted.value = false
            // The stored position must be within the new list's bounds, or the index lookup
            // throws.
            checkLists.value = (listsRealm.value ?: return)[choosenListRealmPosition.value?:0]
            setPercentComplete()
            L.d("myLog checkLists.value = ${checkLists.value}")
        }
    }
    private fun myGetString(stringId: Int): String {
        return getApplication<Application>().resources.getString(stringId)
    }
    fun createNewList(v: View) {
        // The default title is the localized list word followed by the count plus one, so with 3
        // lists it ends in 4. If listsRealm is null, nothing is added.
        mainInterface.createDialog(
            true,
            "${myGetString(R.string.list)} ${listsRealm.value?.size?.plus(1)}",
            myGetString(R.string.createList)
        ) { title ->
            realmDataHelper.addList(
                item = ListsRealm(title),
                list = listsRealm.value ?: return@createDialog
            ) {
                // The new list is appended at the end, so it becomes the selection. Code 1 passed
                // to the adapter marks an insert, matching 2 after edits and 3 after deletes.
                choosenListRealmPosition.value = listsRealm.value?.lastIndex ?: 0
                allListIsDeleted.value = false
                listInterface.updateListAdapter(choosenListRealmPosition.value?:0, 1)
                checkLists.value = listsRealm.value?.last()
                setPercentComplete()
                listInterface.newListCreated()
            }
        }
    }
    fun editList() {
        val realmLists = listsRealm.value ?: RealmList()
        // Falls back to an empty ListsRealm when the slot is null, so the dialog still opens.
        val realmList = realmLists[choosenListRealmPosition.value ?: 0] ?: ListsRealm()
        mainInterface.createDialog(false, realmList.name, "") { title ->
            realmDataHelper.editList(realmList, title) {
                // Re-reads the edited list and assigns it again so checkLists observers see the
                // new name.
                checkLists.value = realmLists[choosenListRealmPosition.value ?: 0] ?: ListsRealm()
                listInterface.updateListAdapter(choosenListRealmPosition.value ?: 0, 2)
            }
        }
    }
    fun deleteList() {
        val realmLists = listsRealm.value ?: RealmList()
        val realmList = realmLists[choosenListRealmPosition.value ?: 0] ?: ListsRealm()
        mainInterface.createDeleteDialog(
            myGetString(R.string.delete_list) + "\n" +
            "\"" + realmList.name + "\"?"
        ) {
            realmDataHelper.deleteList(realmLists, realmList) {
                // Moves the selection back one unless it is already 0. Deleting at index 2 selects
                // 1; deleting at index 0 keeps 0, which now points to the former second list.
                if(choosenListRealmPosition.value != 0) {
                    choosenListRealmPosition.value = (choosenListRealmPosition.value ?: 1) - 1
                }
                // realmLists is the same object handed to deleteList, so this checks what is left
                // after the removal.
                if(realmLists.isNotEmpty()) {
                    checkLists.value = realmLists[choosenListRealmPosition.value ?: 0] ?: ListsRealm()
                    setPercentComplete()
                } else {
                    allListIsDeleted.value = true
                }
                // The adapter is notified in both branches, including when the last list is gone.
                listInterface.updateListAdapter(choosenListRealmPosition.value ?: 0, 3)
            }
        }
    }

    /****************************************************
     * CheckListRealm updates
     ***************************************************/
    fun createCheckList(v: View) {
        // The default title uses the current check list count plus one. If no list is selected,
        // the dialog result is dropped.
        mainInterface.createDialog(
            true,
            "${myGetString(R.string.check_list)} ${checkLists.value?.list?.size?.plus(1)}",
            myGetString(R.string.create_check_list)
        ) { title ->
            val listRealm = checkLists.value?.list ?: return@createDialog
            realmDataHelper.addCheckListToList(CheckListRealm(title), list = listRealm) {
                // Passes the list's size read after the add as the position.
                listInterface.updateCheckListAdapter(
                    checkLists.value?.list?.size ?: 0,
                    1
                )
            }
        }
    }
        /**
         * Position comes from the caller and is only forwarded to the adapter with code 2;
         * completion is unchanged, so progress is not recomputed.
         */
        fun editCheckList(item: CheckListRealm, position: Int) {
            mainInterface.createDialog(
                false,
                item.name,
                myGetString(R.string.create_check_list)
            ) { title ->
                realmDataHelper.editCheckList(item, title) {
                    listInterface.updateCheckListAdapter(position, 2)
                }
            }
        }

        fun deleteCheckList(item: CheckListRealm, list: RealmList<CheckListRealm>, position: Int) {
            mainInterface.createDeleteDialog(
                myGetString(R.string.delete_check_list_question) + "\n" +
                        "\"" + item.name + "\"?"
            ) {
                // Removes from the list passed in, not from checkLists directly, and then
                // recomputes progress from checkLists.
                realmDataHelper.deleteCheckList(list, item) {
                    listInterface.updateCheckListAdapter(position, 3)
                    setPercentComplete()
                }
            }
        }


    /****************************************************
     * CheckItemRealm updates
     ***************************************************/
    fun createNewCheckItem(checkListRealm: CheckListRealm, success: () -> Unit) {
        L.d("myLog createNewCheckItem")
        // New tasks start incomplete and the dialog opens with an empty title.
        mainInterface.createDialog(true, "", myGetString(R.string.create_task)) { title ->
            realmDataHelper.addCheckItemToCheckList(
                CheckItemRealm(title, false),
                checkListRealm.checkItems
            ) {
                // Progress is updated before the caller's success callback runs, so the caller
                // sees the new percentage.
                setPercentComplete()
                success()

            }
        }
    }
    /**
     * Only renames the item, so success goes straight to the helper and progress is not
     * recomputed.
     */
    fun editCheckItem(checkItemRealm: CheckItemRealm, success: () -> Unit) {
        mainInterface.createDialog(
            false,
            checkItemRealm.name,
            myGetString(R.string.create_task)
        ) { title ->
            realmDataHelper.changeCheckItem(checkItemRealm, title, success)
        }
    }


    /**************************************************
     * Diary section
     **************************************************/
    fun setPageList(day: LocalDate) {
        L.d("myLog setPageList selectedDay = $day")
        _pageList.clear()
        _dateList.clear()
        // Loads 15 days, from 7 before to 7 after the given day, in date order.
        for (i: Long in -7L..7L) {
            val date = day.plusDays(i)
            openDay(date)
        }
        L.d("myLog setPageList dateList = $_dateList")
        L.d("myLog setPageList pageList = $_pageList")
        // Published right after the loop, so these hold only the days whose onDayOpen has already
        // run by then.
        pageList.value = _pageList
        dateList.value = _dateList

        for (day in _pageList) {
            L.d("day = $day")
            for (t in day.taskList) L.d("day task = ${t.showData()}")
            L.d("day end")
        }
    }
    fun openDay(date: LocalDate) {
        // Only the ISO day number (Monday 1 to Sunday 7) is passed on; the locale-based number is
        // only logged.
        val numberDayOfWeek = date.get(WeekFields.of(Const.locale).dayOfWeek())
        val oldDayOfWeek = date.dayOfWeek.value
        L.d("oldDayOfWeek = $oldDayOfWeek")
        L.d("numberDayOfWeek = $numberDayOfWeek")
        // LocalDate.toString gives the ISO form yyyy-MM-dd used as the day key.
        realmDataHelper.openDay(getApplication(), date.toString(), oldDayOfWeek, object: OpenDayListener {
            override fun onDayOpen(day: DayRealm) {
                // Page and date are appended together so index i of both lists refers to the same
                // day.
                _pageList.add(day)
                _dateList.add(date)
                L.d("myLog pageList.size ${_pageList} \n dateList.size = $_dateList")
                L.d("myLog pageList addDay $day \n dateList add date = $date")
            }
        })
    }

    //Hidden function: after 20 clicks premium is enabled
    fun hiddenFunctionClick() {
        hiddenClickCount++
        L.d("hiddenFunctionClick count = $hiddenClickCount")
        // The equality check fires once, on exactly the 20th click; later clicks only raise the
        // count. Both preference flags are saved before isPremium is published.
        if(hiddenClickCount == 20) {
            MySharPref.setBoolean(getApplication(), "IS_CHEATOR", true)
            MySharPref.setBoolean(getApplication(), "IS_PREMIUM", true)
            isPremium.value = true
        }
    }

}

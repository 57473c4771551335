/*
 * Robolectric tests of the lists tab. Each test opens the diary as a fresh install, switches the
 * bottom navigation to the lists item, then drives the screen through clicks, popup-menu
 * callbacks, dialog fields and synthetic touch drags. Checks read both the views (head, percent,
 * row texts, counts) and the Realm store through lists(). Each helper ends by settling or idling
 * the main looper, so the next assertion sees finished writes and animations.
 */
package ru.welbeno.diary.lists

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import ru.welbeno.diary.AppTest
import ru.welbeno.diary.R
import ru.welbeno.diary.model.MyDiaryRealm
import ru.welbeno.diary.ui.fragment.CheckListsFragment
import java.time.Duration
import kotlin.math.sign

class ListsTest : AppTest() {

    // Fails when a list cannot be created (or an empty name is taken), chosen, renamed or deleted
    // down to the empty state, or when the completion bar shows another list's share.
    @Test
    fun j23_lists() {
        val f = openLists()
        // The fresh diary's first card takes one item. Ticking it makes that list's share 100,
        // which later shows the bar follows the chosen list.
        click(card(f, 0).findViewById(R.id.addTaskLl)); type("Хлеб")
        tick(f, 0)
        click(f.binding.openChooseListView); click(f.binding.addListTv)
        typeEmpty("")
        type("Покупки")
        // The new list becomes the shown one with 0 percent, and stored lists keep creation order.
        assertScreen(f, "Покупки", "0", "Список 1", "Покупки")
        click(f.binding.openChooseListView); click(f.binding.listsRv.getChildAt(0))
        // Choosing row 0 brings back the first list with its 100.
        assertScreen(f, "Список 1", "100", "Список 1", "Покупки")
        click(f.binding.moreIv); popup(R.id.edit); type("Главный")
        assertScreen(f, "Главный", "100", "Главный", "Покупки")
        click(f.binding.openChooseListView); click(f.binding.listsRv.getChildAt(1))
        // Deletes the chosen second list after the dialog's confirmation, and the head falls back
        // to the remaining list.
        click(f.binding.moreIv); popup(R.id.deleteToday); click(dialog.findViewById(R.id.okTv))
        assertScreen(f, "Главный", "100", "Главный")
        click(f.binding.moreIv); popup(R.id.deleteToday); click(dialog.findViewById(R.id.okTv))
        // With no list left, the head shows the generic lists string and the percent is not
        // checked.
        assertScreen(f, app.getString(R.string.lists), null)
        assertEquals(View.VISIBLE, f.binding.notHaveListsTv.visibility)
        assertEquals(View.VISIBLE, f.binding.createNewListBtn.visibility)
    }

    // Fails when a check list cannot be created (or a blank name is taken), renamed or deleted, or
    // when a card bound again drags its open items with a second helper.
    @Test
    fun j24_checkLists() {
        val f = openLists()
        click(f.binding.newCheckListBtn)
        // A lone space is refused like an empty name.
        typeEmpty(" ")
        type("Дом")
        click(f.binding.newCheckListBtn); type("Работа")
        // Card 2 is "Работа", after the default check list and "Дом".
        click(card(f, 2).findViewById(R.id.moreIv)); popup(R.id.edit); type("Офис")
        assertEquals(listOf("Чек-лист 1", "Дом", "Офис"), checkListTitles(f))
        click(card(f, 1).findViewById(R.id.moreIv)); popup(R.id.deleteToday); click(dialog.findViewById(R.id.okTv))
        assertEquals(listOf("Чек-лист 1", "Офис"), checkListTitles(f))
        // The store holds one list object, and its inner list matches the cards.
        assertEquals(listOf("Чек-лист 1", "Офис"), lists().single().list.map { it.name })
        // Renames bind the cards again: each open-item list keeps a single drag helper.
        repeat(2) { click(card(f, 1).findViewById(R.id.moreIv)); popup(R.id.edit); type("Офис $it") }
        // ItemTouchHelper attaches itself as an item decoration, so a count of 1 on each card
        // means one drag helper.
        assertEquals(listOf(1, 1), (0 until f.binding.checkListsRv.childCount)
            .map { f.binding.checkListsRv.getChildAt(it).findViewById<RecyclerView>(R.id.fragmentTodayTaskRv).itemDecorationCount })
    }

    // Fails when check items cannot be added (or an empty name is taken), ticked and unticked with
    // the bar and the count following, shown when done, edited, dragged down or up among the open
    // ones (the stored list keeping done items in place), or deleted.
    @Test
    fun j25_checkItems() {
        val f = openLists()
        click(card(f, 0).findViewById(R.id.addTaskLl))
        typeEmpty("")
        type("Хлеб")
        // The first card now holds Хлеб, Молоко, Сыр and Масло, all open.
        for (name in listOf("Молоко", "Сыр", "Масло")) { click(card(f, 0).findViewById(R.id.addTaskLl)); type(name) }
        // Ticking Молоко: 1 of 4 done shows 25, and the row leaves the open list.
        tick(f, 1)
        assertCard(f, listOf("Хлеб", "Сыр", "Масло"), "25", "Выполнена 1 задача")
        tick(f, 0)
        // 2 of 4 gives 50, and the count text takes the plural form for two.
        assertCard(f, listOf("Сыр", "Масло"), "50", "Выполнено 2 задачи")
        click(card(f, 0).findViewById(R.id.completeTaskShowRv))
        assertEquals(listOf("Хлеб", "Молоко"), rowTexts(card(f, 0).findViewById(R.id.recyclerViewCompleteTask)))
        // Unticking Молоко in the done section returns it to the open rows, ahead of Сыр in stored
        // order.
        click(row(f, 1, R.id.recyclerViewCompleteTask).findViewById(R.id.itemTaskViewForClick)); pass(600)
        assertCard(f, listOf("Молоко", "Сыр", "Масло"), "25", "Выполнена 1 задача")
        click(row(f, 1).findViewById(R.id.itemTaskMoreIv)); popup(R.id.edit); type("Сыр твёрдый")
        // Dragging Молоко from row 0 down past row 1 swaps it with Сыр твёрдый. Done Хлеб keeps
        // stored index 0.
        drag(card(f, 0).findViewById(R.id.fragmentTodayTaskRv), 0, 1)
        assertCard(f, listOf("Сыр твёрдый", "Молоко", "Масло"), "25", "Выполнена 1 задача")
        assertEquals(listOf("Хлеб", "Сыр твёрдый", "Молоко", "Масло"), items())
        // Dragging Масло from row 2 up past row 1 swaps it with Молоко.
        drag(card(f, 0).findViewById(R.id.fragmentTodayTaskRv), 2, 1)
        assertCard(f, listOf("Сыр твёрдый", "Масло", "Молоко"), "25", "Выполнена 1 задача")
        assertEquals(listOf("Хлеб", "Сыр твёрдый", "Масло", "Молоко"), items())
        click(row(f, 2).findViewById(R.id.itemTaskMoreIv)); popup(R.id.deleteToday)
        // Deleting Молоко leaves 1 of 3 done, which floors to 33.
        assertCard(f, listOf("Сыр твёрдый", "Масло"), "33", "Выполнена 1 задача")
        assertEquals(listOf("Хлеб:true", "Сыр твёрдый:false", "Масло:false"), lists()[0]!!.list[0]!!.checkItems.map { "${it.name}:${it.isComplete}" })
    }

    private fun openLists(): CheckListsFragment {
        val main = openDiary()
        // Setting selectedItemId fires the navigation listener, and settle lets the fragment
        // change finish before the lookup.
        main.binding.bottomNavigation.selectedItemId = R.id.listItem
        settle()
        return main.supportFragmentManager.findFragmentById(R.id.container) as CheckListsFragment
    }

    /**
     * Reads the first MyDiaryRealm on the default Realm, because a fresh install holds a single
     * diary.
     */
    private fun lists() = Realm.getDefaultInstance().where(MyDiaryRealm::class.java).findFirst()!!.lists

    private fun items() = lists()[0]!!.list[0]!!.checkItems.map { it.name }

    /**
     * Serves both create and rename dialogs. The dialog closing proves the name was accepted.
     */
    private fun type(text: String) {
        val d = dialog
        d.findViewById<TextView>(R.id.editText).text = text
        click(d.findViewById(R.id.createBtn))
        assertTrue(!d.isShowing)
    }

    /** A name the dialog refuses: it stays open with a toast, and the data keeps its size. */
    private fun typeEmpty(text: String) {
        // A toString snapshot of the stored lists catches any change, not only a change in count.
        val before = lists().toString()
        val d = dialog
        d.findViewById<TextView>(R.id.editText).text = text
        click(d.findViewById(R.id.createBtn))
        assertTrue(d.isShowing)
        assertEquals(app.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast())
        assertEquals(before, lists().toString())
    }

    private fun popup(id: Int) {
        val p = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the latest popup's listener directly instead of tapping a menu view.
        shadowOf(p).onMenuItemClickListener.onMenuItemClick(p.menu.findItem(id))
        settle()
    }

    private fun pass(ms: Long) {
        // idleFor advances the looper clock so delayed posts run, and settle then handles any
        // activity changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    /**
     * Only bound positions have a holder; an unbound one fails the test at !!.
     */
    private fun card(f: CheckListsFragment, i: Int): View = f.binding.checkListsRv.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Rows are always taken from the first card, by default from its open-item list.
     */
    private fun row(f: CheckListsFragment, i: Int, rv: Int = R.id.fragmentTodayTaskRv): View =
        card(f, 0).findViewById<RecyclerView>(rv).findViewHolderForAdapterPosition(i)!!.itemView

    private fun tick(f: CheckListsFragment, i: Int) {
        click(row(f, i).findViewById(R.id.itemTaskViewForClick))
        // The 600 ms wait lets delayed work from the tap run before any assertion.
        pass(600)
    }

    /**
     * Reads attached children only, in their on-screen order.
     */
    private fun rowTexts(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.itemTaskHeadTv).text.toString() }

    private fun checkListTitles(f: CheckListsFragment) =
        (0 until f.binding.checkListsRv.childCount).map { f.binding.checkListsRv.getChildAt(it).findViewById<TextView>(R.id.titleTv).text.toString() }

    private fun assertScreen(f: CheckListsFragment, head: String, percent: String?, vararg names: String) {
        assertEquals(head, f.binding.fragmentTodayHeadTv.text.toString())
        if (percent != null) assertEquals(percent, f.binding.fragmentTodayProgressPercentTv.text.toString())
        // Names are compared with the stored lists, not with the views.
        assertEquals(names.toList(), lists().map { it.name })
    }

    private fun assertCard(f: CheckListsFragment, open: List<String>, percent: String, count: String) {
        assertEquals(open, rowTexts(card(f, 0).findViewById(R.id.fragmentTodayTaskRv)))
        assertEquals(percent, f.binding.fragmentTodayProgressPercentTv.text.toString())
        assertEquals(count, card(f, 0).findViewById<TextView>(R.id.fragmentTodayCompleteCountTv).text.toString())
    }

    /** A long press on row [from], then a move down or up to row [to], then the release. */
    private fun drag(rv: RecyclerView, from: Int, to: Int) {
        val start = rv.findViewHolderForAdapterPosition(from)!!.itemView
        val end = rv.findViewHolderForAdapterPosition(to)!!.itemView
        val x = start.width / 2f
        var y = start.top + start.height / 2f
        // A quarter row past the target's middle, so the target is passed and swapped with.
        val dy = (end.top + end.height / 2f + (to - from).sign * end.height / 4f - y) / 10
        val t0 = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0))
        // Idling past the long-press timeout lets the long press begin the drag before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        repeat(10) {
            y += dy
            rv.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // The 500 ms wait lets the drop animation and the stored reorder finish.
        pass(500)
    }
}

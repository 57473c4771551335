package ru.welbeno.diary.start

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welbeno.diary.AppTest
import ru.welbeno.diary.R
import ru.welbeno.diary.model.MyDiaryRealm
import ru.welbeno.diary.ui.activity.MainActivity
import ru.welbeno.diary.ui.fragment.CheckListsFragment
import ru.welbeno.diary.ui.fragment.SettingsFragment
import ru.welbeno.diary.ui.fragment.StatisticsFragment
import ru.welbeno.diary.ui.fragment.TodayFragment

class StartTest : AppTest() {

    // Fails when the launcher does not reach the first-start pages, the next start does not open
    // the today tab, or a tab of the bottom navigation opens the wrong screen.
    @Test
    fun j1_startAndTabs() {
        openDiary()
        val main = startApp() as MainActivity
        val tabs = mapOf(
            R.id.listItem to CheckListsFragment::class.java,
            R.id.statisticsItem to StatisticsFragment::class.java,
            R.id.settingsItem to SettingsFragment::class.java,
            R.id.todayItem to TodayFragment::class.java
        )
        assertEquals(TodayFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
        tabs.forEach { (item, fragment) ->
            main.binding.bottomNavigation.selectedItemId = item
            settle()
            assertEquals(fragment, main.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
        }
    }

    // Fails when the first start does not make the diary with its default note categories and
    // its first list with one check list.
    @Test
    fun j2_firstStartCreatesDiary() {
        openDiary()
        val diary = Realm.getDefaultInstance().where(MyDiaryRealm::class.java).findFirst()!!
        assertEquals(10, diary.noteCategory.size)
        assertEquals(app.getString(R.string.list) + " 1", diary.lists.single().name)
        assertEquals(app.getString(R.string.check_list) + " 1", diary.lists.single().list.single().name)
    }
}

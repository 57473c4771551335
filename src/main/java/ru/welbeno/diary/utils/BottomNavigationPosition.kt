/*
 * Maps the four bottom-navigation menu item IDs to enum positions, and each position to the
 * fragment and tag it shows. findNavigationPositionById turns a menu ID into a
 * BottomNavigationPosition, then createFragment and getTag use that value, so both must name the
 * same fragment class for each entry.
 */
package ru.welbeno.diary.utils

import androidx.fragment.app.Fragment
import ru.welbeno.diary.R
import ru.welbeno.diary.ui.fragment.CheckListsFragment
import ru.welbeno.diary.ui.fragment.SettingsFragment
import ru.welbeno.diary.ui.fragment.StatisticsFragment
import ru.welbeno.diary.ui.fragment.TodayFragment

/**
 * position is the zero-based slot and id the menu item resource ID; ids must differ between
 * entries for the lookup below to tell them apart.
 */
enum class BottomNavigationPosition(val position: Int, val id: Int) {
    FIRST(0, R.id.listItem),
    SECOND(1, R.id.todayItem),
    THIRD(2, R.id.statisticsItem),
    FOURTH(3, R.id.settingsItem)
}

fun findNavigationPositionById(id: Int): BottomNavigationPosition {
    // An ID that matches no entry falls back to FIRST, so an unknown menu item opens the
    // check-lists fragment.
    return when (id) {
        BottomNavigationPosition.FIRST.id -> BottomNavigationPosition.FIRST
        BottomNavigationPosition.SECOND.id -> BottomNavigationPosition.SECOND
        BottomNavigationPosition.THIRD.id -> BottomNavigationPosition.THIRD
        BottomNavigationPosition.FOURTH.id -> BottomNavigationPosition.FOURTH
        else -> BottomNavigationPosition.FIRST
    }
}

/**
 * Builds a new fragment on each call; the when is exhaustive, so a new enum entry won't compile
 * until it gets a branch here and in getTag.
 */
fun BottomNavigationPosition.createFragment(): Fragment {
    return when (this) {
        BottomNavigationPosition.FIRST -> CheckListsFragment.newInstance()
        BottomNavigationPosition.SECOND -> TodayFragment.newInstance()
        BottomNavigationPosition.THIRD -> StatisticsFragment.newInstance()
        BottomNavigationPosition.FOURTH -> SettingsFragment.newInstance()
    }
}

fun BottomNavigationPosition.getTag(): String {
    return when (this) {
        BottomNavigationPosition.FIRST -> CheckListsFragment.TAG
        BottomNavigationPosition.SECOND -> TodayFragment.TAG
        BottomNavigationPosition.THIRD -> StatisticsFragment.TAG
        BottomNavigationPosition.FOURTH -> SettingsFragment.TAG
    }
}

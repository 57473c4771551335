/*
 * Fixed set of pages, each pairing a title string, a description string and a mipmap image through
 * Android resource ids.
 */
package ru.welbeno.diary.model

import ru.welbeno.diary.R

/**
 * Declaration order sets each constant's ordinal and the order of values(), so reordering the
 * entries changes any sequence built from them.
 */
enum class FirstPage(val titleResId: Int,
                     val descriptionId: Int,
                     val imageId: Int) {
    HALLO(
        R.string.hello,
        R.string.hello_dedscription,
        R.mipmap.hello
    ),
    TASKS(
        R.string.tasks,
        R.string.tasks_descriptions,
        R.mipmap.tasks
    ),
    NOTIFICATION(
        R.string.notification,
        R.string.notification_descriptions,
        R.mipmap.notification
    ),
    NOTES(
        R.string.notes,
        R.string.notes_descriptions,
        R.mipmap.notes
    ),
    GETBETTER(
        R.string.get_better,
        R.string.get_better_descriptions,
        R.mipmap.get_better
    ),
}

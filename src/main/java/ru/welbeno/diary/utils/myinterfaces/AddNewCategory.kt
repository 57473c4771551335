/*
 * Declares one no-argument callback that an implementer runs to add a category.
 */
package ru.welbeno.diary.utils.myinterfaces

interface AddNewCategory {
    fun addCategory()
}

/*
 * Single callback for a category filter click, carrying whether a button should be shown.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnCategoryFilterClickListener {
    fun onCategoryFilterClick(needShowButton: Boolean)
}

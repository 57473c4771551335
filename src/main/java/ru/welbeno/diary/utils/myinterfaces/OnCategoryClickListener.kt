/*
 * Single callback reporting which category, given as a string, was clicked.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnCategoryClickListener {
    fun onCategoryClick(category: String)
}

/*
 * Callback contract that hands an ArrayList of strings to its implementer.
 */
package ru.welbeno.diary.utils.myinterfaces

interface GetArrayListString {
    fun getArrayList(list: ArrayList<String>)
}

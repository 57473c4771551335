/*
 * Three callbacks: one signals a new list, and two pass a position with an action code.
 */
package ru.welbeno.diary.utils.myinterfaces

interface ListInterface {
    fun newListCreated()
    fun updateListAdapter(position: Int, whatDo: Int)
    fun updateCheckListAdapter(position: Int, whatDo: Int)
}

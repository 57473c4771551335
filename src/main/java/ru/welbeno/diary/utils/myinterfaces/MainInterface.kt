/*
 * Host contract for create and delete dialogs answered through lambdas, plus a purchase call by
 * item string.
 */
package ru.welbeno.diary.utils.myinterfaces

interface MainInterface {
    fun createDialog(isNewTask: Boolean, text: String, textBtn: String, onCreateClick: (String) -> Unit)
    fun createDeleteDialog(deleteQuestion: String, onSuccess: () -> Unit)
    fun purchase_item(item: String)
}

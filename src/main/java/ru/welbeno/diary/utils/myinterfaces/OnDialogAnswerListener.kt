/*
 * Single callback reporting a dialog button answer as a boolean isGood flag.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnDialogAnswerListener {
    fun onBtnClick(isGood: Boolean)
}

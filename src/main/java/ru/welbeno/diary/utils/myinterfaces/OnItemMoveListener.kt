/*
 * Single no-argument callback signalling that an item moved; no position is passed.
 */
package ru.welbeno.diary.utils.myinterfaces

interface OnItemMoveListener {
    fun onItemMove()
}

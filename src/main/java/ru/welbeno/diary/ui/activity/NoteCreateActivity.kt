package ru.welbeno.diary.ui.activity

/**
 * Top-level property; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
lateinit var currentPhotoPath: String

package ru.welbeno.diary.ui.fragment

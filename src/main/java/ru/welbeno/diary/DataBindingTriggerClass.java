/*
 * Declares an empty public class in this package with no members.
 */
package ru.welbeno.diary;

public class DataBindingTriggerClass {
}

/*
 * Declares an empty public class with no members beyond the default constructor.
 */
package com.evlera.android.mvvm;

public class DataBindingInfo {
}

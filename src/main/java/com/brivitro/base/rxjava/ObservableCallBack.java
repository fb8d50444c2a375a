/*
 * Declares a class with no fields or methods.
 */
package com.brivitro.base.rxjava;

public class ObservableCallBack {
}

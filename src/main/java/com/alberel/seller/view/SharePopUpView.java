/*
 * Declares a public class that has no fields or methods.
 */
package com.alberel.seller.view;

public class SharePopUpView {
}

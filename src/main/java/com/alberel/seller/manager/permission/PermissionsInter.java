/*
 * Two-outcome callback: success receives an int request code, and failure takes no arguments.
 */
package com.alberel.seller.manager.permission;

public interface PermissionsInter {
    void success(int requestCode);

    void failure();
}

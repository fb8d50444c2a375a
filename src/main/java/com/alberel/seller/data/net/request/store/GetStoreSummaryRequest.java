/*
 * Reads the user id from UserManager once, at construction time.
 */
package com.alberel.seller.data.net.request.store;

import com.alberel.seller.manager.user.UserManager;

public class GetStoreSummaryRequest {

   private String userId = UserManager.getInstance().getUserId();

}

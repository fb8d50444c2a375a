package com.alberel.seller.data.net.request.order;

/**
 * Carries only an id; it does not extend BaseUserInfo, so no user or store IDs are included.
 */
public class FacadeTracesRequest {
    private String id;

    public FacadeTracesRequest(String id) {
        this.id = id;
    }
}

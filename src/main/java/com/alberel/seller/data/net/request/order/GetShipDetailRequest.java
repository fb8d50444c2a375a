package com.alberel.seller.data.net.request.order;

/**
 * Empty request with no fields and no inherited user or store IDs.
 */
public class GetShipDetailRequest {
}

/*
 * Hands a list of provider service entries to the implementer.
 */
package com.valroto.massage.provider.interfaces;

import com.valroto.massage.provider.models.provider_services.ProviderServiceListItem;

import java.util.List;

public interface SetServicesInterface {
    void addProviderServiceList(List<ProviderServiceListItem> data);
}

/*
 * Hands a list of package entries to the implementer; its method has the same name and erasure as
 * SetServicesInterface's, so no class can implement both.
 */
package com.valroto.massage.provider.interfaces;

import com.valroto.massage.provider.models.package_list.PackageListItem;

import java.util.List;

public interface SetPackageProviderInterface {
    void addProviderServiceList(List<PackageListItem> data);
}

/*
 * Reports one package row to edit, passing its adapter position and item.
 */
package com.valroto.massage.provider.interfaces;

import com.valroto.massage.provider.models.package_list.PackagesItem;

public interface UpdatePackageInterface {
    void updatePackage(int adapterPosition, PackagesItem packagesItem);
}

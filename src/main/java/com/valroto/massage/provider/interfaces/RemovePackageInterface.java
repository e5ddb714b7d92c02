/*
 * Row actions for a package list, deleting an entry or switching it on or off, each reported with
 * its adapter position.
 */
package com.valroto.massage.provider.interfaces;

import com.valroto.massage.provider.models.package_list.PackagesItem;

public interface RemovePackageInterface {
    void removePackage(int adapterPosition, PackagesItem packagesItem);
    void serviceOnOff(int adapterPosition, boolean isChecked, PackagesItem packagesItem);
}

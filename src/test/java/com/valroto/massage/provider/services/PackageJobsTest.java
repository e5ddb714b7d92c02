/*
 * Lists, adds, edits, deletes and switches the packages of the provider's service. The list has
 * one row per category and one child line per package inside that row's set_package group, and
 * line reaches a package through both levels. When the add or edit form finishes, finish hands the
 * form's result to the list in place of the system and lets the list handle it before the test
 * checks the list.
 */
package com.valroto.massage.provider.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.AddPackageActivity;
import com.valroto.massage.provider.activity.ViewPackagesActivity;

import org.junit.Test;

/** The packages of the provider's service. */
public class PackageJobsTest extends ServicesTestBase {

    /** Package line k of category group i, once the list holds n groups. */
    static View line(Activity screen, int n, int i, int k) {
        // Waits until the list holds n rows, takes row i, then child k of its set_package group. A
        // k past the child count gives null.
        return ((ViewGroup) row(screen, R.id.rv_packagesList, n, i).findViewById(R.id.set_package)).getChildAt(k);
    }

    /** Hands the form's result back to the list, as the system does when the form finishes. */
    static void finish(ViewPackagesActivity list, AddPackageActivity form) {
        // The form closes only after the server answers, so its finishing is waited for.
        waitUntil(form::isFinishing);
        // A form that closed without RESULT_OK fails here rather than later in the list checks.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form's own intent stands for the request that started it.
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The list handles the result before the caller reads it.
        idle();
    }

    @Test
    public void listPackagesFromTheDrawerByCategory() {
        provider("list@packages.test");
        // Hot stones are added before Swedish, yet the Swedish group is expected first.
        pkg(auth.getProviderServiceId(), 3, "Hot stones 90 min", "70");
        pkg(auth.getProviderServiceId(), 1, "Swedish 60 min", "1250");
        ViewPackagesActivity screen = fromDrawer(R.id.ll_nav_service_pck, ViewPackagesActivity.class);
        assertEquals("Swedish massage", text(row(screen, R.id.rv_packagesList, 2, 0), R.id.tv_package_title));
        // 1250 shows as "$ 1,250", with grouping and no decimals.
        assertEquals("$ 1,250", text(line(screen, 2, 0, 0), R.id.tv_sub_sp_price));
        assertEquals("Hot stone massage", text(row(screen, R.id.rv_packagesList, 2, 1), R.id.tv_package_title));
        View hot = line(screen, 2, 1, 0);
        assertEquals("Hot stones 90 min", text(hot, R.id.tv_sub_sp_name));
        // A new package shows switched on.
        assertTrue(((CompoundButton) hot.findViewById(R.id.switch_sub_sp_status)).isChecked());
    }

    @Test
    public void addAPackage() {
        provider("add@packages.test");
        ViewPackagesActivity list = launch(ViewPackagesActivity.class);
        click(list, R.id.btn_add_package);
        AddPackageActivity form = follow(AddPackageActivity.class);
        Spinner category = form.findViewById(R.id.spn_addPkgCat);
        // The category spinner fills asynchronously, and waiting for three entries makes the
        // selection land on the loaded list.
        waitUntil(() -> category.getCount() == 3);
        // Position 1 is expected to be deep tissue, as the title check after the save shows.
        category.setSelection(1);
        ((Spinner) form.findViewById(R.id.spn_addPkgMaxBook)).setSelection(2);
        type(form, R.id.spn_addPkgName, "Back and neck");
        type(form, R.id.spn_addPkgDesc, "Forty minutes on the back and neck");
        ((EditText) form.findViewById(R.id.spn_addPkgPrice)).append("25.5");
        click(form, R.id.btn_addPkg);
        finish(list, form);
        assertEquals("Package added", snackbar(list));
        // After the add the list holds a single group, read with n set to 1.
        View line = line(list, 1, 0, 0);
        assertEquals("Deep tissue massage", text(row(list, R.id.rv_packagesList, 1, 0), R.id.tv_package_title));
        assertEquals("Back and neck", text(line, R.id.tv_sub_sp_name));
        assertEquals("$ 25.5", text(line, R.id.tv_sub_sp_price));
    }

    @Test
    public void editAPackage() {
        provider("edit@packages.test");
        int id = pkg(auth.getProviderServiceId(), 2, "Deep 45", "55");
        ViewPackagesActivity list = launch(ViewPackagesActivity.class);
        click(line(list, 1, 0, 0).findViewById(R.id.tv_edit_profile));
        AddPackageActivity form = follow(AddPackageActivity.class);
        // The form fills from the server, so the name is waited for before the checks.
        waitUntil(() -> text(form, R.id.spn_addPkgName).equals("Deep 45"));
        // The price field holds the amount with its symbol, "$ 55", and the new value is typed the
        // same way.
        assertEquals("$ 55", text(form, R.id.spn_addPkgPrice));
        assertEquals("Deep tissue massage", ((Spinner) form.findViewById(R.id.spn_addPkgCat)).getSelectedItem());
        assertEquals("2", ((Spinner) form.findViewById(R.id.spn_addPkgMaxBook)).getSelectedItem());
        assertEquals("Update", text(form, R.id.btn_addPkg));
        type(form, R.id.spn_addPkgPrice, "$ 60.75");
        click(form, R.id.btn_addPkg);
        finish(list, form);
        // The stored price is the number 60.75, without the symbol.
        assertEquals(60.75, state("package_id", id, "price"));
        assertEquals("Package updated", snackbar(list));
        // The list line may update only after the list reloads, so its price is waited for.
        waitUntil(() -> text(line(list, 1, 0, 0), R.id.tv_sub_sp_price).equals("$ 60.75"));
    }

    @Test
    public void deleteAPackageAfterTheConfirm() {
        provider("delete@packages.test");
        pkg(auth.getProviderServiceId(), 1, "Swedish 30", "25");
        int gone = pkg(auth.getProviderServiceId(), 1, "Swedish 90", "65");
        ViewPackagesActivity list = launch(ViewPackagesActivity.class);
        // Remove is pressed on the second line, the 65 package.
        click(line(list, 1, 0, 1).findViewById(R.id.ll_sub_sp_remove));
        // Nothing is deleted until the confirm dialog is accepted.
        confirm();
        // The record's deleted field becomes 1, and then the group drops to one line.
        waitUntil(() -> state("package_id", gone, "deleted").equals(1));
        waitUntil(() -> ((ViewGroup) row(list, R.id.rv_packagesList, 1, 0).findViewById(R.id.set_package))
                .getChildCount() == 1);
        assertEquals("Swedish 30", text(line(list, 1, 0, 0), R.id.tv_sub_sp_name));
    }

    @Test
    public void switchAPackageOffAndOn() {
        provider("switch@packages.test");
        int id = pkg(auth.getProviderServiceId(), 1, "Swedish 30", "25");
        ViewPackagesActivity list = launch(ViewPackagesActivity.class);
        CompoundButton sw = line(list, 1, 0, 0).findViewById(R.id.switch_sub_sp_status);
        // The switch flips at once on click. The stored status then follows: 0 when off, 1 when
        // on.
        click(sw);
        assertFalse(sw.isChecked());
        waitUntil(() -> state("package_id", id, "status").equals(0));
        click(sw);
        waitUntil(() -> state("package_id", id, "status").equals(1));
    }
}

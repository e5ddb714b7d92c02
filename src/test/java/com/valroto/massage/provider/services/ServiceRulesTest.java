/*
 * Checks the rules the service jobs depend on: the add-package form refusing empty fields and
 * refusing to send without a category, the mapping from service status codes to labels, and the
 * packages list grouping by category. The form and list tests sign in through
 * ServicesTestBase.provider and drive the real activities; the status test calls CommonUtil
 * directly with the application context. In the grouping test the same assertions run before and
 * after a reload, so a list that appended instead of replacing would fail on the second pass.
 */
package com.valroto.massage.provider.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.AddPackageActivity;
import com.valroto.massage.provider.activity.ViewPackagesActivity;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The rules the service, package and document jobs rest on. */
public class ServiceRulesTest extends ServicesTestBase {

    @Test
    public void packageFormRefusesAnEmptyNameDescriptionOrPrice() {
        provider("form@example.com");
        AddPackageActivity form = launch(AddPackageActivity.class);
        Spinner category = form.findViewById(R.id.spn_addPkgCat);
        // The category spinner fills asynchronously; waiting for its three entries keeps the form
        // from being submitted before a category exists.
        waitUntil(() -> category.getCount() == 3);
        EditText name = form.findViewById(R.id.spn_addPkgName);
        EditText description = form.findViewById(R.id.spn_addPkgDesc);
        EditText price = form.findViewById(R.id.spn_addPkgPrice);
        // The price field starts with the "$" prefix rather than empty.
        assertEquals("$", price.getText().toString());

        // Spaces alone count as an empty name.
        name.setText("   ");
        click(form, R.id.btn_addPkg);
        assertEquals("Enter the package name", name.getError());
        name.setText("Swedish 60");
        click(form, R.id.btn_addPkg);
        // With the name filled, the next check in order is the description.
        assertEquals("Enter a description", description.getError());
        description.setText("Full body");
        price.setText("");
        // Clearing the price restores the "$" prefix, so "$" alone is what the form treats as no
        // price.
        assertEquals("$", price.getText().toString());
        click(form, R.id.btn_addPkg);
        assertEquals("Enter the price", price.getError());
        // The form stays open while any field is refused.
        assertFalse(form.isFinishing());

        // Appending keeps the prefix, giving "$40", which passes; the form then finishes after
        // sending.
        price.append("40");
        click(form, R.id.btn_addPkg);
        waitUntil(form::isFinishing);
    }

    /** Opened offline, the form has no category to pick, and says so instead of sending. */
    @Test
    public void packageFormWithoutCategoriesAsksForOne() {
        provider("nocat@example.com");
        // Removing the active network keeps the categories from loading, so the spinner stays
        // empty.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AddPackageActivity form = launch(AddPackageActivity.class);
        type(form, R.id.spn_addPkgName, "Swedish 60");
        type(form, R.id.spn_addPkgDesc, "Full body");
        ((EditText) form.findViewById(R.id.spn_addPkgPrice)).append("40");
        click(form, R.id.btn_addPkg);
        // With every text field valid, the missing category is what stops the send, shown as a
        // snackbar.
        waitUntil(() -> "Choose a category".equals(snackbar(form)));
        assertFalse(form.isFinishing());
    }

    @Test
    public void serviceStatusNamesTheApprovalState() {
        Context context = RuntimeEnvironment.getApplication();
        // Codes 1, 2 and 3 map to Approved, Blocked and Rejected.
        assertEquals("Approved", CommonUtil.serviceStatus(context, 1));
        assertEquals("Blocked", CommonUtil.serviceStatus(context, 2));
        assertEquals("Rejected", CommonUtil.serviceStatus(context, 3));
        // 0 and any other code, such as 9, fall through to Pending.
        assertEquals("Pending", CommonUtil.serviceStatus(context, 0));
        assertEquals("Pending", CommonUtil.serviceStatus(context, 9));
    }

    /** Each category shows its own packages once, with their state, also after a reload. */
    @Test
    public void packagesGroupByCategoryAcrossReloads() throws IOException {
        provider("groups@example.com");
        int service = auth.getProviderServiceId();
        // Category 1 gets two packages added around one in category 2, so grouping has to gather
        // them rather than follow insertion order.
        pkg(service, 1, "Swedish 30", "25");
        int off = pkg(service, 2, "Deep 45", "55");
        pkg(service, 1, "Swedish 60", "40");
        // Sets the Deep 45 package's status to 0 directly through the API, so the list should show
        // its switch off.
        ApiClient.getApiInterface().changePackageStatusResponse(auth.getProviderId(), auth.getAccessToken(), service,
                off, 0).execute();
        ViewPackagesActivity list = launch(ViewPackagesActivity.class);
        // The second pass repeats every check after a reload, so a reload that added rows again
        // would show up as extra children.
        for (int pass = 0; pass < 2; pass++) {
            // The full-screen progress hides when a load ends, which is the point the list can be
            // read.
            waitUntil(() -> list.findViewById(R.id.rl_progressbar_full).getVisibility() == View.GONE);
            ViewGroup swedish = row(list, R.id.rv_packagesList, 2, 0).findViewById(R.id.set_package);
            assertEquals(2, swedish.getChildCount());
            // Within a group, packages keep the order they were added: Swedish 30 first, Swedish
            // 60 at index 1.
            assertEquals("Swedish 60", text(swedish.getChildAt(1), R.id.tv_sub_sp_name));
            ViewGroup deep = row(list, R.id.rv_packagesList, 2, 1).findViewById(R.id.set_package);
            assertEquals(1, deep.getChildCount());
            assertFalse(((CompoundButton) deep.getChildAt(0).findViewById(R.id.switch_sub_sp_status)).isChecked());
            // The form comes back done: the list loads again.
            click(list, R.id.btn_add_package);
            // Returning RESULT_OK to the started add form is what triggers the reload for the next
            // pass.
            shadowOf(list).receiveResult(nextStarted(), Activity.RESULT_OK, null);
            idle();
        }
    }
}

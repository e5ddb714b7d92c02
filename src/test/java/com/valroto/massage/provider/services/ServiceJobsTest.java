/*
 * Exercises the provider's service screen through its real views: listing services, adding from
 * the category dialog, removing after a confirm, switching one off and on, and opening one
 * service's packages. Each test first signs in its own email through ServicesTestBase.provider, so
 * the list starts from that account's primary Massage service alone. Because row waits until a
 * list holds an exact count, each read is also a check that a load or change has finished. addSpa
 * adds the second service through the API rather than the screen, for the tests that need two
 * rows.
 */
package com.valroto.massage.provider.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.ServiceProvideActivity;
import com.valroto.massage.provider.activity.ViewPackagesActivity;
import com.valroto.massage.provider.retrofit.ApiClient;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

/** The provider's services. */
public class ServiceJobsTest extends ServicesTestBase {

    /** The provider also gives Spa (added through the backend as the app does); returns its id. */
    int addSpa() throws IOException {
        // Requests service type "2" and takes the entry at index 1 of the returned list, the one
        // after the primary service, returning its provider service id; a null body or a one-entry
        // list would throw here.
        return ApiClient.getApiInterface().addService(auth.getProviderId(), auth.getAccessToken(), "2")
                .execute().body().getProviderServiceList().get(1).getProviderServiceId();
    }

    @Test
    public void listMyServicesFromTheDrawer() {
        provider("list@services.test");
        // Opens the screen from its drawer entry rather than launching it, so the drawer link is
        // covered too.
        ServiceProvideActivity screen = fromDrawer(R.id.ll_nav_services, ServiceProvideActivity.class);
        View row = row(screen, R.id.rv_serviceProviding, 1, 0);
        assertEquals("Massage", text(row, R.id.tv_sp_name));
        assertEquals("Approved", text(row, R.id.tv_sp_status));
        assertEquals("On", text(row, R.id.tv_sp_on_off));
    }

    @Test
    public void addServicesFromTheCategoryList() {
        provider("add@services.test");
        ServiceProvideActivity screen = launch(ServiceProvideActivity.class);
        // Waiting for the single Massage row first means the initial load is done before the add
        // button is pressed.
        row(screen, R.id.rv_serviceProviding, 1, 0);
        click(screen, R.id.btn_add_service);
        Dialog dialog = dialogWith(R.id.rv_addServicesList);
        View root = dialog.getWindow().getDecorView();
        // The category dialog holds three entries, and Spa sits at position 0.
        assertEquals("Spa", text(row(root, R.id.rv_addServicesList, 3, 0), R.id.checkbox_selectServiceType));
        click(row(root, R.id.rv_addServicesList, 3, 0));
        // Ticks a second category at position 2; it shows up below as Hair care.
        click(row(root, R.id.rv_addServicesList, 3, 2));
        click(dialog.findViewById(R.id.btn_AddService));
        // Two services added to the one already there give three rows: Massage, then Spa at 1,
        // then Hair care at 2.
        View hair = row(screen, R.id.rv_serviceProviding, 3, 2);
        assertFalse(dialog.isShowing());
        assertEquals("Spa", text(row(screen, R.id.rv_serviceProviding, 3, 1), R.id.tv_sp_name));
        assertEquals("Hair care", text(hair, R.id.tv_sp_name));
        // A newly added service shows Pending, the label for an unapproved status.
        assertEquals("Pending", text(hair, R.id.tv_sp_status));
    }

    @Test
    public void removeAServiceAfterTheConfirm() throws IOException {
        provider("remove@services.test");
        addSpa();
        ServiceProvideActivity screen = launch(ServiceProvideActivity.class);
        // Row 1 is the Spa service from addSpa; its remove control asks for a confirm before
        // acting.
        click(row(screen, R.id.rv_serviceProviding, 2, 1).findViewById(R.id.ll_sp_removePkg));
        confirm();
        // After the confirm the list is back to its one Massage row.
        assertEquals("Massage", text(row(screen, R.id.rv_serviceProviding, 1, 0), R.id.tv_sp_name));
        // The stored provider record must list only the primary service id, so the removal also
        // reached the backend.
        assertEquals(List.of(auth.getProviderServiceId()), state("provider_id", auth.getProviderId(),
                "provider_service_ids"));
    }

    @Test
    public void switchAServiceOffAndOn() {
        provider("switch@services.test");
        ServiceProvideActivity screen = launch(ServiceProvideActivity.class);
        View row = row(screen, R.id.rv_serviceProviding, 1, 0);
        CompoundButton sw = row.findViewById(R.id.switch_sp_status);
        click(sw);
        // The tap is only done once the stored current_status of the service becomes 0.
        waitUntil(() -> state("provider_service_id", auth.getProviderServiceId(), "current_status").equals(0));
        assertEquals("Off", text(row, R.id.tv_sp_on_off));
        // A freshly launched screen still shows Off, so the state comes from the backend and not
        // just from the old row.
        assertEquals("Off", text(row(launch(ServiceProvideActivity.class), R.id.rv_serviceProviding, 1, 0), R.id.tv_sp_on_off));
        click(sw);
        // A second tap sets the stored status back to 1.
        waitUntil(() -> state("provider_service_id", auth.getProviderServiceId(), "current_status").equals(1));
    }

    @Test
    public void viewOneServicesPackages() throws IOException {
        provider("packages@services.test");
        int spa = addSpa();
        // Adds a package named Glow facial, priced 35, under category 4 of Spa; the packages
        // screen titles that group Facial.
        pkg(spa, 4, "Glow facial", "35");
        ServiceProvideActivity screen = launch(ServiceProvideActivity.class);
        click(row(screen, R.id.rv_serviceProviding, 2, 1).findViewById(R.id.ll_sp_viewPkg));
        ViewPackagesActivity packages = follow(ViewPackagesActivity.class);
        View group = row(packages, R.id.rv_packagesList, 1, 0);
        assertEquals("Facial", text(group, R.id.tv_package_title));
        assertEquals("Glow facial", text(group, R.id.tv_sub_sp_name));
        // Opening the packages stores the chosen service's id in preferences, here Spa's rather
        // than the primary one.
        assertEquals(spa, MyApp.myPref.getProviderServiceID());
    }
}

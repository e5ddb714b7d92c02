/*
 * Drives the password change, the profile edit with a photo and the home location search through
 * the screens, then checks what the backend stored for the provider. Each test starts with
 * signedIn, which creates a new account on every call and seeds a stored address and "lat,long" in
 * the preferences, so the profile form opens with a home location filled in. Robolectric does not
 * carry results between activities on its own. The results of started screens, such as the photo
 * picker and the map, are therefore handed back with receiveResult, using the intent that started
 * them. Server replies arrive asynchronously, so snackbar and stored-field checks are wrapped in
 * waitUntil.
 */
package com.valroto.massage.provider.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.valroto.massage.provider.AppTestBase;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.AddLocationActivity;
import com.valroto.massage.provider.activity.ChangePasswordActivity;
import com.valroto.massage.provider.activity.EditProfileActivity;
import com.valroto.massage.provider.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** Password, profile and home location through the app's screens against the replacement server. */
public class ProfileJobsTest extends AppTestBase {
    /**
     * Counter shared by every caller of signedIn, including ProfileRulesTest. It keeps each
     * account's email, and the contact number in editProfileWithPhoto, distinct within one run.
     */
    private static int seq;

    /** Signs in a fresh provider whose stored profile has a home location; returns its id. */
    static String signedIn() {
        seq++;
        int id = signIn("profile" + seq + "@mail.test").getProviderId();
        // The edit form reads these seeded values. editProfileWithPhoto leaves the address
        // untouched and checks that it is saved back unchanged.
        MyApp.myPref.setaddress("Old Street 1");
        MyApp.myPref.setlatLong("51.5,-0.1");
        return String.valueOf(id);
    }

    @Test
    public void changePassword() {
        String id = signedIn();
        ChangePasswordActivity screen = fromDrawer(R.id.ll_nav_changePassword, ChangePasswordActivity.class);
        // The first attempt uses a wrong old password. The server's refusal, resource api_msg_14,
        // must show, and the password stays unchanged for the second attempt.
        type(screen, R.id.edt_oldPassword, "wrong12");
        type(screen, R.id.edt_newPassword, "fresh12");
        type(screen, R.id.edt_confirmPassword, "fresh12");
        click(screen, R.id.tv_changePassword);
        waitUntil(() -> screen.getString(R.string.api_msg_14).equals(snackbar(screen)));

        // The second attempt gives the account's current password, so the change goes through.
        type(screen, R.id.edt_oldPassword, "secret1");
        type(screen, R.id.edt_newPassword, "fresh12");
        type(screen, R.id.edt_confirmPassword, "fresh12");
        click(screen, R.id.tv_changePassword);
        waitUntil(() -> screen.getString(R.string.change_pass_success).equals(snackbar(screen)));
        // After a success the form clears its fields, checked here on the old password.
        assertEquals("", text(screen, R.id.edt_oldPassword));
        // The change is proved by a new log-in with the email read back from the stored record and
        // the new password. Status 1 is taken as success.
        assertEquals(1, logIn((String) state("provider_id", id, "email"), "fresh12").getStatus());
    }

    @Test
    public void editProfileWithPhoto() throws Exception {
        String id = signedIn();
        // Storage read is granted up front, and the photo step below expects the tap to start the
        // picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MainActivity> back = homeScreen();
        click(back.get(), R.id.ll_nav_profile);
        EditProfileActivity screen = follow(EditProfileActivity.class);
        // The home screen is paused and stopped while the profile screen is in front, as on a
        // device. It is restarted at the end to show the saved name.
        back.pause().stop();
        assertEquals("Ana Lopez", text(screen, R.id.edt_main_editProfile_firstName));
        assertEquals("Old Street 1", text(screen, R.id.edt_main_editProfile_homeLocation));

        type(screen, R.id.edt_main_editProfile_firstName, "Ana Gil");
        // Adding seq keeps the number distinct from other accounts made in the same run.
        type(screen, R.id.edt_main_editProfile_contact, "699000" + seq);
        type(screen, R.id.edt_main_editProfile_address, "Next to the park");
        // The female button should save as gender 2, and spinner position 3 should save as a
        // radius of 15, both checked after the save.
        screen.findViewById(R.id.rBtn_female).performClick();
        ((Spinner) screen.findViewById(R.id.snp_editProfileServiceRadius)).setSelection(3);

        click(screen, R.id.tv_main_editProfile_changePic);
        // The tap must start an ACTION_PICK intent. The same intent goes to receiveResult so the
        // screen matches the result to its request.
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 8 by 8 PNG in the cache directory gives the screen a real file to read and upload.
        File photo = new File(screen.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        click(screen, R.id.btn_main_editProfile);
        // The save is asynchronous, and the success snackbar marks that the server answered.
        waitUntil(() -> screen.getString(R.string.update_profile_success).equals(snackbar(screen)));
        Map<String, Object> state = state("provider_id", id);
        assertEquals("Ana Gil", state.get("name"));
        assertEquals("699000" + seq, state.get("contact_number"));
        assertEquals(2, state.get("gender"));
        assertEquals("Next to the park", state.get("landmark"));
        assertEquals(15, state.get("service_radius"));
        // The address field was not typed into, so the seeded address is sent back as it was.
        assertEquals("Old Street 1", state.get("address"));
        // The upload is stored under an uploads path, and the same value is written to the
        // preferences.
        assertTrue(((String) state.get("profile_image")).contains("/uploads/"));
        assertEquals(state.get("profile_image"), MyApp.myPref.getProfileImage());
        // The account's country code, which the picker was left at, is kept.
        assertEquals("+34", state.get("select_country_code"));
        // Restarting the home screen must show the new name both in the drawer header and on the
        // main view.
        back.restart().start().resume();
        assertEquals("Ana Gil", text(back.get(), R.id.tv_nav_name));
        assertEquals("Ana Gil", text(back.get(), R.id.tv_providerName));
    }

    @Test
    public void pickHomeLocationBySearch() {
        String id = signedIn();
        // A last known GPS fix is set before the map opens, so the camera starts there, checked at
        // latitude 51.53.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.53);
        here.setLongitude(-0.12);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Activity.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        EditProfileActivity profile = fromDrawer(R.id.ll_nav_profile, EditProfileActivity.class);
        click(profile, R.id.edt_main_editProfile_homeLocation);
        Intent open = nextStarted();
        // The intent the profile screen started is launched by hand as the map screen, since
        // Robolectric only records started activities.
        AddLocationActivity map = launch(AddLocationActivity.class, new Intent(open));
        // A one-element array lets the asynchronous map callback hand the map out of the lambda.
        GoogleMap[] camera = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_AddLocation)).getMapAsync(m -> camera[0] = m);
        // The map callback must have run before camera[0] is read.
        idle();
        assertEquals(51.53, camera[0].getCameraPosition().target.latitude, 1e-6);

        // Typing a query fills the places list, and its first row is the match picked.
        type(map, R.id.edt_addLocationRider_search, "hyde");
        View place = row(map, R.id.rv_addLocationRider_Places, 0);
        assertEquals("Hyde Park, London W2 2UH, UK", text(place, R.id.item_txtPlaceName));
        click(place);
        // The exact compare expects the camera to land on the chosen place's coordinates, latitude
        // 51.5073.
        waitUntil(() -> camera[0].getCameraPosition().target.latitude == 51.5073);
        // With no clear button showing, a tap at the field's right edge keeps the text.
        EditText search = map.findViewById(R.id.edt_addLocationRider_search);
        search.clearFocus();
        // The ACTION_UP is placed one pixel inside the right edge, where a clear button would sit,
        // and the text must survive it.
        search.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getWidth() - 1, 5, 0));
        assertEquals("Hyde Park, London W2 2UH, UK", search.getText().toString());
        click(map, R.id.btn_AddLocationRider_ConfirmPlace);
        // Confirming finishes the map screen and returns the picked point as a LatLng in the
        // "lat_long" extra.
        assertTrue(map.isFinishing());
        Intent result = shadowOf(map).getResultIntent();
        LatLng picked = result.getParcelableExtra("lat_long");
        assertEquals(51.5073, picked.latitude, 1e-6);
        assertEquals(-0.1657, picked.longitude, 1e-6);

        // The map's result code and intent go back to the profile with the original request
        // intent, as the system would deliver them.
        shadowOf(profile).receiveResult(open, shadowOf(map).getResultCode(), result);
        assertEquals("Hyde Park, London W2 2UH, UK", text(profile, R.id.edt_main_editProfile_homeLocation));
        type(profile, R.id.edt_main_editProfile_address, "Gate 2");
        click(profile, R.id.btn_main_editProfile);
        waitUntil(() -> profile.getString(R.string.update_profile_success).equals(snackbar(profile)));
        // The saved location is the picked point written as "lat,long", and the address becomes
        // the place's name.
        assertEquals("51.5073,-0.1657", state("provider_id", id, "lat_long"));
        assertEquals("Hyde Park, London W2 2UH, UK", state("provider_id", id, "address"));
    }
}

/*
 * Checks the refusals of the profile, password and place forms, then what a profile save sends.
 * Each refused call passes a full set of values in which one breaks a rule, together with the
 * field expected to show the error and its message string. The other values in that row are ones
 * the checks accept. The last two tests sign in through ProfileJobsTest.signedIn, so they share
 * its counter and seeded preferences, and they read the saved provider record back.
 */
package com.valroto.massage.provider.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.valroto.massage.provider.AppTestBase;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.AddLocationActivity;
import com.valroto.massage.provider.activity.ChangePasswordActivity;
import com.valroto.massage.provider.activity.EditProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the profile jobs rest on: the form checks and what a save sends. */
public class ProfileRulesTest extends AppTestBase {

    @Test
    public void profileChecksRefuseBadInput() {
        // The login type is set to email before launch, and the email checks below rely on it.
        MyApp.myPref.setloginType("email");
        EditProfileActivity screen = launch(EditProfileActivity.class);
        int[] f = {R.id.edt_main_editProfile_firstName, R.id.edt_main_editProfile_email, R.id.edt_main_editProfile_contact,
                R.id.edt_main_editProfile_address, R.id.edt_main_editProfile_homeLocation};
        int b = R.id.btn_main_editProfile;
        // The rows follow the field order: empty name, empty and malformed email, empty contact,
        // empty landmark, empty home location.
        refused(screen, f, new String[]{"", "a@b.io", "600", "Gate", "Home"}, b, f[0], R.string.empty_name);
        refused(screen, f, new String[]{"Ana", "", "600", "Gate", "Home"}, b, f[1], R.string.empty_email);
        refused(screen, f, new String[]{"Ana", "a@b", "600", "Gate", "Home"}, b, f[1], R.string.valid_email);
        refused(screen, f, new String[]{"Ana", "a@b.io", "", "Gate", "Home"}, b, f[2], R.string.empty_mobileno);
        refused(screen, f, new String[]{"Ana", "a@b.io", "600", "", "Home"}, b, f[3], R.string.enter_landmark);
        refused(screen, f, new String[]{"Ana", "a@b.io", "600", "Gate", ""}, b, f[4], R.string.select_location);
    }

    @Test
    public void passwordChecksRefuseBadInput() {
        ChangePasswordActivity screen = launch(ChangePasswordActivity.class);
        int[] f = {R.id.edt_oldPassword, R.id.edt_newPassword, R.id.edt_confirmPassword};
        int b = R.id.tv_changePassword;
        refused(screen, f, new String[]{"", "fresh12", "fresh12"}, b, f[0], R.string.enterOldPassword);
        refused(screen, f, new String[]{"secret1", "", ""}, b, f[1], R.string.enterNewPassword);
        // "abc12" has five characters and is refused, while "fresh12" has seven and passes.
        refused(screen, f, new String[]{"secret1", "abc12", "abc12"}, b, f[1], R.string.minimumSixCharacter);
        refused(screen, f, new String[]{"secret1", "fresh12", ""}, b, f[2], R.string.confirmYourPassword);
        // Both password fields filled but different gives the mismatch message.
        refused(screen, f, new String[]{"secret1", "fresh12", "fresh13"}, b, f[2], R.string.check_pass_confirmPass);
        // After all five refusals no snackbar has appeared.
        assertNull(snackbar(screen));
    }

    @Test
    public void blankPlaceIsRefused() {
        AddLocationActivity screen = launch(AddLocationActivity.class);
        // A text of only spaces counts as blank: the confirm shows the not-found toast and the
        // screen stays open.
        type(screen, R.id.edt_addLocationRider_search, "  ");
        click(screen, R.id.btn_AddLocationRider_ConfirmPlace);
        assertEquals(screen.getString(R.string.placeNotFound), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** A photo with no file path, such as a cloud item, is sent as well. */
    @Test
    public void aPhotoWithoutAFilePathIsSent() {
        // Signing in through ProfileJobsTest gives the form a stored address, so only the landmark
        // needs typing before the save.
        String id = ProfileJobsTest.signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        EditProfileActivity screen = launch(EditProfileActivity.class);
        click(screen, R.id.tv_main_editProfile_changePic);
        // The cloudPhoto Uri is handed back as the picked item, and the save must still upload it.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(cloudPhoto()));
        type(screen, R.id.edt_main_editProfile_address, "Gate 2");
        click(screen, R.id.btn_main_editProfile);
        waitUntil(() -> screen.getString(R.string.update_profile_success).equals(snackbar(screen)));
        // The upload is stored under an uploads path, as with a file photo.
        assertTrue(((String) state("provider_id", id, "profile_image")).contains("/uploads/"));
    }

    /** A save sends the gender and radius the form shows, and the stored "lat,long" when none was picked. */
    @Test
    public void saveSendsGenderRadiusAndStoredLocation() {
        String id = ProfileJobsTest.signedIn();
        // With the stored radius at 0, the saved radius is 1.
        MyApp.myPref.setserviceRadius(0);
        // This overrides the location seeded by signedIn, and with no place picked the save sends
        // it as it stands.
        MyApp.myPref.setlatLong("12.5,77.6");
        EditProfileActivity screen = launch(EditProfileActivity.class);
        type(screen, R.id.edt_main_editProfile_address, "Gate 2");
        screen.findViewById(R.id.rBtn_female).performClick();
        click(screen, R.id.btn_main_editProfile);
        // Female is saved as 2.
        waitUntil(() -> Integer.valueOf(2).equals(state("provider_id", id, "gender")));
        assertEquals(1, state("provider_id", id, "service_radius"));
        assertEquals("12.5,77.6", state("provider_id", id, "lat_long"));

        screen.findViewById(R.id.rBtn_male).performClick();
        click(screen, R.id.btn_main_editProfile);
        // Switching to male on the same screen saves 1 on the next save.
        waitUntil(() -> Integer.valueOf(1).equals(state("provider_id", id, "gender")));

        // A stored "lat,long" with no longitude is saved as "0.0,0.0".
        MyApp.myPref.setlatLong("12.5,");
        // A new screen is launched so it reads the changed preference.
        click(launch(EditProfileActivity.class), R.id.btn_main_editProfile);
        waitUntil(() -> "0.0,0.0".equals(state("provider_id", id, "lat_long")));
    }
}

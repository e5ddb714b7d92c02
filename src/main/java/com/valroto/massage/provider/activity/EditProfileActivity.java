/*
 * Runs a profile-editing form. It fills the fields from MyApp.myPref and lets the user pick a home
 * location through AddLocationActivity, or a gallery image once storage permission is granted. It
 * checks the fields and uploads them as one multipart editProfile call. onActivityResult stores
 * the picked location in ADDLatLng and address and the picked image in photoURI, and storeValue
 * reads these together with the form to build the request parts. On a successful response the
 * returned values are written back to the preferences, and setProfileData refills the form from
 * them. The spinner adapter has to be attached before setProfileData selects a radius.
 */
package com.valroto.massage.provider.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.Constant;
import com.valroto.massage.provider.util.ValidateText;
import com.google.android.gms.maps.model.LatLng;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_editProfilePic)
    ImageView iv_editProfilePic;
    @BindView(R.id.edt_main_editProfile_firstName)
    EditText edt_main_editProfile_firstName;
    @BindView(R.id.edt_main_editProfile_address)
    EditText edtMainEditProfileAddress;
    @BindView(R.id.edt_main_editProfile_email)
    EditText edtMainEditProfileEmail;
    @BindView(R.id.edt_main_editProfile_contact)
    EditText edtMainEditProfileContact;
    @BindView(R.id.ccp_editProfile)
    CountryCodePicker ccpEditProfile;
    @BindView(R.id.edt_main_editProfile_homeLocation)
    TextView edtMainEditProfileHomeLocation;
    @BindView(R.id.rBtn_male)
    RadioButton rBtn_male;
    @BindView(R.id.rBtn_female)
    RadioButton rBtn_female;
    @BindView(R.id.snp_editProfileServiceRadius)
    AppCompatSpinner snpEditProfileServiceRadius;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.genderRG)
    RadioGroup radioGroup;

    /**
     * Adapter over serviceRadius for the radius spinner, created in setServiceRadiusList.
     */
    private ArrayAdapter serviceRadiusArrayAdapter;

    /**
     * Starts from the stored latLong in onCreate, is replaced by the location picker's "lat_long"
     * extra, and is sent as the latitude and longitude parts; when null, storeValue sends both as
     * empty strings.
     */
    private LatLng ADDLatLng;
    /**
     * Set from the picker's "current_place" extra, then reread from the home-location view in
     * storeValue. After a successful save it is stored as the home address.
     */
    private String address;
    /**
     * Read from the address field in storeValue and stored as the landmark address after a
     * successful save.
     */
    private String landmarkAdd;

    /**
     * File URI of the resolved path of the picked image. While null, no profile_image part is
     * sent.
     */
    private Uri photoURI;
    /**
     * Request code for the location picker, matched in onActivityResult.
     */
    public static final int ADDRESS = 234;

    /**
     * Sent as-is in the request: 1 for male, 2 for female. checkdata sets it from the checked
     * button.
     */
    int gender = 1;

    String TAG = "EditProfile";
    /**
     * storeValue drops the last three characters of the selected entry to get the number, and
     * setProfileData looks entries up with "%02d Km", so entries must keep this two-digit "NN Km"
     * form.
     */
    String[] serviceRadius = {
            "01 Km",
            "05 Km",
            "10 Km",
            "15 Km",
            "20 Km",
            "25 Km",
            "30 Km"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        // Must run before setProfileData: setServiceRadiusList attaches the spinner adapter that
        // setProfileData's selection needs.
        initialization();
        setProfileData();


        // Rebuilds ADDLatLng from the saved "lat,long" string, so a save without a new location
        // pick sends the stored coordinates. Otherwise it stays (0,0).
        String currentLatLong = MyApp.myPref.getlatLong();
        ADDLatLng = new LatLng(0.0, 0.0);
        if (currentLatLong.contains(",")) {
            // "12.5,77.6" splits into ["12.5","77.6"]. The -1 limit keeps a trailing empty part,
            // so "12.5," gives ["12.5",""], and the empty check below leaves the (0,0) default.
            String[] latLong = currentLatLong.split(",", -1);
            if (latLong != null) {
                String currentLat = latLong[0];
                String currentLong = latLong[1];

                /*
                 * Only use the stored location when both latitude and longitude are present
                 */

                if (!TextUtils.isEmpty(currentLat) && !TextUtils.isEmpty(currentLong)) {
                    //Create a LatLng from latitude and longitude
                    double latitude = Double.parseDouble(currentLat);
                    double longitude = Double.parseDouble(currentLong);
                    ADDLatLng = new LatLng(latitude, longitude);
                }
            }
        }

        // Picasso's resize(500, 0) scales the image to a width of 500 and picks the height that
        // keeps its aspect ratio.
        if (!TextUtils.isEmpty(MyApp.myPref.getProfileImage())) {
            Picasso.get().load(MyApp.myPref.getProfileImage()).resize(500, 0).into(iv_editProfilePic);
        }

        // A stored gender of 1 checks male, and any other value checks female.
        if (MyApp.myPref.getgender() == 1) {
            rBtn_male.setChecked(true);
            rBtn_female.setChecked(false);
        } else {
            rBtn_female.setChecked(true);
            rBtn_male.setChecked(false);
        }
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.edit_profile));
        // Only an email login gets the edit icon and a focusable email field. Other login types
        // keep the field as the layout defines it.
        if (MyApp.myPref.getloginType().equalsIgnoreCase("email")) {
            edtMainEditProfileEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_profile_edit, 0);
            edtMainEditProfileEmail.setFocusable(true);
            edtMainEditProfileEmail.setFocusableInTouchMode(true);

        }
        setServiceRadiusList();

    }

    /**
     * One handler serves all four views. EditProfileActivity_ViewBinding attaches it to each view
     * and passes the clicked view in, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.btn_main_editProfile, R.id.edt_main_editProfile_homeLocation, R.id.tv_main_editProfile_changePic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_main_editProfile:
                // storeValue runs only after checkdata passes, because checkdata also writes the
                // gender that storeValue sends.
                if (checkdata()) {
                    storeValue();
                }
                break;
            case R.id.edt_main_editProfile_homeLocation:
                startActivityForResult(new Intent(this, AddLocationActivity.class), ADDRESS);
                break;
            case R.id.tv_main_editProfile_changePic:
                requestStoragePermission();
                break;

        }
    }

    /**
     * This method requests storage permission and opens the gallery when granted
     */
    private void requestStoragePermission() {
        // Dexter checks READ_EXTERNAL_STORAGE. A grant opens the gallery, and a denial shows the
        // settings dialog after a 1000 ms delay.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        openGallery();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // show the settings dialog after a short delay
                        new Handler().postDelayed(() -> {
                            CommonUtil.showSettingsDialog(EditProfileActivity.this, false);
                        }, 1000);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request lets the permission dialog appear again instead
                        // of stalling the check.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void openGallery() {
        // ACTION_PICK on the MediaStore external images URI, limited to image types, so the
        // result's data is a content URI for the chosen image.
        Intent pictureIntent = new Intent(Intent.ACTION_PICK);
        pictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // REQUEST_IMAGE is the request code that onActivityResult matches for the picked image.
        startActivityForResult(pictureIntent, Constant.REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode);
        // Only RESULT_OK results are handled, so a cancelled pick leaves ADDLatLng, address and
        // photoURI as they were.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            switch (requestCode) {
                case ADDRESS:
                    if (extras != null) {
                        // ADDLatLng is replaced even if the extra is absent. A null value then
                        // makes storeValue send empty coordinates.
                        ADDLatLng = extras.getParcelable("lat_long");
                        address = data.getStringExtra("current_place");

                        edtMainEditProfileHomeLocation.setText(address);

                        if (!TextUtils.isEmpty(address))
                            edtMainEditProfileHomeLocation.setError(null);

                        Log.d(TAG, "onActivityResult: " + ADDLatLng);
                    }
                    break;
                case Constant.REQUEST_IMAGE:
                    // The content URI is turned into a real file path so that storeValue can open
                    // it as a File for compression and upload.
                    Uri contentURI = data.getData();
                    if (contentURI != null) {
                        String selectedImagePath = getRealPathFromURIPath(contentURI, EditProfileActivity.this);
                        photoURI = Uri.fromFile(new File(selectedImagePath));
                        Picasso.get().load(photoURI).resize(500, 0).into(iv_editProfilePic);
                        Log.d(TAG, "onActivityResult:file path " + photoURI);
                    }
                    break;
            }
        }
    }

    /**
     * Resolves a content URI to a file path through the MediaStore DATA column. With no cursor it
     * returns the URI's own path. With an empty column value it copies the image into the cache
     * and returns the copy's path.
     */
    private String getRealPathFromURIPath(Uri contentURI, Activity activity) {
        String path = "";
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(contentURI, filePathColumn, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            // Only the first row is read. The column value can be empty, and then the cache copy
            // below is used.
            cursor.moveToFirst();
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(idx);
            cursor.close();
        }
        if (TextUtils.isEmpty(path))
            return CommonUtil.copyToCache(activity, contentURI);

        return path;
    }

    private void storeValue() {
        String name = getValue(edt_main_editProfile_firstName);
        // The address is taken from the location view rather than the field, so whatever it shows
        // is sent. That is either the stored address from setProfileData or the latest picker
        // result.
        address = edtMainEditProfileHomeLocation.getText().toString();
        landmarkAdd = getValue(edtMainEditProfileAddress);

        String email = edtMainEditProfileEmail.getText().toString();
        String contact = edtMainEditProfileContact.getText().toString();

        String access_token = MyApp.myPref.getAccessToken();
        int provider_id = MyApp.myPref.getproviderId();
        // The selected entry, e.g. "15 Km".
        String currRad = snpEditProfileServiceRadius.getSelectedItem().toString();
        Log.d(TAG, "storeValue: " + currRad);
        // "15 Km" minus its last three characters " Km" leaves "15", giving 15. "05 Km" gives
        // "05", which parses to 5.
        int service_radius = Integer.parseInt(currRad.substring(0, currRad.length() - 3));

        String latt;
        String longgi;

        if (ADDLatLng != null) {
            latt = ADDLatLng.latitude + "";
            longgi = ADDLatLng.longitude + "";
        } else {
            latt = "";
            longgi = "";
        }

        MultipartBody.Part profile_image = null;
        if (photoURI != null) {
            File imageFile = new File(photoURI.getPath());
            //Image compressor
            imageFile = getCompressFile(imageFile);
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            profile_image = MultipartBody.Part.createFormData("profile_image", imageFile.getName(), image);
        }

        RequestBody Mparty_prov_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(provider_id));
        RequestBody Mparty_access_token = RequestBody.create(MediaType.parse("text/plain"), access_token);
        RequestBody Mparty_provider_name = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody Mparty_email = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody Mparty_contact_number = RequestBody.create(MediaType.parse("text/plain"), contact);
        RequestBody Mparty_gender = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(gender));
        RequestBody Mparty_address = RequestBody.create(MediaType.parse("text/plain"), address == null ? "" : address);
        RequestBody Mparty_landMark_address = RequestBody.create(MediaType.parse("text/plain"), landmarkAdd);
        RequestBody Mparty_latitude = RequestBody.create(MediaType.parse("text/plain"), latt);
        RequestBody Mparty_longitude = RequestBody.create(MediaType.parse("text/plain"), longgi);
        RequestBody Mparty_service_radius = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(service_radius));
        RequestBody Mparty_code = RequestBody.create(MediaType.parse("text/plain"), ccpEditProfile.getSelectedCountryCodeWithPlus());
        Log.d(TAG, "storeValue: " + name + " " + provider_id + " " + service_radius + " " + latt + " " + longgi + " " + gender);
        // All text values go as text/plain parts. The image goes as a form-data part named
        // "profile_image", or as null when no image was picked.
        sendData(Mparty_prov_id, Mparty_access_token, Mparty_provider_name, Mparty_email, Mparty_contact_number, profile_image, Mparty_gender,
                Mparty_address, Mparty_landMark_address, Mparty_latitude, Mparty_longitude, Mparty_service_radius, Mparty_code);
    }

    /**
     * Returns a compressed copy made by Compressor, or the input file unchanged on an IOException.
     */
    private File getCompressFile(File imageFile) {
        File file = imageFile;
        try {
            file = new Compressor(this)
                    .compressToFile(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private void sendData(RequestBody Mparty_prov_id, RequestBody Mparty_access_token, RequestBody Mparty_provider_name,
                          RequestBody Mparty_email, RequestBody Mparty_contact_number, MultipartBody.Part profile_image,
                          RequestBody Mparty_gender, RequestBody Mparty_address, RequestBody Mparty_landmark_address,
                          RequestBody Mparty_latitude, RequestBody Mparty_longitude, RequestBody Mparty_service_radius, RequestBody mparty_code) {
        // When offline, only a message is shown. The progress overlay is never shown and no
        // request is made.
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true);
            // The API call takes the country-code part right after the contact number, ahead of
            // the image, which is a different order from sendData's own parameters.
            ApiClient.getApiInterface().editProfile(
                    Mparty_prov_id, Mparty_access_token, Mparty_provider_name, Mparty_email,
                    Mparty_contact_number, mparty_code, profile_image, Mparty_gender, Mparty_address, Mparty_landmark_address, Mparty_latitude,
                    Mparty_longitude, Mparty_service_radius).enqueue(new Callback<AuthModel>() {
                @Override
                public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                    Log.d(TAG, "onResponse: " + response);
                    // On a non-null success body, hiding the overlay is left to
                    // editProfileResponse. Each other branch hides it here.
                    if (response.isSuccessful()) {
                        AuthModel responseModel = response.body();
                        if (responseModel != null) {
                            editProfileResponse(responseModel);
                        } else {
                            showToast(getString(R.string.body_null));
                            showProgress(false);
                        }
                    } else {
                        showToast(getString(R.string.api_fail_error));
                        showProgress(false);
                    }
                }

                @Override
                public void onFailure(Call<AuthModel> call, Throwable t) {
                    showToast(getString(R.string.api_fail_error));
                    showProgress(false);
                    Log.d(TAG, getString(R.string.onFailure) + t);
                }
            });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Handles a successful HTTP response whose body still carries its own status and message code.
     */
    private void editProfileResponse(AuthModel responseModel) {
        Log.d(TAG, "editProfileResponse: " + responseModel.toString());
        int status = responseModel.getStatus();
        String message = CommonUtil.getApiMsg(this, responseModel.getMessageCode());

        // CommonUtil.apiStatus decides from the status and message whether the update succeeded.
        // Only then are the preferences overwritten; otherwise the mapped message is shown.
        if (CommonUtil.apiStatus(this, status, message, true)) {
            //Save the data in preference
            MyApp.myPref.setstatus(status);
            MyApp.myPref.setproviderName(responseModel.getProviderName());
            MyApp.myPref.setgender(responseModel.getGender());
            MyApp.myPref.setaddress(responseModel.getAddress());
            MyApp.myPref.setlatLong(responseModel.getLatLong());
            MyApp.myPref.setserviceRadius(responseModel.getServiceRadius());
            MyApp.myPref.setProfileImage(responseModel.getProfileImage());
            // Home and landmark addresses come from the values sent in storeValue, not from the
            // response.
            MyApp.myPref.setHomeAddress(address);
            MyApp.myPref.setLandmarkAddress(landmarkAdd);
            MyApp.myPref.setEmail(responseModel.getEmail());
            MyApp.myPref.setcontactNumber(responseModel.getContactNumber());
            MyApp.myPref.setSelectedCountryCode(responseModel.getSelectCountryCode());
            // Stores the selected country's code and name code. setProfileData reads the name code
            // back as the picker's default.
            MyApp.myPref.setSelectedCountryCodeInt(ccpEditProfile.getSelectedCountryCodeAsInt());
            MyApp.myPref.setSelectedCountryCodeNm(ccpEditProfile.getSelectedCountryNameCode());
            // Refills the form from the preferences just saved, including the posted radius
            // selection and the country picker.
            setProfileData();

            showToast(getString(R.string.update_profile_success));
        } else {
            showToast(message);
        }
        // The overlay is hidden on both branches, ending the progress started in sendData.
        showProgress(false);
    }

    /**
     * Fills the form from the preferences. It runs from onCreate and again after each successful
     * save.
     */
    private void setProfileData() {
        edtMainEditProfileEmail.setText(MyApp.myPref.getEmail());
        edtMainEditProfileContact.setText(MyApp.myPref.getcontactNumber());
        edt_main_editProfile_firstName.setText(MyApp.myPref.getproviderName());
        edtMainEditProfileAddress.setText(MyApp.myPref.getLandmarkAddress());
        edtMainEditProfileHomeLocation.setText(MyApp.myPref.getaddress());

        // Copied into a list so that indexOf can find the stored radius.
        List<String> stringsList = new ArrayList<>(Arrays.asList(serviceRadius));

        // entries are zero-padded to two digits, e.g. "05 Km"
        int pos = stringsList.indexOf(String.format(Locale.US, "%02d Km", MyApp.myPref.getserviceRadius()));

        // Sets the default country from the saved name code, then shows the account's own country
        // code, such as "+44", so a save sends it back unchanged; without one, the default shows.
        ccpEditProfile.setDefaultCountryUsingNameCode(MyApp.myPref.getSelectedCountryCodeNm());
        // A stored radius of 5 formats as "05 Km" and gives pos 1, and 20 gives "20 Km" and pos 4.
        ccpEditProfile.setFullNumber(MyApp.myPref.getSelectedCountryCode());

        // Posted so the selection applies once the spinner has processed its adapter. It replaces
        // the selection made in setServiceRadiusList.
        snpEditProfileServiceRadius.post(new Runnable() {
            @Override
            public void run() {
                snpEditProfileServiceRadius.setSelection(pos);
            }
        });
    }

    /**
     * A null view gives an empty string, which is then sent as an empty part.
     */
    private String getValue(EditText view) {
        if (view != null)
            return view.getText().toString();
        else return "";
    }

    /**
     * Checks run in order: name, email present, email format, contact, landmark address, location.
     * The first failure returns false, so later fields are not checked and gender is not updated.
     * The landmark and location checks set their own error messages on the views.
     */
    private boolean checkdata() {
        if (TextUtils.isEmpty(ValidateText.getText(edt_main_editProfile_firstName, getString(R.string.empty_name))))
            return false;
        if (TextUtils.isEmpty(ValidateText.getText(edtMainEditProfileEmail, getString(R.string.empty_email))))
            return false;
        if (!ValidateText.isValidEmail(edtMainEditProfileEmail))
            return false;
        if (TextUtils.isEmpty(ValidateText.getText(edtMainEditProfileContact, getString(R.string.empty_mobileno))))
            return false;
        if (TextUtils.isEmpty(edtMainEditProfileAddress.getText())) {
            edtMainEditProfileAddress.setError(getString(R.string.enter_landmark));
            return false;
        }
        // The location view is filled only by setProfileData or the picker, so an empty one means
        // no location has been stored or picked.
        if (TextUtils.isEmpty(edtMainEditProfileHomeLocation.getText())) {
            edtMainEditProfileHomeLocation.setError(getString(R.string.select_location));
            return false;
        }

        gender = rBtn_female.isChecked() ? 2 : 1;

        return true;
    }

    /**
     * Attaches the spinner adapter and preselects the stored radius. setProfileData's posted
     * selection then replaces this one.
     */
    private void setServiceRadiusList() {
        serviceRadiusArrayAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, serviceRadius);
        serviceRadiusArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        snpEditProfileServiceRadius.setAdapter(serviceRadiusArrayAdapter);

        int storedRadius = MyApp.myPref.getserviceRadius();

        int pos = -1;
        for (int i = 0; i < serviceRadius.length; i++) {
            // A stored radius of 5 builds "05 Km", which matches index 1. Without any match, pos
            // stays -1 and no selection is made here.
            String preSelection = "0" + storedRadius + " Km";
            if (serviceRadius[i].equalsIgnoreCase(preSelection)) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            snpEditProfileServiceRadius.setSelection(pos);
        }
    }

    /**
     * this method shows or hides the full screen progress
     */
    private void showProgress(boolean flag) {
        if (flag) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
        }
    }

    /**
     * this method used to show toast snackBar
     */
    private void showToast(String message) {

        // The snackbar is anchored on the toolbar title view, so that view must be bound before
        // any message is shown.
        CommonUtil.snackBarToast(tvToolbarTitle, message);
    }
}

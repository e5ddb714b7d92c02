/*
 * Lets the user pick a place in two ways: by typing into a search field that fills a suggestion
 * list from a place-autocomplete web query, or by dragging the map, whose center is then
 * reverse-geocoded into the field. Two flags keep these paths apart. isSearched marks text written
 * by code, so the text watcher clears suggestions instead of querying. isSetLocationText marks a
 * move seen by the camera move listener, so the next idle writes an address. The latitude and
 * longitude fields hold the chosen point, and the confirm button returns them with the field text
 * as the activity result.
 */
package com.valroto.massage.provider.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.adapters.PlaceAdapter;
import com.valroto.massage.provider.custom_view.EditTextField;
import com.valroto.massage.provider.interfaces.RecyclerPlaceItemClick;
import com.valroto.massage.provider.models.place_id_model.Geometry;
import com.valroto.massage.provider.models.place_id_model.Location;
import com.valroto.massage.provider.models.place_id_model.PlaceName;
import com.valroto.massage.provider.models.place_id_model.Result;
import com.valroto.massage.provider.models.place_model.PlacesModel;
import com.valroto.massage.provider.models.place_model.Prediction;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.ValidateText;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Registers itself as the callback for map readiness, camera events, suggestion-row taps, client
 * connection and location updates.
 */
public class AddLocationActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, RecyclerPlaceItemClick,
        GoogleApiClient.ConnectionCallbacks, GoogleMap.OnCameraMoveStartedListener, LocationListener {

    private static final String TAG = "AddLocationAct";
    /**
     * Request code that onRequestPermissionsResult checks for.
     */
    private static final int PERMISSION_CODE = 101;
    @BindView(R.id.edt_addLocationRider_search)
    EditTextField edtAddLocationRiderSearch;
    @BindView(R.id.rv_addLocationRider_Places)
    RecyclerView rvAddLocationRiderPlaces;
    /**
     * Created in initialization and filled with the result extras when the user confirms.
     */
    private Bundle bundle;
    /**
     * True while the next text change comes from code (a written-back address or a picked
     * suggestion); the watcher consumes it by resetting it to false.
     */
    private boolean isSearched = false;
    /**
     * Stay 0,0 until a location fix, a geocode with a match or place details sets them; they bias
     * the autocomplete query and are what confirm returns.
     */
    private double latitude = 0, longitude = 0;
    GoogleMap googleMap;
    PlaceAdapter placeAdapter;
    List<Prediction> predictions;
    /**
     * Set while the move listener is installed, so that only then does the next camera idle
     * reverse-geocode the map center.
     */
    private boolean isSetLocationText = false;
    /**
     * Holds the newest autocomplete call so that a newer query, or text written by code, can
     * cancel it.
     */
    private retrofit2.Call<PlacesModel> placesCall;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_locatoin);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Map listeners arrive later, in onMapReady, through getMapAsync; the adapter reports row taps
     * to onClick.
     */
    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.select_location));
        bundle = new Bundle();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_AddLocation);
        mapFragment.getMapAsync(this);
        rvAddLocationRiderPlaces.setLayoutManager(new LinearLayoutManager(this));
        predictions = new ArrayList<>();
        placeAdapter = new PlaceAdapter(predictions, this, this);
        rvAddLocationRiderPlaces.setAdapter(placeAdapter);

        edtAddLocationRiderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "beforeTextChanged: " + charSequence);
                if (isSearched) {

                    // Text written by code lands here, so the list empties instead of searching
                    // for the text just written, and a reply still pending is dropped.
                    if (placesCall != null) placesCall.cancel();
                    placeAdapter.updateData(null);
                    isSearched = false;
                } else {
                    // Each user edit, including deletions, sends a query built from the text, the
                    // current point and the API key.
                    placeApiCall(CommonUtil.getPlaceQuery(charSequence, latitude, longitude, getString(R.string.google_api_key)));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

    }

    /**
     * Runs after every camera stop, including moves made by code; with isSetLocationText false
     * nothing happens.
     */
    @Override
    public void onCameraIdle() {

        CameraPosition cameraPosition = googleMap.getCameraPosition();
        double latitude = cameraPosition.target.latitude;
        double longitude = cameraPosition.target.longitude;
        // The geocoder may go to the network, so it runs off the main thread; the text is written
        // back on it.
        if (isSetLocationText) new Thread(() -> {
            String place = getPlaceFromLatLong(latitude, longitude);
            runOnUiThread(() -> {
                // Checked again on the UI thread: a suggestion tapped between posting and running
                // clears the flag, and that place name must not be overwritten by the center's
                // address.
                if (isSetLocationText) {
                    // The text is written by code, so the watcher clears suggestions instead of
                    // querying.
                    isSearched = true;
                    edtAddLocationRiderSearch.setText(place);
                    isSetLocationText = false;
                    // Reinstalled because onClick removes it while animating to a picked place.
                    googleMap.setOnCameraMoveListener(this);
                }
            });
        }).start();

    }

    @Override
    public void onCameraMove() {
        // Any move seen while this listener is installed marks the next idle for an address
        // lookup.
        isSetLocationText = true;
        Log.d(TAG, "onCameraMove: ");
    }

    /**
     * Runs on the worker thread started by onCameraIdle. It asks for up to 5 matches and uses the
     * first line of the first one. On an I/O error or with no match it returns an empty string and
     * leaves the stored point as it was. Example: a drag ending at 40.0, -3.0 with one match
     * stores those coordinates and returns that match's first line.
     */
    private String getPlaceFromLatLong(double latitude, double longitude) {
        Log.d(TAG, "getPlacefromLatLong: " + latitude + " , " + longitude);
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 5);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String addressLine = "";

        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            addressLine = address.getAddressLine(0);
            this.latitude = latitude;
            this.longitude = longitude;
        }
        return addressLine;
    }

    /**
     * The camera starts at 0,0 with zoom 13 until a fix arrives; permission is requested only
     * here, so onLocationChanged always has a map to move.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        Log.d(TAG, "onMapReady: ");
        this.googleMap.setOnCameraIdleListener(this);
        this.googleMap.setOnCameraMoveStartedListener(this);
        latitude = longitude = 0.0;
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13f));

        requestLocationPermission();
    }

    /**
     * Without the permission nothing happens; otherwise the last known location goes to
     * onLocationChanged, and both clients connect for fresh updates through onConnected.
     */
    private void getFusedLocation() {
        if (ContextCompat.checkSelfPermission(this,
                ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        } else {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.
                    getFusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(this, this::onLocationChanged);
            buildLocationApiClient();
            buildGoogleApiClient();
        }
    }

    /**
     * On denial the settings dialog is shown after 1000 ms; when a rationale is due, the request
     * simply continues.
     */
    private void requestLocationPermission() {
        Dexter.withActivity(this).withPermission(ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        getFusedLocation();

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                        new Handler().postDelayed(() -> CommonUtil.showSettingsDialog(AddLocationActivity.this, false), 1000);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }


    /**
     * Called by the adapter when a suggestion row is tapped. Setting isSearched first makes the
     * watcher clear the list and cancel pending autocomplete when the name is written. Clearing
     * isSetLocationText stops a pending geocode from overwriting the name. Place details then
     * supply the coordinates.
     */
    @Override
    public void onClick(String placeName, String placeID) {
        isSearched = true;
        isSetLocationText = false;
        edtAddLocationRiderSearch.setText(placeName);
        String placeIDQuery = CommonUtil.getPlaceIDQuery(placeID, getString(R.string.google_api_key));
        Log.d(TAG, "onClick: " + placeIDQuery);

        retrofit2.Call<PlaceName> placeNameCall = ApiClient.getMapApiInterface().getPlaceNameFormID(placeIDQuery);
        placeNameCall.enqueue(new Callback<PlaceName>() {
            @Override
            public void onResponse(retrofit2.Call<PlaceName> call, Response<PlaceName> response) {
                Log.d(TAG, "onResponse: " + response);
                if (response.isSuccessful()) {
                    PlaceName placeName = response.body();
                    Log.d(TAG, "onResponse: " + placeName);
                    if (placeName != null) {
                        Result result = placeName.getResult();
                        if (result != null) {
                            Geometry geometry = result.getGeometry();
                            if (geometry != null) {
                                Location location = geometry.getLocation();
                                latitude = location.getLat();
                                longitude = location.getLng();
                                Log.d(TAG, "onResponse: latlong" + latitude + longitude);
                                // The move listener is removed so the animation doesn't set
                                // isSetLocationText, and the idle after it keeps the picked name.
                                googleMap.setOnCameraMoveListener(null);
                                CameraUpdate update = CameraUpdateFactory.
                                        newLatLngZoom(new LatLng(latitude, longitude), 15f);
                                googleMap.animateCamera(update);
                                hiddenKeyboard();
                            }
                        }

                    }
                }

            }

            @Override
            public void onFailure(retrofit2.Call<PlaceName> call, Throwable t) {
                Log.d(TAG, "onFailure:PlaceName " + t.toString());
            }
        });
    }

    private void placeApiCall(String query) {
        Log.d(TAG, "placeApiCall: " + query);
        // Only the reply to the newest query fills the list; a cancelled one goes to onFailure.
        if (placesCall != null) placesCall.cancel();
        placesCall = ApiClient.getMapApiInterface().getPlaceData(query);

        placesCall.enqueue(new Callback<PlacesModel>() {
            @Override
            public void onResponse(retrofit2.Call<PlacesModel> call, Response<PlacesModel> response) {
                Log.d(TAG, "onResponse: " + response);
                // Retrofit gives a null body for an unsuccessful response, so in that case the
                // list keeps its old rows.
                PlacesModel placesModel = response.body();
                if (placesModel != null) {
                    List<Prediction> predictions = placesModel.getPredictions();
                    Log.d(TAG, "onResponse: " + predictions);
                    placeAdapter.updateData(predictions);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PlacesModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
            }
        });


    }

    /**
     * Only gestures reinstall the move listener; moves made by code leave it as it is.
     */
    @Override
    public void onCameraMoveStarted(int reason) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            Log.d(TAG, "onCameraMoveStarted: The user gestured on the map.");
            googleMap.setOnCameraMoveListener(this);
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus, once the map has moved to a picked
     * place.
     */
    private void hiddenKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = getCurrentFocus();
        if (inputMethodManager != null && currentFocusedView != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Confirm needs non-blank field text; it returns the stored point under lat_long and the text
     * under current_place. The point is whatever was set last, so text typed without picking a
     * suggestion comes back with the previous point.
     */
    @OnClick({R.id.btn_AddLocationRider_ConfirmPlace, R.id.iv_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_AddLocationRider_ConfirmPlace:
                if (!TextUtils.isEmpty(edtAddLocationRiderSearch.getText().toString().trim())) {
                    Intent intent = new Intent();
                    LatLng latLng = new LatLng(latitude, longitude);
                    Log.d(TAG, "onViewClicked: " + latLng);
                    String currentPlace = ValidateText.getText(edtAddLocationRiderSearch);
                    bundle.putParcelable("lat_long", latLng);
                    bundle.putString("current_place", currentPlace);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.placeNotFound), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_toolbar_back: {
                onBackPressed();
            }
            break;
        }
    }

    /**
     * For request code 101 with the first result granted, the whole setup in initialization runs
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initialization();
                }
            }
        }
    }

    /**
     * The location client carries the fix updates and the other client holds the Places geo-data
     * API; both report to onConnected and are released in onDestroy.
     */
    GoogleApiClient mGoogleApiClient, mLocationApiClient;
    LocationRequest mLocationRequest;

    /**
     * Receives both the last known location and live updates. Once the location client is
     * connected, updates are removed after the first fix, so the camera recenters on the device
     * instead of following it.
     */
    @Override
    public void onLocationChanged(android.location.Location location) {
        Log.d(TAG, "onLocationChanged: " + location);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            LatLng gps = new LatLng(latitude, longitude);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gps, 15.0f));

            if (mLocationApiClient != null && mLocationApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mLocationApiClient, this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A fix still pending when the screen goes is no longer asked for, and both clients let go.
        if (mLocationApiClient != null && mLocationApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mLocationApiClient, this);
            mLocationApiClient.disconnect();
        }
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * This client's connection also reaches onConnected, which acts only when the location client
     * is connected.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addApi(Places.GEO_DATA_API)
                .build();
        mGoogleApiClient.connect();
    }

    protected synchronized void buildLocationApiClient() {
        mLocationApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
        mLocationApiClient.connect();
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Asks for updates every 1000 ms at balanced power; onLocationChanged removes them after the
     * first one arrives.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        Log.d(TAG, "onConnected: " + bundle);
        if (mLocationApiClient != null && mLocationApiClient.isConnected()) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(1000);
            mLocationRequest.setFastestInterval(1000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            if (ContextCompat.checkSelfPermission(this,
                    ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            } else
                LocationServices.FusedLocationApi.requestLocationUpdates(mLocationApiClient, mLocationRequest, this);
        }

    }
}

/*
 * Runs the provider's home screen: a navigation drawer plus a four-tab pager of order lists (new,
 * accepted, in process, completed) filled from one home API response. getOrderApiCall,
 * updateOrderStatus and collectPayment each send a Retrofit request, and a usable HomeResponse
 * goes through homeOrderResponse. That method caches the four lists in fields, saves profile,
 * services, packages and current status into MyApp.myPref, and pushes each list to its tab
 * fragment; failed requests and refused statuses end in homeOrderResponseError instead. The
 * fragments call back through FragmentPassData to change an order's status, collect payment,
 * reload, or ask for their cached list when shown. A shared Handler and Runnable hold delayed
 * dialog work, which onDestroy cancels along with the local broadcast receiver.
 */
package com.valroto.massage.provider.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.adapters.ViewPagerAdapter;
import com.valroto.massage.provider.custom_view.ApprovalPendingDialog;
import com.valroto.massage.provider.custom_view.CustomTabLayout;
import com.valroto.massage.provider.custom_view.DemoDialog;
import com.valroto.massage.provider.fragments.AcceptedOrderFragment;
import com.valroto.massage.provider.fragments.CompletedOrderFragment;
import com.valroto.massage.provider.fragments.NewOrderFragment;
import com.valroto.massage.provider.fragments.ProcessingOrderFragment;
import com.valroto.massage.provider.interfaces.FragmentPassData;
import com.valroto.massage.provider.models.home_response.HomeResponse;
import com.valroto.massage.provider.models.home_response.Orders;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.Constant;
import com.valroto.massage.provider.util.FirebaseUpdateTokenUtil;
import com.valroto.massage.provider.util.GPSTrackerUtill;
import com.valroto.massage.provider.util.SimpleDialogUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements FragmentPassData {
    String TAG = "MainActivity";

    /**
     * The four tab fragments. setupViewPager creates any that are still null, and onAttachFragment
     * replaces them with whatever instance actually attaches.
     */
    private NewOrderFragment newOrderFragment;
    private AcceptedOrderFragment acceptedOrderFragment;
    private ProcessingOrderFragment processingOrderFragment;
    private CompletedOrderFragment completedOrderFragment;

    /**
     * Latest lists from the last accepted response. They stay null until the first one arrives,
     * and onTabVisible hands them to a tab that becomes visible.
     */
    private List<Orders> pendingOrders;
    private List<Orders> acceptedOrders;
    private List<Orders> processingOrder;
    private List<Orders> completedOrder;
    /**
     * Source of the coordinates that getCurrentLocation saves. It is built in initialization
     * before the location permission is requested, so the grant callback can use it.
     */
    private GPSTrackerUtill gpsTracker;
    LocalBroadcastManager localBroadcastManager;
    // A new-order push (MyFireBaseMessageingService) refreshes the tabs.
    private final BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getOrderApiCall();
        }
    };

    @BindView(R.id.tabs)
    CustomTabLayout tabLayout;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.tv_nav_version)
    TextView tvNavVersion;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_nav_name)
    TextView tvnavname;
    @BindView(R.id.iv_nav_imageView)
    ImageView iv_nav_imageView;
    @BindView(R.id.ll_nav_changePassword)
    LinearLayout llNavChangePassword;

    /**
     * Non-null once the pager is built; setupViewPager treats it as its done flag.
     */
    private ViewPagerAdapter adapter;
    /**
     * One instance reused for every logout prompt, created in initialization.
     */
    private SimpleDialogUtil simpleDialog;
    private ApprovalPendingDialog approvalPendingDialog;
    /**
     * Shared by openDemoDialog and showApprovalPendingDialog. Each call overwrites runnable, and
     * onDestroy removes whichever runnable was stored last.
     */
    private Handler handler;
    private Runnable runnable;
    private DemoDialog demoDialog;

    public static MediaPlayer mMediaPlayer;

    /**
     * Request code that onActivityResult accepts. A result carrying it together with RESULT_OK may
     * include an updated HomeResponse under the "OrderList" extra.
     */
    public static final int ACTIVITY_CODE = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before initialization, which reads and changes them. The receiver is
        // registered last and removed again in onDestroy.
        ButterKnife.bind(this);
        Log.d(TAG, "onCreate:===> " + savedInstanceState);
        initialization();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(orderReceiver, new IntentFilter(Constant.BROADCAST_INTENT_DATA));
    }

    private void showApprovalPendingDialog(int providerStatus) {
        // Only provider status 0 schedules the approval-pending dialog, one second later; any
        // other value does nothing. homeOrderResponse calls this on every accepted response, so
        // each refresh that reports status 0 posts another show. The isFinishing check keeps the
        // dialog off an activity that is closing.
        if (providerStatus == 0) {
            handler = new Handler();
            runnable = () -> {
                if (!isFinishing()) {
                    approvalPendingDialog.show(true);
                }
            };
            handler.postDelayed(runnable, 1000);
        }
    }

    private void focusTab(int pos) {
        // getTabAt returns null for a position outside the tabs, for example 4 when there are four
        // tabs, and then nothing is selected.
        TabLayout.Tab tabAt = tabLayout.getTabAt(pos);
        if (tabAt != null) {
            tabAt.select();
        }
    }

    /*
     * Open demo dialog..
     */
    private void openDemoDialog() {
        // Depends on handler already existing, which initialization ensures by creating it first.
        // The preference is read when the runnable runs, one second after posting. A DemoDialog is
        // built and shown only if the flag is false and the activity is not finishing.
        runnable = () -> {
            boolean isDemoDialogOpen = MyApp.myPref.getIsDemoDialogOpen();
            if (!isDemoDialogOpen) {
                demoDialog = new DemoDialog(this);
                if (!isFinishing()) {
                    demoDialog.showDialog(true);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    private void initialization() {
        // Must exist before openDemoDialog runs, because that method posts to it.
        handler = new Handler();
        Log.d(TAG, "initialization:loin type " + MyApp.myPref.getloginType());
        simpleDialog = new SimpleDialogUtil(this);
        // Only email logins keep the change-password entry in the drawer; every other login type
        // hides it.
        if (!MyApp.myPref.getloginType().equals("email")) {
            llNavChangePassword.setVisibility(View.GONE);
        }

        openDemoDialog();

        FirebaseUpdateTokenUtil firebaseUpdateTokenUtil = new FirebaseUpdateTokenUtil();
        firebaseUpdateTokenUtil.execute();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Created here because showApprovalPendingDialog can be triggered by any later API
        // response.
        approvalPendingDialog = new ApprovalPendingDialog(this);

        prepareToolbar();

        // When adapter already exists, setupViewPager returns at once. A repeated initialization
        // from onActivityResult therefore keeps the same pager and fragments.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        tvNavVersion.setText(CommonUtil.getVersionCodeAndName());

        gpsTracker = new GPSTrackerUtill(this);

        // The permission request and the first order load both run asynchronously; neither waits
        // for the other.
        requestLocationPermission();

        getOrderApiCall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(orderReceiver);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /*
     * Get order list API call..
     */
    private void getOrderApiCall() {
        // Offline, no request is sent; the tabs get stopProgress and a no-internet snackbar.
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the handlers below
        // can touch views directly.
        int id = MyApp.myPref.getproviderId();
        String accessToken = MyApp.myPref.getAccessToken();

        if (CommonUtil.isInternetConnected(this)) {
            Call<HomeResponse> call = ApiClient.getApiInterface().homeResponse(id, accessToken);
            call.enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        HomeResponse homeResponse = response.body();
                        if (homeResponse != null) {
                            // Status 2 on this load logs the provider out and leaves the lists as
                            // they are. Any other status is judged in homeOrderResponse.
                            if (homeResponse.getStatus() == 2) {
                                CommonUtil.logOutFromApp(MainActivity.this);
                            } else {
                                homeOrderResponse(homeResponse);
                            }
                        } else {
                            // A successful HTTP code with an empty body is handled the same way as
                            // a failed request.
                            homeOrderResponseError(getString(R.string.api_fail_error));
                        }
                    } else {
                        homeOrderResponseError(getString(R.string.api_fail_error));
                    }
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    homeOrderResponseError(getString(R.string.api_fail_error));
                    Log.d(TAG, "onFailure: " + t);
                }
            });
        } else {
            homeOrderResponseError(getString(R.string.no_internet));
        }
    }

    /*
     * Set home order response..
     */
    private void homeOrderResponse(HomeResponse response) {
        Log.d(TAG, "HomeOrderResponse: " + response);
        // Shared by every path that produces a HomeResponse: the plain load, status updates,
        // payment collection, onOrderListChange and onActivityResult. CommonUtil.apiStatus uses
        // the status and the looked-up message text to decide whether to accept the response. When
        // it refuses, that same message is shown as the error.
        int status = response.getStatus();
        int messageCode = response.getMessageCode();
        String apiMsg = CommonUtil.getApiMsg(MainActivity.this, messageCode);

        if (CommonUtil.apiStatus(MainActivity.this, status, apiMsg, true)) {

            // The four cached lists are replaced together, so a tab shown later through
            // onTabVisible gets this response's list.
            pendingOrders = response.getPendingOrders();
            acceptedOrders = response.getAcceptedOrders();
            processingOrder = response.getProcessingOrder();
            completedOrder = response.getCompletedOrder();

            /*
             * Save data into session ..
             */
            MyApp.myPref.setProfileImage(response.getProviderProfileImage());
            // Saved next to the profile image above. onResume reads that image back for the drawer
            // header.
            MyApp.myPref.setServiceList(response.getProviderServicesList());
            MyApp.myPref.setproviderCurrentStatus(response.getCurrentStatus());
            MyApp.myPref.setPackageList(response.getProviderPackageList());

            Log.d(TAG, "homeOrderResponse: " + response.getProviderPackageList());
            int providerStatus = response.getProviderStatus();
            showApprovalPendingDialog(providerStatus);

            Log.d(TAG, "HomeOrderResponse Pending Orders :  " + pendingOrders);
            Log.d(TAG, "HomeOrderResponse accepted Orders :  " + acceptedOrders);
            Log.d(TAG, "HomeOrderResponse processing Orders :  " + processingOrder);
            Log.d(TAG, "HomeOrderResponse completed Orders :  " + completedOrder);

            // Each fragment receives only its own list. A tab that is not built yet is skipped and
            // can get its list later through onTabVisible.
            if (newOrderFragment != null) {
                newOrderFragment.updateData(pendingOrders);
            }

            if (acceptedOrderFragment != null) {
                acceptedOrderFragment.updateData(acceptedOrders);
            }

            if (processingOrderFragment != null) {
                processingOrderFragment.updateData(processingOrder);
            }

            if (completedOrderFragment != null) {
                completedOrderFragment.updateData(completedOrder);
            }
        } else {
            homeOrderResponseError(apiMsg);
        }
    }

    /*
     * On failure stop the progress and show the message..
     */
    private void homeOrderResponseError(String error) {
        // Stops the loading state on all four tabs, whichever request failed. It then shows the
        // message in a snackbar anchored to the toolbar title.
        newOrderFragment.stopProgress();
        acceptedOrderFragment.stopProgress();
        processingOrderFragment.stopProgress();
        completedOrderFragment.stopProgress();
        CommonUtil.snackBarToast(tvHeaderLayout, error);
    }

    /*
     * Add header title ..
     */
    private void prepareToolbar() {
        tvHeaderLayout.setText(getString(R.string.Live_Orders));
        tvHeaderLayout.setGravity(Gravity.CENTER);
        ivToolbarBack.setImageResource(R.drawable.ic_drawer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name and image are read from preferences on each resume, so values saved while
        // another screen was in front appear on return.
        tvnavname.setText(MyApp.myPref.getproviderName());
        if (!TextUtils.isEmpty(MyApp.myPref.getProfileImage())) {
            // resize(500, 0) sets the width to 500 pixels and lets Picasso derive the height from
            // the aspect ratio; for example, a 1000x800 image loads as 500x400.
            Picasso.get()
                    .load(MyApp.myPref.getProfileImage())
                    .resize(500, 0)
                    .into(iv_nav_imageView);
        }
    }

    /*
     * Live order tab pager..
     */
    private void setupViewPager(ViewPager viewPager) {
        // This early return keeps a second call from building a new adapter over the same
        // fragments.
        if (adapter != null) {
            return;
        }
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // After a recreate the pager shows the tabs the system restored, which onAttachFragment
        // already put in these fields; only missing ones are made here.
        if (newOrderFragment == null) newOrderFragment = new NewOrderFragment();
        if (acceptedOrderFragment == null) acceptedOrderFragment = new AcceptedOrderFragment();
        if (processingOrderFragment == null) processingOrderFragment = new ProcessingOrderFragment();
        if (completedOrderFragment == null) completedOrderFragment = new CompletedOrderFragment();

        adapter.addFragment(newOrderFragment, getString(R.string.New));
        adapter.addFragment(acceptedOrderFragment, getString(R.string.Accepted));
        adapter.addFragment(processingOrderFragment, getString(R.string.In_Process));
        adapter.addFragment(completedOrderFragment, getString(R.string.completed));
        viewPager.setAdapter(adapter);
        // A limit of 4 is higher than the 3 other pages, so all four fragments stay alive and
        // updateData can reach a tab even when it is off screen.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof NewOrderFragment) newOrderFragment = (NewOrderFragment) fragment;
        if (fragment instanceof AcceptedOrderFragment) acceptedOrderFragment = (AcceptedOrderFragment) fragment;
        if (fragment instanceof ProcessingOrderFragment) processingOrderFragment = (ProcessingOrderFragment) fragment;
        if (fragment instanceof CompletedOrderFragment) completedOrderFragment = (CompletedOrderFragment) fragment;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_toolbar_back, R.id.ll_nav_live_chat, R.id.ll_nav_services, R.id.ll_nav_earning_orders,
            R.id.ll_nav_logOut, R.id.ll_nav_service_pck, R.id.ll_nav_changePassword, R.id.ll_nav_profile,
            R.id.ll_nav_document, R.id.ll_nav_pref})
    public void onClick(View v) {
        // Each drawer entry opens its screen. The documents entry goes through a storage
        // permission check, and logout goes through a confirmation dialog. After any branch the
        // drawer is closed if it is open.
        switch (v.getId()) {
            case R.id.ll_nav_live_chat:
                Intent goChatList = new Intent(this, ChatHistoryActivity.class);
                startActivity(goChatList);
                break;
            case R.id.ll_nav_pref:
                Intent i = new Intent(this, SelectLanguageAndCurrency.class);
                i.putExtra("isTrue", true);
                startActivity(i);
                break;
            case R.id.ll_nav_profile:
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
            case R.id.ll_nav_earning_orders:
                Intent orderHistoryActivity = new Intent(this, OrderHistoryActivity.class);
                startActivity(orderHistoryActivity);
                break;
            case R.id.iv_toolbar_back:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.ll_nav_changePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.ll_nav_logOut:
                logoutDialog();
                break;
            case R.id.ll_nav_service_pck:
                Intent goViewPackage = new Intent(this, ViewPackagesActivity.class);
                startActivity(goViewPackage);
                break;
            case R.id.ll_nav_document:
                requestStoragePermission();
                break;
            case R.id.ll_nav_services:
                startActivity(new Intent(this, ServiceProvideActivity.class));
                break;
        }
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
    }

    /*
     * Handle logout button...
     */
    private void logoutDialog() {
        // Logout is offered only while online; offline it only shows a snackbar. The right button
        // is Cancel and the left is Logout, so the listener logs out only when isRightClick is
        // false. Either button dismisses the dialog first.
        if (CommonUtil.isInternetConnected(this)) {
            simpleDialog
                    .setTitle(getString(R.string.log_out_dialog_title))
                    .setRightBtn(true, getString(R.string.cancel))
                    .setLeftBtn(true, getString(R.string.logout))
                    .setCancelable(true)
                    .setOnDialogConnListener((isRightClick, dialog) -> {
                        simpleDialog.dismiss();
                        if (!isRightClick) {
                            CommonUtil.logOutFromApp(this);
                        }
                    })
                    .setButtonStyle(true)
                    .show();
        } else {
            CommonUtil.snackBarToast(tabLayout, getString(R.string.no_internet));
        }
    }

    private void requestStoragePermission() {
        // DocumentActivity opens only after READ_EXTERNAL_STORAGE is granted. On denial the
        // settings dialog appears one second later. When a rationale is due,
        // continuePermissionRequest shows the system prompt again without a custom explanation.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent goDoc = new Intent(MainActivity.this, DocumentActivity.class);
                        startActivity(goDoc);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        new Handler().postDelayed(() -> {
                            CommonUtil.showSettingsDialog(MainActivity.this, false);
                        }, 1000);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /*
     * Order fragment..
     */
    @Override
    public void onStatusChange(int order_id, int status, String rejectionReason) {
        // Sends a fragment's status change straight to the server; the tabs change only when the
        // reply arrives.
        Log.d(TAG, "onStatusChange: Update Status : " + status + " Rejected Reason :" + rejectionReason + " Order_ID : " + order_id);
        updateOrderStatus(order_id, status, rejectionReason);
    }

    @Override
    public void onPaymentCollect(int order_id) {
        // Payment follows the same pattern: nothing changes locally until collectPayment's
        // response comes back.
        collectPayment(order_id);
    }

    /*
     * Update order list..
     */
    private void updateOrderStatus(int order_id, int status, String rejectionReason) {
        // Message codes 117 and 118 get their own strings and skip homeOrderResponse, so every
        // list keeps its old content. Any other code, success or not, is passed to
        // homeOrderResponse and judged there by apiStatus.
        int id = MyApp.myPref.getproviderId();
        String accessToken = MyApp.myPref.getAccessToken();

        if (CommonUtil.isInternetConnected(this)) {
            Call<HomeResponse> orderStatus = ApiClient.getApiInterface().updateOrderStatus(id, accessToken, order_id, status, rejectionReason);
            orderStatus.enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        HomeResponse body = response.body();
                        Log.d(TAG, "body: " + body);
                        if (body != null) {
                            int messageCode = body.getMessageCode();
                            if (messageCode == 117) {
                                homeOrderResponseError(getString(R.string.api_msg_117));
                            } else if (messageCode == 118) {
                                homeOrderResponseError(getString(R.string.api_msg_118));
                            } else {
                                homeOrderResponse(body);
                            }
                        } else {
                            homeOrderResponseError(getString(R.string.api_fail_error));
                        }
                    } else {
                        homeOrderResponseError(getString(R.string.api_fail_error));
                    }
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    homeOrderResponseError(getString(R.string.api_fail_error));
                }
            });
        } else {
            homeOrderResponseError(getString(R.string.no_internet));
        }
    }

    @Override
    public void onTabVisible(Fragment fragment) {
        // Compares by identity against the cached fields, which onAttachFragment keeps pointing at
        // the live instances. Before the first accepted response the lists are still null, and the
        // tab receives that null.
        if (fragment == newOrderFragment) {
            newOrderFragment.updateData(pendingOrders);
        }
        if (fragment == acceptedOrderFragment) {
            acceptedOrderFragment.updateData(acceptedOrders);
        }
        if (fragment == processingOrderFragment) {
            processingOrderFragment.updateData(processingOrder);
        }
        if (fragment == completedOrderFragment) {
            completedOrderFragment.updateData(completedOrder);
        }
    }

    @Override
    public void onOrderListChange(HomeResponse response) {
        // A null response is ignored. Otherwise a fragment's own response updates every tab, just
        // as a reload would.
        if (response != null) {
            homeOrderResponse(response);
        }
    }

    @Override
    public void onOrderRefreshed() {
        // Starts a fresh load from the server; its result reaches the tabs only through
        // homeOrderResponse.
        getOrderApiCall();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode + "," + data);
        // Only ACTIVITY_CODE results with RESULT_OK are handled. The extra is cast to
        // HomeResponse, so the sender must put one there. initialization then runs again: it
        // reloads orders, asks for location again and reposts the demo dialog check, but keeps the
        // existing pager because adapter is already set.
        if (requestCode == ACTIVITY_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Serializable extra = data.getSerializableExtra("OrderList");
                Log.d(TAG, "onActivityResult: " + extra);
                if (extra != null) {
                    HomeResponse body = (HomeResponse) extra;
                    homeOrderResponse(body);
                }
            }
            initialization();
        }
    }

    private void requestLocationPermission() {
        Log.d(TAG, "requestLocationPermission: ");
        // A grant leads to getCurrentLocation; a denial shows the settings dialog one second
        // later.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        getCurrentLocation();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        new Handler().postDelayed(() -> {
                            CommonUtil.showSettingsDialog(MainActivity.this, false);
                        }, 1000);
                        Log.d(TAG, "onPermissionDenied: ");
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                        Log.d(TAG, "onPermissionRationaleShouldBeShown: ");
                    }
                }).check();
    }

    private void getCurrentLocation() {
        // The fused client's result is only logged. The stored coordinates come from gpsTracker
        // when its last known location is non-null and stay unchanged otherwise. The listener is
        // tied to this activity, so it is dropped when the activity stops. Doubles are narrowed to
        // float, which keeps about seven significant digits; for example, 12.3456789 becomes about
        // 12.345679.
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location -> {
            Log.d(TAG, "getCurrentLocation:last " + location);
            Location lastKnownLocation = gpsTracker.getLastKnownLocation();
            if (lastKnownLocation != null) {
                double latitude = lastKnownLocation.getLatitude();
                double longitude = lastKnownLocation.getLongitude();
                MyApp.myPref.setProviderLatitude((float) latitude);
                MyApp.myPref.setProviderLongitude((float) longitude);
            }
        });
    }

    /*
     * Payment respond update..
     */
    private void collectPayment(int order_id) {
        // Unlike updateOrderStatus, this checks no message codes. Any non-null body goes to
        // homeOrderResponse, while an empty body or a failed call goes to the shared error path.
        if (CommonUtil.isInternetConnected(this)) {
            Call<HomeResponse> collectPayment = ApiClient.getApiInterface().collectPayment(MyApp.myPref.getproviderId(), MyApp.myPref.getAccessToken(), order_id);
            collectPayment.enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        HomeResponse body = response.body();
                        Log.d(TAG, "body: " + body);
                        if (body != null) {
                            homeOrderResponse(body);
                        } else {
                            homeOrderResponseError(getString(R.string.api_fail_error));
                        }
                    } else {
                        homeOrderResponseError(getString(R.string.api_fail_error));
                    }
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    homeOrderResponseError(getString(R.string.api_fail_error));
                }
            });
        } else {
            homeOrderResponseError(getString(R.string.no_internet));
        }
    }
}

/*
 * Shows one service order to the provider and moves it through its states on the server. onCreate
 * reads the launch bundle, and orderDetailsApiCall fetches the order. setOrderDetails fills the
 * views and calls orderStatus, which picks the status badge and the button labels. A click on the
 * positive button goes to progressOrder, which maps the current status to the next status change.
 * After a successful change, homeOrderResponse fetches the order again, so the screen always
 * redraws from server data. In the PROCESSING state a Directions route is decoded and drawn once
 * both the route and the GoogleMap exist, and an alert tone can loop until the order is accepted
 * or rejected, the screen pauses, or back is pressed.
 */
package com.valroto.massage.provider.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.adapters.AdapterOrderedItems;
import com.valroto.massage.provider.custom_view.DialogRideRatingUtil;
import com.valroto.massage.provider.custom_view.SimpleDialog;
import com.valroto.massage.provider.models.BaseModel;
import com.valroto.massage.provider.models.home_response.HomeResponse;
import com.valroto.massage.provider.models.map_model.LegsItem;
import com.valroto.massage.provider.models.map_model.MapDataModel;
import com.valroto.massage.provider.models.map_model.RoutesItem;
import com.valroto.massage.provider.models.map_model.StepsItem;
import com.valroto.massage.provider.models.order_details.OrderDetailsResponse;
import com.valroto.massage.provider.models.order_details.PackageListItem;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.ChangeOrderStatus;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.OrderStatus;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.maps.android.PolyUtil;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * this is the class to show order details like date, time, location, status etc. partner can drive steps of order by update status
 */
public class ViewOrderActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Width in pixels handed to Polyline.setWidth when drawPoly styles the route line.
     */
    private final static int POLYLINE_STROKE_WIDTH_PX = 12;
    public static boolean isViewOrderOpen = false;

    @BindView(R.id.iv_viewOrderStatus)
    ImageView ivViewOrderStatus;
    @BindView(R.id.iv_customerImage)
    ImageView iv_customerImage;
    @BindView(R.id.ll_viewOrderStatus)
    LinearLayout llViewOrderStatus;
    @BindView(R.id.cl_viewDetailButtons)
    ConstraintLayout clViewDetailButtons;
    @BindView(R.id.tv_viewOrderStatus)
    TextView tvViewOrderStatus;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_rideDetailTotalValue)
    TextView tv_rideDetailTotalValue;
    @BindView(R.id.tv_viewOrderDiscount)
    TextView tv_viewOrderDiscount;
    @BindView(R.id.tv_viewOrderTip)
    TextView tvViewOrderTip;
    @BindView(R.id.tv_viewOrderTipText)
    TextView tvViewOrderTipText;
    @BindView(R.id.tv_viewOrderDiscountText)
    TextView tvViewOrderDiscountText;
    @BindView(R.id.tv_orderBookingType)
    TextView tvOrderBookingType;
    @BindView(R.id.tv_viewOrderTax)
    TextView tv_viewOrderTax;
    @BindView(R.id.tv_customerDeliveryRemark)
    TextView tvCustomerDeliveryRemark;
    @BindView(R.id.tv_customerDeliveryRemarkTxt)
    TextView tvCustomerDeliveryRemarkTxt;
    @BindView(R.id.tv_viewOrder_customerName)
    TextView tvViewOrdercustomerName;
    @BindView(R.id.tv_viewOrderContact)
    TextView tvViewOrderContact;
    @BindView(R.id.tv_customerOrderDate)
    TextView tvcustomerOrderDate;
    @BindView(R.id.tv_viewOrderBookingId)
    TextView tv_viewOrderBookingId;
    @BindView(R.id.tv_customerOrderTime)
    TextView tv_customerOrderTime;
    @BindView(R.id.tv_customerDeliveryAddress)
    TextView tvcustomerDeliveryAddress;
    @BindView(R.id.tv_viewOrderPaymentTypeValue)
    TextView tvViewOrderPaymentTypeValue;

    @BindView(R.id.tv_viewOrderPaymentSettleStatus)
    TextView tvViewOrderPaymentSettleStatus;
    @BindView(R.id.tv_viewOrderPaymentSettleStatusValue)
    TextView tvViewOrderPaymentSettleStatusValue;
    @BindView(R.id.tv_viewOrderPaymentStatusValue)
    TextView tvViewOrderPaymentStatusValue;
    @BindView(R.id.tv_viewOrderDetail_positive)
    TextView tvViewOrderDetailPositive;
    @BindView(R.id.tv_viewOrderDetail_negative)
    TextView tvViewOrderDetailNegative;
    @BindView(R.id.sp_tv_promo_CYO)
    TextView spTvPromoCYO;
    @BindView(R.id.sp_tv_promo_value_CYO)
    TextView spTvPromoValueCYO;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rl_mapContainer)
    RelativeLayout rlMapContainer;
    @BindView(R.id.rv_viewOrderItems)
    RecyclerView rvViewOrderItems;
    @BindView(R.id.card_chat)
    CardView cardChat;
    @BindView(R.id.tv_tempBarrierView)
    TextView tvTempBarrierView;
    @BindView(R.id.scheduleTimeLayout)
    LinearLayout scheduleTimeLayout;
    @BindView(R.id.tv_schedule_date)
    TextView tvScheduleOrderDate;
    @BindView(R.id.tv_schedule_time)
    TextView tvScheduleOrderTime;
    /**
     * Created in prepareOrderedItemList before any data exists, then filled by setOrderDetails and
     * resized by the layout listener set up in initialization.
     */
    AdapterOrderedItems adapterOrderedItems;
    /**
     * Coordinate strings from the order details; both stay null until details arrive, and
     * getDirectionToCustomer does nothing while either is null.
     */
    String destinationlatlng;
    String pickuplatlng;
    /**
     * orderId starts from the bundle and is then replaced by the server value; progressOrder
     * treats an orderPaymentStatus of 0 as payment still to be collected.
     */
    int orderId, orderPaymentStatus, orderPaymentType;
    /**
     * Set first from the bundle, then from the server response; it drives both the displayed badge
     * in orderStatus and the next step chosen by progressOrder.
     */
    OrderStatus orderStatus;
    private GoogleMap googleMap;
    /**
     * Bundle flag; when false, setActionButtons hides the button panel whatever labels it is
     * given.
     */
    private boolean performActions;
    /**
     * Decoded route points kept as a field so that onMapReady can draw a route that was fetched
     * before the map was ready.
     */
    private List<LatLng> latLngs;
    private List<PackageListItem> packageList;
    /**
     * Last successfully received order details; openChatActivity and finishChat do nothing while
     * it is null.
     */
    private OrderDetailsResponse orderDetailsResponse;
    String TAG = ViewOrderActivity.class.getSimpleName();
    /**
     * Route line currently on the map; drawPoly removes it before adding a new one, so repeated
     * route fetches leave one line.
     */
    Polyline polylineDraw;
    List<RoutesItem> routes;
    private GoogleApiClient mGoogleApiClient;
    Marker pickUpMarker, destinationMarker;
    private SimpleDialog simpleDialog;
    private MediaPlayer mMediaPlayer;
    /**
     * Set from the bundle; it makes onBackPressed open the main screen instead of simply
     * returning.
     */
    private boolean fromNotification = false;
    /**
     * When true, the positive button opens the rating dialog instead of calling progressOrder;
     * only the COMPLETED branch of setOrderDetails changes it.
     */
    boolean isPaymentComplete = false;
    /**
     * Parser for the server's "yyyy-MM-dd HH:mm:ss" date-time strings; its locale follows the app
     * language code in setOrderDetails.
     */
    private SimpleDateFormat sdf;

    /**
     * ButterKnife.bind must run before getIntentData, because getIntentData already touches bound
     * views through setActionButtons, and getIntentData must run before initialization, which
     * relies on the orderId it reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_order);
        ButterKnife.bind(this);
        getIntentData();
        initialization();
    }

    /**
     * All launch data sits inside the "orderDetailsData" bundle; without it the fields keep their
     * defaults and orderId stays 0, so no details are fetched.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getBundleExtra("orderDetailsData");
        if (bundle != null) {
            fromNotification = bundle.getBoolean("fromNotification");
            if (fromNotification) {
                // The OK result is set at launch for notification opens, so the caller receives it
                // even if the provider changes nothing.
                setResult(RESULT_OK);
            }
            orderStatus = (OrderStatus) bundle.getSerializable("OrderStatus");
            // A missing id defaults to 0, and initialization then skips the details request.
            orderId = bundle.getInt("order_id", 0);
            performActions = bundle.getBoolean("OrderPerformAction", false);
            Log.d(TAG, "getIntentData: =========> " + performActions);
            // The panel visibility is decided from performActions before any details arrive; the
            // positive label stays empty until orderStatus sets it.
            setActionButtons(performActions, null, null);
            // Only launches that carry "order_play_ring" as true start the looping alert tone.
            if (bundle.getBoolean("order_play_ring", false)) {
                playRing();
            }
        }
    }

    /**
     * The player is built lazily; if mediaPayerIni released it because of zero ring volume or a
     * data-source error, the field is null again and nothing starts.
     */
    private void playRing() {
        if (mMediaPlayer == null) {
            mediaPayerIni();
        }
        Log.d(TAG, "playRing:playing " + (mMediaPlayer != null && mMediaPlayer.isPlaying()));
        Log.d(TAG, "playRing:mpay " + mMediaPlayer);

        // The isPlaying check keeps a second call from restarting a tone that is already looping.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            Log.d(TAG, "playRing: start");
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }
    }

    /**
     * The player is given the ring stream and prepared only while the ring volume is above zero.
     * With the volume at zero or a data-source failure, the unprepared player is released, so
     * playRing starts nothing.
     */
    private void mediaPayerIni() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // The tone is addressed as an app raw resource through an android.resource URI built
            // from the package name and the resource id.
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tone_alert_resonance);
            try {
                mMediaPlayer.setDataSource(this, uri);
                // The ring stream volume is read so that the tone follows the phone's ringer
                // setting.
                final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                    mMediaPlayer.prepare();
                    mMediaPlayer.setLooping(true);
                } else {
                    stopRing();
                }
            } catch (IOException e) {
                e.printStackTrace();
                stopRing();
            }
        }
    }


    /**
     * Each status gets a badge colour, icon and text through changeStatus, plus button labels
     * through setActionButtons. The positive button background is reset first, so only the NEW
     * case ends up with the green variant. A null status leaves the screen as it is.
     */
    private void orderStatus(OrderStatus orderStatus, OrderDetailsResponse orderDetailsResponse) {
        Log.d(TAG, "orderStatus: ==============" + orderStatus);
        tvViewOrderDetailPositive.setBackground(getResources().getDrawable(R.drawable.main_top_left_primary_bg_12));
        if (orderStatus != null) {
            switch (orderStatus) {
                case NEW:
                    changeStatus(getResources().getColor(R.color.colorYellow), R.drawable.ic_new_order, getString(R.string.New_Order));
                    tvViewOrderDetailPositive.setBackground(getResources().getDrawable(R.drawable.main_top_left_green_fill_bg_12));
                    // Only a new order offers a negative button; every other case passes null and
                    // hides it.
                    setActionButtons(true, getString(R.string.accept), getString(R.string.reject));
                    break;
                case ACCEPTED:
                case SCHEDULE_ACCEPTED:
                    changeStatus(getResources().getColor(R.color.colorYellow), R.drawable.ic_accept_order, getString(R.string.order_Accepted));
                    setActionButtons(true, getString(R.string.goto_customer), null);
                    break;
                case PROCESSING:
                    changeStatus(getResources().getColor(R.color.colorYellow), R.drawable.ic_processing_order, getString(R.string.order_Processing));
                    setActionButtons(true, getString(R.string.arrived), null);
                    // Only while heading to the customer is the route requested and the map shown.
                    getDirectionToCustomer();
                    break;
                case PROCESSING_ARRIVED:
                    changeStatus(getResources().getColor(R.color.colorYellow), R.drawable.ic_processing_order, getString(R.string.order_Processing));
                    setActionButtons(true, getString(R.string.start_work), null);
                    // Once the provider has arrived, the map container is hidden for the rest of
                    // the order.
                    rlMapContainer.setVisibility(View.GONE);

                    break;
                case PROCESSING_START_WORK:
                    changeStatus(getResources().getColor(R.color.colorYellow), R.drawable.ic_processing_order, getString(R.string.order_Processing));
                    setActionButtons(true, getString(R.string.order_Complete), null);
                    rlMapContainer.setVisibility(View.GONE);
                    break;
                case REJECTED:
                    changeStatus(getResources().getColor(R.color.colorReject), R.drawable.ic_cancel_order, getString(R.string.rejected));
                    clViewDetailButtons.setVisibility(View.GONE);
                    cardChat.setVisibility(View.GONE);
                    // A rejected order hides the chat card and deletes its stored conversation
                    // through finishChat.
                    finishChat();
                    break;
                case COMPLETED:
                    // A payment status of 1 marks a completed order as paid, which ends the chat
                    // and hides the buttons. Any other value keeps the processing badge, and
                    // setOrderDetails later sets the payment buttons.
                    if (orderDetailsResponse.getOrderPaymentStatus() == 1) {
                        int color = getResources().getColor(R.color.colorAccept);
                        cardChat.setVisibility(View.GONE);
                        finishChat();
                        changeStatus(color, R.drawable.ic_accept_order, getString(R.string.order_Complete));
                        clViewDetailButtons.setVisibility(View.GONE);
                    } else {
                        changeStatus(getResources().getColor(R.color.colorYellow), R.drawable.ic_processing_order, getString(R.string.order_Processing));
                    }
                    break;
            }
        }
    }

    /**
     * Method for get path representation
     */
    private void getDirectionToCustomer() {
        // The map is made visible before the coordinate check, so it shows even when no route can
        // be requested.
        rlMapContainer.setVisibility(View.VISIBLE);
        Log.d(TAG, "getDirectionToCustomer:pickuplatlng " + pickuplatlng);
        Log.d(TAG, "getDirectionToCustomer:destinationlatlng " + destinationlatlng);
        if (pickuplatlng == null || destinationlatlng == null) {
            return;
        }
        // CommonUtil.getQuery combines both coordinate strings and the API key string resource
        // into the query for the Directions request.
        String query = CommonUtil.getQuery(pickuplatlng, destinationlatlng, getString(R.string.google_api_key));
        MapApiCall(query);
    }

    /**
     * Method to make map api call and get route
     */
    private void MapApiCall(String query) {
        Log.d(TAG, "MapApiCall: query===" + query);
        // The full-screen spinner is shown for the request and hidden again in both callbacks; a
        // failed response or an empty body draws nothing and shows no message.
        rlProgressbarFull.setVisibility(View.VISIBLE);
        ApiClient.getMapApiInterface().getMapData(query).enqueue(new Callback<MapDataModel>() {
            @Override
            public void onResponse(Call<MapDataModel> call, Response<MapDataModel> response) {
                Log.d(TAG, "onResponse:Map => " + response);
                if (response.isSuccessful()) {
                    MapDataModel mapDataModel = response.body();
                    if (mapDataModel != null) {
                        getDirection(mapDataModel);
                    }
                }
                rlProgressbarFull.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<MapDataModel> call, Throwable t) {
                Log.d(TAG, "onFailure:Map => " + t.toString());
                rlProgressbarFull.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Filled from the first leg of the first route each time a route is processed.
     */
    String startAddress = "", endAddress = "";

    /**
     * Method to get direction and draw route
     */
    private void getDirection(MapDataModel mapDataModel) {
        // Only the first route and its first leg are used. Each step's encoded polyline is decoded
        // by PolyUtil and appended in step order, so steps with 3 and 5 points give one list of 8
        // points. The list replaces any earlier route, and an empty route list shows a "no route"
        // toast instead.
        if (mapDataModel != null) {
            routes = mapDataModel.getRoutes();
            if (routes.size() > 0) {
                LegsItem legs = routes.get(0).getLegs().get(0);
                startAddress = legs.getStartAddress();
                endAddress = legs.getEndAddress();
                Log.d(TAG, "getDirection: " + startAddress + " " + endAddress);
                List<StepsItem> steps = legs.getSteps();
                latLngs = new ArrayList<>();
                for (int i = 0; i < steps.size(); i++) {
                    String polyLine = steps.get(i).getPolyline().getPoints();
                    List<LatLng> decode = PolyUtil.decode(polyLine);
                    latLngs.addAll(decode);
                }
                drawPoly(latLngs);

            } else {
                Toast.makeText(this, getString(R.string.noRouteFound), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The old line is removed before the map check, so a route fetched while the map is still null
     * clears nothing new and is drawn later from latLngs by onMapReady.
     */
    private void drawPoly(List<LatLng> latLngs) {
        if (polylineDraw != null) {
            polylineDraw.remove();
        }
        Log.d(TAG, "drawPoly: " + googleMap);
        if (googleMap == null) {
            return;
        }
        // The polyline is added with all points first and styled afterwards with a round end cap,
        // round joints, the primary colour and the fixed width.
        polylineDraw = googleMap.addPolyline(new PolylineOptions().addAll(latLngs));
        setMarkers(latLngs);
        polylineDraw.setEndCap(new RoundCap());
        polylineDraw.setWidth(POLYLINE_STROKE_WIDTH_PX);
        polylineDraw.setColor(getResources().getColor(R.color.colorPrimary));
        polylineDraw.setJointType(JointType.ROUND);
        // Padding is 15% of the map container height, so a 600 px container gives 90 px around the
        // route bounds. The camera move is handed to the map-loaded callback, so it happens only
        // once the map has loaded.
        runOnUiThread(() -> {
            LatLngBounds latLngBounds = createBoundsWithMinDiagonal(latLngs);
            double paddingMultiplier = 0.15;
            double height = rlMapContainer.getHeight();
            Log.d(TAG, "drawPoly: height::" + rlMapContainer.getHeight());
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, (int) (height * paddingMultiplier));
            googleMap.setOnMapLoadedCallback(() -> googleMap.moveCamera(cu));
        });
    }

    /**
     * Method for setting start and destination markers of the route
     */
    private void setMarkers(List<LatLng> latLngs) {
        // Markers need at least two points; the first point is marked as the provider's own
        // position and the last as the destination.
        int size = latLngs.size();
        if (size <= 1) {
            return;
        }
        pickUpMarker = googleMap.addMarker(new MarkerOptions()
                .position(latLngs.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_current_location))
                .title(getString(R.string.you)));
        destinationMarker = googleMap.addMarker(new MarkerOptions()
                .position(latLngs.get(size - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_destination_location))
                .title(getString(R.string.destination)));
    }

    /**
     * Method for calculating latLngBounds that include all given points
     */
    public LatLngBounds createBoundsWithMinDiagonal(List<LatLng> markers) {
        // Every point is added to a LatLngBounds.Builder, whose build() returns the smallest box
        // holding them all; an empty list makes build() throw IllegalStateException.
        LatLngBounds.Builder bldr = new LatLngBounds.Builder();
        for (int i = 0; i < markers.size(); i++) {
            bldr.include(markers.get(i));
        }
        return bldr.build();
    }

    /**
     * SRC_IN keeps the shape and alpha of the status background drawable but replaces its colour
     * with the given one.
     */
    private void changeStatus(int color, int iconRes, String statusText) {
        llViewOrderStatus.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        ivViewOrderStatus.setImageResource(iconRes);
        tvViewOrderStatus.setText(statusText);
    }

    /**
     * With performActions on, isVisible controls the panel, a null negative label hides the reject
     * button, and a null positive label leaves the positive button with empty text. With
     * performActions off, the panel is always hidden.
     */
    private void setActionButtons(boolean isVisible, String positive, String negative) {
        Log.d(TAG, "setActionButtons: " + performActions);
        if (performActions) {
            clViewDetailButtons.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if (negative == null) {
                tvViewOrderDetailNegative.setVisibility(View.GONE);
            } else {
                tvViewOrderDetailNegative.setVisibility(View.VISIBLE);
                tvViewOrderDetailNegative.setText(negative);
            }
            tvViewOrderDetailPositive.setText(positive);
        } else {
            clViewDetailButtons.setVisibility(View.GONE);
        }
    }

    /**
     * The details request is sent only for a non-zero orderId. The adapter is prepared before the
     * layout listener below is registered, because that listener uses it. getMapAsync later
     * delivers the map to onMapReady.
     */
    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.Order_Detail));
        simpleDialog = new SimpleDialog(this);
        packageList = new ArrayList<>();
        if (orderId != 0) {
            orderDetailsApiCall(orderId);
        }
        prepareOrderedItemList();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_viewDetail);
        mapFragment.getMapAsync(this);


        // On every layout pass, the measured width of the hidden barrier view is passed to the
        // adapter, so item amounts line up in one column.
        tvTempBarrierView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int measuredWidth = tvTempBarrierView.getWidth();
            adapterOrderedItems.setAmountWidth(measuredWidth);
        });
    }

    /**
     * Provider id and access token come from the stored preferences. A successful body goes to
     * setOrderDetails, which hides the spinner itself; an unsuccessful response, an empty body or
     * a network failure hides it with the generic error message. The same call runs again after
     * each successful status change.
     */
    private void orderDetailsApiCall(int orderId) {
        showProgress(true, null);
        Log.d(TAG, "orderDetailsApiCall: " + MyApp.myPref.getproviderId() + " " + orderId);
        ApiClient.getApiInterface().orderDetailsResponse(MyApp.myPref.getproviderId(),
                MyApp.myPref.getAccessToken(), orderId).enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                Log.d(TAG, "onResponse: " + response);
                if (response.isSuccessful()) {
                    orderDetailsResponse = response.body();
                    if (orderDetailsResponse != null) {
                        setOrderDetails(orderDetailsResponse);
                    } else {
                        showProgress(false, getString(R.string.api_fail_error));
                    }
                } else {
                    showProgress(false, getString(R.string.api_fail_error));
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                showProgress(false, getString(R.string.api_fail_error));
                Log.d(TAG, "onFailure======: " + t.getMessage());
            }
        });
    }

    /**
     * CommonUtil.apiStatus decides whether the body is usable; otherwise only the server message
     * is shown. On success the state fields are refreshed first, the badge and buttons come from
     * orderStatus, and the view texts are filled afterwards.
     */
    private void setOrderDetails(OrderDetailsResponse orderDetailsResponse) {
        Log.d(TAG, "setOrderDetails: " + orderDetailsResponse.toString());
        int status = orderDetailsResponse.getStatus();
        String message = CommonUtil.getApiMsg(this, orderDetailsResponse.getMessageCode());
        if (CommonUtil.apiStatus(this, status, message, true)) {
            packageList = orderDetailsResponse.getPackageList();
            Log.d(TAG, "PACKAGE LIST: " + packageList);
            orderId = orderDetailsResponse.getOrderId();
            destinationlatlng = orderDetailsResponse.getDestinationLatLong();
            pickuplatlng = orderDetailsResponse.getPickupLatLong();
            // The numeric server status is mapped to the OrderStatus enum by
            // CommonUtil.checkOrderStatus.
            orderStatus = CommonUtil.checkOrderStatus(orderDetailsResponse.getOrderStatus());
            orderPaymentStatus = orderDetailsResponse.getOrderPaymentStatus();
            // orderStatus runs before the payment block further down, so for completed orders the
            // buttons set there replace the ones set here.
            orderStatus(orderStatus, orderDetailsResponse);

            String destinationAddress = orderDetailsResponse.getDestinationAddress();
            String landmark = orderDetailsResponse.getLandmark();
            String flutNo = orderDetailsResponse.getFlatNo();

            // The landmark, flat number and address are joined with commas. "Park", "4B" and "Main
            // St" give "Park, 4B, Main St". A null landmark with flat "4B" gives ", 4B, Main St",
            // and with neither part the address is shown alone.
            String customerAddress = landmark == null ? "" : landmark;
            if (!TextUtils.isEmpty(flutNo)) {
                customerAddress = customerAddress + ", " + flutNo;
            }
            if (!TextUtils.isEmpty(customerAddress)) {
                destinationAddress = customerAddress + ", " + destinationAddress;
            }

            // The parser locale is "en" or "es" to match the app language; the pattern is the same
            // in both branches.
            if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("en")) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
            } else if (MyApp.myPref.getLanguageCode().equalsIgnoreCase("es")) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("es"));
            }
            Date scheduleDateTime = null;
            Date servicedateTime = null;
            // Both dates share one try block, so an unreadable schedule string also leaves the
            // service date unparsed; null dates turn into empty text below.
            try {
                scheduleDateTime = sdf.parse(orderDetailsResponse.getScheduleDateTime());
                servicedateTime = sdf.parse(orderDetailsResponse.getServiceDateTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String customerAdditionalInfo = orderDetailsResponse.getAdditionalInfo();

            // The remark views are made visible only for non-empty additional info; otherwise they
            // keep their layout visibility.
            if (!TextUtils.isEmpty(customerAdditionalInfo)) {
                tvCustomerDeliveryRemark.setVisibility(View.VISIBLE);
                tvCustomerDeliveryRemarkTxt.setVisibility(View.VISIBLE);
                tvCustomerDeliveryRemark.setText(customerAdditionalInfo);
            }

            int bookngType = orderDetailsResponse.getOrderType();

            // Server times in "yyyy-MM-dd HH:mm:ss" are reformatted to a weekday-day-month-year
            // date and a 12-hour time, so "14:30:00" becomes "02:30 PM". A missing or unreadable
            // time gives empty text.
            SimpleDateFormat sdfDrive = new SimpleDateFormat("EEE dd-MMM, yyyy");
            SimpleDateFormat sdfShowTime = new SimpleDateFormat("hh:mm aa");

            String scheduleDate = scheduleDateTime == null ? "" : sdfDrive.format(scheduleDateTime);
            String scheduleTime = scheduleDateTime == null ? "" : sdfShowTime.format(scheduleDateTime);

            String serviceDate = servicedateTime == null ? "" : sdfDrive.format(servicedateTime);
            String serviceTime = servicedateTime == null ? "" : sdfShowTime.format(servicedateTime);


            tvViewOrdercustomerName.setText(orderDetailsResponse.getCustomerName());
            tvViewOrderContact.setText(orderDetailsResponse.getCustomerContactNo());
            tvcustomerDeliveryAddress.setText(destinationAddress);
            // For any other booking type, the server's own date and time strings are shown
            // unchanged.
            if (bookngType == 1)//scheduled order: display formatted service time
            {
                tvcustomerOrderDate.setText(serviceDate);
                tv_customerOrderTime.setText(serviceTime);
            } else {
                tvcustomerOrderDate.setText(orderDetailsResponse.getServiceDate());
                tv_customerOrderTime.setText(orderDetailsResponse.getServiceTime());
            }

            String promoCode = orderDetailsResponse.getPromoCodeName();
            // The Double is unboxed when passed to setPromoCodeData, and the promo row appears
            // only when a code name is present.
            Double promoValue = orderDetailsResponse.getPromoCodeDiscount();
            if (!TextUtils.isEmpty(promoCode)) {
                setPromoCodeData(promoValue, promoCode);
            }

            // The booking id label is the localized prefix followed by the order number.
            tv_viewOrderBookingId.setText(getString(R.string.booking_id_) + orderDetailsResponse.getOrderNo());
            tv_rideDetailTotalValue.setText(CommonUtil.getValueWithCurrency(orderDetailsResponse.getTotalPay()));
            tv_viewOrderTax.setText(CommonUtil.getValueWithCurrency(orderDetailsResponse.getTax()));

            String customerImage = orderDetailsResponse.getCustomerProfileImage();

            // The separate schedule row is shown only for booking type 1; it holds the schedule
            // date-time, while the rows above hold the service date-time.
            if (bookngType == 1) {
                scheduleTimeLayout.setVisibility(View.VISIBLE);
                tvScheduleOrderDate.setText(scheduleDate);
                tvScheduleOrderTime.setText(scheduleTime);

            }

            double tip = orderDetailsResponse.getTip();
            double discount = orderDetailsResponse.getDiscount();

            // The tip and discount amounts are set only when positive; a value of 0 hides their
            // label rows.
            if (tip > 0) {
                tvViewOrderTip.setText(CommonUtil.getValueWithCurrency(tip));
                tvViewOrderTipText.setVisibility(View.VISIBLE);
            } else {
                tvViewOrderTipText.setVisibility(View.GONE);
            }
            if (discount > 0) {
                tv_viewOrderDiscount.setText(CommonUtil.getValueWithCurrency(discount));
                tvViewOrderDiscountText.setVisibility(View.VISIBLE);
            } else {
                tvViewOrderDiscountText.setVisibility(View.GONE);
            }

            // The booking type label reads "now" unless the type is 1, which reads "schedule".
            String orderType = getResources().getString(R.string.now);
            if (bookngType == 1) {
                orderType = getResources().getString(R.string.schedule);
            }
            tvOrderBookingType.setText(orderType);

            // Picasso loads the customer photo only when a URL is given; otherwise the layout's
            // default image stays.
            if (!TextUtils.isEmpty(customerImage)) {
                Picasso.get().load(customerImage).into(iv_customerImage);
            }

            orderPaymentType = orderDetailsResponse.getOrderPaymentType();
            Log.d(TAG, "setOrderDetails:  payment type " + orderPaymentType);
            String paymentType = CommonUtil.getPaymentType(this, orderPaymentType);
            tvViewOrderPaymentTypeValue.setText(paymentType);
            Log.d(TAG, "setOrderDetails:  orderStatus " + orderPaymentStatus);
            // The yellow "pending" text stays for every status except a completed and paid order.
            String paymentColorMsg = getString(R.string.pending);//payment is pending by default
            int statusColor = getResources().getColor(R.color.colorYellow);

            if (orderStatus == OrderStatus.COMPLETED) {
                Log.d(TAG, "setOrderDetails: === " + orderDetailsResponse.getOrderPaymentStatus());
                if (orderDetailsResponse.getOrderPaymentStatus() == 1) { //payment completed
                    paymentColorMsg = getString(R.string.complete);
                    statusColor = getResources().getColor(R.color.colorAccept);

                    // A settle status of 0 shows "unsettled" and any other value shows "settled";
                    // both settle views are revealed only for paid orders.
                    int settleStatus = orderDetailsResponse.getProviderPaySettleStatus();
                    tvViewOrderPaymentSettleStatus.setVisibility(View.VISIBLE);
                    tvViewOrderPaymentSettleStatusValue.setVisibility(View.VISIBLE);
                    if (settleStatus == 0) {
                        tvViewOrderPaymentSettleStatusValue.setText(getString(R.string.unsettled));
                    } else
                    {
                        tvViewOrderPaymentSettleStatusValue.setText(getString(R.string.settled));
                    }
                }

                // An unpaid completed order offers "collect payment", and the click reaches
                // collectPayment through progressOrder. A paid order that the provider has not
                // rated yet offers "review user" and sets isPaymentComplete, so the click opens
                // the rating dialog. A paid and rated order hides the panel.
                if (orderDetailsResponse.getOrderPaymentStatus() == 0) {

                    setActionButtons(true, getString(R.string.collect_payment), null);
                    isPaymentComplete  = false;
                } else {

                    if (orderDetailsResponse.getProviderRatingStatus() == 0) {
                        isPaymentComplete = true;
                        setActionButtons(true, getString(R.string.review_user), null);
                    } else {
                        setActionButtons(false, getString(R.string.review_user), null);
                    }
                }
            }

            tvViewOrderPaymentStatusValue.setText(paymentColorMsg);
            tvViewOrderPaymentStatusValue.setTextColor(statusColor);

            Log.d(TAG, "Lat:Long : " + destinationlatlng);
            // The adapter receives the package list, the service category name and the barrier
            // width measured so far.
            adapterOrderedItems.updateData(packageList, orderDetailsResponse.getServiceCatName(), tvTempBarrierView.getWidth());
        } else {
            showToast(message);
        }
        // The spinner is hidden in both branches, because orderDetailsApiCall leaves that to this
        // method on success.
        rlProgressbarFull.setVisibility(View.GONE);
    }

    /**
     * The promo row is made visible and shows the code name with its discount formatted with the
     * currency.
     */
    private void setPromoCodeData(double promoValue, String promoCode) {
        spTvPromoCYO.setVisibility(View.VISIBLE);
        spTvPromoCYO.setText(promoCode);
        spTvPromoValueCYO.setText(CommonUtil.getValueWithCurrency(promoValue));
    }

    /**
     * The vertical LinearLayoutManager lists the ordered packages one below the other.
     */
    private void prepareOrderedItemList() {
        adapterOrderedItems = new AdapterOrderedItems();
        rvViewOrderItems.setLayoutManager(new LinearLayoutManager(this));
        if (adapterOrderedItems != null) {
            rvViewOrderItems.setAdapter(adapterOrderedItems);
        }
    }

    /**
     * One handler serves the back arrow, chat, direction card and both action buttons, told apart
     * by view id.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.card_getDirection, R.id.tv_viewOrderDetail_negative,
            R.id.tv_viewOrderDetail_positive, R.id.ll_viewOrderChat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.ll_viewOrderChat:
                openChatActivity();
                break;
            case R.id.tv_viewOrderDetail_positive:
                //progress order
                if (isPaymentComplete) {
                    showRatingDialog();
                } else {
                    progressOrder();
                }
                break;
            case R.id.tv_viewOrderDetail_negative:
                //confirm for rejection and enter reason.
                showRejectDialog(orderId);
                break;
            case R.id.card_getDirection:
                // External navigation starts only after the details have supplied destination
                // coordinates.
                if (destinationlatlng != null) {
                    CommonUtil.navigateRunningRide(this, destinationlatlng);
                }
                break;
        }
    }

    /**
     * The chat opens only after details have loaded. The provider is passed as the sender, under
     * the driver keys, and the customer's id, name, image and FCM token as the chat partner.
     */
    private void openChatActivity() {
        if (orderDetailsResponse != null) {
            Intent chatIntent = new Intent(ViewOrderActivity.this, ChattingActivity.class);
            String name = MyApp.myPref.getproviderName();
            chatIntent.putExtra("keyDriverId", MyApp.myPref.getproviderId());
            chatIntent.putExtra("keyDriverName", name);
            chatIntent.putExtra("keyIsFromChatHistory", false);
            chatIntent.putExtra("keyChatWithFCMToken", orderDetailsResponse.getCustomerFcmToken());
            chatIntent.putExtra("keyChatWithId", orderDetailsResponse.getCustomerId());
            chatIntent.putExtra("keyChatWithName", orderDetailsResponse.getCustomerName());
            chatIntent.putExtra("keyChatWithImage", orderDetailsResponse.getCustomerProfileImage());
            chatIntent.putExtra("keyChatWithServicesName", getString(R.string.customer));
            startActivity(chatIntent);
        }
    }

    /**
     * The listener first dismisses the dialog, then sends the chosen rating and comment for the
     * current order.
     */
    private void showRatingDialog() {
        new DialogRideRatingUtil(this)
                .setOnRideRatingListener((rating, comment, dialog) -> {
                    dialog.dismiss();
                    giveRating(orderId, rating, comment);
                }).show();
    }

    /**
     * The typed reason is sent with the reject code, and the ring stops once the server answers
     * with a body.
     */
    private void rejectOrder(int orderId, String reason) {
        updateOrderStatus(orderId, ChangeOrderStatus.CHANGE_ORDER_REJECT, reason);
    }

    /**
     * Each state maps to the status code of its next step: NEW accepts, ACCEPTED and
     * SCHEDULE_ACCEPTED start the trip, PROCESSING marks arrival, PROCESSING_ARRIVED starts work,
     * PROCESSING_START_WORK completes. A completed order only triggers payment collection while
     * its payment status is 0, and a null or other state sends nothing.
     */
    private void progressOrder() {
        Log.d(TAG, "progressOrder:orderStatus " + orderStatus);
        if (orderStatus == OrderStatus.NEW) {
            updateOrderStatus(orderId, ChangeOrderStatus.CHANGE_ORDER_ACCEPT);
        } else if (orderStatus == OrderStatus.ACCEPTED || orderStatus == OrderStatus.SCHEDULE_ACCEPTED) {
            updateOrderStatus(orderId, ChangeOrderStatus.ONGOING_ORDER);
        } else if (orderStatus == OrderStatus.PROCESSING) {
            updateOrderStatus(orderId, ChangeOrderStatus.ARRIVED_ORDER);
        } else if (orderStatus == OrderStatus.PROCESSING_ARRIVED) {
            updateOrderStatus(orderId, ChangeOrderStatus.CHANGE_ORDER_START_PROCESSING);
        } else if (orderStatus == OrderStatus.PROCESSING_START_WORK) {
            updateOrderStatus(orderId, ChangeOrderStatus.CHANGE_ORDER_COMPLETED);
        } else if (orderStatus == OrderStatus.COMPLETED) {
            Log.d(TAG, "progressOrder: ");
            if (orderPaymentStatus == 0) {
                collectPayment(orderId);
            }
        }
    }

    /**
     * Every status change except a rejection carries a null reason.
     */
    private void updateOrderStatus(int orderId, int status) {
        updateOrderStatus(orderId, status, null);
    }

    /**
     * Api call for update order status
     */
    private void updateOrderStatus(int orderId, int status, String rejectReason) {
        // The spinner appears before the connectivity check; when offline no request is sent and
        // the spinner is hidden with the no-internet message.
        showProgress(true, null);
        if (CommonUtil.isInternetConnected(this)) {

            ApiClient.getApiInterface().updateOrderStatus(MyApp.myPref.getproviderId(), MyApp.myPref.getAccessToken(),
                    orderId, status, rejectReason).enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        HomeResponse orderRepose = response.body();
                        Log.d(TAG, "body: " + orderRepose);
                        if (orderRepose != null) {
                            int msgcode = orderRepose.getMessageCode();
                            // Message codes 117 and 118 show their own fixed text and skip
                            // homeOrderResponse, so no fresh details are fetched for them.
                            if (msgcode == 117) {
                                CommonUtil.snackBarToast(rlProgressbarFull, getString(R.string.api_msg_117));
                            } else if (msgcode == 118) {
                                CommonUtil.snackBarToast(rlProgressbarFull, getString(R.string.api_msg_118));
                            } else {
                                homeOrderResponse(orderRepose);
                            }

                            // The tone stops after any accept or reject answer that has a body,
                            // whatever its message code.
                            if (status == ChangeOrderStatus.CHANGE_ORDER_ACCEPT) {
                                stopRing();
                            } else if (status == ChangeOrderStatus.CHANGE_ORDER_REJECT) {
                                stopRing();
                            }

                            showProgress(false, "");
                        } else {
                            showProgress(false, getString(R.string.api_fail_error));
                        }
                    } else {
                        showProgress(false, getString(R.string.api_fail_error));
                    }
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    showProgress(false, getResources().getString(R.string.api_fail_error));
                }
            });
        } else {
            showProgress(false, getString(R.string.no_internet));
        }
    }

    /**
     * method for handle home order response success and fail condition
     */
    private void homeOrderResponse(HomeResponse orderRepose) {
        // When apiStatus accepts the reply, the response is put on the launching intent as the
        // activity result, and the order details are fetched again so the screen shows the new
        // state. Otherwise the spinner is hidden with the server message.
        int status = orderRepose.getStatus();
        String message = CommonUtil.getApiMsg(this, orderRepose.getMessageCode());
        if (CommonUtil.apiStatus(this, status, message, true)) {
            setResult(RESULT_OK, getIntent().putExtra("OrderList", orderRepose));
            orderDetailsApiCall(orderId);
        } else {
            showProgress(false, message);
        }
    }

    /**
     * The conversation node is named from "p_" plus the provider id and "u_" plus the customer id,
     * so provider 7 and customer 42 give "p_7_u_42". That message node is deleted. The provider's
     * user list is then read once, and the first entry whose receiver_id equals the customer key
     * is removed. A read error is ignored, and nothing happens before details have loaded.
     */
    private void finishChat() {
        if (orderDetailsResponse == null) {
            return;
        }
        String senderIdCode = "p_" + MyApp.myPref.getproviderId();
        String receiverIdCode = "u_" + orderDetailsResponse.getCustomerId();

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        //delete single chat.
        DatabaseReference singleChatRef = firebaseDatabase.getReference().child("foxMassage_chat").
                child("messages").child(senderIdCode + "_" + receiverIdCode);
        if (singleChatRef != null) {
            singleChatRef.removeValue();
        }

        //delete user list
        DatabaseReference userListRef = firebaseDatabase.getReference().child("foxMassage_chat").
                child("users").child(senderIdCode);
        if (userListRef != null) {
            userListRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        Object receiverId = child.child("receiver_id").getValue();
                        String recId = receiverId != null ? receiverId.toString() : "";

                        if (recId.equals(receiverIdCode)) {
                            DatabaseReference reference = child.getRef();
                            reference.removeValue();
                            break;
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * The map is stored for drawPoly; until this runs, googleMap is null and drawPoly draws
     * nothing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady: ===" + googleMap.toString());
        this.googleMap = googleMap;
        // A route that arrived before the map was ready is drawn now.
        if (latLngs != null) {
            drawPoly(latLngs);
        }
    }

    /**
     * A message is shown only when the spinner is turned off; turning it on ignores msg.
     */
    private void showProgress(boolean isProgressOn, String msg) {
        if (isProgressOn) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            showToast(msg);
        }
    }

    /**
     * Method for show snackbar message
     */
    private void showToast(String msg) {
        // Messages are shown as a snackbar anchored on the toolbar title view.
        CommonUtil.snackBarToast(tvToolbarTitle, msg);
    }

    /**
     * The tone always stops first. A notification launch opens MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing MainActivity in the task,
     * and then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        stopRing();
        if (fromNotification) {
            Intent main = new Intent(this, MainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Stopping on pause silences the tone whenever the screen leaves the foreground; it does not
     * restart on return, because playRing is called only from getIntentData.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopRing();
    }

    /**
     * The player is stopped while it is playing, and released in any case. Clearing the field makes
     * the next playRing build a new player.
     */
    private void stopRing() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * A rejection is sent only when OK is clicked with a non-empty reason; a cancel click or an
     * empty reason sends nothing. The listener calls show(false) after every click.
     */
    private void showRejectDialog(int orderId) {
        simpleDialog.setTitle(getString(R.string.reject_order))
                .setMessage(getString(R.string.sure_to_reject))
                .setPositiveButton(getString(R.string.ok))
                .setInputFiled(getString(R.string.enter_reason))
                .setButtonClickListener((okBtnClick, inputValue) -> {
                    if (!TextUtils.isEmpty(inputValue) && okBtnClick) {
                        rejectOrder(orderId, inputValue);
                    }
                    simpleDialog.show(false);
                }).setNegativeButton(getString(R.string.cancel)).show(true);
    }

    /**
     * Api call to provide review to customer
     */
    private void giveRating(int orderId, float rating, String review) {
        // When offline, no request is sent. A successful rating hides the action panel and sets
        // the message to null, so the spinner closes without a snackbar text. Any failed or
        // rejected answer shows the generic or server message.
        showProgress(true, null);
        if (CommonUtil.isInternetConnected(this)) {

            ApiClient.getApiInterface().giveRating(MyApp.myPref.getproviderId(),
                    MyApp.myPref.getAccessToken(), orderId, rating, review).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    String msg = getString(R.string.api_fail_error);
                    if (response.isSuccessful()) {
                        BaseModel ratingResponse = response.body();
                        if (ratingResponse != null) {
                            msg = CommonUtil.getApiMsg(ViewOrderActivity.this, ratingResponse.getMessageCode());
                            if (CommonUtil.apiStatus(ViewOrderActivity.this, ratingResponse.getStatus(), msg, false)) {
                                setActionButtons(false, getString(R.string.review_user), null);
                                msg = null;
                            }
                        }
                    }
                    showProgress(false, msg);
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    showProgress(false, getString(R.string.api_fail_error));
                }
            });
        } else {
            showProgress(false, getString(R.string.no_internet));
        }
    }

    /**
     * Api call to mark the order payment as collected
     */
    private void collectPayment(int orderId) {
        // A body is passed to homeOrderResponse, which refetches the details so that the payment
        // status and buttons update. The message is then cleared, and only a failed response or a
        // missing body shows the generic error.
        showProgress(true, null);
        if (CommonUtil.isInternetConnected(this)) {
            ApiClient.getApiInterface().collectPayment(MyApp.myPref.getproviderId(),
                    MyApp.myPref.getAccessToken(), orderId).enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    Log.d(TAG, "onResponse: " + response);
                    String msg = getString(R.string.api_fail_error);
                    if (response.isSuccessful()) {
                        HomeResponse orderRepose = response.body();
                        Log.d(TAG, "body: " + orderRepose);
                        if (orderRepose != null) {
                            homeOrderResponse(orderRepose);
                            msg = null;
                        }
                    }
                    showProgress(false, msg);
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    showProgress(false, getResources().getString(R.string.api_fail_error));
                }
            });
        } else {
            showProgress(false, getString(R.string.no_internet));
        }
    }
}

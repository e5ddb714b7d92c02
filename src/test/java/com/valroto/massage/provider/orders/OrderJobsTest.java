/*
 * Exercises the provider's home screen and order flow through the real activities. Orders are
 * created with book(), moved along on the server with step(), and their stored fields are read
 * with state(). Each test signs in its own provider, then drives taps, dialogs and lifecycle
 * changes. Because replies arrive asynchronously, each test waits on the screen or on the stored
 * order. The tests cover the home tabs and drawer, the online switch, recreation, and accepting
 * and rejecting. They also cover the in-process steps, the details screen and its route map,
 * payment and rating, the history, and the stored device location.
 */
package com.valroto.massage.provider.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;
import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.MainActivity;
import com.valroto.massage.provider.activity.OrderHistoryActivity;
import com.valroto.massage.provider.activity.ViewOrderActivity;
import com.valroto.massage.provider.retrofit.ApiClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/** Home and orders, through the app's screens against the replacement server. */
public class OrderJobsTest extends OrdersTestBase {

    @Test
    public void homeShowsTheTabsRefreshesOnPullAndFillsTheDrawer() throws Exception {
        provider("home@orders.test");
        book("1");
        MainActivity home = home();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("In process", tabs.getTabAt(2).getText().toString());
        View first = row(home, R.id.rv_newOrders, 0);
        assertEquals("Carla Ruiz", text(first, R.id.tv_order_customerName));
        assertEquals("$ 141.75", text(first, R.id.tv_order_amount));
        // A booking made moments ago shows Now in place of a time.
        assertEquals("Now", text(first, R.id.tv_order_time));

        book("1");
        // The pull gesture is not simulated: the listener is read from SwipeRefreshLayout's
        // private mListener field and called directly, running the same reload a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.sf_newOrder))).onRefresh();
        // Row 1 exists only if the reload brought in the second booking.
        row(home, R.id.rv_newOrders, 1);

        // On home the toolbar's back icon opens the navigation drawer.
        click(home, R.id.iv_toolbar_back);
        // The drawer slides in as frames are drawn.
        idleFor(1000);
        // Drawing the decor view into a 320 by 470 bitmap runs a frame, letting the drawer finish
        // opening before isDrawerOpen is checked.
        home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        idle();
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals("Ana Lopez", text(home, R.id.tv_nav_name));
        assertEquals("V1.1 1", text(home, R.id.tv_nav_version));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_nav_changePassword).getVisibility());

        // The demo notice shows once; an approved account sees no approval notice.
        assertNull(showingDialog(R.id.iv_demo_dialog_close));
        // The dialog with the OK button is dismissed and must not come back.
        click(dialogWith(R.id.btn_dialog_ok).findViewById(R.id.btn_dialog_ok));
        assertNull(showingDialog(R.id.btn_dialog_ok));

        // An account back to awaiting approval sees the approval notice, and no second demo notice.
        hook("approve", "kind", "provider", "id", "" + auth.getProviderId(), "state", "0");
        home();
        idleFor(1000);
        assertNotNull(showingDialog(R.id.iv_demo_dialog_close));
        assertNull(showingDialog(R.id.btn_dialog_ok));
    }

    @Test
    public void theSwitchTakesTheProviderOnlineAndItStaysSoOnReturn() {
        provider("online@orders.test");
        ActivityController<MainActivity> screen = homeScreen();
        MainActivity home = screen.get();
        // The click asks the server to change the state, and the preference changes only after the
        // reply.
        click(home, R.id.switch_storeStatus);
        // The app keeps the state the server took.
        waitUntil(() -> MyApp.myPref.getproviderCurrentStatus() == 1);
        assertEquals(1, state("provider_id", auth.getProviderId(), "online"));
        assertEquals("Online", text(home, R.id.tv_storeStatus));

        // Back from another screen the switch keeps the state the server has.
        screen.pause().stop().restart().start().resume();
        assertTrue(((SwitchCompat) home.findViewById(R.id.switch_storeStatus)).isChecked());

        click(home, R.id.switch_storeStatus);
        waitUntil(() -> state("provider_id", auth.getProviderId(), "online").equals(0));
        assertEquals("Offline", text(home, R.id.tv_storeStatus));

        // A reply that comes after home has gone finds no screen to show on, and does no harm.
        home.findViewById(R.id.switch_storeStatus).performClick();
        screen.destroy();
        // Once OkHttp's dispatcher has no running calls the reply is in, and idle() then runs
        // whatever callback it posted.
        waitUntil(() -> ((OkHttpClient) ApiClient.getClient(null).callFactory()).dispatcher().runningCallsCount() == 0);
        idle();
        // The server still took the third toggle, so the state is back to 1.
        assertEquals(1, state("provider_id", auth.getProviderId(), "online"));
    }

    /** Home built again, as when the phone is turned, still shows the orders in its tabs. */
    @Test
    public void aTurnedHomeStillShowsItsOrders() {
        provider("turn@orders.test");
        book("1");
        ActivityController<MainActivity> screen = homeScreen();
        // recreate() rebuilds the activity as a configuration change does, so row 0 must be filled
        // again in the new instance.
        screen.recreate();
        assertEquals("Carla Ruiz", text(row(screen.get(), R.id.rv_newOrders, 0), R.id.tv_order_customerName));
    }

    @Test
    public void aNewOrderIsAcceptedOrRejectedWithAReason() {
        provider("accept@orders.test");
        int older = book("1");
        int newer = book("1");
        MainActivity home = home();
        // New orders are listed newest first, so row 1 is the older booking, and its process
        // button accepts it as status 2.
        click(row(home, R.id.rv_newOrders, 1).findViewById(R.id.tv_order_process));
        waitUntil(() -> state("order_id", older, "status").equals(2));
        row(home, R.id.rv_acceptedOrders, 0);
        waitUntil(() -> rows(home, R.id.rv_newOrders) == 1);

        // With the older order moved out, row 0 is the newer booking.
        click(row(home, R.id.rv_newOrders, 0).findViewById(R.id.tv_order_reject));
        Dialog reject = dialogWith(R.id.edt_dialog);
        EditText reason = reject.findViewById(R.id.edt_dialog);
        // Submitting an empty reason sets an error on the field and keeps the dialog open.
        click(reject.findViewById(R.id.tv_simpleDialogPositive));
        assertNotNull(reason.getError());
        assertTrue(reject.isShowing());
        reason.setText("Too far away");
        click(reject.findViewById(R.id.tv_simpleDialogPositive));
        // Rejecting stores status 4 together with the typed reason.
        waitUntil(() -> state("order_id", newer, "status").equals(4));
        assertEquals("Too far away", state("order_id", newer, "reject_reason"));
        waitUntil(() -> rows(home, R.id.rv_newOrders) == 0);
    }

    @Test
    public void anAcceptedOrderMovesOnFromTheTabsToCompleted() throws Exception {
        provider("steps@orders.test");
        int id = book("1");
        // step() sets status 2 on the server, so home opens with the order already in the accepted
        // tab.
        step(id, 2);
        MainActivity home = home();
        assertEquals("Go to customer", text(row(home, R.id.rv_acceptedOrders, 0), R.id.tv_order_process));
        click(row(home, R.id.rv_acceptedOrders, 0).findViewById(R.id.tv_order_process));
        // From the accepted tab the button moves the order to status 6, the first in-process
        // stage.
        waitUntil(() -> state("order_id", id, "status").equals(6));
        String[] labels = {"Arrived", "Start work", "Complete"};
        // Each pass waits for the next label and clicks it: Arrived takes 6 to 7, Start work 7 to
        // 8, Complete 8 to 9, with next being 7 + i.
        for (int i = 0; i < 3; i++) {
            String label = labels[i];
            int next = 7 + i;
            waitUntil(() -> rows(home, R.id.rv_processingOrders) == 1
                    && label.equals(text(row(home, R.id.rv_processingOrders, 0), R.id.tv_order_process)));
            // While on the way the row also offers directions.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE,
                    row(home, R.id.rv_processingOrders, 0).findViewById(R.id.tv_order_reject).getVisibility());
            click(row(home, R.id.rv_processingOrders, 0).findViewById(R.id.tv_order_process));
            waitUntil(() -> state("order_id", id, "status").equals(next));
        }
        // At status 9 the order leaves the in-process tab and shows Completed in the completed
        // tab.
        assertEquals("Completed", text(row(home, R.id.rv_competedOrders, 0), R.id.tv_order_process));
        waitUntil(() -> rows(home, R.id.rv_processingOrders) == 0);
    }

    @Test
    public void theDetailsShowTheOrderAndTheRouteWhileOnTheWay() throws Exception {
        provider("route@orders.test");
        // The provider's home location (Hyde Park) becomes the route's start once an order is accepted.
        RequestBody[] parts = new RequestBody[12];
        String[] values = {"" + auth.getProviderId(), auth.getAccessToken(), "Ana Lopez", auth.getEmail(),
                auth.getContactNumber(), "+34", "2", "Hyde Park", "", "51.5073", "-0.1657", "10"};
        for (int i = 0; i < 12; i++) parts[i] = RequestBody.create(null, values[i]);
        ApiClient.getApiInterface().editProfile(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], null,
                parts[6], parts[7], parts[8], parts[9], parts[10], parts[11]).execute();
        int id = book("1");
        // Status 2 and then 6 leave the order on the way to the customer, where details offer
        // Arrived and draw a route.
        step(id, 2, 6);
        ViewOrderActivity details = detailsFrom(R.id.rv_processingOrders);
        waitUntil(() -> !text(details, R.id.tv_viewOrder_customerName).isEmpty());
        assertEquals("Covent Garden, London WC2E 8RF, UK", text(details, R.id.tv_customerDeliveryAddress));
        // The shown booking id is 100000 plus the order id, so order 7 reads Booking ID: 100007.
        assertEquals("Booking ID: " + (100000 + id), text(details, R.id.tv_viewOrderBookingId));
        View swedishRow = row(details, R.id.rv_viewOrderItems, 0);
        assertEquals("Swedish massage", text(swedishRow, R.id.tv_customer_orderedServicePkgName));
        assertEquals("x2", text(swedishRow, R.id.tv_customer_orderedServiceQuantity));
        assertEquals("$ 40", text(swedishRow, R.id.tv_customer_orderedServiceAmount));
        assertEquals("Deep tissue massage", text(row(details, R.id.rv_viewOrderItems, 1), R.id.tv_customer_orderedServicePkgName));
        assertEquals("$ 6.75", text(details, R.id.tv_viewOrderTax));
        assertEquals("$ 141.75", text(details, R.id.tv_rideDetailTotalValue));
        assertEquals("Cash", text(details, R.id.tv_viewOrderPaymentTypeValue));
        assertEquals("Pending", text(details, R.id.tv_viewOrderPaymentStatusValue));
        assertEquals("Arrived", text(details, R.id.tv_viewOrderDetail_positive));

        // The map comes through getMapAsync, and the polyline is awaited because it appears only
        // after the screen's own loading.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.map_viewDetail))
                .getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null && map[0].getPolylines().size() == 1);
        List<com.google.android.gms.maps.model.LatLng> route = map[0].getPolylines().get(0).getPoints();
        // The route starts at the profile's latitude and ends at longitude -0.1240, both compared
        // within 1e-4.
        assertEquals(51.5073, route.get(0).latitude, 1e-4);
        assertEquals(-0.1240, route.get(route.size() - 1).longitude, 1e-4);
        // Two markers are placed, the provider's first and the destination second.
        assertEquals(2, map[0].getMarkers().size());
        assertEquals("You", map[0].getMarkers().get(0).getTitle());
        assertEquals("Destination", map[0].getMarkers().get(1).getTitle());
    }

    @Test
    public void paymentIsCollectedForACompletedOrder() throws Exception {
        provider("collect@orders.test");
        int id = book("1");
        // Statuses 2, 6, 7, 8 and 9 take the order to completion on the server without going
        // through the screens.
        step(id, 2, 6, 7, 8, 9);
        ViewOrderActivity details = detailsFrom(R.id.rv_competedOrders);
        waitUntil(() -> "Collect payment".equals(text(details, R.id.tv_viewOrderDetail_positive)));
        click(details, R.id.tv_viewOrderDetail_positive);
        // Collecting sets payment_status 1 on the server, after which the button turns to
        // reviewing the customer.
        waitUntil(() -> state("order_id", id, "payment_status").equals(1));
        waitUntil(() -> "Review user".equals(text(details, R.id.tv_viewOrderDetail_positive)));
        assertEquals("Complete", text(details, R.id.tv_viewOrderPaymentStatusValue));
        assertEquals("Unsettled", text(details, R.id.tv_viewOrderPaymentSettleStatusValue));
    }

    @Test
    public void theCustomerIsRatedOnceWithAtLeastOneStar() throws Exception {
        provider("rate@orders.test");
        int id = book("2");
        step(id, 2, 6, 7, 8, 9);
        ViewOrderActivity details = detailsFrom(R.id.rv_competedOrders);
        waitUntil(() -> "Review user".equals(text(details, R.id.tv_viewOrderDetail_positive)));
        click(details, R.id.tv_viewOrderDetail_positive);
        Dialog rating = dialogWith(R.id.ratingBar_rideInvoice);
        // Submitting with no stars shows a snackbar inside the dialog and leaves rating_status at
        // 0.
        click(rating.findViewById(R.id.btn_rideInvoice_ratingSubmit));
        assertEquals("Please choose a rating", text(rating.getWindow().getDecorView(),
                com.google.android.material.R.id.snackbar_text));
        assertEquals(0, state("order_id", id, "rating_status"));

        ((RatingBar) rating.findViewById(R.id.ratingBar_rideInvoice)).setRating(4);
        ((EditText) rating.findViewById(R.id.edt_rideInvoice_comment)).setText("Kind and on time");
        click(rating.findViewById(R.id.btn_rideInvoice_ratingSubmit));
        waitUntil(() -> state("order_id", id, "rating_status").equals(1));
        // The stored rating comes back as the double 4.0.
        assertEquals(4.0, state("order_id", id, "rating"));
        assertEquals("Kind and on time", state("order_id", id, "comment"));
        // Once the customer is rated, the details screen hides its action buttons.
        waitUntil(() -> details.findViewById(R.id.cl_viewDetailButtons).getVisibility() == View.GONE);
    }

    @Test
    public void theHistoryCountsTheOrdersAndOpensThemReadOnly() throws Exception {
        provider("history@orders.test");
        // One order is completed, one rejected with status 4 and one left new, which the counters
        // below each show as 1.
        step(book("1"), 2, 6, 7, 8, 9);
        step(book("1"), 4);
        book("1");
        OrderHistoryActivity history = fromDrawer(R.id.ll_nav_earning_orders, OrderHistoryActivity.class);
        waitUntil(() -> rows(history, R.id.rv_orderHistory) == 3);
        assertEquals("$ 141.75", text(history, R.id.tv_pendingPaymentValue));
        assertEquals("1", text(history, R.id.tv_completeValue));
        assertEquals("1", text(history, R.id.tv_pendingOrdersValue));
        assertEquals("1", text(history, R.id.tv_cancelOrdersValue));
        assertEquals("Rejected", text(row(history, R.id.rv_orderHistory, 1), R.id.tv_viewOrderStatus));

        // Row 0 is the latest booking, still new, and opened from the history its details show no
        // action buttons.
        click(row(history, R.id.rv_orderHistory, 0));
        ViewOrderActivity details = follow(ViewOrderActivity.class);
        waitUntil(() -> "New order".equals(text(details, R.id.tv_viewOrderStatus)));
        assertEquals(View.GONE, details.findViewById(R.id.cl_viewDetailButtons).getVisibility());
    }

    @Test
    public void homeStoresTheDevicesLastKnownLocation() {
        provider("where@orders.test");
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5117);
        here.setLongitude(-0.124);
        // Robolectric's location manager returns this fix as the GPS provider's last known
        // location.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home();
        // The preferences hold floats, so the stored values are compared with a float tolerance of
        // 1e-4.
        waitUntil(() -> MyApp.myPref.getProviderLatitude() != 0);
        assertEquals(51.5117f, MyApp.myPref.getProviderLatitude(), 1e-4f);
        assertEquals(-0.124f, MyApp.myPref.getProviderLongitude(), 1e-4f);
    }
}

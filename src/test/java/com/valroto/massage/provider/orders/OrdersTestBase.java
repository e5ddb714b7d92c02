package com.valroto.massage.provider.orders;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.massage.provider.AppTestBase;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.MainActivity;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.valroto.massage.provider.retrofit.ApiClient;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

/** A signed-in provider with two packages, a customer who books, and the home screen's lists. */
abstract class OrdersTestBase extends AppTestBase {
    AuthModel auth;
    int customerId, swedish, deepTissue;

    void provider(String email) {
        auth = signIn(email);
        customerId = num(hook("customer", "name", "Carla Ruiz", "contact_no", "611222333"), "customer_id");
        swedish = pkg("1", "Swedish massage 60 min", "40");
        deepTissue = pkg("2", "Deep tissue 45 min", "55");
    }

    private int pkg(String category, String name, String price) {
        return num(hook("package", "provider_service_id", "" + auth.getProviderServiceId(), "category_id", category,
                "package_name", name, "package_description", name, "package_price", price,
                "max_book_quantity", "3"), "package_id");
    }

    /** The customer books two Swedish and one deep tissue: 135 plus 5 % tax, 141.75. */
    int book(String paymentType) {
        return num(hook("order", "provider_id", "" + auth.getProviderId(), "customer_id", "" + customerId,
                "packages", swedish + ":2," + deepTissue + ":1", "payment_type", paymentType), "order_id");
    }

    /** Moves an order on as the provider's app would, through the backend call. */
    void step(int orderId, int... statuses) throws IOException {
        for (int status : statuses) {
            ApiClient.getApiInterface().updateOrderStatus(auth.getProviderId(), auth.getAccessToken(), orderId,
                    status, status == 4 ? "Busy" : null).execute();
        }
    }

    static int num(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).intValue();
    }

    static Object order(int orderId, String key) {
        return hook("state", "order_id", "" + orderId).get(key);
    }

    /** Home after its first load, with the screens it started at once (the permission request) let go. */
    static MainActivity home() {
        MainActivity home = launch(MainActivity.class);
        waitUntil(() -> home.findViewById(R.id.sm_home_shimmer).getVisibility() == View.GONE);
        while (nextStarted() != null) ;
        return home;
    }

    /** Row i of a list, scrolled to and laid out. */
    static View row(Activity activity, int list, int i) {
        RecyclerView rv = activity.findViewById(list);
        waitUntil(() -> rows(activity, list) > i);
        rv.scrollToPosition(i);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The showing dialog that holds the view, or null. */
    static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }
}

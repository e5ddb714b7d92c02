package com.valroto.massage.provider.orders;

import com.valroto.massage.provider.AppTestBase;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.valroto.massage.provider.retrofit.ApiClient;

import java.io.IOException;

/** A signed-in provider with two packages, a customer who books, and the backend steps of an order. */
abstract class OrdersTestBase extends AppTestBase {
    AuthModel auth;
    int customerId, swedish, deepTissue;

    void provider(String email) {
        auth = signIn(email);
        customerId = num(hook("customer", "name", "Carla Ruiz", "contact_no", "611222333"), "customer_id");
        swedish = pkg(auth.getProviderServiceId(), 1, "Swedish massage 60 min", "40");
        deepTissue = pkg(auth.getProviderServiceId(), 2, "Deep tissue 45 min", "55");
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
}

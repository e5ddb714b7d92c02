/*
 * Checks the order rules through the app's screens and through CommonUtil directly. Two tests book
 * orders with the base class helpers, drive the details screen or the home list, and then wait for
 * the order's status to change in the backend record, since the app's calls answer asynchronously.
 * The other two tests call the status mapping, the payment type names and the currency formatting
 * with fixed inputs. The status codes the screen tests wait for are the ones the mapping test
 * pairs with OrderStatus values.
 */
package com.valroto.massage.provider.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.View;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.MainActivity;
import com.valroto.massage.provider.activity.ViewOrderActivity;
import com.valroto.massage.provider.util.CommonUtil;
import com.valroto.massage.provider.util.OrderStatus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the order jobs rest on. */
public class OrderRulesTest extends OrdersTestBase {

    @Test
    public void theDetailsScreenSendsEachStatusStepInTurn() {
        provider("walk@orders.test");
        int id = book("1");
        ViewOrderActivity details = detailsFrom(R.id.rv_newOrders);
        String[] labels = {"Accept", "Go to customer", "Arrived", "Start work", "Complete", "Collect payment"};
        // Each click should move the order to the next code: 2 accepted, 6 processing, 7 arrived,
        // 8 start work, 9 completed, as the mapping test pairs them. There is one step fewer than
        // labels because "Collect payment" is only checked, never clicked.
        int[] steps = {2, 6, 7, 8, 9};
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // The label alone is not enough: the wait also needs the full-screen progress bar
            // gone, so the next click does not land while the previous request is still running.
            waitUntil(() -> label.equals(text(details, R.id.tv_viewOrderDetail_positive))
                    && details.findViewById(R.id.rl_progressbar_full).getVisibility() == View.GONE);
            // Only the first state, "Accept", shows the negative button, and every later step
            // hides it.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE,
                    details.findViewById(R.id.tv_viewOrderDetail_negative).getVisibility());
            // On the sixth label i is 5, which equals steps.length, so the loop stops before it
            // indexes past the steps array.
            if (i == steps.length) break;
            click(details, R.id.tv_viewOrderDetail_positive);
            int step = steps[i];
            // The step is copied into a local so the lambda can capture it for the wait.
            waitUntil(() -> state("order_id", id, "status").equals(step));
        }
    }

    @Test
    public void aCancelledOrderCannotBeAcceptedAndAnExpiredOneCannotMoveOn() {
        provider("gone@orders.test");
        int expired = book("1");
        int cancelled = book("1");
        MainActivity home = home();
        // The cancel hook marks the second booking as cancelled without the app knowing, so the
        // home list still offers it. The test expects it in row 0, ahead of the earlier booking.
        hook("cancel", "order_id", "" + cancelled);
        View fresh = home.findViewById(R.id.rv_newOrders);
        click(row(home, R.id.rv_newOrders, 0).findViewById(R.id.tv_order_process));
        waitUntil(() -> "The customer cancelled this order".equals(snackbar(home)));
        // The progress bar is found two parents above the list, in the home layout, and must be
        // hidden again after the refusal.
        assertEquals(View.GONE, ((View) fresh.getParent().getParent()).findViewById(R.id.rl_progressbar_full).getVisibility());
        // Code 5 is CANCEL in the mapping below, so the refused accept left the cancellation in
        // place.
        assertEquals(5, state("order_id", cancelled, "status"));

        click(row(home, R.id.rv_newOrders, 1).findViewById(R.id.tv_order_view));
        ViewOrderActivity details = follow(ViewOrderActivity.class);
        waitUntil(() -> "Accept".equals(text(details, R.id.tv_viewOrderDetail_positive)));
        // The expiry is set only after the screen shows "Accept", so the screen still offers the
        // step and the server must refuse it.
        hook("cancel", "order_id", "" + expired, "expired", "1");
        click(details, R.id.tv_viewOrderDetail_positive);
        waitUntil(() -> "This order has expired".equals(snackbar(details)));
        assertEquals(View.GONE, details.findViewById(R.id.rl_progressbar_full).getVisibility());
        // Code 10 maps to FAILED.
        assertEquals(10, state("order_id", expired, "status"));
    }

    @Test
    public void checkOrderStatusMapsTheServerCodes() {
        // The array index is the server code. Codes 0 and 1 both read as NEW, and code 11, past
        // FAILED, reads as NEW again.
        OrderStatus[] expected = {OrderStatus.NEW, OrderStatus.NEW, OrderStatus.ACCEPTED,
                OrderStatus.SCHEDULE_ACCEPTED, OrderStatus.REJECTED, OrderStatus.CANCEL, OrderStatus.PROCESSING,
                OrderStatus.PROCESSING_ARRIVED, OrderStatus.PROCESSING_START_WORK, OrderStatus.COMPLETED,
                OrderStatus.FAILED, OrderStatus.NEW};
        for (int code = 0; code < expected.length; code++) {
            // The message carries the code, so a failure names the code that mapped wrongly.
            assertEquals("code " + code, expected[code], CommonUtil.checkOrderStatus(code));
        }
    }

    /** Payment types by name, and amounts in the chosen currency, both ways. */
    @Test
    public void paymentTypesAndAmountsReadAsTheProviderExpects() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Cash", CommonUtil.getPaymentType(app, 1));
        assertEquals("Card", CommonUtil.getPaymentType(app, 2));
        assertEquals("Wallet", CommonUtil.getPaymentType(app, 3));
        // Type 0 has no name of its own and reads as "Cash", the same as type 1.
        assertEquals("Cash", CommonUtil.getPaymentType(app, 0));

        // The format is the currency symbol, a space, then the amount with grouping commas and no
        // trailing zeros: 1234.5 gives "$ 1,234.5".
        assertEquals("$ 1,234.5", CommonUtil.getValueWithCurrency(1234.5));
        assertEquals(1234.5, CommonUtil.getCurrencyValue("$ 1,234.5"), 0);
        assertEquals(12, CommonUtil.getCurrencyValue("$12"), 0);
        // A symbol or a blank with no digits parses as 0, while letters throw
        // NumberFormatException.
        assertEquals(0, CommonUtil.getCurrencyValue("$"), 0);
        assertEquals(0, CommonUtil.getCurrencyValue(" "), 0);
        assertThrows(NumberFormatException.class, () -> CommonUtil.getCurrencyValue("$ ten"));
        // The stored currency changes the symbol on later formatting, so this runs after the
        // dollar checks.
        MyApp.myPref.setCurrency("€");
        assertEquals("€ 1,234.5", CommonUtil.getValueWithCurrency(1234.5));
        // At most two decimals are kept, so 1234.567 becomes 1,234.57. Whole values such as 40 or
        // 0 show no decimal point.
        assertEquals("€ 1,234.57", CommonUtil.getValueWithCurrency(1234.567));
        assertEquals("€ 40", CommonUtil.getValueWithCurrency(40));
        assertEquals("€ 0", CommonUtil.getValueWithCurrency(0));
    }
}

package com.valroto.massage.provider.services;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.massage.provider.AppTestBase;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.MainActivity;
import com.valroto.massage.provider.models.auth_model.AuthModel;

import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A signed-in provider (primary service Massage), the drawer's way in, and list rows. */
abstract class ServicesTestBase extends AppTestBase {
    AuthModel auth;

    void provider(String email) {
        auth = signIn(email);
    }

    /** Adds a package to a provider service as the admin side would; returns its id. */
    static int pkg(int service, int category, String name, String price) {
        return num(hook("package", "provider_service_id", "" + service, "category_id", "" + category,
                "package_name", name, "package_description", name + " for one person", "package_price", price,
                "max_book_quantity", "2"), "package_id");
    }

    /** Home, with the screens it starts by itself (its permission request) let go. */
    static MainActivity home() {
        MainActivity home = launch(MainActivity.class);
        idle();
        while (nextStarted() != null) ;
        return home;
    }

    static int num(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).intValue();
    }

    static Object state(String key, int id, String field) {
        return hook("state", key, "" + id).get(field);
    }

    /** Row i of a list, once the list holds exactly n rows, scrolled into view. */
    static View row(View root, int list, int n, int i) {
        RecyclerView rv = root.findViewById(list);
        waitUntil(() -> rv.getAdapter().getItemCount() == n);
        rv.scrollToPosition(i);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static View row(Activity activity, int list, int n, int i) {
        return row(activity.getWindow().getDecorView(), list, n, i);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The showing dialog that holds the view. */
    static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void confirm() {
        click(dialogWith(R.id.tv_simpleDialogPositive).findViewById(R.id.tv_simpleDialogPositive));
    }
}

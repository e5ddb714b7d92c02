package com.valroto.massage.provider.services;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.massage.provider.AppTestBase;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.auth_model.AuthModel;

/** A signed-in provider (primary service Massage), and list rows of a known length. */
abstract class ServicesTestBase extends AppTestBase {
    AuthModel auth;

    void provider(String email) {
        auth = signIn(email);
    }

    /** Row i of a list, once the list holds exactly n rows, scrolled into view. */
    static View row(View root, int list, int n, int i) {
        RecyclerView rv = root.findViewById(list);
        waitUntil(() -> rv.getAdapter().getItemCount() == n);
        return row(root, list, i);
    }

    static View row(Activity activity, int list, int n, int i) {
        return row(activity.getWindow().getDecorView(), list, n, i);
    }

    static void confirm() {
        click(dialogWith(R.id.tv_simpleDialogPositive).findViewById(R.id.tv_simpleDialogPositive));
    }
}

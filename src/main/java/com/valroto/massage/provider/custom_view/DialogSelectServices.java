/*
 * Builds a dialog in which the provider picks services and submits them. Construction inflates the
 * layout, attaches an AdapterServiceType to the RecyclerView, and at once starts an asynchronous
 * fetch of the service categories. The fetch uses the provider id and access token from
 * MyApp.myPref and fills the adapter when CommonUtil.apiStatus accepts the response. The add
 * button reads the adapter's selected ids and sends them as one comma-joined string. When the
 * server accepts them, the returned provider service list goes to the SetServicesInterface and the
 * dialog closes; nothing is displayed until the caller invokes showDialog(true).
 */
package com.valroto.massage.provider.custom_view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.adapters.AdapterServiceType;
import com.valroto.massage.provider.interfaces.SetServicesInterface;
import com.valroto.massage.provider.models.get_Service_List.GetServiceList;
import com.valroto.massage.provider.models.get_Service_List.ServiceCategoryListItem;
import com.valroto.massage.provider.models.provider_services.ProviderServiceList;
import com.valroto.massage.provider.models.provider_services.ProviderServiceListItem;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogSelectServices {

    private static final String TAG = "DialogSelectServices" ;
    /**
     * Shared by the fetch callback, which fills it with categories, and the add button, which
     * reads the user's selection from it.
     */
    private AdapterServiceType adapterServiceType = null;
    /**
     * Holds the list returned by the last accepted add request; it is also what the listener
     * receives.
     */
    private List<ProviderServiceListItem> providerServiceList;
    /**
     * Last category list received from the fetch; a null list in a response leaves the adapter
     * showing its previous data.
     */
    private List<ServiceCategoryListItem> serviceCategoryListItems;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
   View view;

    /**
     * Full-screen progress overlay inside the dialog layout; it is also the anchor view for every
     * snackbar message this class shows.
     */
    private RelativeLayout rlProgressbarFull;
    /**
     * May be null, in which case an accepted add response is only logged.
     */
    private final SetServicesInterface servicesInterface;


    public DialogSelectServices(final Activity activity, SetServicesInterface servicesInterface) {
        // The listener is assigned after initialization. This is sufficient only because it is
        // read in the add-request callback, which needs a button click on a dialog that can't be
        // shown before the constructor returns.
        initialization(activity);
        this.servicesInterface=servicesInterface;
    }

    private void initialization(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_services, null);
        final ImageView ivClose = view.findViewById(R.id.iv_addServiceClose);
        final RecyclerView rvAddService = view.findViewById(R.id.rv_addServicesList);
        final Button btnAddServices = view.findViewById(R.id.btn_AddService);
        rlProgressbarFull = view.findViewById(R.id.rl_progressbar_full);
        rvAddService.setLayoutManager(new LinearLayoutManager(activity));
        rvAddService.setHasFixedSize(true);
        adapterServiceType = new AdapterServiceType();
        rvAddService.setAdapter(adapterServiceType);
        // The fetch starts here, before the dialog is shown, so the list may already be filled by
        // the time the caller displays it.
        getServiceListApiCall(activity);

        btnAddServices.setOnClickListener(v -> addServiceListApiCall(activity));
        // The close icon only dismisses; nothing is submitted and the adapter keeps its data for
        // the next show.
        ivClose.setOnClickListener(v -> showDialog(false));

        builder.setView(view);
        alertDialog = builder.create();
        // getWindow() is checked for null before use; the transparent window background lets the
        // layout's own background define the dialog's visible shape.
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void getServiceListApiCall(Activity activity) {
        final String token = MyApp.myPref.getAccessToken();
        final int providerId = MyApp.myPref.getproviderId();
        // The overlay stays visible until one of the two callbacks hides it; Retrofit delivers
        // these callbacks on the Android main thread, so they can touch views directly.
        showProgress(true);
        ApiClient.getApiInterface().getServiceList(providerId, token).enqueue(new Callback<GetServiceList>() {
            @Override
            public void onResponse(Call<GetServiceList> call, Response<GetServiceList> response) {
                Log.d(TAG, "onResponse: " + response);
                if (response.isSuccessful()) {
                    final GetServiceList getServiceList = response.body();
                    if (getServiceList != null) {
                        Log.d(TAG, "onResponse: " + getServiceList.toString());
                        final int status = getServiceList.getStatus();
                        final String errorMsg = CommonUtil.getApiMsg(activity, getServiceList.getMessageCode());

                        // The adapter is updated only when CommonUtil.apiStatus returns true for
                        // the response status and message; any other status shows the mapped
                        // message instead.
                        if (CommonUtil.apiStatus(activity, status, errorMsg, true)) {
                            serviceCategoryListItems = getServiceList.getServiceCategoryList();
                            if (serviceCategoryListItems != null) {
                                Log.d(TAG, "onResponse: " + serviceCategoryListItems.size());

                                if (adapterServiceType != null)
                                    adapterServiceType.updateData(serviceCategoryListItems);
                            }

                        } else {
                            showToast(errorMsg);
                        }
                    } else
                        showToast(activity.getString(R.string.api_fail_error));

                } else
                    showToast(activity.getString(R.string.api_fail_error));

                // Reached on every onResponse path, so the overlay is hidden whether the data
                // loaded or an error was shown.
                showProgress(false);
            }

            @Override
            public void onFailure(Call<GetServiceList> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t);
                showToast(activity.getString(R.string.api_fail_error));
                showProgress(false);
            }
        });
    }

    private void addServiceListApiCall(Activity activity) {
       adapterServiceType.removeSelection();
        final int providerId = MyApp.myPref.getproviderId();
        final String token = MyApp.myPref.getAccessToken();

        // selected service ids are sent as a comma separated list
        final List<Integer> selectedServiceIds = adapterServiceType.getSelectedService();
        // Example: selections [3, 7] build "3,7," and are trimmed to "3,7". With no selection
        // an empty string is sent.
        String serviceId="";
        for(int i=0;i<selectedServiceIds.size();i++){
            serviceId= serviceId + selectedServiceIds.get(i) + ",";
        }

        if (serviceId.length() > 1){
            serviceId = serviceId.substring(0, serviceId.length() - 1);
        }

        Log.d(TAG, "addServiceListApiCall: "+serviceId);

            // Sent on every click, even when no service is selected; in that case the id string is
            // empty.
            ApiClient.getApiInterface().addService(providerId, token, serviceId).enqueue(new Callback<ProviderServiceList>() {
                @Override
                public void onResponse(Call<ProviderServiceList> call, Response<ProviderServiceList> response) {
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        final ProviderServiceList providerServiceCategoryModel = response.body();

                        // An HTTP-successful response with a null body shows no message and leaves
                        // the dialog open.
                        if (providerServiceCategoryModel != null) {
                            Log.d(TAG, "onResponse: " + providerServiceCategoryModel.toString());
                            final int status = providerServiceCategoryModel.getStatus();
                            Log.d(TAG, "onResponse: " + providerServiceCategoryModel.getStatus());
                            final String errorMsg = CommonUtil.getApiMsg(activity, providerServiceCategoryModel.getMessageCode());
                            if (CommonUtil.apiStatus(activity, status, errorMsg, true)) {


                                    providerServiceList = providerServiceCategoryModel.getProviderServiceList();
                                    Log.d(TAG, "service list: "+providerServiceList);
                                    if (providerServiceList != null) {
                                        // The listener receives the list only when the response is
                                        // accepted and the list is non-null.
                                        if (servicesInterface != null)
                                            servicesInterface.addProviderServiceList(providerServiceList);
                                        Log.d(TAG, "method call add list");
                                    } else {
                                        Log.d(TAG, "onResponse: Provider List Empty!!!");
                                    }

                            } else {
                                showToast(errorMsg);
                            }
                            // Runs for any non-null body, so the dialog closes after both accepted
                            // and rejected responses; the rejection message is shown just before.
                            showDialog(false);

                        }
                    } else {
                        showToast(activity.getString(R.string.api_fail_error));
                        Log.d(TAG, "Response Failed !!!");
                    }
                    showProgress(false);
                }

                @Override
                public void onFailure(Call<ProviderServiceList> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.toString());
                    showToast(activity.getString(R.string.api_fail_error));
                    showProgress(false);

                }
            });

    }

    /**
     * Shows the dialog for true and dismisses it for false; does nothing if the dialog was never
     * created.
     */
    public void showDialog(boolean status) {
        if (alertDialog != null) {
            if (status)
                alertDialog.show();
            else
                alertDialog.dismiss();
        }

    }

    private void showProgress(boolean status) {
        if (status)
            rlProgressbarFull.setVisibility(View.VISIBLE);
        else
            rlProgressbarFull.setVisibility(View.GONE);
    }

    /**
     * Messages appear as a snackbar attached to the overlay view, so they are drawn inside the
     * dialog rather than the activity.
     */
    private void showToast(String errorMsg) {
        CommonUtil.snackBarToast(rlProgressbarFull, errorMsg);
    }
}

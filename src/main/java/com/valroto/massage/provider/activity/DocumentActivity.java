/*
 * Shows the provider's required documents and uploads an image for one of them. documentApiCall
 * fetches the documents grouped by service category and flattens them into documentList, which
 * feeds AdapterDocList in the RecyclerView. Tapping a document calls onDocClick, which stores its
 * provider service id and document id in fields and opens the gallery picker. The picked image
 * comes back through onActivityResult, is resolved to a file path, compressed, shown in the
 * adapter as a temporary image and sent as a multipart upload. onDocClick must run before the
 * picker result arrives, because uploadFile reads the ids it stored.
 */
package com.valroto.massage.provider.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valroto.massage.provider.MyApp;
import com.valroto.massage.provider.R;
import com.valroto.massage.provider.adapters.AdapterDocList;
import com.valroto.massage.provider.interfaces.DocInterface;
import com.valroto.massage.provider.models.document_list.DocumentListItem;
import com.valroto.massage.provider.models.document_list.DocumentListResponse;
import com.valroto.massage.provider.models.document_list.RequiredDocumentListItem;
import com.valroto.massage.provider.models.document_upload_single.DocumentResponse;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentActivity extends AppCompatActivity implements DocInterface {
    String TAG = DocumentActivity.class.getSimpleName();
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    /**
     * Created in initialization and attached to rvDocument; the list callback and uploadFile both
     * push data into it.
     */
    private AdapterDocList docListAdapter;
    private List<RequiredDocumentListItem> requiredDocumentList;
    List<DocumentListItem> documentList;
    /**
     * Set by onDocClick and read by uploadFile after the picker returns; they hold the last tapped
     * document.
     */
    int pro_ser_id, doc_id;
    /**
     * Only set to true in this class, when an upload starts, and then passed to the adapter.
     */
    boolean isSetTempStatus = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * documentApiCall runs before documentList and the adapter exist. This works because enqueue
     * returns at once and the callback only runs after onCreate has finished.
     */
    private void initialization(){
        tvToolbarTitle.setText(getString(R.string.Document));
        documentApiCall();
        documentList = new ArrayList<>();
        docListAdapter = new AdapterDocList(this);
        setProvidingServicesList();
    }

    /**
     * Without a connection only a snackbar is shown; the progress overlay is never made visible.
     */
    private void documentApiCall(){
        if (CommonUtil.isInternetConnected(this)) {
            showProgressbar(true);
            int providerId = MyApp.myPref.getproviderId();
            String accessToken = MyApp.myPref.getAccessToken();
            Call<DocumentListResponse> call = ApiClient.getApiInterface().documentListResponse(providerId, accessToken);
            call.enqueue(new Callback<DocumentListResponse>() {
                @Override
                public void onResponse(Call<DocumentListResponse> call, Response<DocumentListResponse> response) {
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        DocumentListResponse docListResponse = response.body();
                        if (docListResponse != null) {
                            int status = docListResponse.getStatus();
                            String apiMessage = CommonUtil.getApiMsg(getApplicationContext(), docListResponse.getMessageCode());
                            if (CommonUtil.apiStatus(DocumentActivity.this, status, apiMessage, true)) {
                                requiredDocumentList = docListResponse.getRequiredDocumentList();
                                // Flattens the categories into one list. Example: category A with
                                // two documents and B with one gives [A1, A2, B1]; each item gets
                                // its category id and provider service id, and only A1 and B1 get
                                // a name.
                                for (int j = 0; j < requiredDocumentList.size(); j++) {

                                   List<DocumentListItem> documents = requiredDocumentList.get(j).getDocumentList();
                                   if(documents != null && documents.size() > 0){
                                       for(int i = 0; i<documents.size(); i++){
                                           DocumentListItem documentItem = documents.get(i);
                                           // only the first document of a category carries its name
                                           if(i == 0){
                                               documentItem.setServiceCatName(requiredDocumentList.get(j).getServiceCatName());
                                           }
                                           documentItem.setServiceCatId(requiredDocumentList.get(j).getServiceCatId());
                                           documentItem.setProviderServiceId(requiredDocumentList.get(j).getProviderServiceId());
                                       }
                                       // documentList is never cleared, so each response appends
                                       // to what is already there.
                                       documentList.addAll(documents);

                                   }
                                }
                            } else {
                                CommonUtil.snackBarToast(tvToolbarTitle, apiMessage);
                            }
                            // Runs even when apiStatus fails; the adapter is refreshed only when
                            // at least one document was collected.
                            if (documentList != null && documentList.size() > 0) {
                                docListAdapter.updateData(documentList);
                            }
                        } else {
                            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                        }
                    } else {
                        CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                    }
                    // Hidden on every response path, whether it succeeded or not.
                    showProgressbar(false);
                }

                @Override
                public void onFailure(Call<DocumentListResponse> call, Throwable t) {
                    CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                    showProgressbar(false);
                }
            });
        } else {
            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.no_internet));
        }
    }

    private void setProvidingServicesList() {
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.setAdapter(docListAdapter);
    }

     @OnClick({R.id.iv_toolbar_back})
     public void onClick(View view){
        if(view.getId() == R.id.iv_toolbar_back){
            onBackPressed();
        }
     }

    @Override
    public void onDocClick(int position, DocumentListItem item) {
        if(item != null){
            pro_ser_id = item.getProviderServiceId();
            doc_id = item.getDocumentId();
            Log.d(TAG, "onDocClick: "+pro_ser_id + " "+doc_id);
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
           startActivityForResult(i, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or a missing intent leaves the activity
        // unchanged and starts no upload.
        if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
             uploadFile(selectedImage);
        }

    }

    /**
     * The adapter gets the compressed file and temp status before the request is sent, so the
     * preview appears whatever the upload's outcome. The file goes out as the form part
     * "document_file", next to text parts for the provider id, token, pro_ser_id and doc_id.
     */
    private void uploadFile(Uri selectedImage){
        String strImagePath = getRealPathFromURI(selectedImage);
        File file = new File(strImagePath);
        file = getCompressFile(file);
        docListAdapter.setTempImg(file);
        isSetTempStatus = true;
        docListAdapter.setTempStatus(isSetTempStatus);

        int providerId = MyApp.myPref.getproviderId();
        String accessToken = MyApp.myPref.getAccessToken();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Log.d(TAG, "uploadFile: "+requestFile);
        Log.d(TAG, "uploadFile: "+providerId);
        RequestBody providerIdBody = RequestBody.create(MediaType.parse("int"), String.valueOf(providerId));
        RequestBody tokenBody = RequestBody.create(MediaType.parse("String"), accessToken);
        RequestBody providerServiceIdBody = RequestBody.create(MediaType.parse("int"), String.valueOf(pro_ser_id));
        RequestBody documentIdBody = RequestBody.create(MediaType.parse("int"), String.valueOf(doc_id));

        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("document_file", file.getName(), requestFile);

        Log.d(TAG, "uploadFile: "+providerIdBody+" "+tokenBody+" "+providerServiceIdBody+" "+documentIdBody);


        documentUploadApiCall(providerIdBody, tokenBody, providerServiceIdBody, documentIdBody, fileBody );


    }

    /**
     * If compression throws an IOException, the trace is printed and the uncompressed file is
     * returned, so the upload still goes ahead.
     */
    private File getCompressFile(File file){
        try {
            file = new Compressor(this).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Receives parts already built by uploadFile and only sends them; it shows the full-screen
     * progress overlay while the request is in flight.
     */
    private void documentUploadApiCall(RequestBody providerId, RequestBody accessToken, RequestBody providerServiceId, RequestBody documentId, MultipartBody.Part imagefile){
        Log.d(TAG, "documentUploadApiCall: "+imagefile);
        if (CommonUtil.isInternetConnected(this)) {
            showProgressbar(true);
            Call<DocumentResponse> call = ApiClient.getApiInterface().documentResponse( providerId, accessToken, providerServiceId, documentId, imagefile, "");
            call.enqueue(new Callback<DocumentResponse>() {
                @Override
                public void onResponse(Call<DocumentResponse> call, Response<DocumentResponse> response) {
                    Log.d(TAG, "onResponse: " + response);
                    if (response.isSuccessful()) {
                        DocumentResponse documentResponse = response.body();
                        if (documentResponse != null) {
                            int status = documentResponse.getStatus();
                            String apiMessage = CommonUtil.getApiMsg(DocumentActivity.this, documentResponse.getMessageCode());
                            // When apiStatus accepts the status, the server's message is replaced
                            // by the local success string; otherwise the server's message is
                            // shown.
                            if (CommonUtil.apiStatus(DocumentActivity.this, status, apiMessage, true)) {
                                apiMessage = getString(R.string.doc_upload_successfully);
                            }

                            CommonUtil.snackBarToast(tvToolbarTitle, apiMessage);

                        } else {
                            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                        }

                    } else {
                        CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                    }
                    // The overlay is cleared on every response branch, as in the list call.
                    showProgressbar(false);
                }

                @Override
                public void onFailure(Call<DocumentResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: "+t.getMessage());
                    CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.api_fail_error));
                    showProgressbar(false);
                }
            });
        } else {
            CommonUtil.snackBarToast(tvToolbarTitle, getString(R.string.no_internet));
        }
    }

    /**
     * Runs the MediaStore query synchronously on the calling thread, because loadInBackground is
     * called directly. Only the DATA column of the first row is read; an image without one is
     * copied into the cache, and the copy's path is returned.
     */
    private String getRealPathFromURI(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        CursorLoader loader = new CursorLoader(this, uri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        String result;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        } finally {
            cursor.close();
        }
        if (result == null) {
            result = CommonUtil.copyToCache(this, uri);
        }
        Log.d(TAG, "getRealPathFromURI: "+result);
        return result;
    }

    /**
     * VISIBLE shows the full-screen progress overlay; GONE removes it from layout entirely rather
     * than just hiding it.
     */
    private void showProgressbar(boolean isShow) {
        if (isShow) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
        }
    }
}

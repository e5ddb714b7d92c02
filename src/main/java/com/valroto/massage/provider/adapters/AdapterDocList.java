/*
 * Shows a list of documents, one row per DocumentListItem, with an optional category title, the
 * document name, its image, a status text and an upload or update button. updateData swaps in a
 * whole new list and redraws it. Tapping a row's button passes its position and item to the
 * DocInterface and remembers that row's holder. The caller can then call setTempImg to preview a
 * picked file in that row and setTempStatus to mark it pending and set isTemp. A row whose item
 * has a file shows the loaded image and its mapped status instead.
 */
package com.valroto.massage.provider.adapters;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.interfaces.DocInterface;
import com.valroto.massage.provider.models.document_list.DocumentListItem;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdapterDocList extends RecyclerView.Adapter<AdapterDocList.DocHolder> {

    private static final String TAG = "AdapterDocList";
    /**
     * Starts empty and is replaced as a whole by updateData, never edited in place here.
     */
    private List<DocumentListItem> documentList = new ArrayList<>();
    private DocInterface docInterface;
    // Holder whose upload button was clicked last; target of the temp image/status updates
    private DocHolder docHolder;
    /**
     * Set through setTempStatus. While true, the row showing the picked preview keeps its image,
     * status and button text on rebind while it has no file.
     */
    boolean isTemp;

    public AdapterDocList(DocInterface docInterface) {
        this.docInterface = docInterface;
    }

    @NonNull
    @Override
    public DocHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_upload_document_item,
                parent, false);
        return new DocHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull DocHolder docHolder, int position) {
        DocumentListItem documentItem = documentList.get(position);
        String docTitle = documentItem.getServiceCatName();
        // The title only shows when a category name exists; recycled holders hide it again.
        docHolder.tvUploadDocTitle.setVisibility(docTitle != null ? View.VISIBLE : View.GONE);
        docHolder.tvUploadDocTitle.setText(docTitle);
        String docName = documentItem.getDocumentName();
        String docFile = documentItem.getDocumentFile();
        int docStatus = documentItem.getDocumentStatus();

        if (!TextUtils.isEmpty(docFile)) {
            // resize(500, 0) scales the image to 500 px wide, and the height of 0 keeps its aspect
            // ratio.
            Picasso.get().load(docFile).resize(500, 0).into(docHolder.ivUploadDocItemImg);
            docHolder.btnUploadDocItem.setText(docHolder.btnUploadDocItem.getResources().getString(R.string.update));
            String ds = getDocumentStatus(docHolder.tvDriverDocStatus.getResources(), docStatus);
            docHolder.tvDriverDocStatus.setText(ds);
        } else {
            // Only the row showing the picked preview keeps it; other rows show no document.
            if (!isTemp || docHolder != this.docHolder) {
                docHolder.ivUploadDocItemImg.setImageDrawable(null);
                docHolder.tvDriverDocStatus.setText(docHolder.tvDriverDocStatus.getResources().getString(R.string.no_document));
                docHolder.btnUploadDocItem.setText(docHolder.btnUploadDocItem.getResources().getString(R.string.upload));
            }
        }

        docHolder.tvUploadDocItemName.setText(docName);
    }

    // 1 = approved, 2 = rejected, anything else = pending
    private String getDocumentStatus(Resources resources, int docStatus) {
        String documentStatus = resources.getString(R.string.pending);
        switch (docStatus) {
            case 1:
                documentStatus = resources.getString(R.string.approved);
                break;
            case 2:
                documentStatus = resources.getString(R.string.rejected);
                break;
        }

        return documentStatus;
    }

    @Override
    public int getItemCount() {
        // A null list passed to updateData counts as empty.
        return documentList != null ? documentList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which returns 0, so every row shares one view type and one
        // layout.
        return super.getItemViewType(position);
    }

    public void updateData(List<DocumentListItem> docItem) {
        // The list is stored as given, not copied, so later edits to it by the caller show only
        // after another notify.
        this.documentList = docItem;
        // notifyDataSetChanged rebinds every visible row, so isTemp and docHolder decide which row
        // without a file keeps its preview.
        notifyDataSetChanged();
    }

    /**
     * docHolder is only set by an upload button click, so this needs an earlier click. It loads
     * the picked file into that row's image at the same 500 px width.
     */
    public void setTempImg(File temPic) {
        Picasso.get().load(temPic).resize(500, 0).into(docHolder.ivUploadDocItemImg);
    }

    public void setTempStatus(boolean isTemp) {
        this.isTemp = isTemp;

        // Sets pending on the clicked row's status text whatever isTemp is. onBindViewHolder keeps
        // that text on rebind only while isTemp is true.
        docHolder.tvDriverDocStatus.setText(R.string.pending);
    }

    public class DocHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_uploadDocTitle)
        TextView tvUploadDocTitle;

        @BindView(R.id.tv_documentName)
        TextView tvUploadDocItemName;

        @BindView(R.id.tv_reqDocStatus)
        TextView tvDriverDocStatus;

        @BindView(R.id.iv_reqDoc_img)
        ImageView ivUploadDocItemImg;

        @BindView(R.id.tv_btnReqDoc_upload)
        TextView btnUploadDocItem;

        public DocHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnUploadDocItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_btnReqDoc_upload) {
                // With no DocInterface a tap does nothing, and the remembered holder stays as it
                // was.
                if (docInterface != null) {
                    docInterface.onDocClick(getLayoutPosition(), documentList.get(getLayoutPosition()));
                    // The holder is remembered only after onDocClick returns, so a setTempImg or
                    // setTempStatus call made inside that callback still targets the previously
                    // clicked holder.
                    docHolder = this;
                }
            }
        }
    }
}

/*
 * Binds a document row holder's five views by id: the title, document name, status text, preview
 * image and the upload button, which is a TextView. The constructor does every lookup at once and
 * throws if an id is missing or has a different type. Unbind sets each field to null and throws if
 * it is called a second time.
 */
package com.valroto.massage.provider.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroto.massage.provider.R;

public class AdapterDocList$DocHolder_ViewBinding implements Unbinder {
  private AdapterDocList.DocHolder target;

  public AdapterDocList$DocHolder_ViewBinding(AdapterDocList.DocHolder target, View source) {
    this.target = target;

    target.tvUploadDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_uploadDocTitle, "field 'tvUploadDocTitle'", TextView.class);
    // Here and on the next three lookups the field names differ from the layout ids; the mapping
    // follows the ids in the holder's BindView annotations.
    target.tvUploadDocItemName = Utils.findRequiredViewAsType(source, R.id.tv_documentName, "field 'tvUploadDocItemName'", TextView.class);
    target.tvDriverDocStatus = Utils.findRequiredViewAsType(source, R.id.tv_reqDocStatus, "field 'tvDriverDocStatus'", TextView.class);
    target.ivUploadDocItemImg = Utils.findRequiredViewAsType(source, R.id.iv_reqDoc_img, "field 'ivUploadDocItemImg'", ImageView.class);
    target.btnUploadDocItem = Utils.findRequiredViewAsType(source, R.id.tv_btnReqDoc_upload, "field 'btnUploadDocItem'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterDocList.DocHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUploadDocTitle = null;
    target.tvUploadDocItemName = null;
    target.tvDriverDocStatus = null;
    target.ivUploadDocItemImg = null;
    target.btnUploadDocItem = null;
  }
}

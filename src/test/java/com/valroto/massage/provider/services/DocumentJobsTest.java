/*
 * Lists the documents the provider's services require and uploads images for them, from the
 * gallery and from a Uri with no file path. The list shows a group title only on its first row.
 * Rows are read with row(screen, id, 2, i), where 2 is the row count the list must reach. After an
 * upload, the approve hook changes the document's state, and a new launch of the screen shows the
 * new status and button label.
 */
package com.valroto.massage.provider.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.activity.DocumentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The documents each of the provider's services requires. */
public class DocumentJobsTest extends ServicesTestBase {

    @Test
    public void listRequiredDocumentsFromTheDrawer() {
        provider("list@documents.test");
        // Storage read is granted so the upload buttons start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DocumentActivity screen = fromDrawer(R.id.ll_nav_document, DocumentActivity.class);
        View first = row(screen, R.id.rv_document, 2, 0);
        assertEquals("Massage", text(first, R.id.tv_uploadDocTitle));
        assertEquals("Identity proof", text(first, R.id.tv_documentName));
        assertEquals("No document uploaded", text(first, R.id.tv_reqDocStatus));
        assertEquals("Upload", text(first, R.id.tv_btnReqDoc_upload));
        View second = row(screen, R.id.rv_document, 2, 1);
        // Only the first row of the group shows its title, and the second hides it.
        assertEquals(View.GONE, second.findViewById(R.id.tv_uploadDocTitle).getVisibility());
        assertEquals("Massage therapy certificate", text(second, R.id.tv_documentName));
    }

    @Test
    public void uploadADocumentImage() throws IOException {
        provider("upload@documents.test");
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "licence.png");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The gallery holds one photo.
        ContentResolver gallery = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserting into MediaStore gives a content Uri like a real gallery item. The DATA column
        // then names the file the image must be written to.
        Uri picked = gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        Cursor cursor = gallery.query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        // The parent folders may not exist yet, so they are made before the write.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 400 by 300 PNG gives the picked item real image content.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DocumentActivity screen = launch(DocumentActivity.class);
        // Row 1 is the second document, the certificate.
        click(row(screen, R.id.rv_document, 2, 1).findViewById(R.id.tv_btnReqDoc_upload));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The row reads "Pending" as soon as the image is picked. The snackbar then confirms the
        // server's answer.
        assertEquals("Pending", text(row(screen, R.id.rv_document, 2, 1), R.id.tv_reqDocStatus));
        waitUntil(() -> "Document uploaded, waiting for approval".equals(snackbar(screen)));

        // Approving document id 2 with state 1 is expected to turn row 1 to "Approved".
        hook("approve", "kind", "document", "provider_service_id", "" + auth.getProviderServiceId(), "id", "2",
                "state", "1");
        // A new launch makes the list load the changed state.
        DocumentActivity again = launch(DocumentActivity.class);
        View row = row(again, R.id.rv_document, 2, 1);
        assertEquals("Approved", text(row, R.id.tv_reqDocStatus));
        // Once a document is on file, the button reads "Update" instead of "Upload".
        assertEquals("Update", text(row, R.id.tv_btnReqDoc_upload));

        // A photo with no file path, such as a cloud item, is sent as well.
        click(row(again, R.id.rv_document, 2, 0).findViewById(R.id.tv_btnReqDoc_upload));
        // The first row, with nothing uploaded yet, gets the cloudPhoto Uri, and the upload must
        // still succeed.
        shadowOf(again).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(cloudPhoto()));
        waitUntil(() -> "Document uploaded, waiting for approval".equals(snackbar(again)));
    }
}

/*
 * Shows one project's details from intent extras and lets the user download its documents through
 * the system DownloadManager. onClick maps each of the three buttons to a document type name.
 * selectFile then scans the files extra for entries tagged with that type and hands each matching
 * path to downloadFile. Downloads need write access to external storage: without it, downloadFile
 * asks for the permission and returns, and onRequestPermissionsResult only tells the user to press
 * the button again. Files land in a CRIDA folder under the public Downloads directory, which
 * getFilesDirectory creates and the screen names.
 */
package af.gov.crida.crida.activities;

import af.gov.crida.crida.R;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.RetrofitClientInstance;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class ProjectDetailsActivity extends BaseActivity implements View.OnClickListener {

    private Button noticeToTenders;
    private Button biddingDocuments;
    private Button amendmentDocuments;
    private static final String TAG = "ProjectDetailsActivity";
    /**
     * Request code matched again in onRequestPermissionsResult.
     */
    private final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0;
    /**
     * Absolute path of Downloads/CRIDA shown on screen; it stays null when getFilesDirectory
     * throws.
     */
    private String filesDirectory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        new Preferences(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Creates the folder before anything is shown; a failure is only printed and the screen
        // still loads.
        try {
            filesDirectory = getFilesDirectory();
        } catch (Exception e) {
            e.printStackTrace();
        }


        TextView projectTitle = findViewById(R.id.activity_project_details_project_title);
        TextView projectDescription = findViewById(R.id.activity_project_details_project_description);
        TextView location = findViewById(R.id.activity_project_details_location);
        TextView publishedDate = findViewById(R.id.activity_project_details_published_date);
        TextView deadline = findViewById(R.id.activity_project_details_deadline);
        TextView extension = findViewById(R.id.activity_project_details_extension);
        TextView filesDirectoryText = findViewById(R.id.activity_project_details_files_directory);
        noticeToTenders = findViewById(R.id.activity_project_details_notice_to_tenders);
        biddingDocuments = findViewById(R.id.activity_project_details_bidding_documents);
        amendmentDocuments = findViewById(R.id.activity_project_details_amendment_documents);

        projectTitle.setText(getIntent().getExtras().getString("project_title"));
        projectDescription.setText(getIntent().getExtras().getString("project_description"));
        location.setText(getIntent().getExtras().getString("project_location"));
        publishedDate.setText(getIntent().getExtras().getString("project_published_date"));
        deadline.setText(getIntent().getExtras().getString("project_deadline"));
        extension.setText(getIntent().getExtras().getString("project_extension"));
        // The label is followed by the absolute folder path and a trailing slash.
        filesDirectoryText.setText(getResources().getString(R.string.file_directory_label) + filesDirectory + "/");

        noticeToTenders.setOnClickListener(this);
        biddingDocuments.setOnClickListener(this);
        amendmentDocuments.setOnClickListener(this);
    }

    /**
     * Each entry with the requested tag starts its own download, so two Bidding Documents entries
     * start two downloads and no match starts none.
     */
    private void selectFile(String buttonType) {
        // file entries are "<path>~<document type>"
        if (buttonType.equals("Notice to Tenders")) {
            for (String filePath : getIntent().getExtras().getStringArrayList("files")) {
                if (filePath.contains("~Notice to Tenders")) {
                    // Keeps the text before the tag, so "docs/plan.pdf~Notice to Tenders" yields
                    // "docs/plan.pdf".
                    String file = filePath.split("~Notice to Tenders")[0];
                    downloadFile(file, "Notice to Tenders");
                }
            }
        }else if (buttonType.equals("Bidding Documents")) {
            for (String filePath : getIntent().getExtras().getStringArrayList("files")) {
                if (filePath.contains("~Bidding Documents")) {
                    String file = filePath.split("~Bidding Documents")[0];
                    downloadFile(file, "Bidding Documents");
                }
            }
        }else if (buttonType.equals("Amendment Documents")) {
            for (String filePath : getIntent().getExtras().getStringArrayList("files")) {
                if (filePath.contains("~Amendment Documents")) {
                    String file = filePath.split("~Amendment Documents")[0];
                    downloadFile(file, "Amendment Documents");
                }
            }
        }
    }

    /**
     * The file path is relative to the server base URL. Without permission, the request is made
     * only when no rationale should be shown, and in either case nothing is downloaded on this
     * tap.
     */
    private void downloadFile(String file, String buttonType) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }else {
            String completeFile = RetrofitClientInstance.BASE_URL + file;
            // The extension keeps its dot and is cut from the last dot in the URL, for example
            // ".pdf".
            String extension = completeFile.substring(completeFile.lastIndexOf("."));
            Uri downloadUri = Uri.parse(completeFile);
            // Names the saved file after the project and document type, so project "Road A" with a
            // .pdf bidding file is saved as CRIDA/Road A Bidding Documents.pdf in Downloads.
            String fileTitle = getIntent().getExtras().getString("project_title") + " " + buttonType;

            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setTitle(buttonType);
            request.setDescription("Downloading " + fileTitle);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CRIDA/" + fileTitle + extension);

            downloadManager.enqueue(request);
            Toast.makeText(this, buttonType + " " + getResources().getString(R.string.download_started), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // These strings must match the tag text that selectFile looks for after the ~ separator.
        if (v == noticeToTenders) {
            selectFile("Notice to Tenders");
        }else if (v == biddingDocuments) {
            selectFile("Bidding Documents");
        }else if (v == amendmentDocuments) {
            selectFile("Amendment Documents");
        }
    }

    /**
     * Returns the absolute path of the CRIDA folder in public Downloads, creating it with mkdirs
     * when absent. It throws when a plain file already has that name or when creation raises a
     * SecurityException.
     */
    private String getFilesDirectory() throws Exception {
        // CRIDA directory in the public downloads on external storage, created if missing
        File sdDir = android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        File f = new File(sdDir, "CRIDA");

        if (f.exists()) {
            if (f.isDirectory()) {
                // Do nothing
            } else {
                throw new Exception("Can not create files directory"
                        + f.getAbsolutePath()
                        + ". File with the same name already exists");
            }
        } else {
            try {
                f.mkdirs();
            } catch (SecurityException e) {
                throw new Exception("Can not create database directory "
                        + f.getAbsolutePath() + ". Access denied.");
            }
        }
        return f.getAbsolutePath();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                // An empty result array is treated as not granted. The download is not restarted
                // here, which is why the user is asked to tap again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    Toast.makeText(this, getResources().getString(R.string.press_button_again_to_download), Toast.LENGTH_SHORT).show();
                }
        }
    }
}

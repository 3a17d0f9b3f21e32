/*
 * Shows a fixed location on an embedded map and offers three contact actions: opening the maps app
 * at that point, opening the phone dialer and composing an email. onCreateView inflates the
 * layout, builds the marker options and asks the child map fragment for its map asynchronously.
 * onMapReady later adds that marker and centers the camera on it. A single onClick decides what to
 * do by comparing the tapped view with the stored view references. getUrl builds a Directions
 * web-service URL from two points and a travel mode.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ReachUsFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Request code that onRequestPermissionsResult checks to recognize the fine-location reply;
     * replies with any other code get no handling there.
     */
    private static final int RC_FINE_LOCATION = 99;

    private TextView call, email;

    private FloatingActionButton getDirections;

    private GoogleMap googleMap;

    /**
     * Set to true once the maps app package is found; onClick reads it to choose between launching
     * the app and showing a dialog.
     */
    private boolean installedMaps = false;

    /**
     * Set in onCreateView before the method returns, so it already exists when the asynchronous
     * onMapReady adds it.
     */
    private MarkerOptions crida;

    /**
     * The same point is used for the marker, the camera center and the geo URI built in onClick.
     */
    private double CRIDA_LAT = 34.535867;
    private double CRIDA_LNG = 69.166719;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us_fragment, container, false);

        // The map is a child fragment declared in the inflated layout, so it is looked up through
        // the child fragment manager; getMapAsync calls onMapReady once the map can be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.contact_us_fragment_map);
        mapFragment.getMapAsync(this);

        getDirections = view.findViewById(R.id.contact_us_fragment_get_directions);

        call = view.findViewById(R.id.contact_us_fragment_tel);
        email = view.findViewById(R.id.contact_us_fragment_phone);

        crida = new MarkerOptions().position(new LatLng(CRIDA_LAT, CRIDA_LNG))
                .title(getResources().getString(R.string.crida_complete));

        getDirections.setOnClickListener(this);
        call.setOnClickListener(this);
        email.setOnClickListener(this);

        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.addMarker(crida);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(CRIDA_LAT,CRIDA_LNG)));

        // Zoom level 15 around the same center; this second move sets the camera the user sees.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CRIDA_LAT,CRIDA_LNG), 15));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == RC_FINE_LOCATION) {

            // An empty result array means the request was interrupted, so it is treated like a
            // denial and shown as a short toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), getResources().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == getDirections) {

            PackageManager pm = getActivity().getPackageManager();

            try {
                // Throws NameNotFoundException when the package is absent, which skips the
                // assignment below.
                pm.getPackageInfo("com.google.android.apps.maps", 0);
                installedMaps = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (installedMaps){
                // With the fields above this gives geo:0,0?q=34.535867,69.166719 followed by the
                // label in parentheses, asking the maps app to drop a labeled pin at that point.
                String url = "geo:0,0?q=" + CRIDA_LAT + "," + CRIDA_LNG
                        + "(" + getResources().getString(R.string.crida_complete) + ")";

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else{
                // The dialog is not cancelable, so only its neutral button closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setTitle("Google Maps Application not Found");

                builder.setMessage("Google Maps Application is not installed in your device")
                        .setCancelable(false)
                        .setNeutralButton("Got It", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();

            }
        } else if (view == call) {
            // ACTION_DIAL only fills in the dialer and does not place the call.
            this.startActivity(new Intent (Intent.ACTION_DIAL,
                    Uri.fromParts("tel", getResources().getString(R.string.crida_tel), null)));
        } else if (view == email) {
            String[] to = {getResources().getString(R.string.crida_email)};
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
            try {
                // A chooser lets the user pick the mail app; if no activity can take the intent,
                // the exception is only logged.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Log.d("Error",ex.getMessage());
            }
        }
    }

    /**
     * Joins origin, destination and mode as query parameters; for example origin (1,2),
     * destination (3,4) and mode driving give
     * .../directions/json?origin=1.0,2.0&destination=3.0,4.0&mode=driving&key=... because doubles
     * concatenate with a decimal point.
     */
    private String getUrl(LatLng origin, LatLng dest, String directionMode) {

        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String mode = "mode=" + directionMode;

        String parameters = str_origin + "&" + str_dest + "&" + mode;
        String output = "json";
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters + "&key=YOUR_GOOGLE_MAPS_API_KEY";

        return url;
    }
}

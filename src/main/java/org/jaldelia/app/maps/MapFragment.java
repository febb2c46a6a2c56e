/*
 * Shows a fixed set of named places as markers on a Google map, lets the user pick one from a
 * spinner or by tapping its marker, and hands the picked coordinates to the Google Maps app for
 * navigation. onCreateView builds the spinner list and asks for the map asynchronously. onMapReady
 * then checks the location permission and location providers, adds a marker for each entry in
 * allLocations, and wires the spinner and marker listeners. The permission result and the return
 * from the location settings screen repeat the same check and turn on the my-location layer once
 * both flags hold. currentLocation is shared state: spinner picks and marker taps write it, and
 * the navigation button reads it.
 */
package org.jaldelia.app.maps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jaldelia.app.R;

public class MapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * The two request codes let onRequestPermissionsResult and onActivityResult tell these
     * requests apart from any others routed to this fragment.
     */
    public final static int PERMISSION_REQUEST_CODE = 1000;
    public final static String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    public final static int LOCATION_ENABLE_REQUEST_CODE = 1002;
    /**
     * Both flags must be true before the my-location layer is enabled; isPermissionGiven starts
     * true and is cleared only by hasPermission when the check fails.
     */
    public boolean isLocationEnabled = false;
    public boolean isPermissionGiven = true;

    /**
     * Filled in onMapReady and read by the spinner listener with the spinner item string, so its
     * keys must match the spinner entries exactly.
     */
    public Map<String, Marker> markers;
    public GoogleMap map;

    /**
     * Spinner entries in display order; this list, not allLocations, decides spinner positions,
     * and placesAdapter.getPosition turns a marker title back into a position.
     */
    public ArrayList<String> places;
    public ArrayAdapter<String> placesAdapter;
    public SpinnerPlus placesSpinner;
    /**
     * Each name is the marker title, the spinner text, and the key into both allLocations and
     * markers.
     */
    public static final String BARN_HALL= "BARN HALL", OAT = "GJCH", LHC = "LHC", A2_HALL = "A2 HALL",
            A13_HALL = "A13 HALL", CEESAT = "CEESAT", SAC = "SAC", SPORTS_CENTER = "SPORTS CENTER",
            NSO_GROUND = "NSO GROUND", ORION = "ORION", EEE_AUDI = "EEE AUDI", ADMIN = "ADMIN",
            ARCHI_DEPT = "ARCHI DEPT", CIVIL_DEPT = "CIVIL DEPT", SWIMMING_POOL = "SWIMMING POOL",
            OCTA = "OCTA", CUDA_LAB = "CUDA LAB", PHYSICS_DEPT = "PHYSICS DEPT", BASKET_BALL = "BASKETBALL COURT",
            ELECTRONICS_LAB = "ELECTRONICS LAB", A_HALL = "A HALL", SIEMENS_LAB = "SIEMENS LAB";
    /**
     * Latitude and longitude for each place; as a HashMap its iteration order in onMapReady is
     * unspecified, which only affects the order markers are added.
     */
    public static final Map<String, LatLng> allLocations = new HashMap<>();
    static {
        allLocations.put(BARN_HALL,new LatLng(10.7592931,78.8132237));
        allLocations.put(OAT,new LatLng(10.761492,78.8106944));
        allLocations.put(LHC,new LatLng(10.7611251,78.8139496));
        allLocations.put(A2_HALL,new LatLng(10.7589327,78.8128636));
        allLocations.put(A13_HALL,new LatLng(10.758962,78.813679));
        allLocations.put(CEESAT,new LatLng(10.7610447,78.8127074));
        allLocations.put(SAC,new LatLng(10.7560068,78.8156323));
        allLocations.put(SPORTS_CENTER,new LatLng(10.757934,78.8167008));
        allLocations.put(NSO_GROUND,new LatLng(10.7578639,78.8147455));
        allLocations.put(ORION,new LatLng(10.7596952,78.8111098));
        allLocations.put(EEE_AUDI,new LatLng(10.758921,78.814679));
        allLocations.put(ADMIN,new LatLng(10.757987,78.813314));
        allLocations.put(ARCHI_DEPT,new LatLng(10.7601962,78.8099749));
        allLocations.put(CIVIL_DEPT,new LatLng(10.758988,78.817064));
        allLocations.put(SWIMMING_POOL,new LatLng(10.757832,78.817010));
        allLocations.put(OCTA,new LatLng(10.760511,78.814629));
        allLocations.put(CUDA_LAB,new LatLng(10.759873,78.817752));
        allLocations.put(BASKET_BALL,new LatLng(10.759735,78.816175));
        allLocations.put(PHYSICS_DEPT,new LatLng(10.758912,78.813853));
        allLocations.put(ELECTRONICS_LAB,new LatLng(10.758800,78.814634));
        allLocations.put(A_HALL,new LatLng(10.759106,78.813154));
        allLocations.put(SIEMENS_LAB,new LatLng(10.754540,78.821527));
    }

    public ImageButton navButton;
    /**
     * Null until onMapReady sets it to the ADMIN marker, so a navigation tap before the map is
     * ready shows the select toast instead.
     */
    public LatLng currentLocation;
    // The first selection callback of the spinner is ignored
    public boolean notFirstOpen = false;


    private void callPermissionRequest(){
        requestPermissions(PERMISSIONS ,PERMISSION_REQUEST_CODE);
    }

    /**
     * On a denial this also clears both flags, so onMapReady skips the my-location layer until
     * onRequestPermissionsResult sets them again.
     */
    public boolean hasPermission(){
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
            isLocationEnabled = false;
            isPermissionGiven = false;
            return false;
        }
        return true;
    }

    //Check whether location is enabled or not
    private boolean checkLocationEnabled() {
        // Either the GPS or the network provider being on counts as enabled.
        LocationManager service = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reached after the user returns from the settings screen opened by enableLocationDialog;
        // the provider state is read again because the user may have left it off.
        if(requestCode == LOCATION_ENABLE_REQUEST_CODE) {
            if (checkLocationEnabled())
                isLocationEnabled = true;
            else
                isLocationEnabled = false;

            if(isPermissionGiven && isLocationEnabled){
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                map.setMyLocationEnabled(true);
                map.setOnMyLocationButtonClickListener(()-> {
                    Toast.makeText(getContext(), "Loading...", Toast.LENGTH_SHORT).show();
                    return false;
                });
            }
        }
    }

    /**
     * Yes opens the system location settings, whose return arrives in onActivityResult under
     * LOCATION_ENABLE_REQUEST_CODE; No leaves the my-location layer off.
     */
    private void enableLocationDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Enable Location?");
        builder.setMessage("You need to enable location to show your location on map");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, LOCATION_ENABLE_REQUEST_CODE);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isLocationEnabled = false;
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * True only when an active network exists and is connected; a null NetworkInfo counts as
     * offline.
     */
    private boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map fragment looked up by R.id.map below comes from this layout, so it must be
        // inflated first.
        View view = inflater.inflate(R.layout.activity_maps2,container,false);
        currentLocation = null;
        navButton = view.findViewById(R.id.navigation_button);
        markers = new HashMap<>();
        placesSpinner = view.findViewById(R.id.places_spinner);
        places = new ArrayList<>();
        places.add(ADMIN);
        places.add(OAT);
        places.add(LHC);
        places.add(EEE_AUDI);
        places.add(A2_HALL);
        places.add(A13_HALL);
        places.add(BARN_HALL);
        places.add(ARCHI_DEPT);
        places.add(SAC);
        places.add(SPORTS_CENTER);
        places.add(NSO_GROUND);
        places.add(ORION);
        places.add(CEESAT);
        places.add(CIVIL_DEPT);
        places.add(SWIMMING_POOL);
        places.add(CUDA_LAB);
        places.add(OCTA);
        places.add(PHYSICS_DEPT);
        places.add(BASKET_BALL);
        places.add(ELECTRONICS_LAB);
        places.add(A_HALL);
        places.add(SIEMENS_LAB);
        // Each spinner row uses list_places_item and shows the place string as it is.
        placesAdapter = new ArrayAdapter<>(getContext(),R.layout.list_places_item,places);
        placesSpinner.setAdapter(placesAdapter);
        placesSpinner.setPrompt("Select a Place");

        // Being offline only triggers this toast; the map is still requested.
        if(!isNetworkAvailable()){
            Toast.makeText(getContext(), "Check internet connection", Toast.LENGTH_SHORT).show();
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Request the map asynchronously; the callback is queued until the map delegate exists
        mapFragment.getMapAsync(this);

        // Sends the current target's coordinates to the Google Maps app package and starts it only
        // if an activity resolves the intent; otherwise the tap does nothing.
        navButton.setOnClickListener(v -> {
            if(currentLocation!=null){
                Uri gmmIntentUri = Uri.parse("google.navigation:q="+currentLocation.latitude+","+currentLocation.longitude+"&mode=w");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
            }
            else
                Toast.makeText(getContext(), "Please Select a Location!", Toast.LENGTH_SHORT).show();
        });

        return view;

    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Kept in the field because onActivityResult and onRequestPermissionsResult enable the
        // my-location layer on it later.
        this.map = map;
        // Hide the built-in my-location button
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // The dialog and the permission prompt both answer asynchronously through the result
        // callbacks, so the block below enables the layer only when both conditions already held
        // at this point.
        if(hasPermission()){
            if(checkLocationEnabled()){
                isLocationEnabled = true;
            }
            else {
                isLocationEnabled = false;
                enableLocationDialog();
            }
        }
        else {
            callPermissionRequest();
        }

        if(isPermissionGiven && isLocationEnabled){
            ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            this.map.setMyLocationEnabled(true);
            this.map.setOnMyLocationButtonClickListener(()-> {
                Toast.makeText(getContext(), "Loading...", Toast.LENGTH_SHORT).show();
                return false;
            });
        }

        BitmapDrawable bitmapDrawable;

        // The two-argument getDrawable taking a theme exists from API 21 on; older versions use
        // the single-argument form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.locator_icon,null);
        else
            bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.locator_icon);

        Bitmap original = bitmapDrawable.getBitmap();
        // Scaled once to 90 by 135 pixels and shared by every marker; false skips bitmap
        // filtering.
        Bitmap markerBitmap = Bitmap.createScaledBitmap(original, 90, 135, false);

        for(Map.Entry<String, LatLng> entry : allLocations.entrySet()){
            MarkerOptions options = new MarkerOptions();
            LatLng position = entry.getValue();
            options.position(position);
            options.title(entry.getKey());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(markerBitmap);
            options.icon(icon);
            // addMarker may return null, which is stored under that name in markers.
            Marker marker = this.map.addMarker(options);
            markers.put(entry.getKey(), marker);
        }

        // Camera and navigation target start at ADMIN at zoom 17, matching the spinner's first
        // entry, which is its initial selection.
        currentLocation = markers.get(ADMIN).getPosition();
        CameraUpdate initialUpdate = CameraUpdateFactory.newLatLngZoom(allLocations.get(ADMIN), 17);
        this.map.moveCamera(initialUpdate);
        placesSpinner.setVisibility(View.VISIBLE);
        placesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner reports its initial position 0 once; that call is swallowed because
                // the camera already shows ADMIN. Later picks animate there, open the marker's
                // info window and make it the navigation target.
                if(notFirstOpen) {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(allLocations.get(adapterView.getItemAtPosition(position)),17);
                    MapFragment.this.map.animateCamera(update);
                    Marker marker = markers.get(adapterView.getItemAtPosition(position));
                    marker.showInfoWindow();
                    currentLocation = marker.getPosition();
                }
                else {
                    notFirstOpen = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Updates the target and syncs the spinner; since SpinnerPlus re-fires onItemSelected for
        // an unchanged position, tapping the marker already selected still runs the camera and
        // info-window steps. Returning false keeps the map's default marker click handling.
        GoogleMap.OnMarkerClickListener markerClickListener = marker -> {
            currentLocation = marker.getPosition();
            String title = marker.getTitle();
            placesSpinner.setSelection(placesAdapter.getPosition(title));
            return false;
        };
        this.map.setOnMarkerClickListener(markerClickListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults may be empty if the request is interrupted, hence the length check; only
        // the first entry is read because a single permission is requested.
        if(requestCode == PERMISSION_REQUEST_CODE && grantResults.length>=1){
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("permission", "granted");
                isPermissionGiven = true;
                if (checkLocationEnabled()) {
                    Log.e("location", "enabled");
                    isLocationEnabled = true;
                }
                else {
                    Log.e("location", "disabled");
                    isLocationEnabled = false;
                    enableLocationDialog();
                }

                if(isPermissionGiven && isLocationEnabled){
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                    this.map.setMyLocationEnabled(true);
                    this.map.setOnMyLocationButtonClickListener(()-> {
                        Toast.makeText(getContext(), "Loading...", Toast.LENGTH_SHORT).show();
                        return false;
                    });
                }

            }
            else {
                // On denial the location flags stay cleared, so the map works without the
                // my-location layer.
                Toast.makeText(getContext(), "Location needed for navigation", Toast.LENGTH_SHORT).show();
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
        }
    }

}

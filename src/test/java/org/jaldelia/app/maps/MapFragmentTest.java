/*
 * Tests the map screen that opens from main-menu card 3. Without Play services the map is never
 * delivered, so one test builds a GoogleMap over dynamic proxies and passes it to onMapReady
 * itself. The proxies record camera targets and opened info windows in two lists that each test
 * starts with empty. Other tests cover the place list, navigation without a place, the warning
 * when there is no connection, and the permission and location-settings dialogs. open() caches the
 * MainActivity, so calling it again opens the map card again without a second login.
 */
package org.jaldelia.app.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.MainActivity;
import org.jaldelia.app.R;
import org.jaldelia.app.main.MenuFixture;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The map card, MenuItemActivity type 3. Google Play services are absent, so getMapAsync
 * never calls back; where a test needs the map, it hands MapFragment one over a fake delegate.
 */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Whatever the fake received in moveCamera or animateCamera, unwrapped; through the default
     * case below these are the LatLngs the camera factory was given.
     */
    private final List<Object> camera = new ArrayList<>();
    /**
     * The titles of markers whose info window was shown, in the order they were shown.
     */
    private final List<String> infoWindows = new ArrayList<>();

    /**
     * Play services' side of the map, as far as MapFragment uses it: a marker per options, the
     * camera's targets and the info windows shown.
     */
    private <T> T fake(Class<T> type, MarkerOptions marker) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // Each added marker is a proxy of its own, bound to its options, so later
                // getPosition and getTitle calls answer from what MapFragment passed in.
                case "addMarker": return fake(zzt.class, (MarkerOptions) args[0]);
                case "getUiSettings": return fake(IUiSettingsDelegate.class, null);
                case "getPosition": return marker.getPosition();
                case "getTitle": return marker.getTitle();
                case "showInfoWindow":
                    infoWindows.add(marker.getTitle());
                    return null;
                case "moveCamera":
                case "animateCamera":
                    camera.add(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    return null;
                default:
                    // Factory methods return their first argument wrapped, so a camera update for
                    // a LatLng is that LatLng when it is unwrapped in moveCamera; this is why
                    // camera can be compared with plain LatLngs.
                    if (method.getReturnType() == IObjectWrapper.class) return ObjectWrapper.wrap(args[0]);
                    // Methods returning boolean need a primitive, because returning null for one
                    // from a proxy would throw; every other result is null.
                    return method.getReturnType() == boolean.class ? false : null;
            }
        }));
    }

    /** The map card of the main menu, reached as a logged-in user does. */
    private MapFragment open() throws Exception {
        // Reusing main means the second open after the connection is cut only opens the card
        // again, a new MenuItemActivity that checks the connection afresh.
        main = main != null ? main : MenuFixture.openMain(host);
        return (MapFragment) MenuFixture.openCard(host, main, 3)
                .getSupportFragmentManager().findFragmentByTag(MapFragment.class.getName());
    }

    @Test
    public void placesMapRequestAndNavigationWithoutMap() throws Exception {
        MapFragment fragment = open();
        // One spinner entry for each of the 22 places, and each place must have coordinates in
        // allLocations.
        assertEquals(22, fragment.placesSpinner.getAdapter().getCount());
        assertEquals(MapFragment.ADMIN, fragment.placesSpinner.getSelectedItem());
        for (String place : fragment.places) {
            assertTrue(place, MapFragment.allLocations.containsKey(place));
        }
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        // No toast here shows that opening the screen with a working connection gives no warning.
        assertNull(ShadowToast.getTextOfLatestToast());

        // No place yet: navigation asks for one instead of starting.
        fragment.navButton.performClick();
        assertEquals("Please Select a Location!", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(fragment.getActivity()).getNextStartedActivity());

        // Without a connection the screen warns, and still opens.
        ConnectivityManager connectivity = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next open of the card must show the connection warning.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        fragment = open();
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(22, fragment.placesSpinner.getAdapter().getCount());
    }

    @Test
    public void firstPickedPlaceMovesTheCameraOpensItsMarkerAndSetsNavigation() throws Exception {
        MapFragment fragment = open();
        // The fakes go into both factories before onMapReady, so the camera updates and marker
        // icons it builds go to them and not to Play services.
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate.class, null));
        BitmapDescriptorFactory.zza(fake(zze.class, null));
        fragment.onMapReady(new GoogleMap(fake(IGoogleMapDelegate.class, null)));
        host.idleUntil(() -> false, 300);
        LatLng admin = MapFragment.allLocations.get(MapFragment.ADMIN), oat = MapFragment.allLocations.get(MapFragment.OAT);
        assertEquals(22, fragment.markers.size());
        // Only ADMIN, the first selected place, has moved the camera so far.
        assertEquals(List.of(admin), camera);
        assertEquals(admin, fragment.currentLocation);
        assertEquals(View.VISIBLE, fragment.placesSpinner.getVisibility());

        // The pick as Android makes it: no listener call inside setSelection, only after layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            fragment.placesSpinner.setSelection(fragment.places.indexOf(MapFragment.OAT));
            host.idleUntil(() -> false, 300);
        } finally {
            // The property affects the whole JVM, so it is cleared even when the selection throws,
            // to keep it out of later tests.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // Choosing OAT adds exactly one camera move and opens only OAT's info window.
        assertEquals(List.of(admin, oat), camera);
        assertEquals(List.of(MapFragment.OAT), infoWindows);
        assertEquals(oat, fragment.currentLocation);
    }

    @Test
    public void locationPermissionAndSettingsDialogs() throws Exception {
        MapFragment fragment = open();
        Activity activity = fragment.getActivity();
        // Each result array holds one entry and is passed with MapFragment's own request code and
        // permission list, as a real permission reply would be.
        int[] denied = {PackageManager.PERMISSION_DENIED}, granted = {PackageManager.PERMISSION_GRANTED};
        fragment.onRequestPermissionsResult(MapFragment.PERMISSION_REQUEST_CODE, MapFragment.PERMISSIONS, denied);
        assertEquals("Location needed for navigation", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the activity's result as cancelled.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());

        // Granted while location is off: the dialog offers the settings screen, or leaves it off.
        LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Turning off both the GPS and network providers is what makes location count as off here.
        Shadows.shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        fragment.onRequestPermissionsResult(MapFragment.PERMISSION_REQUEST_CODE, MapFragment.PERMISSIONS, granted);
        assertTrue(fragment.isPermissionGiven);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the click handler run before the started activity is read.
        host.idleUntil(() -> false, 200);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                Shadows.shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // A second grant while location is still off shows the dialog again; the negative button
        // closes it and changes nothing.
        fragment.onRequestPermissionsResult(MapFragment.PERMISSION_REQUEST_CODE, MapFragment.PERMISSIONS, granted);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.idleUntil(() -> false, 200);
        assertFalse(again.isShowing());
        assertFalse(fragment.isLocationEnabled);
    }
}

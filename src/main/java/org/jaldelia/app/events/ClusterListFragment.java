/*
 * Shows events grouped by cluster in a vertical list, with an OpenGL ES 2.0 particle background
 * that renders continuously when the device supports it. newInstance stores the event list and the
 * click listener in static fields and filters the list. onCreateView then gives those events to
 * the injected presenter, which calls back showClusterListDetails with the distinct cluster names
 * so an adapter can be built over them. Because events is static, every instance and every
 * updateEventsList call share one list. A click on the last cluster row comes back through
 * onItemClicked, which scrolls the list.
 */
package org.jaldelia.app.events;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.particle_system.Utils.ParticleSystemRenderer;

public class ClusterListFragment extends Fragment implements ClusterListView, ClustersRecyclerViewAdapter.OnItemClickListener {
    /**
     * Shared by all instances. It is set by newInstance and updateEventsList, and read when the
     * view is created and when the adapter is built.
     */
    public static List<Event> events;
    public static OnFragmentInteractionListener mListener;
    @Inject
    public ClusterListPresenter clusterListPresenter;
    public RecyclerView recyclerView;
    public ActivityManager activityManager;
    public ConfigurationInfo configurationInfo;
    public boolean supportsEs2 = false;
    public SharedPreferences sharedPreferences;
    public GLSurfaceView mGlSurfaceView;

    public ClusterListFragment() {
    }

    /**
     * Replaces events with a filtered copy. The exact name "Human Library" keeps only that
     * cluster, and any other name keeps every other cluster. For clusters Trivia, Human Library
     * and Manigma with the name "Trivia", events becomes the Trivia and Manigma events. Needs
     * events to be non-null.
     */
    public static void filterEvents(String clusterName){
        if(clusterName.equals("Human Library"))
            events = Observable.fromIterable(events).filter(event -> event.getCluster().equals("Human Library"))
                    .toList().blockingGet();
        else
            events = Observable.fromIterable(events).filter(event -> !event.getCluster().equals("Human Library"))
                    .toList().blockingGet();
    }

    /**
     * Sets the static fields before constructing the fragment, so the fragment itself carries no
     * arguments.
     */
    public static ClusterListFragment newInstance(List<Event> eventList, OnFragmentInteractionListener listener,String clusterName) {
        events = eventList;
        mListener = listener;
        filterEvents(clusterName);
        return new ClusterListFragment();
    }

    private void setPresenterView(List<Event> eventList) {
        clusterListPresenter.setClusterListView(this);
        clusterListPresenter.onStart(eventList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to happen here, before onCreateView uses clusterListPresenter.
        super.onCreate(savedInstanceState);
        ((JaldeliaApplication)getActivity().getApplication()).getJaldeliaApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_cluster_list, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.clusterlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Must come after the recyclerView setup: the presenter calls showClusterListDetails
        // synchronously, and that sets an adapter on recyclerView.
        setPresenterView(events);

        activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means ES 2.0 or
        // later. Without it the GL view is left unconfigured.
        supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (supportsEs2){
            mGlSurfaceView = (GLSurfaceView) rootView.findViewById(R.id.gl_surface_view_event);
            mGlSurfaceView.setEGLContextClientVersion(2);
            ParticleSystemRenderer particleSystemRenderer = new ParticleSystemRenderer(mGlSurfaceView);
            mGlSurfaceView.setRenderer(particleSystemRenderer);
            mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the fragment so the presenter holds no view after destruction.
        clusterListPresenter.setClusterListView(null);
    }


    @Override
    public void onItemClicked(final int height) {
        // Waits 200 ms, then scrolls the list by height pixels. The adapter passes the expanded
        // height of the last row here.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollBy(0,height);
            }
        },200);
    }

    public interface OnFragmentInteractionListener {
        void onClusterSelected(String clusterName);
    }

    @Override
    public void showClusterListDetails(List<String> clusters) {
        // The adapter receives the static events: the filtered list from newInstance, or the list
        // updateEventsList was given, the same list the presenter was started with.
        recyclerView.setAdapter(new ClustersRecyclerViewAdapter(clusters,this,getActivity(), events));
    }

    public void updateEventsList(List<Event> eventList) {
        // Unlike newInstance, this does not filter the new list. Restarting the presenter rebuilds
        // the adapter over it.
        events = eventList;
        clusterListPresenter.onStart(eventList);
    }
}

/*
 * Shows a list of college scores. newInstance stores the list in a static field before
 * constructing the fragment, and onCreateView reads that field to fill a vertical RecyclerView.
 * The list is not kept in the fragment's arguments, so the static field is the only source of
 * rows.
 */
package org.jaldelia.app.scoreboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jaldelia.app.R;

/**
 * The list of college rows. The rows are static and set by newInstance, so every instance shows
 * the list passed last.
 */
public class CollegeScoreboardFragment extends Fragment {

    public static List<CollegeScoreboard.CollegeScoreDetails> collegeScoreDetailsList;

    public RecyclerView recyclerView;

    /**
     * The framework needs this constructor to recreate the fragment; it sets nothing.
     */
    public CollegeScoreboardFragment() {
    }

    public static CollegeScoreboardFragment newInstance(List<CollegeScoreboard.CollegeScoreDetails> collegeScoreDetailsList) {
        CollegeScoreboardFragment.collegeScoreDetailsList = collegeScoreDetailsList;
        return new CollegeScoreboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_college_scoreboard, container, false);
        recyclerView = view.findViewById(R.id.college_scoreboard_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the list by reference, so later edits show only after the adapter is
        // notified.
        recyclerView.setAdapter(new CollegeScoreboardRecyclerViewAdapter(collegeScoreDetailsList));
        return view;
    }
}

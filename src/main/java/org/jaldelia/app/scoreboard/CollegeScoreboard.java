/*
 * Gson-mapped scoreboard response holding a status code and, under the "message" key, a list of
 * per-college rank and score entries.
 */
package org.jaldelia.app.scoreboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeScoreboard {

    @SerializedName("status")
    public int statusCode;

    /**
     * Stays null when the response has no "message" key, and getCollegeScoreDetailsList returns it
     * as is.
     */
    @SerializedName("message")
    public List<CollegeScoreDetails> collegeScoreDetailsList;

    /**
     * The no-argument constructor lets Gson create the object before filling its annotated fields.
     */
    public CollegeScoreboard() {

    }

    public List<CollegeScoreDetails> getCollegeScoreDetailsList() {
        return collegeScoreDetailsList;
    }

    /**
     * Inner non-static class, so each entry belongs to an enclosing CollegeScoreboard instance.
     */
    public class CollegeScoreDetails {

        @SerializedName("id")
        public int collegeId;

        @SerializedName("college_name")
        public String collegeName;

        @SerializedName("points")
        public int collegeScore;

        @SerializedName("rank")
        public int collegeRank;

        public CollegeScoreDetails() {
        }

        public String getCollegeName() {
            return this.collegeName;
        }

        public int getScore() {
            return this.collegeScore;
        }

        public int getRank() {
            return this.collegeRank;
        }
    }
}

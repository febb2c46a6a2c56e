/*
 * Callbacks the scoreboard presenter uses to deliver either a list of entries or an error message.
 */
package org.jaldelia.app.scoreboard;

import java.util.List;

public interface CollegeScoreboardView {

    //Up calls By presenter

    void updateErrorScoreboardDetails(String error);

    void updateScoreboardDetails(List<CollegeScoreboard.CollegeScoreDetails> collegeScoreboardList);

}

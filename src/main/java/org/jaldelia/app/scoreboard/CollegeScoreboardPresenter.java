/*
 * Contract the scoreboard screen uses to attach itself and request scoreboard data.
 */
package org.jaldelia.app.scoreboard;

public interface CollegeScoreboardPresenter {

    //Initialization methods

    void setView (CollegeScoreboardView view);

    void getScoreboardDetails();

}

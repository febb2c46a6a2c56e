/*
 * Holds fixed option arrays for the register form; nothing here computes or checks them.
 */
package org.jaldelia.app.register;

/**
 * Option lists of the register form: the year spinner and the auto-complete suggestions.
 */
public class RegisterUtilities {

    public static final String[] YEARS = {"1", "2", "3", "4", "5"};

    /**
     * COLLEGES, COUNTRIES, STATES and CITIES end with "Other"; DEGREES does not.
     */
    public static final String[] COLLEGES = {"National Institute of Technology", "Government College of Engineering",
            "City Arts and Science College", "State University", "Institute of Management", "Other"};

    /**
     * Bachelor's degrees come first, then master's, then Ph.D.
     */
    public static final String[] DEGREES = {"B.Tech", "B.E.", "B.Sc", "B.Com", "B.A.", "B.Arch", "M.Tech",
            "M.Sc", "MBA", "MCA", "Ph.D"};

    public static final String[] COUNTRIES = {"India", "Bangladesh", "Nepal", "Sri Lanka", "Other"};

    /**
     * STATES and CITIES are in alphabetical order before the closing "Other".
     */
    public static final String[] STATES = {"Andhra Pradesh", "Karnataka", "Kerala", "Maharashtra",
            "Tamil Nadu", "Telangana", "West Bengal", "Other"};

    public static final String[] CITIES = {"Bengaluru", "Chennai", "Coimbatore", "Hyderabad", "Kochi",
            "Kolkata", "Madurai", "Mumbai", "Tiruchirappalli", "Other"};
}

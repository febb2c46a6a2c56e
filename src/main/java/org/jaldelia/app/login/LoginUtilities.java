/*
 * The fields are static, so every reader in the process sees the last value set, and the values
 * last only as long as the process. status and userId start at 0, and the strings start at null.
 */
package org.jaldelia.app.login;

/**
 * Login values kept in static fields for the running process.
 */
public class LoginUtilities {

    public static int status;
    public static String username;
    public static String userProfileName;
    public static int userId;

    public static void setStatus(int status) {
        LoginUtilities.status = status;
    }

    public static void setUsername(String username) {
        LoginUtilities.username = username;
    }

    public static void setUserProfileName(String userProfileName) {
        LoginUtilities.userProfileName = userProfileName;
    }

    public static void setUserId(int userId) {
        LoginUtilities.userId = userId;
    }
}

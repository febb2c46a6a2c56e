/*
 * Holds a single integer that Gson maps to and from the JSON field "status".
 */
package org.jaldelia.app.crash

import com.google.gson.annotations.SerializedName

data class CrashModel( @SerializedName("status") var statusCode: Int)

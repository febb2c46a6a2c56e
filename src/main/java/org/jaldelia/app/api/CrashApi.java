/*
 * Retrofit endpoint that posts a crash stack trace as the form field crash and returns a
 * CrashModel.
 */
package org.jaldelia.app.api;

import io.reactivex.Single;

import org.jaldelia.app.crash.CrashModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CrashApi {

    //Send the crash stack
    @FormUrlEncoded
    @POST("/crashy")
    Single<CrashModel> sendCrashStack(@Field("crash") String crashstack);
}

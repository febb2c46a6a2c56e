package org.jaldelia.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.schedulers.Schedulers;

public class CrashActivity extends AppCompatActivity {
    public static final String TAG = "crash_activity";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_crash);
        // Sends the error extra, subscribing on Schedulers.io(). Both the result and the failure
        // handlers only call toString.
        CrashApiService.getService().sendCrashStack(getIntent().getStringExtra("error")).subscribeOn(Schedulers.io())
                .subscribe(crashModel -> crashModel.toString(), error -> error.toString());
    }
}
